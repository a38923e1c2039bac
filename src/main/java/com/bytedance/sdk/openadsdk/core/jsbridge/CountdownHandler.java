/*
 * An asynchronous bridge method that completes the page's call with an empty result a requested
 * number of milliseconds after the ad content is displayed. register installs a factory, so each
 * call gets a fresh handler bound to the same ad context and config. On invocation the handler
 * reads the delay and builds a display callback. It runs that callback at once if the content is
 * already displayed, and otherwise hands it to the ad context to run later. The callback posts the
 * completion to the main thread after the delay.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.component.bridge.AsyncBridgeMethod;
import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.bytedance.sdk.openadsdk.core.adconfig.Config;
import com.bytedance.sdk.openadsdk.core.audio.DisplayCallback;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class CountdownHandler extends AsyncBridgeMethod<JSONObject, JSONObject> {
    /**
     * A weak reference, so a pending call does not keep the ad context alive. If the context has
     * been collected, invocation ends with no result.
     */
    private WeakReference<AdWebContext> adRef;
    private Config material;
    /**
     * The delay in milliseconds. It is assigned before the callback can run, and the callback
     * reads it when it fires rather than when it is created.
     */
    private long value;
    private DisplayCallback listener;

    public CountdownHandler(AdWebContext ad, Config material) {
        this.adRef = new WeakReference<>(ad);
        this.material = material;
    }

    public static void register(BridgeRequest bridgeRequest, AdWebContext ad, Config config) {
        AsyncBridgeMethod.Factory factory = new AsyncBridgeMethod.Factory() {
            @Override
            public AsyncBridgeMethod create() {
                return new CountdownHandler(ad, config);
            }
        };
        bridgeRequest.registerAsync(decrypt_string.decrypt(new int[]{6326, 196, 211, 199, 195, 211, 197, 194, 224, 223, 210, 211, 217, 242, 211, 218, 215, 207, 245, 215, 218, 218, 212, 215, 213, 221}), factory);
    }

    @Override
    public void onTerminate() {
    }


    @Override
    public void invokeAsync(JSONObject params, CallContext callContext) throws Exception {
        AdWebContext ad = this.adRef.get();

        // A missing context or missing params ends the call right away with no result.
        if (ad == null || params == null) {
            finishWithoutResult();
            return;
        }

        this.listener = new DisplayCallback() {
            @Override
            public void onDisplayed() {
                LogUtils.debug(decrypt_string.decrypt(new int[]{1193, 219, 204, 216, 220, 204, 218, 221, 255, 192, 205, 204, 198, 237, 204, 197, 200, 208})
                        , decrypt_string.decrypt(new int[]{30760, 90, 76, 68, 8}) + value);
                // The main-looper handler makes finishWithResult run on the main thread, whichever
                // thread the display callback arrives on.
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject result = new JSONObject();
                            finishWithResult(result);
                        } catch (Exception e) {
                            LogUtils.error(decrypt_string.decrypt(new int[]{21140, 230, 241, 229, 225, 241, 231, 224, 194, 253, 240, 241, 251, 208, 241, 248, 245, 237}), e.getMessage());
                        }
                    }
                };

                // A delay of 0 posts the completion to run as soon as the main thread is free.
                handler.postDelayed(runnable, value);
            }
        };


        // A missing or non-numeric value reads as -1 and is treated like any other negative value
        // below.
        int temp = params.optInt(decrypt_string.decrypt(new int[]{24083, 119, 118, 127, 114, 106}), -1);

        LogUtils.debug(decrypt_string.decrypt(new int[]{59677, 111, 120, 108, 104, 120, 110, 105, 75, 116, 121, 120, 114, 89, 120, 113, 124, 100}), decrypt_string.decrypt(new int[]{40256, 36, 37, 44, 33, 57, 96}) + temp);
        // A negative delay returns here before any callback is registered or run.
        if (temp < 0) {
            return;
        }
        value = temp;
        // A null display state counts as not yet displayed, so the callback is handed to the
        // context instead of being run now.
        if (ad.getDisplayState() == null || !ad.getDisplayState().isDisplayed()) {
            ad.setDisplayCallback(listener);
        } else {
            listener.onDisplayed();
        }
    }
}
