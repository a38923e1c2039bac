/*
 * Decides whether an event passes sampling, using a per-event rate from settings in place of the
 * caller's default. Only a rate in [0, 1) for an event not in SampleWhiteList reaches
 * RandomSampler. Missing settings, an empty name or any error let the event pass.
 */
package com.bytedance.sdk.openadsdk.core.request;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.event.SampleWhiteList;
import com.bytedance.sdk.openadsdk.core.sampling.RandomSampler;
import com.common.decrypt_string;

import org.json.JSONObject;

public class SampleRateChecker {

    public static boolean isSampled(String eventName, double sampleRate) {
        JSONObject eeJSON = AdSdkContext.getSettings().getSampleRates();
        if (eeJSON != null && !TextUtils.isEmpty(eventName)) {
            try {
                // An event missing from the settings keeps the passed default; EventReporter
                // passes 1.0, which always passes.
                sampleRate = eeJSON.optDouble(eventName, sampleRate);
                // Rates outside [0, 1) always pass
                if (sampleRate >= 1.0d || sampleRate < 0) {
                    return true;
                }
                if (SampleWhiteList.events.contains(eventName)) {
                    return true;
                }
                // A rate of 0.25 is handed to RandomSampler as 0.25f; a rate of 0 still goes
                // through the sampler instead of being rejected here.
                return RandomSampler.isHit((float) sampleRate, false);
            } catch (Throwable th) {
                LogUtils.error(decrypt_string.decrypt(new int[]{10270, 109, 127, 115, 110, 114, 123, 62, 106, 118, 108, 113, 105, 127, 124, 114, 123, 36}) + th.getMessage());
                return true;
            }
        }
        return true;
    }
}
