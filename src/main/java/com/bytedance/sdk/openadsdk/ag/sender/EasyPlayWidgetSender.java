/*
 * Sends easy-play widget events through a Bridge with the codes EasyPlayWidgetBridge handles,
 * putting any JSON payload in slot 0. Notifications ignore the result. getEstimatedInteractionArea
 * is a query that returns what the bridge answers.
 */
package com.bytedance.sdk.openadsdk.ag.sender;

import com.bykv.vk.openvk.api.proto.Bridge;

import app.value.set.ValueSetBuilder;

import org.json.JSONObject;

public class EasyPlayWidgetSender {
    private final Bridge bridge;

    public EasyPlayWidgetSender(Bridge bridge) {
        // A null bridge is replaced by NULL_BRIDGE, so no method here needs a null check.
        this.bridge = bridge == null ? ValueSetBuilder.NULL_BRIDGE : bridge;
    }

    public void notifyCanRenderSuccess(JSONObject info) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(1);
        builder.putObject(0, info);
        bridge.call(144103, builder.build(), Void.class);
    }

    public void notifyInfo(JSONObject info) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(1);
        builder.putObject(0, info);
        bridge.call(144101, builder.build(), Void.class);
    }

    public void notifyCanRenderFail(JSONObject info) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(1);
        builder.putObject(0, info);
        bridge.call(144104, builder.build(), Void.class);
    }

    public void notifyClose() {
        // Close carries no payload, so an empty ValueSet is sent.
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        bridge.call(144105, builder.build(), Void.class);
    }

    public JSONObject getEstimatedInteractionArea() {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
        // An EasyPlayWidgetBridge answers with its listener's estimated area, or null when it has
        // no listener.
        return bridge.call(144102, builder.build(), JSONObject.class);
    }
}
