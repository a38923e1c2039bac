/*
 * Gives ad SDK adapters a base implementation of AdSdk. Every load method, closeBannerAd and
 * onDestory do nothing. Every show method at once reports failure to its listener with code 9996
 * and a decoded message. Subclasses must supply isSupportMethod, bindAdToView, onPause and
 * onResume, and override the load and show pair for each ad format they serve.
 */
package app.ad.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.common.decrypt_string;

import java.util.List;

import ads.listener.AdConfig;
import ads.listener.AdEventListener;
import ads.listener.AdEventListener2;
import ads.listener.AdListener2;
import ads.listener.NativeAd;
import ads.listener.NativeAdListener2;
import ad.loader.NativeAdCardView;

public abstract class AbstractAdSdk implements AdSdk {

    /**
     * Redeclared abstract so that each concrete adapter has to answer it rather than inherit a
     * default.
     */
    public abstract boolean isSupportMethod(String s);

    /**
     * Returns without ever calling the listener, so a caller waiting on it gets no callback unless
     * a subclass overrides this.
     */
    @Override
    public void loadNativeAd(Activity context, AdConfig params, NativeAdListener2 listener) {

    }

    @Override
    public void showNativeAd(NativeAdCardView container, Activity context, AdConfig params, NativeAdListener2 listener) {
        // The failure is delivered on the caller's thread before this method returns. Every show
        // default in this class uses the same code 9996, so a listener cannot tell the formats
        // apart by code alone.
        listener.onFailed(9996, decrypt_string.decrypt(new int[]{23150, 119179, 78926, 117309, 81132, 81816, 70755, 81729, 80239, 67131, 74580, 77903, 75814, 65, 121732, 78940, 81341, 66577, 69156}));
    }

    @Override
    public void loadInterstitialAd(Activity context, AdConfig params, AdEventListener2 listener) {
    }

    @Override
    public void showInterstitialAd(Activity context, AdConfig params, AdEventListener2 listener) {
        listener.onFailed(9996, decrypt_string.decrypt(new int[]{34852, 66497, 124420, 71799, 126630, 126418, 116265, 126219, 125733, 119921, 127262, 125942, 119915, 120411, 121966}));
    }

    @Override
    public void showSplashAd(Activity context, AdConfig params, AdEventListener2 listener) {
        listener.onFailed(9996, decrypt_string.decrypt(new int[]{49762, 84359, 109634, 86577, 107744, 108436, 101487, 108365, 106851, 106039, 113496, 105826, 106029, 105501, 103976}));
    }

    @Override
    public void showBannerAd(Activity context, AdConfig params, ViewGroup container, AdEventListener2 listener) {
        listener.onFailed(9996, decrypt_string.decrypt(new int[]{9445, 110336, 84677, 111798, 82535, 82195, 92904, 82378, 83940, 96432, 89567, 167, 132, 139, 139, 128, 151, 96922, 94383}));
    }

    @Override
    public void closeBannerAd(Activity context) {

    }

    @Override
    public void onDestory() {
    }

    public abstract boolean bindAdToView(final Activity context, String loaderId, NativeAd nativeAd, ViewGroup view, List<View> clicks, View customView, AdEventListener2 listener);


    /**
     * Like the other load defaults, this leaves the listener untouched.
     */
    @Override
    public void loadRewardVideoAd(Activity context, AdConfig params, AdListener2 listener) {
        
    }

    @Override
    public void showRewardVideoAd(Activity context, AdConfig params, AdEventListener listener) {
        // This takes an AdEventListener, not the AdEventListener2 used by the other show methods,
        // yet it fails with the same code 9996.
        listener.onFailed(9996, decrypt_string.decrypt(new int[]{41885, 75896, 118205, 78798, 115999, 116331, 126352, 116402, 114844, 131016, 121511, 117853, 127276, 76379, 80652}));
    }

}
