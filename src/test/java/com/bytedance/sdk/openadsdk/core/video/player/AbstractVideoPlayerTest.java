package com.bytedance.sdk.openadsdk.core.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.component.video.api.controller.callback.FullScreenListener;
import com.bykv.vk.openvk.component.video.api.controller.callback.VideoProgressCallback;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AbstractVideoPlayerTest {

    private final List<Integer> completedPercents = new ArrayList<>();
    private final List<Long> progress = new ArrayList<>();

    /**
     * Builds a type-3 player that records progress positions and completion percents, then starts
     * it on a 15000 ms source.
     */
    private AbstractVideoPlayer newPlayer(Context context) {
        AbstractVideoPlayer player = new AbstractVideoPlayer(context, new FrameLayout(context), new AdInfo2(), null) {
            @Override
            public int getVideoType() {
                return 3;
            }
        };
        player.setProgressCallback(new VideoProgressCallback() {
            @Override
            public void onProgress(long position, long duration) {
                progress.add(position);
            }

            @Override
            public void onComplete(long elapsed, int percent) {
                completedPercents.add(percent);
            }
        });
        VideoModel model = new VideoModel() {
            @Override
            public String getUrl() {
                return "http://127.0.0.1/ad.mp4";
            }
        };
        // Robolectric's media player accepts only data sources registered here: 15000 ms duration
        // and 0 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(model.getUrl()), new ShadowMediaPlayer.MediaInfo(15000, 0));
        assertTrue(player.play(model));
        return player;
    }

    /**
     * Feeds one progress update, then drains the main looper so any posted callback has run before
     * the asserts.
     */
    private static void progress(AbstractVideoPlayer player, long position, long total) {
        player.playerListener.onProgressUpdate(player.mediaPlayer, position, total);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsThroughToCompletion() {
        AbstractVideoPlayer player = newPlayer(RuntimeEnvironment.getApplication());
        progress(player, 3000L, 15000L);
        // 3000 of 15000 ms is 20%, so the player is not yet complete.
        assertEquals(3000L, player.currentPosition);
        assertFalse(player.isCompleted());

        player.playerListener.onCompletion(player.mediaPlayer);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(player.isCompleted());
        // Completion sets the max percent to 100 and reports 100 to the callback once.
        assertEquals(100, player.getMaxProgressPercent());
        assertEquals(List.of(100), completedPercents);
    }

    @Test
    public void closeSmallStepsAreDroppedAndTheLastPositionNeverGoesBack() {
        AbstractVideoPlayer player = newPlayer(RuntimeEnvironment.getApplication());
        progress(player, 3000L, 15000L);
        // 3020 is only 20 ms past 3000, so the step is too small to be forwarded.
        progress(player, 3020L, 15000L);
        assertEquals(List.of(3000L), progress);

        // Seeking back to 1000 updates currentPosition, while lastPosition keeps the furthest
        // point, 3000.
        progress(player, 1000L, 15000L);
        assertEquals(1000L, player.currentPosition);
        assertEquals(3000L, player.getLastPosition());
    }

    @Test
    public void fullScreenTurnsLandscapeAndBackLeavesItBeforeClosing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AbstractVideoPlayer player = newPlayer(activity);
        List<Boolean> fullScreen = new ArrayList<>();
        // The player holds the listener weakly; the fence below keeps it alive.
        FullScreenListener listener = fullScreen::add;
        player.setFullScreenListener(listener);

        // The first full-screen click turns the activity landscape and tells the listener true.
        player.onFullScreenClick(null, null);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(List.of(true), fullScreen);

        // Back while in full screen only leaves full screen (portrait); a second back closes the
        // player and releases mediaPlayer.
        player.onBackClick(null, null);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        player.onBackClick(null, null);
        assertNull(player.mediaPlayer);
        Reference.reachabilityFence(listener);
    }

    @Test
    public void closingDropsTheProgressCallback() {
        AbstractVideoPlayer player = newPlayer(RuntimeEnvironment.getApplication());
        // Closing drops the progress callback, so a later update with no player reports nothing.
        player.onCloseClick(null, null);

        player.playerListener.onProgressUpdate(null, 5000L, 15000L);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(progress.isEmpty());
        assertNull(player.mediaPlayer);
    }
}
