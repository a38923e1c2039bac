package com.qq.ads.comm.plugin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The product info an ad carries: parsed with the ad, and present only with both ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductInfoTest {

    /**
     * Field names the ad's JSON is parsed with: the app id, the ad id and the tag list.
     */
    private static final String APP_ID = decrypt_string.decrypt(new int[]{63988, 146, 152, 155, 149, 128, 171, 151, 149,
            134, 144, 171, 128, 157, 128, 152, 145});
    private static final String AD_ID = decrypt_string.decrypt(new int[]{15189, 51, 57, 58, 52, 33, 10, 54, 52, 39, 49, 10,
            60, 56, 50});
    private static final String TAGS = decrypt_string.decrypt(new int[]{50472, 78, 68, 71, 73, 92, 119, 75, 73, 90, 76, 119,
            92, 73, 79, 91});

    @Before
    public void setUp() {
        // An ad reads its config values through the SDK's service locator.
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    /**
     * Builds an ad whose product info can come only from the given JSON; the other constructor
     * slots are null or defaults.
     */
    private static AdInfo3 ad(JSONObject json) {
        return new AdInfo3("app", null, null, null, AdItem2.DEFAULT, json, LoadParams.DEFAULT);
    }

    @Test
    public void adWithBothIdsCarriesItsProductInfo() throws Exception {
        // Both ids are present, so product info is built, and the tags array keeps the JSON order.
        AdInfo3 ad = ad(new JSONObject().put(APP_ID, "wx1").put(AD_ID, "p7").put(TAGS, new org.json.JSONArray().put("a")));

        assertTrue(AdInfoParser.hasProductInfo(ad));
        assertEquals("wx1", ad.getProductInfo().appId);
        assertEquals("a", ad.getProductInfo().tags[0]);
    }

    @Test
    public void adMissingAnIdHasNone() throws Exception {
        // Only the app id is set. Without the second id no product info is made, and
        // hasProductInfo is false for this ad and for a null ad.
        AdInfo3 ad = ad(new JSONObject().put(APP_ID, "wx1"));

        assertNull(ad.getProductInfo());
        assertFalse(AdInfoParser.hasProductInfo(ad));
        assertFalse(AdInfoParser.hasProductInfo(null));
    }
}
