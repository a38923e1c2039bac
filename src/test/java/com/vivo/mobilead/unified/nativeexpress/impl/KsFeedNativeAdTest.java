package com.vivo.mobilead.unified.nativeexpress.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.response.config.AdConfig;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.util.LoadResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Kuaishou feed adapter of the native express slot: position and bid rules of a load. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KsFeedNativeAdTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aNonNumericPositionFailsTheLoadUnderTheKuaishouSource() {
        // A position that is not a number fails the load with 402130, still reported under the
        // Kuaishou source.
        KsFeedNativeAd ad = new KsFeedNativeAd(app, new AdParams.Builder("feed-slot").build());

        ad.load();

        LoadResult result = ad.getLoadResult();
        assertFalse(result.isSuccess());
        assertEquals(402130, result.getCode());
        assertEquals(AdConfig.KS, result.getSource());
    }

    @Test
    public void onlyABidCarryingItsResponseMakesTheAdapterABidder() throws Exception {
        KsFeedNativeAd ad = new KsFeedNativeAd(app, new AdParams.Builder("12345").build());

        // An empty bid model fails with 402130 and leaves the price at -3003.
        ad.loadBidAd(new AdModel(new JSONObject()), 0);
        assertEquals(402130, ad.getLoadResult().getCode());
        assertEquals(-3003, ad.getPrice());

        // Only a model whose bidInfo holds a bidResponse makes the adapter a bidder, taking its
        // ecpm of 120 as the price.
        ad.loadBidAd(new AdModel(new JSONObject().put("ecpm", 120).put("bidInfo", new JSONObject().put("bidResponse", "r"))), 0);
        assertEquals(120, ad.getPrice());
    }
}
