package com.bytedance.sdk.openadsdk.core.live.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveAdProxyTest {

    /**
     * An ad stub whose click id and skip offset are the only values these tests vary.
     */
    private static AdInfo2 liveAd(final String clickId, final int skipOffset) {
        return new AdInfo2() {
            @Override public String getClickId() { return clickId; }
            @Override public int getSkipOffset() { return skipOffset; }
        };
    }

    @Test
    public void liveEntryNeedsAPositiveIdAndALiveSkipOffset() {
        LiveAdProxy proxy = new LiveAdProxy();

        // The click id must parse to a positive long. Offsets 2 and 8 pass and 1 fails. An id of
        // "0", a non-numeric id and a null ad are all refused.
        assertTrue(proxy.isValid(liveAd("7301", 2)));
        assertTrue(proxy.isValid(liveAd("7301", 8)));
        assertFalse(proxy.isValid(liveAd("7301", 1)));
        assertFalse(proxy.isValid(liveAd("0", 4)));
        assertFalse(proxy.isValid(liveAd("room", 4)));
        assertFalse(proxy.isValid(null));
        assertEquals(7301L, proxy.getLongId(liveAd("7301", 2)));
    }

    @Test
    public void unauthorisedLiveRoomIsNotOpened() {
        // Without live authorisation (status 1) the deep link is refused with code 2.
        assertEquals(2, new LiveAdProxy().openDeepLink(liveAd("7301", 2)));
    }
}
