package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.component.video.api.model.VideoSource;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdEndCardUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.video.player.AbstractVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardStateHolderTest {
    private static final String URL = "http://127.0.0.1/reward.mp4";

    private TTBaseVideoActivity activity;
    private RewardStateHolder holder;

    @Before
    public void setUp() {
        AdSdkContext.setContext(RuntimeEnvironment.getApplication());
        // Registers a 30,000 ms media for this URL so the shadow MediaPlayer has something to
        // prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(30000, 0));
        activity = Robolectric.buildActivity(TTBaseVideoActivity.class).get();
        holder = new RewardStateHolder(activity);
    }

    private static AdInfo2 videoAd(double seconds) {
        VideoSource source = new VideoSource();
        source.setUrl(URL);
        // The duration is given in seconds, so 30 here matches the 30,000 ms media.
        source.setDuration(seconds);
        source.setMd5("5d41402abc4b2a76b9719d911017c592");
        AdEndCardUtils video = new AdEndCardUtils();
        video.setPrimaryInfo(source);
        AdInfo2 ad = new AdInfo2();
        ad.setVideoCache(video);
        return ad;
    }

    private AbstractVideoPlayer startedPlayer() {
        holder.setModel(videoAd(30));
        holder.initPlayer(new FrameLayout(activity), "reward", false);
        // Before playback, the remaining time is the full 30 s.
        assertEquals(30, holder.getRemainingTime());
        assertTrue(holder.startVideoPlayback(0L, false, 0));
        // Runs the callbacks that starting playback posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return holder.getVideoPlayer();
    }

    @Test
    public void whileBufferingTheCountdownFollowsThePlayersLastPosition() {
        AbstractVideoPlayer player = startedPlayer();
        // The player reports 12 s of 30 s and then starts buffering.
        player.playerListener.onProgressUpdate(player.mediaPlayer, 12000L, 30000L);
        player.playerListener.onBufferStart(player.mediaPlayer, 0, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        holder.setProgress(4000L);
        // While buffering, the 4000 ms passed in is ignored. The player's last 12,000 ms is used
        // instead: 30 − 12 = 18.
        assertEquals(18, holder.getRemainingTime());
    }

    @Test
    public void aStoppedScreenNoLongerSeeks() {
        startedPlayer();
        holder.seekTo(5000L, true);
        assertEquals(5000L, holder.getCurrentPosition());

        // After the screen is marked stopped, seekTo is ignored and the position stays at 5000.
        holder.markStopped();
        holder.seekTo(9000L, false);
        assertEquals(5000L, holder.getCurrentPosition());
    }

    @Test
    public void anAdWithoutAVideoDoesNotStart() {
        holder.setModel(new AdInfo2());
        holder.initPlayer(new FrameLayout(activity), "reward", true);
        // With no video, the remaining time is 0 and playback refuses to start.
        assertEquals(0, holder.getRemainingTime());
        assertFalse(holder.startVideoPlayback(0L, false, 0));
    }
}
