package com.qq.e.comm.plugin.fs.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.plugin.ad.LoadParams;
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
public class WebAdViewTest {

    private final List<String> events = new ArrayList<>();
    private ClickRequest clicked;
    private WebAdView view;

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        AdInfo3 ad = new AdInfo3("app", null, null, null, AdItem2.REWARD_VIDEO, null, LoadParams.DEFAULT);
        view = new WebAdView(RuntimeEnvironment.getApplication(), ad);
        // Records clicks together with their fromTouch flag, plus show, back and retry, in call
        // order.
        view.setListener(new PageListener() {
            @Override
            public void onClick(ClickRequest request, boolean fromTouch) {
                clicked = request;
                events.add("click:" + fromTouch);
            }

            @Override
            public void onAdClick(ClickRequest request, boolean fromTouch) {
            }

            @Override
            public void onPageFinished() {
            }

            @Override
            public void onShow() {
                events.add("show");
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onRestart() {
            }

            @Override
            public void onBack() {
                events.add("back");
            }

            @Override
            public void onRetry() {
                events.add("retry");
            }
        });
    }

    @Test
    public void aTouchOnThePageIsAnUntimedClickFromTouch() {
        ClickRequest request = new ClickRequest(null);
        // Set to true first so the test proves onTouchEnd clears it.
        request.timed = true;
        // The same request object is passed on, made untimed and flagged as from touch.
        view.onTouchEnd(request);
        assertSame(request, clicked);
        assertFalse(clicked.timed);
        assertEquals("click:true", events.get(0));
    }

    @Test
    public void retryTellsTheListenerThenShowsThePageWithoutItsTitleBarOnlyWhenAsked() {
        // Retry notifies the listener before showing the page, so the order is retry, then show.
        view.onRetry();
        assertEquals(2, events.size());
        assertEquals("retry", events.get(0));
        assertEquals("show", events.get(1));
        // Child 0 is visible after retry; showView(false) sets it to GONE.
        assertEquals(View.VISIBLE, view.getChildAt(0).getVisibility());
        view.showView(false);
        assertEquals(View.GONE, view.getChildAt(0).getVisibility());
    }

    @Test
    public void onlyAnAdWithALandingPageTakesPlayerEventsAndTheViewAttachesOnce() {
        // This ad has no landing page, so the player event is refused.
        assertFalse(view.onAdEvent(AdEventType.COMPLETED, 0, 0));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        view.attachTo(parent);
        // A second attach to the same parent must not add a second child.
        view.attachTo(parent);
        assertEquals(1, parent.getChildCount());
    }
}
