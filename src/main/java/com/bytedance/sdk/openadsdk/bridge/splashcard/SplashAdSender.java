/*
 * Turns splash-ad show, click and close events into value sets and sends each through one bridge
 * under a fixed code: 111101 for show, 111102 for click and 111103 for close. SplashAdBridge, also
 * in this document, matches the same codes on the receiving side.
 */
package com.bytedance.sdk.openadsdk.bridge.splashcard;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.bridge.view.ViewBridge;

import app.value.set.ValueSetBuilder;

public class SplashAdSender {
    private final Bridge bridge;

    public SplashAdSender(Bridge bridge) {
        // A null bridge is swapped for ValueSetBuilder.NULL_BRIDGE, so the send methods need no
        // null check.
        this.bridge = bridge == null ? ValueSetBuilder.NULL_BRIDGE : bridge;
    }

    public void sendClick(ViewBridge viewBridge) {
        ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(1);
        valueSetBuilder.putObject(0, viewBridge);
        this.bridge.call(111102, valueSetBuilder.build(), Void.class);
    }

    public void sendShow(ViewBridge viewBridge) {
        ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(1);
        valueSetBuilder.putObject(0, viewBridge);
        this.bridge.call(111101, valueSetBuilder.build(), Void.class);
    }

    public void sendClose(ViewBridge viewBridge, int i) {
        ValueSetBuilder valueSetBuilder = ValueSetBuilder.withCapacity(2);
        valueSetBuilder.putObject(0, viewBridge);
        valueSetBuilder.putInt(1, i);
        this.bridge.call(111103, valueSetBuilder.build(), Void.class);
    }
}
