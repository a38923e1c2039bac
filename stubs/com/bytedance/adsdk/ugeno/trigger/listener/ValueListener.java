// Stand-in for the Pangle SDK's ValueListener.
package com.bytedance.adsdk.ugeno.trigger.listener;

public class ValueListener {
    public void onValue(String a0) {
    }
}
