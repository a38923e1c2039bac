package com.qq.e.comm.plugin.splash.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdItem;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.splash.SplashAd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Showing a splash: its countdown and skip button, the click area, and clicks by view id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashAdViewTest {

    private SplashAd splashAd;
    private AdItem ad;
    /**
     * Each clicked view id, in click order.
     */
    private final List<Integer> clicks = new ArrayList<Integer>();
    private final SplashWidget.Listener listener = new SplashWidget.Listener() {
        @Override
        public void onClick(int id) {
            clicks.add(id);
        }

        @Override
        public void onAction() {
        }

        @Override
        public void dismiss() {
        }
    };

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        splashAd = new SplashAd(RuntimeEnvironment.getApplication(), "app", "pos", null);
        splashAd.reset();
        ad = new AdItem("app", "pos", null, "adpos", null, LoadParams.DEFAULT);
        splashAd.setAd(ad);
    }

    @Test
    public void theCountdownShowsTheSecondsLeftAndReportsItsClickById() {
        SplashAdView view = new SplashAdView(splashAd, listener);
        // The countdown view is found by id 2, the same id its click reports.
        View countdown = view.findViewById(2);

        countdown.performClick();
        assertEquals(1, clicks.size());
        assertEquals(2, (int) clicks.get(0));

        // The display time of 5000 ms shows 5 seconds; an update to 2600 ms shows 3.
        assertTrue(texts(countdown).contains("5"));
        // 2600 ms shows 3, not 2, so a part-second left is not cut off.
        view.updateTime(2600);
        assertTrue(texts(countdown).contains("3"));
    }

    @Test
    public void aClickAreaIsAddedOnlyForAnAdWithALandingUrl() {
        int withoutUrl = new SplashAdView(splashAd, listener).getChildCount();
        // Only a non-null click URL matters here. Each view is built fresh, so its child count
        // reflects the URL at construction.
        ad.clickUrl = "http://127.0.0.1/landing";
        int withUrl = new SplashAdView(splashAd, listener).getChildCount();

        // The URL adds exactly one child: the click area.
        assertEquals(withoutUrl + 1, withUrl);
    }

    /**
     * Joins the text of every TextView under the view, depth first, each followed by "|". So
     * contains("5") matches any text that holds a 5.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(texts(group.getChildAt(i)));
            }
        }
        return all.toString();
    }
}
