/*
 * Adapts the AbstractAdSdk contract to VivoAdHelper by forwarding each load and show call to the
 * helper singleton with its arguments unchanged. showNativeAd is the only method that changes an
 * argument first: it attaches the card view to the config. The constructor calls init on that
 * shared helper with the activity and SdkManager's config reader, so it runs before any forwarding
 * call made through the same instance. Banner teardown goes to the BannerAdManager and
 * NativeExpressAdManager singletons instead of the helper.
 */
package com.soldevel.rhsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.ad.sdk.AbstractAdSdk;
import sdk.config.VivoAdHelper;
import app.ad.util.AdType;
import ad.floaticon.BannerAdManager;
import ad.floaticon.NativeExpressAdManager;
import ads.listener.AdConfig;
import ads.listener.AdEventListener;
import ads.listener.AdEventListener2;
import ads.listener.AdListener2;
import ads.listener.NativeAd;
import ads.listener.NativeAdListener2;
import ad.loader.NativeAdCardView;
import app.login.sdk.SdkManager;

public class VivoAd extends AbstractAdSdk {

    /**
     * The activity is not kept in a field; it is used only for the helper's init.
     */
    public VivoAd(Activity activity) {
        VivoAdHelper.getInstance().init(activity, SdkManager.getInstance().getConfigReader());
    }

    @Override
    public boolean bindAdToView(Activity activity, String posCode, NativeAd nativeAd, ViewGroup adContainerView, List<View> clickViews, View closeBtn, AdEventListener2 adEventListener2) {
        return false;
    }

    @Override
    public void closeBannerAd(Activity activity) {
        BannerAdManager.getInstance().destroy();
        NativeExpressAdManager.getInstance().closeAll();
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return true;
    }

    /**
     * Delegates to the helper's loadInterstitialAd with the same listener.
     */
    @Override
    public void loadInterstitialAd(Activity activity, AdConfig adConfig, AdEventListener2 adEventListener2) {
        VivoAdHelper.getInstance().loadInterstitialAd(activity, adConfig, adEventListener2);
    }

    /**
     * Delegates to the helper's loadNativeAd.
     */
    @Override
    public void loadNativeAd(Activity activity, AdConfig adConfig, NativeAdListener2 nativeAdListener2) {
        VivoAdHelper.getInstance().loadNativeAd(activity, adConfig, nativeAdListener2);
    }

    /**
     * Delegates to the helper's reward video load.
     */
    @Override
    public void loadRewardVideoAd(Activity activity, AdConfig adConfig, AdListener2 adListener2) {
        VivoAdHelper.getInstance().loadRewardVideoAd(activity, adConfig, adListener2);
    }

    /**
     * Only BannerAdManager is destroyed here; native express ads are closed only through
     * closeBannerAd.
     */
    @Override
    public void onDestory() {
        BannerAdManager.getInstance().destroy();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void showBannerAd(Activity activity, AdConfig adConfig, ViewGroup adContainer, AdEventListener2 adEventListener2) {
        // A show request maps to the helper's loadBannerAd, passing the caller's container through
        // unchanged.
        VivoAdHelper.getInstance().loadBannerAd(activity, adConfig, adContainer, adEventListener2);
    }

    @Override
    public void showInterstitialAd(Activity activity, AdConfig adConfig, AdEventListener2 adEventListener2) {
        // Delegates to the helper's showInterstitialAd.
        VivoAdHelper.getInstance().showInterstitialAd(activity, adConfig, adEventListener2);
    }

    @Override
    public void showNativeAd(NativeAdCardView nativeAdCardView, Activity activity, AdConfig adConfig, NativeAdListener2 nativeAdListener2) {
        // The card view goes with the config, so the native manager can fill it.
        adConfig.setProvider(nativeAdCardView);
        // setProvider changes the caller's own AdConfig before the load, and the type argument is
        // AdType.fromCode applied to the config's priority value.
        VivoAdHelper.getInstance().loadNativeAdByType(AdType.fromCode(adConfig.getPriority()), activity, adConfig, nativeAdListener2);
    }

    @Override
    public void showRewardVideoAd(Activity activity, AdConfig adConfig, AdEventListener adEventListener) {
        // Calls the loadRewardVideoAd overload that takes an AdEventListener, not the AdListener2
        // one used by loadRewardVideoAd above.
        VivoAdHelper.getInstance().loadRewardVideoAd(activity, adConfig, adEventListener);
    }

    @Override
    public void showSplashAd(Activity activity, AdConfig adConfig, AdEventListener2 adEventListener2) {
        // Delegates to the helper's showSplashAd.
        VivoAdHelper.getInstance().showSplashAd(activity, adConfig, adEventListener2);
    }
}
