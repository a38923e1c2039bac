// Stand-in for the Pangle ad SDK class Size (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.layout2;

public class Size {
    public Size() {
    }
    public Size(float p0, float p1) {
    }
    public float x;
    public float y;
}
