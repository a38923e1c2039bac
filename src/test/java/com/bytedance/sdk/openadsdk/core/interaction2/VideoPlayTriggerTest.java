package com.bytedance.sdk.openadsdk.core.interaction2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.common.decrypt_string;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPlayTriggerTest {

    @Before
    public void setUp() {
        // AdSdkContext must hold the application before the trigger runs.
        AdSdkContext.setContext(RuntimeEnvironment.getApplication());
    }

    private VideoPlayTrigger trigger(AdInfo2 ad) {
        VideoPlayTrigger trigger = new VideoPlayTrigger();
        trigger.setContext(RuntimeEnvironment.getApplication());
        trigger.setAdInfo(ad);
        return trigger;
    }

    @Test
    public void clickIsSentWithTheAdClickId() {
        AdInfo2 ad = new AdInfo2();
        ad.setClickId("click-1");
        VideoPlayTrigger trigger = trigger(ad);

        // execute returns false but still fills the click params read below.
        assertFalse(trigger.execute(new HashMap<String, Object>()));

        Map<String, Object> clickParams = trigger.getController().getClickParams();
        // The params hold the ad's click id under one key and 1 under another.
        assertEquals("click-1", clickParams.get(decrypt_string.decrypt(new int[]{44264, 141, 158, 141, 134, 156, 183, 156, 145, 152, 141})));
        assertEquals(1, clickParams.get(decrypt_string.decrypt(new int[]{43853, 46, 33, 36, 46, 38, 18, 43, 63, 34, 32, 18, 56, 46, 37, 44, 36, 35})));
    }

    @Test
    public void withoutAdAnyNetworkIsAllowed() {
        // With a null ad, checkPermission allows the play on any network.
        assertTrue(trigger(null).checkPermission());
    }
}
