package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.CountdownInfo;
import com.bytedance.sdk.openadsdk.core.appinfo.RewardFlags;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardPopup;
import com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawVideoItem;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.DrawRewardLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.SwiperRewardLayout;
import com.bytedance.sdk.openadsdk.core.render.AdSlotInfo;
import com.bytedance.sdk.openadsdk.core.video.player.VideoProgressListener;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RewardControllersTest {
    private TTBaseVideoActivity activity;
    private AdInfo2 ad;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(TTBaseVideoActivity.class).create().get();
        ad = new AdInfo2();
        ad.setOrientationModeFlag(1);
    }

    @Test
    public void simpleControllerCountsDownThenClosesPastTheTarget() {
        SimpleRewardController controller = new SimpleRewardController(activity, ad);
        controller.targetCount = 5;
        controller.currentCount = 3;
        controller.onEnd();
        assertEquals(2, RewardFlags.rewardValue);
        assertEquals(2, controller.getRewardAmount());
        assertFalse(activity.isFinishing());

        controller.currentCount = 6;
        controller.onEnd();
        assertEquals(0, RewardFlags.rewardValue);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void defaultEndcardFinishesTheCountdownPastTheMaximum() {
        ad.setCountdownInfo(new CountdownInfo());
        DefaultEndcard controller = new DefaultEndcard(activity, ad);
        controller.maxTime = 10;
        controller.currentTime = 4;
        controller.onPlayEnd();
        assertEquals(6, com.bytedance.sdk.openadsdk.core.runtime.RewardFlags.currentCountdown);

        controller.currentTime = 11;
        controller.onPlayEnd();
        assertEquals(0, com.bytedance.sdk.openadsdk.core.runtime.RewardFlags.currentCountdown);
    }

    @Test
    public void endCardOnlyScreenFinishesOnAnyOtherRequest() {
        EndCardController2 controller = new EndCardController2(activity, ad);
        controller.onActivityResult(2, 0, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void endCardControllerTimesTheSetupAndDismissesTheOverlayOnItsButton() {
        EndCardController controller = new EndCardController(activity, ad);
        controller.initViews();
        assertTrue(controller.progressTracker.isFinished());

        controller.overlayManager.show();
        View other = new View(activity);
        controller.onViewClick(other);
        assertTrue(controller.overlayManager.isShowing());
        View close = new View(activity);
        close.setId(2114387731);
        controller.onViewClick(close);
        assertFalse(controller.overlayManager.isShowing());
    }

    @Test
    public void endCardControllerReleasesItsHomeReceiverOnDestroy() {
        EndCardController controller = new EndCardController(activity, ad);
        int before = shadowOf(activity.getApplication()).getRegisteredReceivers().size();
        controller.onInitialize();
        assertEquals(before + 1, shadowOf(activity.getApplication()).getRegisteredReceivers().size());
        controller.onDestroy();
        assertEquals(before, shadowOf(activity.getApplication()).getRegisteredReceivers().size());
    }

    @Test
    public void swiperConfirmDialogPausesPlaybackUntilConfirmed() {
        SwiperEndcard controller = new SwiperEndcard(activity, ad);
        SwiperRewardLayout layout = (SwiperRewardLayout) controller.createLayout(true);
        controller.onShowEndcard(false);
        assertTrue(layout.isPlaying());

        final int[] confirmed = new int[1];
        RewardPopup.PopupResult result = controller.createRewardListener(new RewardCallback() {
            @Override
            public void onConfirm() {
                confirmed[0]++;
            }
        });
        assertTrue(result.isSuccess());
        assertTrue(activity.isPlaybackPaused());

        ((RewardDialog) ShadowDialog.getLatestDialog()).getButtonListener().onPositive();
        assertEquals(1, confirmed[0]);
        assertFalse(activity.isPlaybackPaused());
    }

    @Test
    public void landingPageReturnWithoutTimeGrantsTheRewardOnce() {
        RewardCountdown controller = new RewardCountdown(activity, ad);
        controller.playedTime = 9000;
        Intent data = new Intent().putExtra("source", 1);
        controller.onActivityResult(2, 0, data);
        assertEquals(0, activity.getPlayProgress());

        controller.onActivityResult(1, 0, data);
        assertEquals(9000, activity.getPlayProgress());

        controller.playedTime = 5000;
        controller.onActivityResult(1, 0, data);
        assertEquals(9000, activity.getPlayProgress());
    }

    @Test
    public void pagerFollowsTheSelectedPageAndLocksScrollingWhilePlaying() {
        ad.setCacheKey("[]");
        RewardVideoPager pager = new RewardVideoPager(activity, ad);
        DrawRewardLayout layout = (DrawRewardLayout) pager.createLayout(false);
        pager.initPages();
        DrawVideoItem first = new DrawVideoItem();
        DrawVideoItem second = new DrawVideoItem();
        layout.getPageContainer().addPage(first);
        layout.getPageContainer().addPage(second);
        pager.setupListeners();
        assertEquals(1, layout.getAdapter().getItems().size());

        layout.getPager().getListener().onFirstPageReady();
        assertTrue(first.isCurrent());
        first.start();
        assertFalse(layout.isScrollEnabled());
        first.end(3000);
        assertTrue(layout.isScrollEnabled());

        layout.getPageContainer().scrollToPage(1);
        assertFalse(first.isCurrent());
        assertTrue(second.isCurrent());
        Map<String, Object> params = new HashMap<>();
        pager.fillReportParams(params);
        assertTrue(params.containsValue(2));
    }

    @Test
    public void countdownGrantsRewardOnFourthTickAndReportsIt() {
        // Mode 3 with no reward seconds makes the countdown ready at the first check.
        ad.setRewardStartDelay(3);
        PlayerActivity controller = new PlayerActivity(activity, ad);
        AdSlotInfo slot = new AdSlotInfo(activity, ad, "slot", 7);
        controller.trackerManager = slot;
        controller.initListeners();
        VideoProgressListener listener = controller.getVideoProgressListener();

        for (int i = 0; i < 3; i++) {
            controller.onEnd();
        }
        assertEquals(2, listener.getPlayState());
        assertNull(slot.getListener());

        controller.onEnd();
        assertEquals(1, listener.getPlayState());
        // Not closable, so the report goes to the end-card slot, which is unset here.
        assertNull(slot.getListener());

        assertTrue(listener.shouldIntercept());
    }

    @Test
    public void closableControllerReportsToItsSlot() {
        ad.setRewardStartDelay(3);
        PlayerActivity controller = new PlayerActivity(activity, ad) {
            @Override
            public boolean canClose() {
                return true;
            }
        };
        AdSlotInfo slot = new AdSlotInfo(activity, ad, "slot", 7);
        controller.trackerManager = slot;
        controller.initListeners();
        for (int i = 0; i < 4; i++) {
            controller.onEnd();
        }
        assertNotNull(slot.getListener());
    }

    @Test
    public void triggerOutsideTheWindowNeverStartsTheCountdown() {
        // Mode 1: the trigger at 15 s is 15 s ahead of the default position 0, beyond 3200 ms.
        ad.setRewardStartDelay(1);
        ad.setRewardEndDelay(15);
        PlayerActivity controller = new PlayerActivity(activity, ad);
        controller.videoController.setDuration(30000);
        controller.initListeners();
        for (int i = 0; i < 6; i++) {
            controller.onEnd();
        }
        VideoProgressListener listener = controller.getVideoProgressListener();
        assertEquals(2, listener.getPlayState());
        // Without the reward or auto play, the listener does not take over playback.
        assertEquals(false, listener.shouldIntercept());
    }

    @Test
    public void videoCompleteHidesTheOverlay() {
        PlayerActivity controller = new PlayerActivity(activity, ad);
        controller.getVideoProgressListener().onVideoComplete();
        assertEquals(View.GONE, controller.overlayView.getVisibility());
        assertEquals(2, controller.getVideoProgressListener().getPlayState());
    }
}
