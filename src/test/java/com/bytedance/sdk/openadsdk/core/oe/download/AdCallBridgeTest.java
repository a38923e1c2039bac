package com.bytedance.sdk.openadsdk.core.oe.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdCallBridgeTest {

    @Test
    public void openDeepLinkStartsTheAppLink() {
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(AdCallBridge.openDeepLink(app, "market://details?id=demo", new AdInfo2(), "reward_video", true));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Uri.parse("market://details?id=demo"), started.getData());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void openDeepLinkWithoutContextIsRefused() {
        assertFalse(AdCallBridge.openDeepLink(null, "market://details?id=demo", new AdInfo2(), "reward_video", true));
    }

    @Test
    public void extraEventIsAddedToACopyOfTheClickConfig() throws Exception {
        DownloadEventConfig config = AdDownloadFactory.buildEventConfigBuilder("embeded_ad").build();
        JSONObject extra = new JSONObject().put("scene", 3);

        DownloadEventConfig copy = AdDownloadFactory.withExtraEventObject(config, extra);

        assertEquals("embeded_ad", copy.getClickButtonTag());
        assertEquals("embeded_ad", copy.getClickItemTag());
        assertEquals(config.getClickStartLabel(), copy.getClickStartLabel());
        assertSame(extra, ((AdDownloadEventConfig) copy).getExtraEventObject());
        assertSame(config, AdDownloadFactory.withExtraEventObject(config, null));
    }
}
