// Stand-in for the Pangle ad SDK class GestureEntry (members from its callers).
package com.bytedance.adsdk.ugeno.touch.gesture;

public class GestureEntry {
    public GestureEntry() {
    }
}
