// Stand-in for the Pangle ad SDK class LayoutParams (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.render;

public class LayoutParams {
    public LayoutParams() {
    }
}
