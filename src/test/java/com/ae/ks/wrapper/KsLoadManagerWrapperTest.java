package com.ae.ks.wrapper;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.kwad.components.ad.interstitial.InterstitialAdImpl;
import com.kwad.components.ad.reward.RewardVideoAdImpl;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KsLoadManagerWrapperTest {

    /** Hands out one ad a load, the way the Kuaishou loaders do. */
    private static final class Loader implements KsLoadManager {
        @Override
        public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
            listener.onInterstitialAdLoad(Collections.singletonList(new InterstitialAdImpl(null, null)));
        }

        @Override
        public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
            listener.onRewardVideoAdLoad(Collections.singletonList(new RewardVideoAdImpl(null)));
        }
    }

    @Test
    public void showsReachTheGameListenerAsShownRewardClosed() {
        final Activity activity = Robolectric.buildActivity(Activity.class).get();
        final List<String> events = new ArrayList<>();
        KsLoadManagerWrapper wrapper = new KsLoadManagerWrapper(new Loader());

        wrapper.loadInterstitialAd(new KsScene.Builder(7L).build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onInterstitialAdLoad(List list) {
                KsInterstitialAd ad = (KsInterstitialAd) list.get(0);
                ad.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        events.add("interstitial shown");
                    }

                    @Override
                    public void onAdClosed() {
                        events.add("interstitial closed");
                    }
                });
                ad.showInterstitialAd(activity, new KsVideoPlayConfig());
            }
        });
        wrapper.loadRewardVideoAd(new KsScene.Builder(8L).build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoad(List list) {
                KsRewardVideoAd ad = (KsRewardVideoAd) list.get(0);
                ad.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onVideoPlayStart() {
                        events.add("reward shown");
                    }

                    @Override
                    public void onRewardVerify() {
                        events.add("reward granted");
                    }

                    @Override
                    public void onPageDismiss() {
                        events.add("reward closed");
                    }
                });
                ad.showRewardVideoAd(activity, new KsVideoPlayConfig());
            }
        });

        assertEquals(List.of("interstitial shown", "interstitial closed",
                "reward shown", "reward granted", "reward closed"), events);
    }
}
