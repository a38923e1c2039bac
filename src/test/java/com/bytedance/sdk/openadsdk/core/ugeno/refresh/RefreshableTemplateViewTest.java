package com.bytedance.sdk.openadsdk.core.ugeno.refresh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.stats.CountdownTimer;
import com.bytedance.sdk.openadsdk.core.ugeno.carousel.BaseCarouselRender;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RefreshableTemplateViewTest {

    private RefreshableTemplateView view;
    private int starts;
    private int stops;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        view = new RefreshableTemplateView(context, new FrameLayout(context), new CountdownTimer(), new AdInfo2(), "slot", 1);
        // Counts the start and stop callbacks so the tests can check how often each fires.
        view.renderCallback = new BaseCarouselRender.RenderCallback() {
            @Override
            public void onRefreshStart() {
                starts++;
            }

            @Override
            public void onRefreshStop() {
                stops++;
            }
        };
    }

    @Test
    public void idleScrollStartsRefreshAfterFiveSecondsAndScrollStopsIt() {
        // State 0 (idle) schedules a refresh start 5000 ms later on the main looper.
        view.handleVisibilityChange(0);
        // 4999 ms is one short of the delay; the next 1 ms reaches exactly 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertEquals(0, starts);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, starts);

        // State 1 stops the running refresh, and no new start is scheduled even 30 s later.
        view.handleVisibilityChange(1);
        assertEquals(1, stops);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(1, starts);
    }

    @Test
    public void stopWithoutStartReportsNothing() {
        // A stop is reported only after a refresh has actually started.
        view.handleVisibilityChange(1);
        assertEquals(0, stops);
    }

    @Test
    public void reportStartCancelsPendingRefresh() {
        view.handleVisibilityChange(0);
        // reportStart removes the pending delayed start, so it never fires.
        view.reportStart();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, starts);
    }

    @Test
    public void loadedAdsWithoutTemplateFailWithMinusOne() {
        final int[] code = {0};
        view.listener = new BaseCarouselRender.LoadListener() {
            @Override
            public void onFail(int failCode) {
                code[0] = failCode;
            }
        };
        // The bare AdInfo2 has no template, so loading fails with -1.
        view.loadAds();
        assertEquals(-1, code[0]);
    }
}
