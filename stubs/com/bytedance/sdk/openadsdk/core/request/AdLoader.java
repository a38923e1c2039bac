// Stand-in for the Pangle ad SDK class AdLoader (members from its callers): a list load answers
// with the ad it was asked for.
package com.bytedance.sdk.openadsdk.core.request;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.load.AdListCallback;

import java.util.Collections;

public class AdLoader {
    public AdLoader() {
    }

    public static void loadAds(AdInfo2 adInfo, org.json.JSONObject extra, AdListCallback callback,
                               com.bytedance.sdk.openadsdk.bridge.api.model.AdSlot slot) {
        if (callback != null) {
            callback.onResult(adInfo != null, adInfo == null ? null : Collections.singletonList(adInfo), false);
        }
    }
}
