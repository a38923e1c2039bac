/*
 * Packs ad interaction events into ValueSets and sends them through a Bridge using the codes
 * AdInteractionBridge handles. Slot 0 holds the view and slot 1 the render info, and show events
 * put the render info in slot 0. Results of the bridge calls are ignored.
 */
package com.bytedance.sdk.openadsdk.ag.sender;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.bridge.view.AdRenderInfo;

import app.value.set.ValueSetBuilder;

public class AdInteractionSender {
    private final Bridge bridge;

    public AdInteractionSender(Bridge bridge) {
        // A null bridge is replaced by NULL_BRIDGE, so the notify methods need no null checks.
        this.bridge = bridge == null ? ValueSetBuilder.NULL_BRIDGE : bridge;
    }

    public void notifyAdCreativeClick(View view, AdRenderInfo adRenderInfo) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(2);
        builder.putObject(0, view);
        builder.putObject(1, adRenderInfo);
        bridge.call(141102, builder.build(), Void.class);
    }

    public void notifyAdClicked(View view, AdRenderInfo adRenderInfo) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(2);
        builder.putObject(0, view);
        builder.putObject(1, adRenderInfo);
        bridge.call(141101, builder.build(), Void.class);
    }

    /**
     * Has no view, so the render info goes in slot 0, which is where AdInteractionBridge reads it
     * for code 141103.
     */
    public void notifyAdShow(AdRenderInfo adRenderInfo) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(1);
        builder.putObject(0, adRenderInfo);
        bridge.call(141103, builder.build(), Void.class);
    }
}
