/*
 * Handles a bridge call by passing the current ad of a weakly held AdWebContext, with the call's
 * Android context, to DelegateLauncher.reportAndOpen. register installs a factory, so the bridge
 * creates handler instances that each wrap the same context. handle ignores the JSON payload and
 * returns quietly when the context has been collected or has no ad.
 */
package com.bytedance.sdk.openadsdk.dr.bridge;

import com.bytedance.sdk.component.bridge.BridgeMethod;
import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.cache.DelegateLauncher;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class LandingPageHandler extends BridgeMethod<JSONObject, JSONObject> {

    private WeakReference<AdWebContext> adRef;

    public LandingPageHandler(AdWebContext ad) {
        this.adRef = new WeakReference<>(ad);
    }

    public static void register(BridgeRequest request, AdWebContext ad) {

        BridgeMethod.Factory factory = new BridgeMethod.Factory() {
            @Override
            public BridgeMethod create() {
                return new LandingPageHandler(ad);
            }
        };

        request.register(decrypt_string.decrypt(new int[]{2013, 178, 173, 184, 179, 141, 175, 180, 171, 188, 190, 164}), factory);
    }

    @Override
    public void handle(JSONObject jsonObject, CallContext callContext) throws Exception {
        if (adRef == null) return;

        final AdWebContext ad = adRef.get();
        if (ad == null) {
            return;
        }
        AdInfo2 adInfo = ad.getAd();
        if (adInfo == null) {
            return;
        }
        // The whole AdInfo2 goes to the launcher, not only its deeplink URL as in the debug
        // handler.
        DelegateLauncher.reportAndOpen(callContext.getContext(), adInfo);
    }

    @Override
    public void onRelease() {

    }
}
