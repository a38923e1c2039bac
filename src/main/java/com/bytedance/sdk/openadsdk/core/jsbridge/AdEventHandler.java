/*
 * Synchronous bridge method that forwards the page's event JSON, together with the AdInfo2 bound
 * at registration, to the SDK-wide ad event dispatcher and answers with an empty JSON object. u
 * creates a single instance and registers it under one name.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 广告事件Handler。
 */
public class AdEventHandler extends SyncBridgeMethod<JSONObject, JSONObject> {
    private WeakReference<AdWebContext> adRef;
    /**
     * Held strongly, unlike the web context, and passed unchanged with every dispatched event.
     */
    private AdInfo2 adInfo;
    public AdEventHandler(AdWebContext adWebContext, AdInfo2 adInfo2) {
        adRef = new WeakReference<>(adWebContext);
        adInfo = adInfo2;
    }

    public static void u(BridgeRequest bridge, final AdWebContext adWebContext, final AdInfo2 adInfo) {
        AdEventHandler adEventHandler = new AdEventHandler(adWebContext, adInfo);
        bridge.registerMethod(decrypt_string.decrypt(new int[]{37390, 123, 126, 98, 97, 111, 106, 94, 98, 111, 119,
                111, 108, 98, 107, 93, 103, 105, 96, 111, 98}), adEventHandler);
    }

    @Override
    public JSONObject invoke(JSONObject jsonObject, CallContext callContext) throws Exception {
        JSONObject result = new JSONObject();
        // When the web context has been collected the event is dropped; the context is used only
        // as a liveness check and is never called.
        if (adRef == null || adRef.get() == null) {
            return result;
        }
        // The request JSON is passed through without being inspected or changed.
        AdSdkContext.getAdEventDispatcher().dispatchAdEvent(adInfo, jsonObject);
        return result;
    }
}
