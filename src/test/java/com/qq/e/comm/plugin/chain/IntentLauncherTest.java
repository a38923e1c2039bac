package com.qq.e.comm.plugin.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.ads.comm.plugin.util.IntentUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Opening a url in the SDK's own activity, with or without the ad, and in the browser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntentLauncherTest {

    /**
     * Intent extra keys for the url and for how the launch came.
     */
    private static final String URL = decrypt_string.decrypt(new int[]{5813, 192, 199, 217});
    private static final String TYPE = decrypt_string.decrypt(new int[]{61687, 128, 146, 149, 168, 135, 150, 144, 146,
            168, 131, 142, 135, 146});

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ServiceLocator.getInstance().initialize(app, new JSONObject());
    }

    @Test
    public void aUrlOpensTheSdkActivityMarkedByHowItCame() {
        // A plain url opens the SDK's ad activity with type 0.
        assertTrue(IntentLauncher.launch("https://ad.example/page"));
        Intent plain = shadowOf(app).getNextStartedActivity();
        assertEquals(IntentUtil.getAdActivityName(), plain.getComponent().getClassName());
        assertEquals("https://ad.example/page", plain.getStringExtra(URL));
        assertEquals(0, plain.getIntExtra(TYPE, -1));

        AdInfo3 ad = new AdInfo3("app", null, null, null, AdItem2.NATIVE, null, LoadParams.DEFAULT);
        // Launching with an ad marks the intent with type 1.
        assertTrue(IntentLauncher.launchWithAd(ad, "https://ad.example/ad"));
        assertEquals(1, shadowOf(app).getNextStartedActivity().getIntExtra(TYPE, -1));
    }

    @Test
    public void nothingOpensWithoutAUrlOrABrowser() {
        // An empty url starts nothing and returns false.
        assertFalse(IntentLauncher.launch(""));
        // No activity in the test environment resolves a browser intent, so this returns false.
        assertFalse(IntentLauncher.openBrowser("https://ad.example/page"));
        // Null shows that neither failed call started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
