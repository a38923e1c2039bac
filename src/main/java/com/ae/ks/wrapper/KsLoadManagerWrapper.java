package com.ae.ks.wrapper;

import android.app.Activity;

import com.ae.ads.wrapper.ks.feed.FeedAdListenerWrapper;
import com.ae.ks.fullscreen.FullScreenVideoAdListenerWrapper;
import com.ae.ks.interstitial.InterstitialAdListenerWrapper;
import com.ae.ads.wrapper.ks.reward.RewardVideoAdListenerWrapper;
import com.ae.ads.wrapper.ks.splash.SplashScreenAdListenerWrapper;
import com.common.decrypt_string;
import com.kwad.sdk.api.KsExitInstallListener;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.vivo.mobilead.util.s0;

/**
 * 三方广告：加载管理
 */
public class KsLoadManagerWrapper implements KsLoadManager {
    /**
     * May be null; each method then does nothing, or returns a decoded default or false.
     */
    private final KsLoadManager loadManager;

    public KsLoadManagerWrapper(KsLoadManager loadManager) {
        this.loadManager = loadManager;
    }

    @Override
    public String getBidRequestToken(KsScene ksScene) {
        if (loadManager != null) {
            return loadManager.getBidRequestToken(ksScene);
        }
        // With no manager, callers get a decoded fallback string instead of a token, never null
        // from this branch.
        return decrypt_string.decrypt(new int[]{49044});
    }

    @Override
    public String getBidRequestTokenV2(KsScene ksScene) {
        if (loadManager != null) {
            return loadManager.getBidRequestTokenV2(ksScene);
        }
        return decrypt_string.decrypt(new int[]{4811});
    }

    @Override
    public void loadConfigFeedAd(KsScene ksScene, KsLoadManager.FeedAdListener feedAdListener) {
        if (loadManager == null) {
            return;
        }

        // A missing scene or listener is passed through unwrapped and unreported, so the position
        // id is never read from a null scene.
        if (ksScene == null || feedAdListener == null) {
            loadManager.loadConfigFeedAd(ksScene, feedAdListener);
            return;
        }

        // 请求广告上报
        s0.g(String.valueOf(ksScene.getPosId()), 10);
        // The same position id is used for the request report and for the wrapped listener's later
        // reports.
        loadManager.loadConfigFeedAd(ksScene, new FeedAdListenerWrapper(feedAdListener, String.valueOf(ksScene.getPosId())));
    }

    @Override
    public void loadDrawAd(KsScene ksScene, KsLoadManager.DrawAdListener drawAdListener) {
        // Draw and native loads are forwarded without a report or a wrapped listener.
        if (loadManager != null) {
            loadManager.loadDrawAd(ksScene, drawAdListener);
        }
    }

    @Override
    public void loadFeedAd(KsScene ksScene, KsLoadManager.FeedAdListener feedAdListener) {
        if (loadManager == null) {
            return;
        }

        if (ksScene == null || feedAdListener == null) {
            loadManager.loadFeedAd(ksScene, feedAdListener);
            return;
        }

        // 请求广告上报
        s0.g(String.valueOf(ksScene.getPosId()), 10);
        loadManager.loadFeedAd(ksScene, new FeedAdListenerWrapper(feedAdListener, String.valueOf(ksScene.getPosId())));
    }

    @Override
    public void loadFullScreenVideoAd(KsScene ksScene, KsLoadManager.FullScreenVideoAdListener fullScreenVideoAdListener) {
        if (loadManager == null) {
            return;
        }

        // Reported only when a manager exists. A null listener is still wrapped, unlike the feed
        // and reward paths.
        if (ksScene != null) {
            // 全屏视频请求上报
            s0.g(String.valueOf(ksScene.getPosId()), 9);
        }
        if (loadManager != null) {
            loadManager.loadFullScreenVideoAd(ksScene, ksScene == null ? fullScreenVideoAdListener :
                    new FullScreenVideoAdListenerWrapper(fullScreenVideoAdListener, String.valueOf(ksScene.getPosId())));
        }
    }

    @Override
    public void loadInterstitialAd(KsScene ksScene, KsLoadManager.InterstitialAdListener interstitialAdListener) {
        // With no null-manager guard here, the request is reported even when no load follows.
        // Splash loading behaves the same way.
        if (ksScene != null) {
            // 插屏广告请求上报
            s0.g(String.valueOf(ksScene.getPosId()), 13);
        }
        if (loadManager != null) {
            // A null scene skips wrapping, because the wrapper needs the scene's position id.
            loadManager.loadInterstitialAd(ksScene, ksScene == null ? interstitialAdListener :
                    new InterstitialAdListenerWrapper(interstitialAdListener, String.valueOf(ksScene.getPosId())));
        }
    }

    @Override
    public void loadNativeAd(KsScene ksScene, KsLoadManager.NativeAdListener nativeAdListener) {
        if (loadManager != null) {
            loadManager.loadNativeAd(ksScene, nativeAdListener);
        }
    }

    @Override
    public void loadRewardVideoAd(KsScene ksScene, KsLoadManager.RewardVideoAdListener rewardVideoAdListener) {
        if (loadManager == null) {
            return;
        }

        // A null scene or listener is forwarded as-is, with no request report.
        if (ksScene == null || rewardVideoAdListener == null) {
            loadManager.loadRewardVideoAd(ksScene, rewardVideoAdListener);
            return;
        }

        // 请求广告上报
        s0.g(String.valueOf(ksScene.getPosId()), 8);
        // The reward wrapper carries this position id, so its event reports match this request.
        loadManager.loadRewardVideoAd(ksScene, new RewardVideoAdListenerWrapper(rewardVideoAdListener, String.valueOf(ksScene.getPosId())));
    }

    @Override
    public void loadSplashScreenAd(KsScene ksScene, KsLoadManager.SplashScreenAdListener splashScreenAdListener) {
        if (ksScene != null) {
            // 开屏广告请求上报
            s0.g(String.valueOf(ksScene.getPosId()), 7);
        }
        if (loadManager != null) {
            loadManager.loadSplashScreenAd(ksScene, ksScene == null ? splashScreenAdListener :
                    new SplashScreenAdListenerWrapper(splashScreenAdListener, String.valueOf(ksScene.getPosId())));
        }
    }

    @Override
    public boolean showInstallDialog(Activity activity, KsExitInstallListener ksExitInstallListener) {
        if (loadManager != null) {
            return loadManager.showInstallDialog(activity, ksExitInstallListener);
        }
        return false;
    }

    @Override
    public void loadNativeAd(String s, KsLoadManager.NativeAdListener nativeAdListener) {
        if (loadManager != null) {
            loadManager.loadNativeAd(s, nativeAdListener);
        }
    }
}
