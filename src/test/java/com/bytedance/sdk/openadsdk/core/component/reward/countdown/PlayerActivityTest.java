package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.render.AdSlotInfo;
import com.bytedance.sdk.openadsdk.core.video.player.VideoProgressListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    private TTBaseVideoActivity activity;
    private AdInfo2 ad;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(TTBaseVideoActivity.class).create().get();
        ad = new AdInfo2();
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
        assertEquals(2, activity.getPlayerState());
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
    public void videoCompleteResumesOnlyWhenCloseIsNotAllowed() {
        PlayerActivity controller = new PlayerActivity(activity, ad);
        controller.getVideoProgressListener().onVideoComplete();
        assertEquals(1, activity.getVideoResumes());
        assertTrue(activity.isVideoComplete());
    }
}
