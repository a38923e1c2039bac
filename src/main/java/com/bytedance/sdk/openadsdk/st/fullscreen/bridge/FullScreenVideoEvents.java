/*
 * Sends ad lifecycle events through a Bridge as call codes from 131101 to 131105, each with an
 * empty value set. FullScreenVideoBridge maps the same codes to listener callbacks.
 */
package com.bytedance.sdk.openadsdk.st.fullscreen.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;

import app.value.set.ValueSetBuilder;

public class FullScreenVideoEvents {

    private final Bridge bridge;

    public FullScreenVideoEvents(Bridge bridge) {
        // A null bridge is replaced with ValueSetBuilder.NULL_BRIDGE, so the report methods never
        // call through a null field.
        if (bridge == null) {
            bridge = ValueSetBuilder.NULL_BRIDGE;
        }
        this.bridge = bridge;
    }

    public void reportSkip() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(
                0
        );
        // Capacity 0 means the event carries no arguments, and the Void.class result of the call
        // is discarded.
        bridge.call(131105, builder.build(),Void.class);
    }

    public void reportBarClick() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(
                0
        );
        bridge.call(131102, builder.build(),Void.class);
    }

    public void reportComplete() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(
                0
        );
        bridge.call(131104, builder.build(),Void.class);
    }

    public void reportShow() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(
                0
        );
        bridge.call(131101, builder.build(),Void.class);
    }

    public void reportClose() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(
                0
        );
        bridge.call(131103, builder.build(),Void.class);
    }
}
