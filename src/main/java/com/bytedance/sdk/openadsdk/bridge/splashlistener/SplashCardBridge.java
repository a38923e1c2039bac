/*
 * Receives the codes SplashCardSender sends and maps them to CSJSplashAd.SplashCardListener
 * callbacks: 112102 for click, 112103 for close and 121201 for ready-to-show, with slot 0 wrapped
 * in a BridgeView. A null listener makes call return before any callback or afterCall.
 */
package com.bytedance.sdk.openadsdk.bridge.splashlistener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.adapter.remote.splash.BridgeView;

import app.value.set.ValueSetBuilder;

public class SplashCardBridge implements Bridge {
    private final CSJSplashAd.SplashCardListener listener;
    private ValueSet valueSet;

    public SplashCardBridge(CSJSplashAd.SplashCardListener splashCardListener) {
        this.listener = splashCardListener;
        this.valueSet = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int code, ValueSet valueSet, Class<T> cls) {
        if (this.listener == null) {
            return null;
        }
        // Click and close read nothing from the value set. Any other code skips the listener and
        // only runs afterCall.
        if (code == 112102) {
            this.listener.onSplashCardClick();
        } else if (code == 112103) {
            this.listener.onSplashCardClose();
        } else if (code == 121201) {
            this.listener.onSplashCardReadyToShow(new BridgeView(valueSet.objectValue(0, Bridge.class)));
        }
        afterCall(code, valueSet, cls);
        return null;
    }

    // Invoked after every dispatched call; subclasses may override.
    public void afterCall(int code, ValueSet valueSet, Class cls) {
    }

    @Override
    public ValueSet values() {
        // Stays the EMPTY_VALUES set assigned in the constructor.
        return this.valueSet;
    }
}
