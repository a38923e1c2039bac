package com.vivo.mobilead.unified.base.view.reward;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.model.AdConvertInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A reward banner's content clicks reach the listener the banner holds at click time. */
@RunWith(RobolectricTestRunner.class)
public class ClickForwardListenerTest {
    @Test
    public void clickGoesToTheListenerSetAfterwardsAndIsDroppedWithoutOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardBannerView banner = new RewardBannerView(activity);
        ClickForwardListener forward = new ClickForwardListener(new RewardBannerView.ShowTask.ContentTask(banner));
        List<View> clicked = new ArrayList<>();

        // The banner has no listener yet, so this click is dropped.
        forward.onAdClick(banner, new AdConvertInfo());
        // The listener is set after the forwarder was built, so the forwarder reads the banner's
        // listener at click time, not at construction.
        banner.clickListener = (view, info) -> clicked.add(view);
        forward.onAdClick(banner, new AdConvertInfo());

        assertEquals(List.of(banner), clicked);
    }
}
