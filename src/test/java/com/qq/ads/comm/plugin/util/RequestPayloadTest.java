package com.qq.ads.comm.plugin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ad request payload: which ad types it declares supported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestPayloadTest {

    /**
     * Key of the payload object that maps ad type numbers, as decimal strings, to their support
     * level.
     */
    private static final String SUPPORT = decrypt_string.decrypt(new int[]{14737, 229, 225, 253, 163, 206, 248, 255, 247, 254});

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    @Test
    public void feedFullscreenAndRewardVideoAreAlwaysDeclared() throws Exception {
        // A null argument still yields the support map.
        JSONObject support = new JSONObject(EventQueue.buildRequestPayload(null)).getJSONObject(SUPPORT);

        assertEquals(2, support.getInt(String.valueOf(AdItem2.FEED.type)));
        assertEquals(2, support.getInt(String.valueOf(AdItem2.UNIFIED_INTERSTITIAL_FULLSCREEN.type)));
        assertEquals(2, support.getInt(String.valueOf(AdItem2.REWARDVIDEOAD.type)));
        // Other types may be declared as well, so the size is only bounded from below.
        assertTrue(support.length() >= 3);
    }
}
