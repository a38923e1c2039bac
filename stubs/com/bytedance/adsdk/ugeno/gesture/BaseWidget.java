// Stand-in for the Pangle ad SDK class BaseWidget (members from its callers).
package com.bytedance.adsdk.ugeno.gesture;

public class BaseWidget<T0> {
    public BaseWidget() {
    }
}
