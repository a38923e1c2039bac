// Stand-in for the Pangle ad SDK class T (members from its callers).
package com.bytedance.adsdk.ugeno.gesture;

public class T {
    public T() {
    }
}
