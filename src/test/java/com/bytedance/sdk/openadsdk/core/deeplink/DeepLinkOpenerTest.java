package com.bytedance.sdk.openadsdk.core.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.sdk.openadsdk.core.action.jump.chain.JumpHandler;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdVideoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkOpenerTest {

    @Test
    public void jumpOpensTheAdsDeepLink() {
        Application app = RuntimeEnvironment.getApplication();
        AdVideoInfo info = new AdVideoInfo();
        // The opener takes the link from the info's event tag and opens it as an ACTION_VIEW
        // intent.
        info.setEventTag("demo://item/42");
        DeepLinkOpener opener = new DeepLinkOpener(info, app, "splash_ad");
        opener.setAd(new AdInfo2());

        assertTrue(opener.handleJump(new HashMap<String, Object>()));

        // The intent is started from the application, so it is read from the application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("demo://item/42"), started.getData());
    }

    @Test
    public void jumpWithoutLinkGoesToTheNextHandler() {
        Application app = RuntimeEnvironment.getApplication();
        // This is an array so the anonymous handler can set the flag.
        final boolean[] nextCalled = {false};
        JumpHandler next = new JumpHandler() {
            @Override
            public boolean handleJump(Map<String, Object> extra) {
                nextCalled[0] = true;
                return false;
            }
        };
        // The info has no link, so the jump goes to next and next's false is returned.
        DeepLinkOpener opener = new DeepLinkOpener(next, new AdVideoInfo(), app, "splash_ad");

        assertFalse(opener.handleJump(new HashMap<String, Object>()));
        assertTrue(nextCalled[0]);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
