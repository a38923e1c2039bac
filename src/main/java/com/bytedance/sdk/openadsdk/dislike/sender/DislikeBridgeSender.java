/*
 * Packs dislike events into ValueSets and sends them over a Bridge under the ids that
 * DislikeBridgeHandler dispatches on. The results of call are discarded.
 */
package com.bytedance.sdk.openadsdk.dislike.sender;

import com.bykv.vk.openvk.api.proto.Bridge;

import app.value.set.ValueSetBuilder;

public class DislikeBridgeSender {
    private final Bridge bridge;

    public DislikeBridgeSender(Bridge bridge) {
        // A null bridge is swapped for ValueSetBuilder.NULL_BRIDGE, so the send methods can call
        // it without null checks.
        this.bridge = bridge != null ? bridge : ValueSetBuilder.NULL_BRIDGE;
    }

    public void sendShow() {
        ValueSetBuilder set = ValueSetBuilder.withCapacity(0);
        bridge.call(244101, set.build(), Void.class);
    }

    public void sendSelected(int position, String value, boolean enforce) {
        ValueSetBuilder set = ValueSetBuilder.withCapacity(3);
        set.putInt(0, position);
        set.putString(1, value);
        set.putBoolean(2, enforce);
        bridge.call(244102, set.build(), Void.class);
    }

    public void sendCancel() {
        ValueSetBuilder set = ValueSetBuilder.withCapacity(0);
        bridge.call(244103, set.build(), Void.class);
    }
}
