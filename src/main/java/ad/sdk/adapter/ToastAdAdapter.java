/*
 * Implements AdSdk without any ad network behind it. Each show, load and close call only pops a
 * long Toast on the given activity, with a text built by decrypt_string at call time. The configs,
 * containers and listeners passed in are never touched, so no listener callback ever fires from
 * this class. The lifecycle hooks do nothing, every method name is reported as supported, and
 * native binding always reports failure.
 */
package ad.sdk.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.common.decrypt_string;

import java.util.List;

import app.ad.sdk.AdSdk;
import ads.listener.AdConfig;
import ads.listener.AdEventListener;
import ads.listener.AdEventListener2;
import ads.listener.AdListener2;
import ads.listener.NativeAd;
import ads.listener.NativeAdListener2;
import ad.loader.NativeAdCardView;

public class ToastAdAdapter implements AdSdk {

    /** ChannelManager builds the channel's ad provider with the current activity. */
    public ToastAdAdapter(Activity activity) {
    }

    @Override
    public void showSplashAd(Activity activity, AdConfig adConfig, final AdEventListener2 listener) {
        // The listener is ignored, so a splash flow here gets neither a close nor a failure
        // callback.
        showToast(activity, decrypt_string.decrypt(new int[]{59354, 93145, 103154, 112858, 113557, 113061, 111504,
                153, 178, 187, 180, 180, 191, 182, 155, 190, 147, 180, 188, 181, 99455, 111673, 99786, 111941}));
    }

    @Override
    public void showInterstitialAd(Activity activity, AdConfig adConfig, AdEventListener2 listener) {
        // Nothing was loaded beforehand, so this only shows the toast, whatever loadInterstitialAd
        // did.
        showToast(activity, decrypt_string.decrypt(new int[]{12212, 107447, 88732, 85094, 95227, 94667, 97278, 247,
                220, 213, 218, 218, 209, 216, 245, 208, 253, 218, 210, 219, 85009, 97367, 85412, 97579}));
    }

    @Override
    public void showNativeAd(NativeAdCardView nativeAdCardView, Activity activity, AdConfig adConfig, NativeAdListener2 listener) {
        showToast(activity, decrypt_string.decrypt(new int[]{51034, 84825, 111218, 103621, 111173, 104741, 103184,
                105231, 114272, 107775, 103609, 107850, 103877}));
    }

    @Override
    public void loadInterstitialAd(Activity activity, AdConfig adConfig, final AdEventListener2 listener) {
        // Loading is a toast only; no ad is cached for a later showInterstitialAd.
        showToast(activity, decrypt_string.decrypt(new int[]{65384, 95083, 100928, 110024, 94229, 105658, 107303,
                106775, 109346, 105677, 109707, 105848, 110071}));
    }

    @Override
    public void loadNativeAd(Activity activity, AdConfig adConfig, final NativeAdListener2 listener) {
        // No NativeAd is produced and NativeAdListener2 is never called.
        showToast(activity, decrypt_string.decrypt(new int[]{889, 102266, 95825, 86246, 95846, 89350, 87859, 86489,
                101380, 90332, 86170, 90473, 86502}));
    }

    @Override
    public void loadRewardVideoAd(Activity activity, AdConfig adConfig, final AdListener2 listener) {
        // AdListener2 gets no load result, so a caller waiting on it is not notified.
        showToast(activity, decrypt_string.decrypt(new int[]{52397, 82094, 113029, 107373, 106012, 83307, 87100,
                103122, 104679, 238, 197, 204, 195, 195, 200, 193, 236, 201, 228, 195, 203, 194, 105997, 82896, 110344,
                106318, 110269, 106034}));
    }

    @Override
    public void showRewardVideoAd(Activity activity, AdConfig adConfig, AdEventListener listener) {
        // No reward callback reaches the AdEventListener.
        showToast(activity, decrypt_string.decrypt(new int[]{49439, 85276, 111671, 110303, 103342, 84185, 88462,
                106336, 103765, 92, 119, 126, 113, 113, 122, 115, 94, 123, 86, 113, 121, 112, 107194, 103164, 107279,
                103296}));
    }

    @Override
    public void showBannerAd(Activity activity, AdConfig config, ViewGroup container, final AdEventListener2 listener) {
        // The container stays untouched; no banner view is added to it.
        showToast(activity, decrypt_string.decrypt(new int[]{3535, 98764, 96487, 141, 174, 161, 161, 170, 189, 86960,
                88453, 172, 160, 161, 187, 174, 166, 161, 170, 189, 153, 166, 170, 184, 93802, 89644, 94175, 89936}));
    }

    @Override
    public void closeBannerAd(Activity activity) {
        // Shows its own toast even though showBannerAd added nothing to remove.
        showToast(activity, decrypt_string.decrypt(new int[]{12350, 113725, 83222, 93, 82, 81, 77, 91, 124, 95, 80,
                80, 91, 76, 127, 90, 86939, 91101, 86574, 90785}));
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestory() {

    }

    @Override
    public boolean isSupportMethod(String name) {
        // Answers true for any name, null included, so callers will route every call here.
        return true;
    }

    @Override
    public boolean bindAdToView(Activity activity, String type, NativeAd nativeAd, ViewGroup nativeAdContainer, List<View> vList, View root, AdEventListener2 listener) {
        // Fails for every input without touching the views or listener.
        return false;
    }

    /**
     * Toast.makeText needs a thread with a Looper, normally the UI thread, and this method does
     * not switch threads for the caller.
     */
    public void showToast(Activity activity, String content) {
        Toast.makeText(activity, content, Toast.LENGTH_LONG).show();
    }
}
