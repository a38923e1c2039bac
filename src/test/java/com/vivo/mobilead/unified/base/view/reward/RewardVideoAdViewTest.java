package com.vivo.mobilead.unified.base.view.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdViewHost;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The reward video view's playback rules: the reward threshold, the stall check and closing. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    private final UnifiedVivoRewardVideoAdListener adListener = new UnifiedVivoRewardVideoAdListener() {
        @Override public void onAdReady() {}
        @Override public void onAdFailed(VivoAdError error) {}
        @Override public void onAdClick() {}
        @Override public void onAdShow() {}
        @Override public void onAdClose() { events.add("close"); }
        @Override public void onRewardVerify() { events.add("reward"); }
    };

    private final MediaListener mediaListener = new MediaListener() {
        @Override public void onVideoStart() {}
        @Override public void onVideoPause() {}
        @Override public void onVideoPlay() {}
        @Override public void onVideoError(VivoAdError error) { events.add("error " + error.getCode()); }
        @Override public void onVideoCompletion() {}
        @Override public void onVideoCached() {}
    };

    /**
     * Listeners are set before binding; adConfig carries each test's thresholds.
     */
    private RewardVideoAdView bind(JSONObject adConfig, JSONObject ad) throws Exception {
        RewardVideoAdView view = new RewardVideoAdView(activity, new AdViewHost(new View(activity), null), 9);
        view.setRewardVideoAdListener(adListener);
        view.setMediaListener(mediaListener);
        view.bindAdData(new AdModel(ad.put("adId", "a1").put("adConfig", adConfig)), null, "src", 1, 1, false);
        return view;
    }

    @Test
    public void rewardComesOnceWhenWholeSecondsReachTheConfiguredTime() throws Exception {
        RewardVideoAdView view = bind(new JSONObject().put("rewardSeconds", 10), new JSONObject());

        // Progress counts whole seconds, so 9999 ms is 9 s. That is below the configured 10, so
        // there is no reward yet.
        view.videoStateListener.onVideoProgress(9999, 60000);
        assertTrue(events.isEmpty());
        // 10000 ms reaches 10 s and rewards; 11000 ms must not reward a second time.
        view.videoStateListener.onVideoProgress(10000, 60000);
        view.videoStateListener.onVideoProgress(11000, 60000);

        assertEquals(1, Collections.frequency(events, "reward"));
    }

    @Test
    public void videoThatStopsAdvancingBetweenChecksFails() throws Exception {
        RewardVideoAdView view = bind(new JSONObject().put("checkInterval", 2), new JSONObject());

        // With checkInterval 2, moving from 1000 to 3000 ms advances two whole seconds and passes
        // the check.
        view.videoStateListener.onVideoProgress(1000, 60000);
        view.videoStateListener.onVideoProgress(3000, 60000);
        assertTrue(events.isEmpty());
        // 3200 and 3500 ms both stay in second 3, so the video has not advanced and fails with
        // 40221.
        view.videoStateListener.onVideoProgress(3200, 60000);
        view.videoStateListener.onVideoProgress(3500, 60000);

        assertEquals(Collections.singletonList("error 40221"), events);
    }

    @Test
    public void closeAfterTheRewardOpensTheEndPageAndCloses() throws Exception {
        RewardVideoAdView view = bind(new JSONObject().put("rewardSeconds", 1),
                new JSONObject().put("endPageUrl", "http://127.0.0.1/end"));
        // rewardSeconds 1 is met at 1000 ms, so the reward is earned before the close.
        view.videoStateListener.onVideoProgress(1000, 60000);

        // Closing after the reward reports close after the reward and finishes the activity.
        view.onCloseClick();

        assertEquals(java.util.Arrays.asList("reward", "close"), events);
        assertTrue(activity.isFinishing());
    }
}
