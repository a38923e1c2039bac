/*
 * A synchronous bridge method that reports a set of boolean feature flags to the web page, plus a
 * nested object of record details. It takes a resource record and block info from the call's
 * params and falls back to the ones held by the Config given at construction. It then combines
 * them with the global LiveConfig strategies. Any Throwable raised while building the result is
 * logged and swallowed, and the object is returned as filled so far, so after a failure the page
 * may receive only the keys put before it.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.openadsdk.core.adconfig.AdBlockInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.Config;
import com.bytedance.sdk.openadsdk.core.adconfig.ResourceRecord;
import com.bytedance.sdk.openadsdk.core.live.LiveConfig;
import com.bytedance.sdk.openadsdk.core.live.helper.UrlPrefixChecker;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import org.json.JSONObject;

public class AdStatusHandler2 extends SyncBridgeMethod<JSONObject, JSONObject> {
    private Config adInfo;

    public AdStatusHandler2(Config adInfo) {
        this.adInfo = adInfo;
    }

    public static void register(BridgeRequest bridgeRequest, Config adInfo) {
        AdStatusHandler2 adStatusHandler2 = new AdStatusHandler2(adInfo);
        bridgeRequest.registerMethod(decrypt_string.decrypt(new int[]{7891, 180, 182, 167, 159, 186, 165, 182, 128, 178, 178, 160, 146, 166, 167, 187, 128, 167, 178, 167, 166, 160}), adStatusHandler2);
    }

    @Override
    public JSONObject invoke(@NonNull JSONObject params, @NonNull CallContext callContext) throws Exception {
        String tag = decrypt_string.decrypt(new int[]{4755, 244, 255, 224, 242, 224});
        JSONObject status = new JSONObject();
        AdBlockInfo adBlockInfo = null;
        ResourceRecord resourceRecord = null;
        try {
            if (params != null) {
                // Values found in params take priority. The fallbacks below apply only to
                // whichever of the two the params did not supply.
                resourceRecord = ResourceRecord.parse(params.optJSONObject(decrypt_string.decrypt(new int[]{59905, 109, 104, 119, 100, 94, 104, 111, 103, 110})));
                JSONObject blockInfoObj = params.optJSONObject(decrypt_string.decrypt(new int[]{33881, 61, 60, 60, 41, 6, 53, 48, 55, 50}));
                if (blockInfoObj != null) {
                    adBlockInfo = new AdBlockInfo(blockInfoObj);
                }
            }

            // Block info comes from the config only when the params had none and a config was
            // given.
            if (adBlockInfo == null && adInfo != null) {
                adBlockInfo = adInfo.getAdBlockInfo();
            }
            if (resourceRecord == null) {
                resourceRecord = adInfo.getResourceRecord();
            }

            // This flag is true only when a record exists and reports itself enabled. A missing
            // record gives false.
            status.put(decrypt_string.decrypt(new int[]{9709, 133, 140, 158, 178, 129, 132, 155, 136, 178, 158, 132, 129, 136, 131, 153, 178, 140, 152, 153, 133}), resourceRecord != null && resourceRecord.isEnabled());

            // The block info passed here may still be null when neither params nor config provided
            // one.
            boolean liveAdClickAvailable = UrlPrefixChecker.hasKnownPrefix(adBlockInfo);
            status.put(decrypt_string.decrypt(new int[]{48972, 36, 45, 63, 19, 37, 34, 63, 56, 45, 32, 32, 19, 40, 35, 57, 53, 37, 34}), liveAdClickAvailable);
            // This flag depends only on the global play strategy, not on this ad. It is true
            // exactly when that strategy equals 2.
            status.put(decrypt_string.decrypt(new int[]{41158, 174, 167, 181, 153, 170, 175, 176, 163, 153, 167, 179, 178, 174, 163, 162}), LiveConfig.getInstance().getPlayStrategy() == 2);

            // Two conditions must both hold: the record must be clickable and the global click
            // strategy must equal 2. For example, a clickable record with click strategy 1 yields
            // false.
            boolean liveAdReliableJs = false;
            if (resourceRecord != null && resourceRecord.isClickable()) {
                liveAdReliableJs = true;
            }
            if (liveAdReliableJs) {
                liveAdReliableJs = LiveConfig.getInstance().getClickStrategy() == 2;
            }
            status.put(decrypt_string.decrypt(new int[]{28109, 165, 172, 190, 146, 189, 161, 172, 180, 172, 175, 161, 168, 146, 172, 184, 185, 165, 146, 190, 186, 164, 185, 174, 165}), liveAdReliableJs);

            JSONObject innerInfo = new JSONObject();
            // Without a record, the nested object is still added but stays empty, so the page can
            // rely on the key being present.
            if (resourceRecord != null) {
                innerInfo.put(decrypt_string.decrypt(new int[]{50027, 10, 28, 14, 6, 14, 52, 10, 12, 25, 14, 14, 6, 14, 5, 31, 24}), resourceRecord.getSlotId());
                innerInfo.put(decrypt_string.decrypt(new int[]{7970, 67, 85, 71, 79, 71, 125, 82, 80, 75, 84, 67, 65, 91}), resourceRecord.getSummary());
            }

            status.put(decrypt_string.decrypt(new int[]{60800, 225, 247, 229, 237, 229, 223, 225, 245, 244, 232, 223, 240, 242, 239, 244, 239, 227, 239, 236}), innerInfo);

            // Logs only the final reliable-click flag, once the whole result has been built
            // without error.
            LogUtils.debug(tag, decrypt_string.decrypt(new int[]{63235, 107, 115, 98, 112, 57, 35, 35}) + liveAdReliableJs);
        } catch (Throwable e) {
            // Throwable is caught, not just Exception, so even errors end the call normally with
            // the partial status object.
            LogUtils.error(tag, decrypt_string.decrypt(new int[]{29317, 232, 224, 241, 237, 234, 225, 191}) + e.getMessage());
        }
        return status;
    }
}
