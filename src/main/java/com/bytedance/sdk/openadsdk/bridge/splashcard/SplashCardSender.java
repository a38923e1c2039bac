/*
 * Sends splash-card events through a bridge by code: 112102 for click, 112103 for close and 121201
 * for ready-to-show, the codes SplashCardBridge dispatches on. Click and close send an empty value
 * set, and ready-to-show puts the view bridge in slot 0.
 */
package com.bytedance.sdk.openadsdk.bridge.splashcard;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.bridge.view.ViewBridge;

import app.value.set.ValueSetBuilder;

public class SplashCardSender {
    private final Bridge bridge;

    public SplashCardSender(Bridge bridge) {
        // A null bridge is replaced by ValueSetBuilder.NULL_BRIDGE, as in SplashAdSender.
        this.bridge = bridge == null ? ValueSetBuilder.NULL_BRIDGE : bridge;
    }

    public void sendClose() {
        ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(0);
        this.bridge.call(112103, valueSetBuilder.build(), Void.class);
    }

    public void sendReadyToShow(ViewBridge viewBridge) {
        ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(1);
        valueSetBuilder.putObject(0, viewBridge);
        this.bridge.call(121201, valueSetBuilder.build(), Void.class);
    }

    public void sendClick() {
        ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(0);
        this.bridge.call(112102, valueSetBuilder.build(), Void.class);
    }
}
