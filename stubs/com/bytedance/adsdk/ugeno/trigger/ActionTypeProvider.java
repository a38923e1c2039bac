// Stand-in for the Pangle SDK's ActionTypeProvider.
package com.bytedance.adsdk.ugeno.trigger;

public interface ActionTypeProvider {
    java.util.List<com.bytedance.adsdk.ugeno.trigger.ActionType2> getActionTypes();
}
