// Stand-in for the Pangle ad SDK class ValueListener (members from its callers).
package com.bytedance.adsdk.ugeno.trigger.listener;

public class ValueListener {
    public ValueListener() {
    }
    public void onValue(String p0) {}
}
