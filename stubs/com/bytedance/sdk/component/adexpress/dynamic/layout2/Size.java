// Stand-in for the Pangle express SDK's point of a layout pass (x, y).
package com.bytedance.sdk.component.adexpress.dynamic.layout2;

public class Size {
    public Size() {
    }
    public Size(float x, float y) {
        this.x = x;
        this.y = y;
    }
    public float x;
    public float y;
}
