package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.valnezo.mediationsdk.logger.IronSourceError;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdInstanceTest {

    static class RecordingListener implements NativeAdListener2 {
        final List<LevelPlayAdError> loadFailures = new ArrayList<>();
        final List<LevelPlayAdInfo> shown = new ArrayList<>();
        AdController lastAd;

        @Override
        public void onLoadFailed(AdController nativeAd, LevelPlayAdError error) {
            lastAd = nativeAd;
            loadFailures.add(error);
        }

        @Override
        public void onLoaded(AdController nativeAd, LevelPlayAdInfo adInfo) {
        }

        @Override
        public void onShown(AdController nativeAd, LevelPlayAdInfo adInfo) {
            lastAd = nativeAd;
            shown.add(adInfo);
        }

        @Override
        public void onClicked(AdController nativeAd, LevelPlayAdInfo adInfo) {
        }
    }

    /**
     * Work moves from the session's handler thread to the main looper, so the two are idled in
     * that order; the reverse order would miss callbacks the session posts.
     */
    private static void settle(NativeAdInstance instance) {
        shadowOf(instance.session().getHandler().getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadFailureReachesTheListenerAsAnErrorOfThisAd() {
        UUID adId = UUID.randomUUID();
        AdController nativeAd = new AdController.Builder().build();
        NativeAdInstance instance = new NativeAdInstance(adId, nativeAd);
        RecordingListener listener = new RecordingListener();
        instance.setListener(listener);
        // Setting the listener goes through the session, so the test settles here before sending
        // events.
        settle(instance);

        instance.onNativeAdLoadFailed(new IronSourceError(509, "no fill"));
        settle(instance);

        assertEquals(1, listener.loadFailures.size());
        // The listener receives the AdController given to the constructor, not a new one.
        assertSame(nativeAd, listener.lastAd);
        assertEquals(509, listener.loadFailures.get(0).getErrorCode());
        // The error keeps the code 509 and carries this ad's UUID as a string.
        assertEquals(adId.toString(), listener.loadFailures.get(0).getAdId());
    }

    @Test
    public void destroyBeforeShowKeepsTheListener() {
        AdController nativeAd = new AdController.Builder().build();
        NativeAdInstance instance = new NativeAdInstance(UUID.randomUUID(), nativeAd);
        RecordingListener listener = new RecordingListener();
        instance.setListener(listener);

        // Nothing was shown yet, so there is no unit to destroy: the destroy fails and the
        // listener stays set.
        instance.destroy();
        // The failed destroy is allowed to finish before the show arrives.
        settle(instance);
        LevelPlayAdInfo adInfo = new LevelPlayAdInfo("unit", "unit", "NATIVE");
        // A show that follows a failed destroy still reaches the listener.
        instance.onAdShown(adInfo);
        settle(instance);

        assertEquals(1, listener.shown.size());
        assertSame(adInfo, listener.shown.get(0));
    }
}
