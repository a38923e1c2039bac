package app.ads.strategy;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ads.listener.AdConfig;
import ads.listener.AdEventListener2;
import ads.listener.AdListener2;
import ads.listener.NativeAdListener2;
import ads.listener.AdResult;
import ads.listener.NativeAd;
import app.ad.sdk.AbstractAdSdk;
import app.login.sdk.ChannelManager;
import app.login.sdk.ConfigMap;
import app.login.sdk.SdkManager;

/** Test support: an ad provider that records its calls, and the channel mapping that names it. */
public final class TestAds {

    private TestAds() {
    }

    /** Shows every interstitial and splash at once; the test closes them. */
    public static class RecordingAdSdk extends AbstractAdSdk {
        /**
         * These are static because the hub builds its own instance from the class name, leaving
         * tests no reference to it. useProvider clears them between tests.
         */
        public static final List<String> calls = new ArrayList<>();
        public static final List<AdConfig> configs = new ArrayList<>();
        public static AdEventListener2 lastListener;

        public RecordingAdSdk(Activity activity) {
        }

        @Override
        public boolean isSupportMethod(String s) {
            // Claims support for every method, so the hub never skips a call for lack of support.
            return true;
        }

        @Override
        public boolean bindAdToView(Activity context, String loaderId, NativeAd nativeAd, ViewGroup view, List<View> clicks, View customView, AdEventListener2 listener) {
            return false;
        }

        @Override
        public void showInterstitialAd(Activity context, AdConfig params, AdEventListener2 listener) {
            calls.add("interstitial");
            configs.add(params);
            lastListener = listener;
            // Reports the show at once so the strategy's show window opens. Closing is left to the
            // test through lastListener.
            listener.onShow(new AdResult());
        }

        @Override
        public void showSplashAd(Activity context, AdConfig params, AdEventListener2 listener) {
            calls.add("splash");
            configs.add(params);
            lastListener = listener;
            listener.onShow(new AdResult());
        }

        @Override
        public void loadInterstitialAd(Activity context, AdConfig params, AdEventListener2 listener) {
            // Loads only record the placement key and never call back, so a load stays pending
            // until the test drives lastListener.
            calls.add("load-interstitial " + params.getPlacementKey());
            lastListener = listener;
        }

        @Override
        public void loadNativeAd(Activity context, AdConfig params, NativeAdListener2 listener) {
            calls.add("load-native " + params.getPlacementKey());
            lastListener = listener;
        }

        @Override
        public void loadRewardVideoAd(Activity context, AdConfig params, AdListener2 listener) {
            calls.add("load-reward " + params.getPlacementKey());
        }

        @Override
        public void onResume() {
            calls.add("resume");
        }

        @Override
        public void onPause() {
            calls.add("pause");
        }
    }

    /** Names the channel's ad provider (ChannelManager handler 7) and forgets the hub's state. */
    @SuppressWarnings("unchecked")
    public static void useProvider(Class<?> providerClass) throws Exception {
        // channelNames is private. Key 7 is where the ad provider's class name is looked up.
        Field names = ChannelManager.class.getDeclaredField("channelNames");
        names.setAccessible(true);
        Map<Integer, String> map = (Map<Integer, String>) names.get(ChannelManager.getInstance());
        if (providerClass == null) {
            // Removing the entry leaves the channel without an ad provider, which makes
            // AdManager.init fail.
            map.remove(7);
        } else {
            map.put(7, providerClass.getName());
        }
        // Singletons are reset after the mapping changes, so the next getInstance builds against
        // the new provider.
        reset(AdManager.class);
        reset(AdStrategyManager.class);
        RecordingAdSdk.calls.clear();
        RecordingAdSdk.configs.clear();
        RecordingAdSdk.lastListener = null;
    }

    /** Gives the login hub the application and channel config the app start would give it. */
    public static void prepareSdkManager(Application app, ConfigMap config) throws Exception {
        // Writes private fields directly, so the names application and configReader must match
        // SdkManager's fields.
        SdkManager sdk = SdkManager.getInstance();
        Field application = SdkManager.class.getDeclaredField("application");
        application.setAccessible(true);
        application.set(sdk, app);
        Field configReader = SdkManager.class.getDeclaredField("configReader");
        configReader.setAccessible(true);
        configReader.set(sdk, config);
    }

    /**
     * Nulls the private static field named instance. A class without that exact field makes this
     * throw NoSuchFieldException.
     */
    public static void reset(Class<?> singleton) throws Exception {
        Field instance = singleton.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
