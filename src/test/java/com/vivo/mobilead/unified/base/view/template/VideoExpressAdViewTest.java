package com.vivo.mobilead.unified.base.view.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A Pangle express ad wrapped for the vivo native express slot hands its video events on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoExpressAdViewTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A test ad that returns the given view, keeps the video listener it is handed and records
     * destroy.
     */
    private static class Ad implements TTNativeExpressAd {
        final View view;
        ExpressVideoAdListener videoListener;
        boolean destroyed;

        Ad(View view) {
            this.view = view;
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public void setVideoAdListener(ExpressVideoAdListener listener) {
            videoListener = listener;
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }

    private static class Events implements MediaListener {
        final List<String> events = new ArrayList<>();

        @Override public void onVideoStart() { events.add("start"); }
        @Override public void onVideoPause() { events.add("pause"); }
        @Override public void onVideoPlay() { events.add("play"); }
        @Override public void onVideoError(VivoAdError error) { events.add("error " + error.getCode()); }
        @Override public void onVideoCompletion() { events.add("complete"); }
        @Override public void onVideoCached() { events.add("cached"); }
    }

    @Test
    public void hostsTheAdViewAndForwardsStartPauseErrorAndCompletion() {
        View adView = new View(app);
        Ad ad = new Ad(adView);
        VideoExpressAdView view = new VideoExpressAdView(app, ad, "ad1", "src1", "pos1", null);
        Events events = new Events();
        view.setMediaListener(events);

        // Start, pause, error and completion are forwarded. Continue-play is not, so no play event
        // appears.
        ad.videoListener.onVideoAdStartPlay();
        ad.videoListener.onVideoAdPaused();
        ad.videoListener.onVideoAdContinuePlay();
        // Only the first argument becomes the error code, here 40020.
        ad.videoListener.onVideoError(40020, 7);
        ad.videoListener.onVideoAdComplete();
        // Destroying the wrapper destroys the ad as well.
        view.destroy();

        // The ad's own view is hosted as the first child.
        assertSame(adView, view.getChildAt(0));
        assertEquals(List.of("start", "pause", "error 40020", "complete"), events.events);
        assertEquals(true, ad.destroyed);
    }

    @Test
    public void anAdWithoutItsViewLeavesTheSlotEmptyAndUnheard() {
        // An ad without a view gets no child and no video listener, so its events reach nothing.
        Ad ad = new Ad(null);
        VideoExpressAdView view = new VideoExpressAdView(app, ad, "ad1", "src1", "pos1", null);

        assertEquals(0, view.getChildCount());
        assertEquals(null, ad.videoListener);
    }
}
