package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.mediation.LevelPlayAdInfo;
import com.valnezo.mediationsdk.adunit.adapter.utility.AdInfo;
import com.valnezo.mediationsdk.demandOnly.ISDemandOnlyBannerListener;
import com.valnezo.mediationsdk.logger.IronSourceError;
import com.valnezo.mediationsdk.model.Placement;
import com.valnezo.mediationsdk.sdk.LevelPlayRewardedVideoBaseListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LegacyListenerRoutingTest {

    /**
     * Only onAdClosed records anything; the tests drive no other callback.
     */
    static class ClosedRecorder implements LevelPlayRewardedVideoBaseListener {
        final List<AdInfo> closed = new ArrayList<>();

        @Override
        public void onAdOpened(AdInfo adInfo) {
        }

        @Override
        public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
        }

        @Override
        public void onAdClicked(Placement placement, AdInfo adInfo) {
        }

        @Override
        public void onAdRewarded(Placement placement, AdInfo adInfo) {
        }

        @Override
        public void onAdClosed(AdInfo adInfo) {
            closed.add(adInfo);
        }
    }

    @Test
    public void theSecondaryListenerHearsCallbacksOnlyWhileNoPrimaryIsSet() {
        ClosedRecorder secondary = new ClosedRecorder();
        ClosedRecorder primary = new ClosedRecorder();
        // The wrapper and the helper are singletons, so the listeners set here outlive the test;
        // the primary is cleared again at the end.
        RewardedVideoWrapper.getInstance().setSecondaryListener(secondary);
        // The primary is cleared first so the first close is routed to the secondary.
        IronSourceHelper.INSTANCE.addRewardedListener(null);
        RewardedAdListenerImpl levelPlayListener = new RewardedAdListenerImpl();
        LevelPlayAdInfo adInfo = new LevelPlayAdInfo("unit1", "Rewarded", "FULLSCREEN");

        // The close is delivered through the main looper, so the looper is idled before each
        // check.
        levelPlayListener.onAdClosed(adInfo);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, secondary.closed.size());
        // The secondary receives a non-null AdInfo built from the LevelPlayAdInfo.
        assertNotNull(secondary.closed.get(0));

        IronSourceHelper.INSTANCE.addRewardedListener(primary);
        levelPlayListener.onAdClosed(adInfo);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, primary.closed.size());
        // The secondary count stays at 1, so the two listeners never both receive the same close.
        assertEquals(1, secondary.closed.size());

        // Leaves no primary behind for later tests.
        IronSourceHelper.INSTANCE.addRewardedListener(null);
    }

    @Test
    public void demandOnlyBannerCallbacksReachTheListenerOnTheUiThread() {
        List<String> loaded = new ArrayList<>();
        List<IronSourceError> failures = new ArrayList<>();
        BannerListenerProxy proxy = new BannerListenerProxy();
        // A load notified before any listener is set is dropped; "inst1" never reaches the
        // listener set later.
        proxy.notifyLoaded("inst1");
        shadowOf(Looper.getMainLooper()).idle();

        proxy.setListener(new ISDemandOnlyBannerListener() {
            @Override
            public void onBannerAdLoaded(String instanceId) {
                loaded.add(instanceId);
            }

            @Override
            public void onBannerAdLoadFailed(String instanceId, IronSourceError error) {
                failures.add(error);
            }

            @Override
            public void onBannerAdShown(String instanceId) {
            }

            @Override
            public void onBannerAdClicked(String instanceId) {
            }

            @Override
            public void onBannerAdLeftApplication(String instanceId) {
            }
        });
        IronSourceError error = new IronSourceError(606, "no fill");
        proxy.notifyLoaded("inst2");
        proxy.notifyLoadFailed("inst2", error);
        // Callbacks are posted to the UI thread, so nothing has arrived until the main looper is
        // idled.
        assertEquals(0, loaded.size());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("inst2"), loaded);
        // The error object is handed through unchanged, so the identity check holds.
        assertSame(error, failures.get(0));
    }
}
