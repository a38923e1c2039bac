/*
 * Handles a bridge call by opening the deeplink URL of the ad held by an AdWebContext. register
 * installs a factory rather than an instance, so the bridge creates handler objects on demand,
 * each wrapping the same context. handle logs the incoming JSON when the global config reports
 * debug mode, then resolves the weak reference and passes the ad's deeplink URL, with the call's
 * Android context, to TTDelegateActivity.openDeeplink. A collected context or a missing ad ends
 * the call with nothing done.
 */
package com.bytedance.sdk.openadsdk.dr.bridge;

import com.bytedance.sdk.component.bridge.BridgeMethod;
import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Bridge method that opens the current ad's deeplink URL through the delegate page. It holds the
 * ad only weakly, so a registered handler does not keep the ad context alive.
 */
public class DebugLandingPageHandler extends BridgeMethod<JSONObject, JSONObject> {

    private WeakReference<AdWebContext> adRef;

    public DebugLandingPageHandler(AdWebContext ad) {
        this.adRef = new WeakReference<>(ad);
    }

    /**
     * The anonymous factory captures ad directly, so the context stays reachable as long as the
     * bridge keeps the factory; only the handlers it creates hold it weakly.
     */
    public static void register(BridgeRequest request, AdWebContext ad) {

        BridgeMethod.Factory factory = new BridgeMethod.Factory() {
            @Override
            public BridgeMethod create() {
                return new DebugLandingPageHandler(ad);
            }
        };

        request.register(decrypt_string.decrypt(new int[]{57291, 170, 175, 130, 165, 173, 164, 143, 162, 170, 167, 164, 172}), factory);
    }

    @Override
    public void handle(JSONObject jsonObject, CallContext callContext) throws Exception {
        // Logging comes before the context check, so the payload is logged even when the call then
        // does nothing; a null payload logs a fixed placeholder instead of throwing.
        if (AdConfigHolder.getInstance().isDebuggable()) {
            String tag = decrypt_string.decrypt(new int[]{38169, 74, 113, 118, 110, 88, 125, 80, 119, 127, 118, 93, 112, 120, 117, 118, 126, 84, 124, 109, 113, 118, 125});
            String msg = decrypt_string.decrypt(new int[]{62203, 160, 177, 168, 185, 214, 169, 190, 170, 166, 219, 141, 158, 137, 136, 146, 148, 149, 193, 219, 200, 219, 159, 154, 143, 154, 198}) + (jsonObject != null ? jsonObject.toString() : decrypt_string.decrypt(new int[]{51132}));
            LogUtils.d(tag, msg);
        }

        // The referent is copied into a local once, so a collection after the null check cannot
        // turn it null at the point of use.
        final AdWebContext ad = adRef.get();
        if (ad == null) {
            return;
        }
        AdInfo2 adInfo = ad.getAd();
        if (adInfo == null) {
            return;
        }
        TTDelegateActivity.openDeeplink(callContext.getContext(), adInfo.getDeeplinkUrl());
    }

    @Override
    public void onRelease() {

    }
}
