/*
 * Answers a synchronous bridge call with a JSON object that the ad web context fills through
 * fillInfo. register creates one handler bound to the context and registers it under a fixed
 * method name. Each invoke starts from a new empty object, so the caller gets {} once the context
 * is gone.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class InfoHandler extends SyncBridgeMethod<JSONObject, JSONObject> {

    /**
     * Held weakly so that the bridge registration does not keep the ad context reachable.
     */
    private WeakReference<AdWebContext> targetRef;

    public InfoHandler(AdWebContext ad) {
        this.targetRef = new WeakReference<>(ad);
    }

    public static void register(BridgeRequest bridgeRequest, AdWebContext ad) {
        InfoHandler handler = new InfoHandler(ad);
        bridgeRequest.registerMethod(decrypt_string.decrypt(new int[]{35085, 100, 126, 93, 127, 104, 93, 97, 108, 116, 108, 111, 97, 104}), handler);
    }

    @Override
    public JSONObject invoke(JSONObject jsObject, CallContext callContext) throws Exception {
        JSONObject jsonObject = new JSONObject();
        if (targetRef != null && targetRef.get() != null) {
            AdWebContext ad = targetRef.get();
            if (ad != null) {
                ad.fillInfo(jsonObject);
            }
        }
        return jsonObject;
    }
}
