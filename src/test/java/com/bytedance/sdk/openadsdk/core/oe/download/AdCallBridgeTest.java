package com.bytedance.sdk.openadsdk.core.oe.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;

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

        // An application context is not an activity, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK. The check below asserts this.
        assertTrue(AdCallBridge.openDeepLink(app, "market://details?id=demo", new AdInfo2(), "reward_video", true));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Uri.parse("market://details?id=demo"), started.getData());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void openDeepLinkWithoutContextIsRefused() {
        // A null context returns false instead of throwing.
        assertFalse(AdCallBridge.openDeepLink(null, "market://details?id=demo", new AdInfo2(), "reward_video", true));
    }
}
