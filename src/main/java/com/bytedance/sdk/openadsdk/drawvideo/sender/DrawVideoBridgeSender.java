/*
 * Sends draw-video click and retry notices as argument-free bridge calls. A null bridge is
 * replaced by ValueSetBuilder.NULL_BRIDGE, so the sends need no null checks.
 */
package com.bytedance.sdk.openadsdk.drawvideo.sender;

import com.bykv.vk.openvk.api.proto.Bridge;

import app.value.set.ValueSetBuilder;

public class DrawVideoBridgeSender {
    private final Bridge bridge;

    public DrawVideoBridgeSender(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.NULL_BRIDGE;
    }

    public void sendClick() {
        ValueSetBuilder set = ValueSetBuilder.withCapacity(0);
        bridge.call(171101, set.build(), Void.class);
    }

    public void sendClickRetry() {
        ValueSetBuilder set = ValueSetBuilder.withCapacity(0);
        bridge.call(171102, set.build(), Void.class);
    }
}
