/*
 * Sends a render-success event through a Bridge with code 142101, packing the view, width, height
 * and flag into slots 0 to 3; a null bridge becomes NULL_BRIDGE.
 */
package com.bytedance.sdk.openadsdk.ag.sender;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;

import app.value.set.ValueSetBuilder;

public class ExpressRenderSender {
    private final Bridge bridge;

    public ExpressRenderSender(Bridge bridge) {
        this.bridge = bridge == null ? ValueSetBuilder.NULL_BRIDGE : bridge;
    }

    public void notifyRenderSuccess(View view, float width, float height, boolean renderFlag) {
        // Slot order must match the slots ExpressRenderBridge reads for this code.
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(4);
        builder.putObject(0, view);
        builder.putFloat(1, width);
        builder.putFloat(2, height);
        builder.putBoolean(3, renderFlag);
        bridge.call(142101, builder.build(), Void.class);
    }

}
