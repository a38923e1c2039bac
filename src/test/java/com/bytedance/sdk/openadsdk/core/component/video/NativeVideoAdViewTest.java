package com.bytedance.sdk.openadsdk.core.component.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bytedance.sdk.openadsdk.bridge.nativead.video.listener.NativeVideoAdListener;
import com.bytedance.sdk.openadsdk.bridge.nativead.video.listener.VideoCountdownListener;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.model.nativead.slot.AdSlot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeVideoAdViewTest {

    private final List<Integer> heard = new ArrayList<>();

    /**
     * AdInfo2 subclass so each test picks the sort order; the countdown listener records every
     * second it hears.
     */
    private NativeVideoAdView viewFor(final int sortOrder) {
        Context context = RuntimeEnvironment.getApplication();
        AdInfo2 ad = new AdInfo2() {
            @Override
            public int getSortOrder() {
                return sortOrder;
            }
        };
        NativeVideoAdView view = new NativeVideoAdView(context, ad, 5, new AdSlot());
        view.setVideoCountdownListener(new VideoCountdownListener() {
            @Override
            public void onCountdown(int seconds) {
                heard.add(seconds);
            }
        });
        return view;
    }

    @Test
    public void fifteenSecondAdCountsEachSecondOnceAndZeroOnlyOnce() {
        NativeVideoAdView view = viewFor(1);
        // Order 1 on a 20 s clip counts down to a 15 s mark: 1000 ms leaves 14, 1500 and 1900 ms
        // both give 13 and the repeat is dropped, and passing the mark plus completion yield a
        // single 0.
        view.onProgressUpdate(1000, 20000);
        view.onProgressUpdate(1500, 20000);
        view.onProgressUpdate(1900, 20000);
        view.onProgressUpdate(16000, 20000);
        view.onVideoAdComplete();
        assertEquals(Arrays.asList(14, 13, 0), heard);
    }

    @Test
    public void clipShorterThanTargetCountsFromItsOwnEndAndCompletionSendsZero() {
        NativeVideoAdView view = viewFor(2);
        // Order 2 on a 10 s clip counts from the clip's own end: 10000 - 4000 = 6000 ms leaves 6,
        // then completion sends 0.
        view.onProgressUpdate(4000, 10000);
        view.onVideoAdComplete();
        assertEquals(Arrays.asList(6, 0), heard);
    }

    @Test
    public void adWithoutCountdownOrderHearsNothing() {
        // Order 0 turns the countdown off, so neither progress nor completion is heard.
        NativeVideoAdView view = viewFor(0);
        view.onProgressUpdate(1000, 20000);
        view.onVideoAdComplete();
        assertTrue(heard.isEmpty());
    }

    @Test
    public void playerEventsReachTheVideoListenerWithTheAd() {
        NativeVideoAdView view = viewFor(0);
        final List<Object> started = new ArrayList<>();
        final long[] progress = new long[2];
        view.setVideoAdListener(new NativeVideoAdListener() {
            @Override
            public void onVideoAdStartPlay(NativeVideoAdView ad) {
                started.add(ad);
            }

            @Override
            public void onProgressUpdate(long current, long duration) {
                progress[0] = current;
                progress[1] = duration;
            }
        });
        // Start and progress are forwarded to the video listener: start with the view itself as
        // the ad, progress with its values unchanged.
        view.onVideoAdStartPlay();
        view.onProgressUpdate(300, 9000);
        assertEquals(1, started.size());
        assertSame(view, started.get(0));
        assertEquals(300, progress[0]);
        assertEquals(9000, progress[1]);
    }
}
