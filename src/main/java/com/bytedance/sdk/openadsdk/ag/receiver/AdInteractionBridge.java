/*
 * Receives ad interaction events as Bridge calls and forwards them to a
 * TTNativeAd.AdInteractionListener. Code 141101 goes to onAdClicked, 141102 to onAdCreativeClick
 * and 141103 to onAdShow. Each event's payload Bridge is wrapped in AdInteractionData before
 * delivery. AdInteractionSender sends the same codes.
 */
package com.bytedance.sdk.openadsdk.ag.receiver;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.bridge.ad.model.AdInteractionData;

import app.value.set.ValueSetBuilder;

public class AdInteractionBridge implements Bridge {
    /**
     * May be null; call then does nothing at all.
     */
    private final TTNativeAd.AdInteractionListener listener;
    /**
     * Starts as EMPTY_VALUES, is not reassigned in this class, and is what values() returns.
     */
    private ValueSet valueSet;

    public AdInteractionBridge(TTNativeAd.AdInteractionListener adInteractionListener) {
        this.listener = adInteractionListener;
        this.valueSet = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int code, ValueSet args, Class<T> cls) {
        // Returning here also skips handleOther, so a subclass hook sees no calls when there is no
        // listener.
        if (this.listener == null) {
            return null;
        }
        switch (code) {
            case 141101:
                View clickedView = args.objectValue(0, View.class);
                AdInteractionData clickData = new AdInteractionData(args.objectValue(1, Bridge.class));
                this.listener.onAdClicked(clickedView, clickData);
                break;
            case 141102:
                View creativeView = args.objectValue(0, View.class);
                AdInteractionData creativeClickData = new AdInteractionData(args.objectValue(1, Bridge.class));
                this.listener.onAdCreativeClick(creativeView, creativeClickData);
                break;
            case 141103:
                AdInteractionData showData = new AdInteractionData(args.objectValue(0, Bridge.class));
                this.listener.onAdShow(showData);
                break;
        }
        // Runs after every code, whether it was handled above or not; call returns null on every
        // path.
        handleOther(code, args, cls);
        return null;
    }

    @Override
    public ValueSet values() {
        return this.valueSet;
    }

    /**
     * Empty hook that a subclass can override to handle codes not covered by the switch.
     */
    public void handleOther(int code, ValueSet args, Class cls) {
    }
}
