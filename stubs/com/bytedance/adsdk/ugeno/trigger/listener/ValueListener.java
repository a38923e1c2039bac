// Stand-in for the Pangle UGeno SDK's listener of values sent by a trigger action.
package com.bytedance.adsdk.ugeno.trigger.listener;

public interface ValueListener {
    void onValue(String value);
}
