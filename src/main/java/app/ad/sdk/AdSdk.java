/*
 * Declares what an ad SDK adapter offers: load and show calls for native, interstitial and reward
 * video ads, show calls for splash and banner ads, each reporting through a listener. It also
 * declares banner closing, pause, resume and destroy hooks, a capability check by method name, and
 * binding a loaded native ad to views with a list of clickable views. Reward video alone loads
 * with AdListener2 and shows with AdEventListener.
 */
package app.ad.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ads.listener.AdConfig;
import ads.listener.AdEventListener;
import ads.listener.AdEventListener2;
import ads.listener.AdListener2;
import ads.listener.NativeAd;
import ads.listener.NativeAdListener2;
import ad.loader.NativeAdCardView;

public interface AdSdk {
    int SDK_TYPE = 7;



    void loadNativeAd(Activity context, AdConfig params, NativeAdListener2 listener);

    void showNativeAd(NativeAdCardView container, Activity context, AdConfig params, NativeAdListener2 listener);

    void loadInterstitialAd(Activity context, AdConfig params, AdEventListener2 listener);

    void showInterstitialAd(Activity context, AdConfig params, AdEventListener2 listener);

    void showSplashAd(Activity context, AdConfig params, AdEventListener2 listener);

    void showBannerAd(Activity context, AdConfig params, ViewGroup container, AdEventListener2 listener);

    void closeBannerAd(Activity context);

    void onPause();

    void onResume();

    void onDestory();
    boolean isSupportMethod(String s);

    boolean bindAdToView(final Activity context, String loaderId, NativeAd nativeAd, ViewGroup view, List<View> clicks, View customView, AdEventListener2 listener);

    void loadRewardVideoAd(Activity context, AdConfig params, AdListener2 listener);

    void showRewardVideoAd(Activity context, AdConfig params, AdEventListener listener) ;


}
