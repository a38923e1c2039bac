/*
 * Copies an interstitial ad's image URL and landing URL from JSON; each is an empty string when
 * its key is missing.
 */
package com.qq.e.comm.plugin.adinfo;

import com.common.decrypt_string;

import org.json.JSONObject;

public final class InterstitialAdParser {
    public static void populate(InterstitialAd2 interstitialAd2, JSONObject json) {
        interstitialAd2.imageUrl = json.optString(decrypt_string.decrypt(new int[]{5010, 247, 252, 246, 241, 243, 224, 246}));
        interstitialAd2.landingUrl = json.optString(decrypt_string.decrypt(new int[]{16810, 198, 203, 196, 206, 195, 196, 205, 245, 218,
                203, 205, 207}));
    }
}
