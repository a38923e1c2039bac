package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.valnezo.mediationsdk.IronSource;
import com.valnezo.mediationsdk.logger.IronSourceError;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullscreenLoadedStateTest {

    @Test
    public void shownAdReportsDisplayedToListenerOnMainThread() {
        AppComponents components = (AppComponents) Proxy.newProxyInstance(
                AppComponents.class.getClassLoader(), new Class<?>[]{AppComponents.class}, (p, m, a) -> null);
        AdInternal2 adInternal = new AdInternal2(LevelPlay.AdFormat.INTERSTITIAL, "unit-1",
                new AdInternal2.AdConfig(null),
                new AdSession(IronSource.AD_UNIT.INTERSTITIAL, ManagerState.AdLevel.MEDIATION),
                new FullscreenAdFactory(), (isPublisherLoad, adProperties) -> null, components, null, Ids.INSTANCE);
        List<LevelPlayAdInfo> displayed = new ArrayList<>();
        adInternal.setListener(new RecordingListener(displayed));
        LevelPlayAdInfo adInfo = new LevelPlayAdInfo("unit-1", "Unit", "");

        new LevelPlayAdAdapter(adInternal, adInfo).onAdShown();
        assertEquals(0, displayed.size());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, displayed.size());
        assertSame(adInfo, displayed.get(0));
    }

    @Test
    public void thePublishersInterstitialListenerHearsTheDisplay() throws Exception {
        AppComponents components = (AppComponents) Proxy.newProxyInstance(
                AppComponents.class.getClassLoader(), new Class<?>[]{AppComponents.class}, (p, m, a) -> null);
        InterstitialAdWrapper wrapper = new InterstitialAdWrapper("unit-1", new AdInternal2.AdConfig(null),
                new AdSession(IronSource.AD_UNIT.INTERSTITIAL, ManagerState.AdLevel.MEDIATION),
                new FullscreenAdFactory(), components, new CurrentTimeProvider.Default(), Ids.INSTANCE);
        List<LevelPlayAdInfo> displayed = new ArrayList<>();
        wrapper.setListener(new LevelPlayInterstitialAdListener() {
            @Override public void onAdLoaded(LevelPlayAdInfo adInfo) { }
            @Override public void onAdLoadFailed(LevelPlayAdError error) { }
            @Override public void onAdDisplayed(LevelPlayAdInfo adInfo) { displayed.add(adInfo); }
        });
        // The wrapper's own ad internals, as the loaded state is built on them.
        Field internal = InterstitialAdWrapper.class.getDeclaredField("adInternal");
        internal.setAccessible(true);
        LevelPlayAdInfo adInfo = new LevelPlayAdInfo("unit-1", "Unit", "");

        new LevelPlayAdAdapter((AdInternal2) internal.get(wrapper), adInfo).onAdShown();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, displayed.size());
        assertSame(adInfo, displayed.get(0));
    }

    private static class RecordingListener implements AdEventListener {
        private final List<LevelPlayAdInfo> displayed;

        RecordingListener(List<LevelPlayAdInfo> displayed) {
            this.displayed = displayed;
        }

        @Override public void onAdInfoChanged(LevelPlayAdInfo adInfo) { }
        @Override public void onAdLoaded() { }
        @Override public void onAdFailed(IronSourceError error) { }
        @Override public void onAdDisplayed(LevelPlayAdInfo adInfo) { displayed.add(adInfo); }
        @Override public void onAdLoaded(LevelPlayAdInfo adInfo) { }
        @Override public void onAdLoadFailed(LevelPlayAdError error) { }
        @Override public void onAdShowFailed(LevelPlayAdError error) { }
        @Override public void onAdClicked() { }
        @Override public void onAdOpened() { }
        @Override public void onAdClosed() { }
        @Override public void onAdRewarded(LevelPlayReward reward) { }
    }
}
