/*
 * Forwards draw-video click and retry events from the bridge to a TTDrawFeedAd.DrawVideoListener,
 * pairing with DrawVideoBridgeSender's ids 171101 and 171102.
 */
package com.bytedance.sdk.openadsdk.drawvideo.handler;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import app.value.set.ValueSetBuilder;

public class DrawVideoBridgeHandler implements Bridge {
    private final TTDrawFeedAd.DrawVideoListener listener;
    private ValueSet valueSet;

    public DrawVideoBridgeHandler(TTDrawFeedAd.DrawVideoListener listener) {
        this.listener = listener;
        this.valueSet = ValueSetBuilder.EMPTY_VALUES;
    }

    /**
     * Neither event reads set, so it may be empty. A null listener returns before afterCall;
     * otherwise afterCall runs for every id, recognised or not.
     */
    @Override
    public <T> T call(int id, ValueSet set, Class<T> type) {
        if (listener == null) {
            return null;
        }

        switch (id) {
            case 171101:
                listener.onClick();
                break;
            case 171102:
                listener.onClickRetry();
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
