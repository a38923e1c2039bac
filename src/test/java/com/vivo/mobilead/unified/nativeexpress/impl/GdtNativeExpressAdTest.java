package com.vivo.mobilead.unified.nativeexpress.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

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

/** The GDT express adapter of the native express slot: a load counts once the ad has rendered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GdtNativeExpressAdTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aLoadSucceedsOnlyAfterTheAdRendersAndThenBuildsTheView() {
        GdtNativeExpressAd ad = new GdtNativeExpressAd(app, new AdParams.Builder("7001").build());

        // Before the main looper runs, the ad has not rendered, so building the view yields
        // neither a load result nor a view.
        ad.load();
        ad.buildExpressView();
        assertNull(ad.getLoadResult());
        assertNull(ad.getNativeView());

        // Draining the main looper lets the render complete; only the second build produces the
        // view.
        shadowOf(Looper.getMainLooper()).idle();
        ad.buildExpressView();

        LoadResult result = ad.getLoadResult();
        assertTrue(result.isSuccess());
        assertEquals(AdConfig.GDT, result.getSource());
        assertNotNull(ad.getNativeView());
        // A plain, non-bid load reports the price -3002.
        assertEquals(-3002, ad.getPrice());
    }

    @Test
    public void aMissingPositionOrBidInfoFailsWith402116() {
        GdtNativeExpressAd noPosition = new GdtNativeExpressAd(app, new AdParams.Builder("").build());
        noPosition.load();
        assertEquals(402116, noPosition.getLoadResult().getCode());

        // A bid model without bid info fails with the same code, 402116, as an empty position.
        GdtNativeExpressAd bid = new GdtNativeExpressAd(app, new AdParams.Builder("7001").build());
        bid.loadBidAd(new AdModel(new JSONObject()), 0);
        assertFalse(bid.getLoadResult().isSuccess());
        assertEquals(402116, bid.getLoadResult().getCode());
    }
}
