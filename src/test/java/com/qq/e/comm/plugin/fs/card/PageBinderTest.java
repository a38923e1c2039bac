package com.qq.e.comm.plugin.fs.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.chain.ClickRequest;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PageBinderTest {

    @Test
    public void aPageReportBecomesAClickOnTheListenerTimedOnlyWithAPositiveDuration() {
        // The service locator must be initialized before the binder and ad are used.
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        AdInfo3 ad = new AdInfo3("app", null, null, null, AdItem2.REWARD_VIDEO, null, LoadParams.DEFAULT);
        final List<ClickRequest> clicks = new ArrayList<>();
        final List<Boolean> fromTouch = new ArrayList<>();
        // Only onClick is recorded; the other callbacks stay empty, so the count below counts
        // clicks alone.
        PageBinder binder = new PageBinder(ad, new PageListener() {
            @Override
            public void onClick(ClickRequest request, boolean touch) {
                clicks.add(request);
                fromTouch.add(touch);
            }

            @Override
            public void onAdClick(ClickRequest request, boolean touch) {
            }

            @Override
            public void onPageFinished() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onRestart() {
            }

            @Override
            public void onBack() {
            }

            @Override
            public void onRetry() {
            }
        });
        View view = new View(RuntimeEnvironment.getApplication());

        // A positive duration marks the click as timed and a zero duration does not.
        binder.sendReport(view, "button", 300);
        binder.sendReport(view, "page", 0);

        // Each report becomes exactly one onClick carrying the ad and the report's source.
        assertEquals(2, clicks.size());
        assertSame(ad, clicks.get(0).ad);
        assertEquals("button", clicks.get(0).source);
        assertTrue(clicks.get(0).timed);
        assertEquals("page", clicks.get(1).source);
        assertFalse(clicks.get(1).timed);
        // A click raised by sendReport is never marked as coming from touch.
        assertFalse(fromTouch.get(0));
    }
}
