/*
 * Receives dislike-dialog events over the bridge and forwards each one to a TTAdDislike callback.
 * Its slot layout mirrors DislikeBridgeSender, which writes the same ids.
 */
package com.bytedance.sdk.openadsdk.dislike.handler;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdDislike;

import app.value.set.ValueSetBuilder;

public class DislikeBridgeHandler implements Bridge {
    private final TTAdDislike.DislikeInteractionCallback callback;
    private ValueSet valueSet;

    public DislikeBridgeHandler(TTAdDislike.DislikeInteractionCallback callback) {
        this.callback = callback;
        this.valueSet = ValueSetBuilder.EMPTY_VALUES;
    }

    /**
     * With no callback, the call returns null before afterCall runs. For 244102, slot 0 holds the
     * position, slot 1 the string value and slot 2 the enforce flag, matching sendSelected.
     * Unknown ids are ignored but still reach afterCall.
     */
    @Override
    public <T> T call(int id, ValueSet set, Class<T> type) {
        if (callback == null) {
            return null;
        }
        switch (id) {
            case 244101:
                callback.onShow();
                break;
            case 244102:
                int position = set.intValue(0);
                String value = set.objectValue(1, String.class);
                boolean enforce = set.booleanValue(2);
                callback.onSelected(position, value, enforce);
                break;
            case 244103:
                callback.onCancel();
                break;
        }
        afterCall(id, set, type);
        return null;
    }

    public void afterCall(int id, ValueSet set, Class type) {

    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
