/*
 * Decides whether an ad's block info has a resolved URL starting with either of two fixed
 * prefixes; a null ad, null block info or an empty URL all give false.
 */
package com.bytedance.sdk.openadsdk.core.live.helper;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.adconfig.AdBlockInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.common.decrypt_string;

public class UrlPrefixChecker {

    public static boolean isPrefixedAd(AdInfo2 adInfo2) {
        if (adInfo2 == null) {
            return false;
        }
        return hasKnownPrefix(adInfo2.getBlockInfo());
    }

    public static boolean hasKnownPrefix(AdBlockInfo adBlockInfo) {
        if (adBlockInfo == null) {
            return false;
        }
        String sr = adBlockInfo.getResolvedUrl();
        if (TextUtils.isEmpty(sr)) {
            return false;
        }
        // The match is case-sensitive, and the second prefix is tried only when the first does not
        // match.
        return sr.startsWith(decrypt_string.decrypt(new int[]{7834, 233, 244, 233, 233, 254, 241, 168, 169, 168, 163})) || sr.startsWith(decrypt_string.decrypt(new int[]{24776, 187, 166, 187, 187, 172, 163, 249, 249, 250, 240}));
    }
}
