package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;
import com.valnezo.mediationsdk.IronSource;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullscreenLoadedStateTest {

    @Test
    public void shownAdReportsDisplayedToThePublishersListenerOnMainThread() {
        // Every AppComponents method returns null, so the show path here must cope with null
        // components.
        AppComponents components = (AppComponents) Proxy.newProxyInstance(
                AppComponents.class.getClassLoader(), new Class<?>[]{AppComponents.class}, (p, m, a) -> null);
        AdInternal2 adInternal = new AdInternal2(LevelPlay.AdFormat.INTERSTITIAL, "unit-1",
                new AdInternal2.AdConfig(null),
                new AdSession(IronSource.AD_UNIT.INTERSTITIAL, ManagerState.AdLevel.MEDIATION),
                new FullscreenAdFactory(), (isPublisherLoad, adProperties) -> null, components,
                new CurrentTimeProvider.Default(), Ids.INSTANCE);
        List<LevelPlayAdInfo> displayed = new ArrayList<>();
        // The listener as InterstitialAdWrapper.setListener hands it on to the ad internals.
        adInternal.setListener(InterstitialListenerWrapper.wrap(new LevelPlayInterstitialAdListener() {
            @Override public void onAdLoaded(LevelPlayAdInfo adInfo) { }
            @Override public void onAdLoadFailed(LevelPlayAdError error) { }
            @Override public void onAdDisplayed(LevelPlayAdInfo adInfo) { displayed.add(adInfo); }
        }));
        LevelPlayAdInfo adInfo = new LevelPlayAdInfo("unit-1", "Unit", "");

        // onAdShown posts to the main looper, so nothing arrives until the looper is idled.
        new LevelPlayAdAdapter(adInternal, adInfo).onAdShown();
        assertEquals(0, displayed.size());
        shadowOf(Looper.getMainLooper()).idle();

        // The same adInfo reaches onAdDisplayed exactly once.
        assertEquals(List.of(adInfo), displayed);
    }
}
