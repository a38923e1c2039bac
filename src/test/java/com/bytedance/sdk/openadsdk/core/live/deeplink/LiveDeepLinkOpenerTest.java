package com.bytedance.sdk.openadsdk.core.live.deeplink;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.core.adconfig.AdBlockInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveDeepLinkOpenerTest {

    @Test
    public void liveRoomLinkIsOpenedAfterTheShortDelay() {
        Application app = RuntimeEnvironment.getApplication();
        AdBlockInfo link = new AdBlockInfo();
        link.setBaseUrl("liveapp://room/9");
        AdInfo2 ad = new AdInfo2();
        ad.setAdBlockInfo(link);

        new DeepLinkOpener().open(app, ad);
        // The start is posted to the main looper with a delay. Before idling 100 ms no activity
        // has been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals("liveapp://room/9", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
