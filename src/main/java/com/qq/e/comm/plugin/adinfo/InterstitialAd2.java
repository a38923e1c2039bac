/*
 * Represents a unified fullscreen interstitial ad. The constructor passes that fixed item to
 * AdInfo3, copies the image and landing URLs through InterstitialAdParser, asks
 * InterstitialPositionHelper for a position and writes that position back into the same JSON
 * object. The AdDataSource methods then return the ad itself and its parsed fields.
 */
package com.qq.e.comm.plugin.adinfo;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.intersitial2.helper.InterstitialPositionHelper;
import com.qq.ads.comm.plugin.util.AdParseUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialAd2 extends AdInfo3 implements AdDataSource {
    public int position;
    public String imageUrl;
    public String landingUrl;

    public InterstitialAd2(String appId, String posId, String thirdArg, String fourthArg, JSONObject json, LoadParams adConfig) {
        super(appId, posId, thirdArg, fourthArg, AdItem2.UNIFIED_INTERSTITIAL_FULLSCREEN, json, adConfig);
        InterstitialAdParser.populate(this, json);
        // Computed after super and the parser have run, so the helper works on a fully initialised
        // ad.
        this.position = InterstitialPositionHelper.getPosition(this);
        String positionKey = decrypt_string.decrypt(new int[]{33843, 80, 82, 65, 87, 108, 64, 91, 92, 68, 108, 71, 90, 94, 86});
        try {
            // The position is also stored in the caller's JSON object; a JSONException from the
            // put is ignored.
            json.putOpt(positionKey, Integer.valueOf(this.position));
        } catch (JSONException e) {
        }
    }

    @Override
    public final AdInfo3 getAd() {
        return this;
    }

    @Override
    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public final String getLandingUrl() {
        return this.landingUrl;
    }

    @Override
    public boolean needsExtraData() {
        // True only for the fullscreen item when the title is empty or null.
        return getAdItem() == AdItem2.UNIFIED_INTERSTITIAL_FULLSCREEN && TextUtils.isEmpty(getTitle());
    }

    @Override
    public final boolean isValid() {
        // Validity depends only on whether AdParseUtil.isSupportedType accepts the ad type, not on
        // the URLs.
        return AdParseUtil.isSupportedType(getAdType());
    }
}
