/*
 * Mirrors AdSdk's ad-format methods, closeBannerAd, onDestory, isSupportMethod and bindAdToView
 * with identical signatures. It has no onPause or onResume, and it carries TYPE_ID 8 instead of
 * SDK_TYPE 7. Because the signatures match, any AdSdk implementation already has every method
 * declared here, though it does not become of this type without declaring it.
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

public interface AdSdkBridge {

    public static int TYPE_ID = 8;

    void loadRewardVideoAd(Activity context, AdConfig params, AdListener2 listener);

    void showRewardVideoAd(Activity context, AdConfig params, AdEventListener listener);

    void loadNativeAd(Activity context, AdConfig params, NativeAdListener2 listener);

    void showNativeAd(NativeAdCardView container, Activity context, AdConfig params, NativeAdListener2 listener);

    void loadInterstitialAd(Activity context, AdConfig params, AdEventListener2 listener);

    void showInterstitialAd(Activity context, AdConfig params, AdEventListener2 listener);

    void showSplashAd(Activity context, AdConfig params, AdEventListener2 listener);

    void showBannerAd(Activity context, AdConfig params, ViewGroup container, AdEventListener2 listener);

    void closeBannerAd(Activity context);

    void onDestory();

    boolean isSupportMethod(String s);

    boolean bindAdToView(final Activity context, String loaderId, NativeAd nativeAd, ViewGroup view, List<View> clicks, View customView, AdEventListener2 listener);

}
