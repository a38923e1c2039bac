package com.qq.e.comm.plugin.chain;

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

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A click request built from an ad: which title and url it carries, and the ad limit default. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdRequestTest {

    /**
     * Keys AdRequest reads from ad.json: the text link list, and each link's title and url.
     */
    private static final String TEXT_LINKS = decrypt_string.decrypt(new int[]{19333, 232, 228, 241, 224, 247, 236, 228,
            233, 246});
    private static final String LINK_TITLE = decrypt_string.decrypt(new int[]{41425, 178, 189, 184, 178, 186, 142, 164,
            163, 189});
    private static final String LINK_URL = decrypt_string.decrypt(new int[]{42921, 192, 199, 223, 198, 194, 204, 246,
            220, 219, 197});

    @Before
    public void setUp() {
        // An empty settings object holds no ad limit, so the default of 8 applies in the last
        // test.
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    private static AdInfo3 ad() throws Exception {
        AdInfo3 ad = new AdInfo3("app", null, null, null, AdItem2.NATIVE, null, LoadParams.DEFAULT);
        ad.title = "ad title";
        ad.url = "https://ad.example/landing";
        // Link 0 is complete. Link 1 has empty title and url, so choosing it falls back to the
        // ad's own values.
        ad.json = new JSONObject().put(TEXT_LINKS, new JSONArray()
                .put(new JSONObject().put(LINK_TITLE, "link title").put(LINK_URL, "https://ad.example/link"))
                .put(new JSONObject().put(LINK_TITLE, "").put(LINK_URL, "")));
        return ad;
    }

    @Test
    public void positionPicksTheTextLinkAndFallsBackToTheAd() throws Exception {
        AdInfo3 ad = ad();

        // With no position set, posId and url come from the ad itself and the name lands in
        // extraInfo.
        AdRequest plain = new AdRequest.Builder(ad).setName("p1").build();
        assertEquals("ad title", plain.posId);
        assertEquals("https://ad.example/landing", plain.url);
        assertEquals(AdItem2.NATIVE, plain.placement);
        assertEquals("p1", plain.extraInfo);

        AdRequest link = new AdRequest.Builder(ad).setPosition(0).build();
        assertEquals("link title", link.posId);
        assertEquals("https://ad.example/link", link.url);

        // An empty link falls back to the ad's own title and url; a position past the list too.
        AdRequest empty = new AdRequest.Builder(ad).setPosition(1).build();
        assertEquals("ad title", empty.posId);
        assertEquals("https://ad.example/landing", empty.url);
        // Position 5 is past the two links, so it falls back like the empty link.
        assertEquals("ad title", new AdRequest.Builder(ad).setPosition(5).build().posId);
    }

    @Test
    public void aUrlThatIsNotHttpIsDropped() throws Exception {
        AdInfo3 ad = ad();
        // A market scheme is not http or https.
        ad.url = "market://details";

        AdRequest request = new AdRequest.Builder(ad).build();

        // The request keeps the flag and clears the url instead of passing the scheme on.
        assertFalse(request.validUrl);
        assertNull(request.url);
    }

    @Test
    public void adLimitDefaultsWhenTheSettingsHoldNone() {
        assertEquals(8, AdConfigHelper.getAdLimit());
        // The builder copies the same default limit into configValue.
        assertTrue(new AdRequest.Builder(new AdInfo3("app", null, null, null, AdItem2.NATIVE, null,
                LoadParams.DEFAULT)).build().configValue == 8);
    }
}
