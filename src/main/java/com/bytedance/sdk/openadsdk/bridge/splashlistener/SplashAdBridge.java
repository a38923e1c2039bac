/*
 * Receives the codes that SplashAdSender sends and turns each into a CSJSplashAd.SplashAdListener
 * callback, wrapping the view bridge from slot 0 in a BridgeView. With no listener, each call
 * returns at once. Otherwise the matching callback runs, then afterCall, and call returns null.
 */
package com.bytedance.sdk.openadsdk.bridge.splashlistener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.adapter.remote.splash.BridgeView;

import app.value.set.ValueSetBuilder;

public class SplashAdBridge implements Bridge {
    private final CSJSplashAd.SplashAdListener listener;
    private ValueSet valueSet;

    public SplashAdBridge(CSJSplashAd.SplashAdListener splashAdListener) {
        this.listener = splashAdListener;
        this.valueSet = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int code, ValueSet valueSet, Class<T> cls) {
        if (this.listener == null) {
            return null;
        }
        // Close also reads the int from slot 1. An unknown code calls no listener method but still
        // reaches afterCall.
        if (code == 111101) {
            this.listener.onSplashAdShow(new BridgeView(valueSet.objectValue(0, Bridge.class)));
        } else if (code == 111102) {
            this.listener.onSplashAdClick(new BridgeView(valueSet.objectValue(0, Bridge.class)));
        } else if (code == 111103) {
            this.listener.onSplashAdClose(new BridgeView(valueSet.objectValue(0, Bridge.class)), valueSet.intValue(1));
        }
        afterCall(code, valueSet, cls);
        return null;
    }

    // Invoked after every dispatched call; subclasses may override.
    public void afterCall(int code, ValueSet valueSet, Class cls) {
    }

    @Override
    public ValueSet values() {
        // Holds the EMPTY_VALUES set from the constructor, and nothing in this class reassigns it.
        return this.valueSet;
    }
}
