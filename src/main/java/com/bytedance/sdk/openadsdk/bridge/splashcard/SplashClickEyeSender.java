/*
 * Sends splash click-eye events through a bridge by code: 113101 for ready-to-show, with the view
 * bridge in slot 0, and 113102 for click and 113103 for close, both with empty value sets.
 * SplashClickEyeBridge dispatches on these same codes.
 */
package com.bytedance.sdk.openadsdk.bridge.splashcard;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.bridge.view.ViewBridge;

import app.value.set.ValueSetBuilder;

public class SplashClickEyeSender {
    private final Bridge bridge;

    public SplashClickEyeSender(Bridge bridge) {
        // A null bridge becomes ValueSetBuilder.NULL_BRIDGE, so the calls below need no null
        // check.
        this.bridge = bridge == null ? ValueSetBuilder.NULL_BRIDGE : bridge;
    }

    public void sendClose() {
        ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(0);
        this.bridge.call(113103, valueSetBuilder.build(), Void.class);
    }

    public void sendReadyToShow(ViewBridge viewBridge) {
        ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(1);
        valueSetBuilder.putObject(0, viewBridge);
        this.bridge.call(113101, valueSetBuilder.build(), Void.class);
    }

    public void sendClick() {
        ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(0);
        this.bridge.call(113102, valueSetBuilder.build(), Void.class);
    }
}
