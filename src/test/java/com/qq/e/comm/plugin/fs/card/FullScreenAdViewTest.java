package com.qq.e.comm.plugin.fs.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdDataSource;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.chain.ClickRequest;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.video2.AdEventType;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FullScreenAdViewTest {

    /**
     * An ad that is its own data source; the view handles AdDataSource ads differently from a
     * plain AdInfo3.
     */
    private static class SourceAd extends AdInfo3 implements AdDataSource {
        SourceAd() {
            super("app", null, null, null, AdItem2.DEFAULT, null, LoadParams.DEFAULT);
        }

        @Override
        public AdInfo3 getAd() {
            return this;
        }

        @Override
        public String getLandingUrl() {
            return null;
        }

        @Override
        public boolean isValid() {
            return true;
        }
    }

    private final List<String> events = new ArrayList<>();

    /**
     * Records each callback by name, so tests can check both order and count.
     */
    private final PageListener listener = new PageListener() {
        @Override
        public void onClick(ClickRequest request, boolean fromTouch) {
            events.add("click");
        }

        @Override
        public void onAdClick(ClickRequest request, boolean fromTouch) {
            events.add("adClick");
        }

        @Override
        public void onPageFinished() {
            events.add("finished");
        }

        @Override
        public void onShow() {
            events.add("show");
        }

        @Override
        public void onClose() {
            events.add("close");
        }

        @Override
        public void onRestart() {
            events.add("restart");
        }

        @Override
        public void onBack() {
            events.add("back");
        }

        @Override
        public void onRetry() {
            events.add("retry");
        }
    };

    @Before
    public void setUp() {
        // The service locator is initialized with an empty config before any view is built.
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    private FullScreenAdView newView(AdInfo3 ad) {
        FullScreenAdView view = new FullScreenAdView(RuntimeEnvironment.getApplication(), ad, "", 1, null);
        view.setListener(listener);
        return view;
    }

    @Test
    public void showRunsOnceAndRetryOnlyRestarts() {
        FullScreenAdView view = newView(new SourceAd());
        // show followed by retry: retry only restarts, so "show" is recorded once.
        view.show();
        view.onRetry();

        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(List.of("show", "restart"), events);
    }

    @Test
    public void closeImageClickCloses() {
        FullScreenAdView view = newView(new SourceAd());
        // A click on the view itself does nothing. Only the close image closes.
        view.onClick(view);
        view.onClick(FullScreenAdView.getCloseImage(view));

        assertEquals(List.of("close"), events);
    }

    @Test
    public void terminalPlaybackEventShowsOnlyDataSourceAds() {
        FullScreenAdView view = newView(new SourceAd());
        // IGNORED, COMPLETED and ERROR are all taken for a data-source ad, yet "show" is recorded
        // only once.
        assertTrue(view.onAdEvent(AdEventType.IGNORED, 0, 0));
        assertTrue(view.onAdEvent(AdEventType.COMPLETED, 0, 0));
        assertTrue(view.onAdEvent(AdEventType.ERROR, 0, 0));
        assertEquals(List.of("show"), events);

        AdInfo3 plain = new AdInfo3("app", null, null, null, AdItem2.DEFAULT, null, LoadParams.DEFAULT);
        // A plain AdInfo3 does not take the playback event.
        assertFalse(newView(plain).onAdEvent(AdEventType.COMPLETED, 0, 0));
    }

    @Test
    public void factoryGivesNativeViewWithoutPageUrl() {
        // For a data-source ad the factory returns the native FullScreenAdView.
        AdView view = ViewFactory.create(RuntimeEnvironment.getApplication(), new SourceAd(), "", 1, null);
        assertTrue(view instanceof FullScreenAdView);
    }
}
