/*
 * Splash screen activity that loads a splash ad and then opens the main Unity activity. showSplash
 * passes a listener to the ad controller. Only two of its callbacks lead onward: a closed ad and a
 * failed load both start UnityPlayerActivitys. Reward, native-ad and error callbacks go to
 * AdListenerDefaults, and the other callbacks do nothing.
 */
package com.unity3d.player;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.common.decrypt_string;

import sdk.ads.listener.AdErrorInfo;
import sdk.ads.listener.AdInfo;
import sdk.ads.listener.AdListener;
import sdk.ads.listener.AdListenerDefaults;
import ads.listener.NativeAd;
import sdk.ads.manager.AdController;
import sdk.ads.splash.SplashBaseActivity;

public class SActivity extends SplashBaseActivity {

    @Override // sdk.ads.splash.SplashBaseActivity, android.app.Activity
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override // sdk.ads.splash.SplashBaseActivity
    public void showSplash() {
        // The second argument is a string decoded at runtime by decrypt_string.decrypt. It is
        // passed to loadSplashAd together with this activity and the listener below.
        AdController.getInstance().loadSplashAd(this, decrypt_string.decrypt(new int[]{40308, 39, 32, 53, 38, 32}), new AdListener() { // from class: com.unity3d.player.SActivity.1
            @Override // sdk.ads.listener.AdListener
            public void onLoaded() {
            }

            @Override // sdk.ads.listener.AdListener
            public void onRewardArrived(String rewardName, int amount) {
                AdListenerDefaults.onRewardArrived(this, rewardName, amount);
            }

            @Override // sdk.ads.listener.AdListener
            public void onReward(String rewardName, int amount) {
                AdListenerDefaults.onReward(this, rewardName, amount);
            }

            @Override // sdk.ads.listener.AdListener
            public void onShow(AdInfo adInfo) {
            }

            @Override // sdk.ads.listener.AdListener
            public void onClicked() {
            }

            @Override // sdk.ads.listener.AdListener
            public void onSkip() {

            }

            @Override // sdk.ads.listener.AdListener
            public void onClosed() {
                // Closing the ad is the normal way out of the splash screen.
                goToMainAcivity(SActivity.this, UnityPlayerActivitys.class);
            }

            @Override // sdk.ads.listener.AdListener
            public void onFailed(int code, String message) {
                // A failed ad load takes the same route as a closed ad, so the app still reaches
                // the game when no splash ad can be shown.
                goToMainAcivity(SActivity.this, UnityPlayerActivitys.class);
            }

            @Override // sdk.ads.listener.AdListener
            public void onNativeAdLoaded(NativeAd nativeExpressAd) {
                AdListenerDefaults.onNativeAdLoaded(this, nativeExpressAd);
            }

            @Override // sdk.ads.listener.AdListener
            public void onAdError(AdErrorInfo errorInfo) {
                AdListenerDefaults.onAdError(this, errorInfo);
            }
        });
    }
}
