/*
 * Receives the codes SplashClickEyeSender sends and calls the matching
 * CSJSplashAd.SplashClickEyeListener method: 113101 for ready-to-show, with slot 0 wrapped in a
 * BridgeView, 113102 for click and 113103 for close. Without a listener, call returns null
 * straight away and afterCall is skipped.
 */
package com.bytedance.sdk.openadsdk.bridge.splashlistener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.adapter.remote.splash.BridgeView;

import app.value.set.ValueSetBuilder;

public class SplashClickEyeBridge implements Bridge {
    private final CSJSplashAd.SplashClickEyeListener listener;
    private ValueSet valueSet;

    public SplashClickEyeBridge(CSJSplashAd.SplashClickEyeListener splashClickEyeListener) {
        this.listener = splashClickEyeListener;
        this.valueSet = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int code, ValueSet valueSet, Class<T> cls) {
        if (this.listener == null) {
            return null;
        }
        // Only ready-to-show reads the value set. A code outside these three runs afterCall alone.
        if (code == 113103) {
            this.listener.onSplashClickEyeClose();
        } else if (code == 113102) {
            this.listener.onSplashClickEyeClick();
        } else if (code == 113101) {
            this.listener.onSplashClickEyeReadyToShow(new BridgeView(valueSet.objectValue(0, Bridge.class)));
        }
        afterCall(code, valueSet, cls);
        // The return is null for every code, so a caller passing a result class gets nothing back.
        return null;
    }

    // Invoked after every dispatched call; subclasses may override.
    public void afterCall(int code, ValueSet valueSet, Class cls) {
    }

    @Override
    public ValueSet values() {
        return this.valueSet;
    }
}
