package com.qq.e.comm.plugin.fs.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.fs.strategy.RewardVideoStrategy;
import com.qq.e.comm.plugin.registry.CallbackChannel;
import com.qq.e.comm.plugin.registry.PairCallback;
import com.qq.e.comm.plugin.video2.AdEventType;
import com.qq.e.comm.plugin.video2.VideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A full-screen video ad's view: its video, end card and suspended states and how it is left. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoViewTest {

    /**
     * Back closes and the skip time is 5000 ms. applyTo and reportExposure only set flags that the
     * tests read.
     */
    private static class Strategy extends RewardVideoStrategy {
        boolean exposed, applied;

        Strategy(AdInfo3 ad) {
            super(ad);
            closeOnBack = true;
            skipTime = 5000;
        }

        @Override public void applyTo(Activity activity) { applied = true; }
        @Override public void reportExposure() { exposed = true; }
    }

    /**
     * Fixed 15 s duration. The reported state follows the playing flag, and each test sets the
     * position.
     */
    private static class Player implements VideoPlayer {
        int position;
        boolean playing = true;

        @Override public int getDuration() { return 15000; }
        @Override public int getCurrentPosition() { return position; }
        @Override public AdEventType getVideoState() { return playing ? AdEventType.PLAYING : AdEventType.PAUSED; }
        @Override public void play() { playing = true; }
        @Override public void pause() { playing = false; }
    }

    private Strategy strategy;
    private final Player player = new Player();
    private final List<String> events = new ArrayList<>();
    private final List<String> host = new ArrayList<>();
    private Activity activity;
    private FullScreenVideoView view;

    @Before
    public void showVideoAd() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdInfo3 ad = new AdInfo3("app", null, null, null, AdItem2.DEFAULT, null, LoadParams.DEFAULT);
        ad.adType = 53;
        strategy = new Strategy(ad);
        view = new FullScreenVideoView(activity, ad, strategy);
        // Set directly so the view drives the stub player and host calls land in the host list.
        view.videoPlayer = player;
        view.listener = new FullScreenBaseView.Listener() {
            @Override public void onCloseClicked() { host.add("closeClicked"); }
            @Override public void onVideoFinished() { host.add("finished"); }
        };
        // Each callback channel is recorded under a name, so the events list keeps them in firing
        // order.
        listen("close", view.callbacks().onClose());
        listen("endcard", view.callbacks().onEndcardShow());
        listen("readyEndcard", view.callbacks().onReadyEndcardShow());
        listen("finish", view.callbacks().onFinish());
        listen("exposure", view.callbacks().onExposure());
    }

    private void listen(final String name, CallbackChannel<Void> channel) {
        channel.observe(new PairCallback<Void>(view) {
            @Override
            public void onEvent(Void value) {
                events.add(name);
            }
        });
    }

    /** Sets the placement flag that AdLaunchHelper.isInstalled reads for this ad. */
    private static void setInstalled() {
        ServiceLocator.getInstance().getSettings().putValue(
                decrypt_string.decrypt(new int[]{56655, 61, 45, 44, 36, 42}), 1);
    }

    /**
     * Adds an endcard to the container and makes it the view's endcard. The ready flag decides
     * which endcard event back fires.
     */
    private FullScreenBaseView.EndcardView endcard(boolean ready) {
        FullScreenBaseView.EndcardView endcard = new FullScreenBaseView.EndcardView(activity,
                new FullScreenBaseView.EndcardInfo(true, ready));
        view.endcardView = endcard;
        view.container.addView(endcard);
        return endcard;
    }

    @Test
    public void aFinishedVideoMovesToTheEndcardStateAndIsNotResumed() {
        FullScreenBaseView.EndcardView endcard = endcard(true);

        // finishVideo removes the endcard and moves to state 3. The resume afterwards must not
        // restart the paused player.
        view.finishVideo();
        player.pause();
        view.resume();

        assertNull(endcard.getParent());
        assertEquals(3, view.state);
        assertEquals(List.of("finish"), events);
        assertEquals(List.of("finished"), host);
        assertFalse(player.playing);
    }

    @Test
    public void closingASuspendedViewOnlyEndsTheSuspension() {
        // suspend moves to state 4 and pauses the player.
        view.suspend();
        assertEquals(4, view.state);
        assertFalse(player.playing);

        // The first close only ends the suspension: state 1, playing again, no close event. The
        // second close really closes.
        view.close();
        assertEquals(1, view.state);
        assertTrue(player.playing);
        assertTrue(events.isEmpty());

        view.close();
        assertEquals(List.of("close"), events);
    }

    @Test
    public void aDetachedViewIsNotSuspended() {
        // A detached view ignores suspend.
        view.detached = true;
        view.suspend();

        assertEquals(1, view.state);
        assertTrue(player.playing);
    }

    @Test
    public void backIsIgnoredWhileNotInstalledOrBeforeTheSkipTime() {
        // Without the installed flag, back is ignored even at 10000 ms, past the skip time.
        player.position = 10000;
        view.onBackPressed();
        assertTrue(player.playing);

        setInstalled();
        // Installed, but 4000 ms is under the 5000 ms skip time.
        player.position = 4000;
        view.onBackPressed();
        assertTrue(player.playing);
        assertTrue(events.isEmpty());
    }

    @Test
    public void backAfterTheSkipTimeClosesAnAdWithoutEndcard() {
        setInstalled();
        // With countdownClose and no endcard, back at exactly the 5000 ms skip time already closes
        // and pauses.
        strategy.countdownClose = true;
        player.position = 5000;

        view.onBackPressed();

        assertFalse(player.playing);
        assertEquals(List.of("close"), events);
    }

    @Test
    public void backWithARewardOwedClosesDirectlyWhereTheStrategyAllows() {
        setInstalled();
        strategy.countdownClose = true;
        // With a reward pending, directClose lets back close at once and stamps a close time on
        // the ad.
        strategy.directClose = true;
        view.rewardPending = true;
        player.position = 5000;

        view.onBackPressed();

        assertTrue(view.adInfo.getCloseTime() > 0);
        assertFalse(player.playing);
        assertEquals(List.of("close"), events);
    }

    @Test
    public void backAfterTheSkipTimeShowsTheReadyOrTheNotReadyEndcard() {
        setInstalled();
        strategy.countdownClose = true;
        // 6000 ms is past the skip time. A ready endcard fires readyEndcard; a not-ready one fires
        // endcard.
        player.position = 6000;
        endcard(true);
        view.onBackPressed();
        assertEquals(List.of("readyEndcard"), events);

        view.endcardView = new FullScreenBaseView.EndcardView(activity, new FullScreenBaseView.EndcardInfo(true, false));
        view.onBackPressed();
        assertEquals(List.of("readyEndcard", "endcard"), events);
    }

    @Test
    public void skipModeClosesAtOnceWhenTheStrategySaysSoAndTellsTheHost() {
        setInstalled();
        // closeOnSkip closes and also reports onCloseClicked to the host.
        strategy.closeOnSkip = true;
        player.position = 5000;

        view.onBackPressed();

        assertEquals(List.of("close"), events);
        assertEquals(List.of("closeClicked"), host);
    }

    @Test
    public void backInTheEndcardStateClosesAndInTheSuspendedStateResumes() {
        setInstalled();
        // In the suspended state back only resumes. After finishVideo, back closes.
        view.suspend();
        view.onBackPressed();
        assertEquals(1, view.state);
        assertTrue(player.playing);

        view.finishVideo();
        view.onBackPressed();
        assertEquals(List.of("finish", "close"), events);
    }

    @Test
    public void onlyAnAdWithoutEndcardIsPreparedInTheActivity() {
        // Any endcard, even one not ready, stops prepare from applying the strategy to the
        // activity.
        endcard(false);
        view.prepare();
        assertFalse(strategy.applied);

        view.endcardView = null;
        view.prepare();
        assertTrue(strategy.applied);
    }

    @Test
    public void theExposureIsReportedOnceTheShownContainerIsInTheActivity() {
        // onShow reports exposure to the strategy at once. The exposure callback waits until
        // prepare has placed the container in the activity.
        view.onShow();
        ShadowLooper.idleMainLooper();
        assertTrue(strategy.exposed);
        assertTrue(events.isEmpty());

        view.prepare();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("exposure"), events);
    }
}
