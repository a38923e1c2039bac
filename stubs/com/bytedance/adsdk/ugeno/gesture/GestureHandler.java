// Stand-in for the Pangle SDK's GestureHandler.
package com.bytedance.adsdk.ugeno.gesture;

public class GestureHandler {
    public GestureHandler(android.content.Context a0) {
    }

    public GestureHandler() {
    }

    public boolean handle(Object[] a0) {
        return false;
    }

    public void handleMessage(android.os.Message a0) {
    }
}
