package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;
import com.valnezo.mediationsdk.IronSource;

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
    public void shownAdReportsDisplayedToThePublishersListenerOnMainThread() throws Exception {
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
        // The wrapper keeps its ad internals private; the loaded state is built on them.
        Field internal = InterstitialAdWrapper.class.getDeclaredField("adInternal");
        internal.setAccessible(true);
        LevelPlayAdInfo adInfo = new LevelPlayAdInfo("unit-1", "Unit", "");

        new LevelPlayAdAdapter((AdInternal2) internal.get(wrapper), adInfo).onAdShown();
        assertEquals(0, displayed.size());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, displayed.size());
        assertSame(adInfo, displayed.get(0));
    }
}
