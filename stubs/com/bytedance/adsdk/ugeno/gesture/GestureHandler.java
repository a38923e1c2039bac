// Stand-in for the Pangle ad SDK class GestureHandler (members from its callers).
package com.bytedance.adsdk.ugeno.gesture;

public class GestureHandler {
    public GestureHandler() {
    }
    public GestureHandler(android.content.Context p0) {
    }
    public boolean handle(Object... p0) { return false; }
}
