package com.qq.e.comm.plugin.adinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An ad's own fields, read from its JSON when the ad is built. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdInfoParserTest {

    private static final String AD_TYPE = decrypt_string.decrypt(new int[]{44366, 62, 39, 45, 17, 57, 39, 42, 58, 38});
    private static final String CLICK_URL = decrypt_string.decrypt(new int[]{4844, 154, 179, 141, 156, 153, 158, 128});
    private static final String AUTO_PLAY = decrypt_string.decrypt(new int[]{28279, 22, 7, 7, 40, 27, 22, 25, 19, 30, 25, 16,
            40, 7, 22, 16, 18});
    private static final String MUTED = decrypt_string.decrypt(new int[]{8033, 0, 13, 17, 5, 13});
    private static final String CARD = decrypt_string.decrypt(new int[]{16418, 65, 77, 79, 82, 77, 76, 71, 76, 86});
    private static final String VIDEO_URLS = decrypt_string.decrypt(new int[]{13798, 143, 139, 129, 185, 138, 143, 149, 146});
    private static final String COVER = decrypt_string.decrypt(new int[]{11576, 81, 85, 95});
    private static final String LANDING = decrypt_string.decrypt(new int[]{39929, 149, 152, 151, 157, 144, 151, 158, 166, 137,
            152, 158, 156});
    private static final String URL_LIST = decrypt_string.decrypt(new int[]{13630, 87, 83, 89, 97, 82, 87, 77, 74});
    private static final String URL = decrypt_string.decrypt(new int[]{10243, 106, 110, 100});

    @Before
    public void setUp() {
        // The locator is started with an empty config before each ad is built, so no setting
        // overrides the parser defaults.
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    /**
     * Fields are read in the constructor, so they are set as soon as this returns.
     */
    private static AdInfo3 ad(JSONObject json) {
        return new AdInfo3("app", "pos", null, null, AdItem2.DEFAULT, json, LoadParams.DEFAULT);
    }

    @Test
    public void adReadsItsFieldsFromJson() throws Exception {
        // An AD_TYPE of 53 makes a video ad, each flag given as 1 turns on, and even an empty CARD
        // object gives a non-null card.
        AdInfo3 ad = ad(new JSONObject().put(AD_TYPE, 53).put(CLICK_URL, "http://127.0.0.1/c").put(AUTO_PLAY, 1)
                .put(MUTED, 1).put(CARD, new JSONObject()));

        assertTrue(ad.isVideoType());
        assertEquals("http://127.0.0.1/c", ad.clickUrl);
        assertTrue(ad.isAutoPlay());
        assertTrue(ad.isMuted());
        assertNotNull(ad.card);
    }

    @Test
    public void absentKeysGiveTheParserDefaults() throws Exception {
        AdInfo3 ad = ad(new JSONObject().put(AUTO_PLAY, 2));

        // Only the exact value 1 turns a flag on.
        assertFalse(ad.isAutoPlay());
        // With the keys absent, the defaults are clickType -1, adMode 1 and no card.
        assertEquals(-1, ad.clickType);
        assertEquals(1, ad.adMode);
        assertEquals(null, ad.card);
        // ratio defaults to NaN rather than 0, and NaN never equals itself, so it is checked with
        // isNaN.
        assertTrue(Double.isNaN(ad.ratio));
    }

    @Test
    public void videoAdFillsItsCoverFromTheFirstOfThreeUrls() throws Exception {
        JSONObject json = new JSONObject().put(AD_TYPE, 53)
                .put(VIDEO_URLS, new JSONArray().put("u0").put("u1").put("u2"));
        VideoAd ad = new VideoAd("app", "pos", null, null, AdItem2.DEFAULT, LoadParams.DEFAULT, json, 0, 0, null);

        // The first of the three video URLs is written into the ad's own json under COVER, and the
        // load status becomes 3.
        ad.putFirstImage();

        assertEquals("u0", ad.json.optString(COVER));
        assertEquals(3, ad.getLoadStatus());
    }

    @Test
    public void rewardVideoAdTakesItsUrlFromTheListWhenNoneIsGiven() throws Exception {
        JSONObject json = new JSONObject().put(LANDING, "http://127.0.0.1/page")
                .put(URL_LIST, new JSONArray().put("v0").put("v1"));
        // The posId comes before the appId here, the reverse of the AdInfo3 and VideoAd
        // constructors.
        RewardVideoAdData ad = new RewardVideoAdData("pos", "app", null, null, json, LoadParams.DEFAULT);

        // With no URL key given, the first URL_LIST entry becomes the url and is also written back
        // into the same json.
        assertEquals("v0", ad.url);
        assertEquals("v0", json.optString(URL));
        assertTrue(ad.hasValidLandingUrl());
        // An empty json has no LANDING value, so its landing URL is not valid.
        assertFalse(new RewardVideoAdData("pos", "app", null, null, new JSONObject(), LoadParams.DEFAULT)
                .hasValidLandingUrl());
    }
}
