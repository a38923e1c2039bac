package com.vivo.mobilead.unified.base.view.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdViewHost;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** With the template's skip flag, back ends the rewarded video first and closes on the next press. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    /**
     * Binds with rewardSeconds 1 and the skip flag set in the videoInfo flags; the events list
     * records reward and close in order.
     */
    private RewardVideoView bindWithSkipFlag() throws Exception {
        RewardVideoView view = new RewardVideoView(activity, new AdViewHost(new View(activity), null), 9);
        view.setRewardVideoAdListener(new UnifiedVivoRewardVideoAdListener() {
            @Override public void onAdReady() {}
            @Override public void onAdFailed(VivoAdError error) {}
            @Override public void onAdClick() {}
            @Override public void onAdShow() {}
            @Override public void onAdClose() { events.add("close"); }
            @Override public void onRewardVerify() { events.add("reward"); }
        });
        view.bindAdData(new AdModel(new JSONObject().put("adId", "a1")
                .put("adConfig", new JSONObject().put("rewardSeconds", 1))
                .put("videoInfo", new JSONObject().put("flags", 1))), null, "src", 1, 1, false);
        return view;
    }

    @Test
    public void backAfterTheRewardEndsTheVideoThenCloses() throws Exception {
        RewardVideoView view = bindWithSkipFlag();
        // 1000 ms meets the one-second reward threshold.
        view.videoStateListener.onVideoProgress(1000, 60000);

        // The first back after the reward ends the video but keeps the activity open; the second
        // back closes and finishes it.
        view.onBackPressed();
        assertFalse(activity.isFinishing());
        view.onBackPressed();

        assertEquals(Arrays.asList("reward", "close"), events);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backBeforeTheRewardShowsTheRetainDialog() throws Exception {
        RewardVideoView view = bindWithSkipFlag();

        // Before the reward, back shows the retain dialog and reports nothing, neither reward nor
        // close.
        view.onBackPressed();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertTrue(events.isEmpty());
    }
}
