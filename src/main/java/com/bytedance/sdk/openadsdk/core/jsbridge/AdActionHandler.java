/*
 * Bridge method that, when the page calls it asynchronously, asks the held AdWebContext to perform
 * its ad action and sends nothing back. u registers a Provider, so the bridge builds a new handler
 * for each call, and every handler holds the same context weakly.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.bytedance.sdk.component.bridge.AsyncBridgeMethod;
import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 广告操作Handler。
 */
public class AdActionHandler extends AsyncBridgeMethod<JSONObject, JSONObject> {
    /**
     * Weak so a registered handler does not keep the web context alive.
     */
    private WeakReference<AdWebContext> adRef;

    public AdActionHandler(AdWebContext web) {
        adRef = new WeakReference<>(web);
    }

    @Override
    public void invokeAsync(JSONObject jsonObject, CallContext callContext) throws Exception {
        // When the context is gone, the call returns here without terminate and without any reply.
        if (adRef == null || adRef.get() == null) {
            return;
        }
        AdWebContext adWebContext = adRef.get();
        if (adWebContext == null) {
            terminate();
            return;
        }
        // The request JSON is not read, and no result is produced for the page.
        adWebContext.performAdAction();
    }

    public static void u(BridgeRequest bridge, final AdWebContext adWebContext) {
        // This is registered as a provider rather than as one shared method instance, so each
        // async call gets its own handler.
        bridge.registerProvider(decrypt_string.decrypt(new int[]{36607, 150, 146, 146, 154, 141, 140, 150, 137, 154,
                169, 150, 155, 154, 144, 175, 158, 152, 154, 189, 158, 156, 148}), new AsyncBridgeMethod.Provider() {
            @Override
            public AsyncBridgeMethod provide() {
                return new AdActionHandler(adWebContext);
            }
        });
    }

    @Override
    public void onTerminate() {
        // Do nothing
    }
}
