package com.vivo.mobilead.unified.base.view.template;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A GDT express ad wrapped for the vivo native express slot hands its video events on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpressVideoViewTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static class Events implements MediaListener {
        final List<String> events = new ArrayList<>();

        @Override public void onVideoStart() { events.add("start"); }
        @Override public void onVideoPause() { events.add("pause"); }
        @Override public void onVideoPlay() { events.add("play"); }
        @Override public void onVideoError(VivoAdError error) { events.add("error " + error.getCode()); }
        @Override public void onVideoCompletion() { events.add("complete"); }
        @Override public void onVideoCached() { events.add("cached"); }
    }

    /**
     * Keeps the media listener the wrapper registers, so the test can fire the ad's video events
     * by hand.
     */
    private static class GdtView extends NativeExpressADView {
        NativeExpressMediaListener mediaListener;

        GdtView(Application app) {
            super(app);
        }

        @Override
        public void setMediaListener(NativeExpressMediaListener mediaListener) {
            this.mediaListener = mediaListener;
        }
    }

    @Test
    public void startPauseCompleteAndErrorsReachTheMediaListener() {
        GdtView gdtView = new GdtView(app);
        ExpressVideoView view = new ExpressVideoView(app, gdtView, "ad", "trace", "source", null);
        Events events = new Events();
        view.setMediaListener(events);

        // onVideoCached is not passed on, which is why the expected list has no cached entry.
        gdtView.mediaListener.onVideoCached(gdtView);
        gdtView.mediaListener.onVideoStart(gdtView);
        gdtView.mediaListener.onVideoPause(gdtView);
        gdtView.mediaListener.onVideoComplete(gdtView);
        // The ad error's code passes through unchanged, while a null error arrives as code -1.
        gdtView.mediaListener.onVideoError(gdtView, new AdError(5004, "no fill"));
        gdtView.mediaListener.onVideoError(gdtView, null);

        assertEquals(List.of("start", "pause", "complete", "error 5004", "error -1"), events.events);
    }

    @Test
    public void withoutAnAdViewNothingIsHosted() {
        // A null ad view is accepted: destroy runs without it, and the wrapper holds no children.
        ExpressVideoView view = new ExpressVideoView(app, null, "ad", "trace", "source", null);
        view.destroy();
        assertEquals(0, view.getChildCount());
    }
}
