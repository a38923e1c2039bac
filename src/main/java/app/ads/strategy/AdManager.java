package app.ads.strategy;

import android.app.Activity;
import android.text.TextUtils;

import com.soldevel.nebula.NebulaReports;

import java.lang.ref.WeakReference;
import java.util.UUID;

import ad.loader.DebugLogger;
import ad.loader.EnvironmentChecker;
import ad.loader.UniadConstants;
import ad.network.info.AdRequestParams;
import ads.listener.AdConfig;
import ads.listener.AdError2;
import ads.listener.AdErrorListener;
import ads.listener.AdEventListener;
import ads.listener.AdEventListener2;
import ads.listener.AdListener2;
import ads.listener.AdResult;
import ads.listener.AdResult2;
import ads.listener.AdType2;
import ads.listener.Callback2;
import ads.listener.InitCallback2;
import ads.listener.NativeAd;
import ads.listener.NativeAdListener2;
import app.ad.sdk.AdSdk;
import app.analytics.report.StatsReporter;
import app.login.sdk.ChannelManager;
import app.login.sdk.ConfigMap;
import app.login.sdk.SdkManager;

/**
 * The game's ad hub: holds the ad config and the current activity, initialises the ad provider
 * that the channel names (ChannelManager handler 7: the vivo adapter or the toast adapter) and
 * routes loads and shows by ad type to it.
 */
public class AdManager {
    /** onInitResult status of a ready provider; 1 is a failed init. */
    public static final int INIT_READY = 2;

    static final String KEY_USER_ID = "ad_user_id";
    static final String KEY_GAME_KEY = "ad_game_key";
    static final String KEY_CHANNEL = "ad_channel";
    static final String KEY_DEV_MODE = "ad_dev_mode";
    static final String KEY_POSITION = "ad_float_position";
    static final String KEY_REPORT_URL = "ad_report_url";
    /** Prefix of the position id of each ad type, e.g. ad_pos_TYPE_SHOW. */
    static final String KEY_POS_PREFIX = "ad_pos_";
    static final String DEFAULT_CHANNEL = "default";

    /**
     * Lazily created under the class lock, so this is one hub per process.
     */
    private static AdManager instance;

    private ConfigMap configStore;
    /**
     * Held weakly so the hub never keeps an activity alive. getCurrentActivity returns null once
     * it is collected.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private AdSdk provider;
    private InitCallback2 initCallback;
    private AdErrorListener errorListener;
    private Callback2 sdkListener;
    private boolean initialized;
    private boolean reportsStarted;
    /**
     * Fixed for the life of the singleton, so every report of this process carries the same
     * session id.
     */
    private final String sessionId = UUID.randomUUID().toString();

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Creates the provider and waits for its onInitResult. Without an activity or a provider the
     * init fails at once.
     */
    public void init(Activity activity, InitCallback2 callback, AdErrorListener errorListener) {
        // Both listeners are stored before any check so that the early failures below reach them.
        this.initCallback = callback;
        this.errorListener = errorListener;
        if (activity == null) {
            onInitResult(1, "no activity");
            return;
        }
        onActivityAttached(activity);
        // Config is loaded before startReports, the provider lookup and the status checks.
        EnvironmentChecker.loadConfigSet(activity.getApplicationContext());
        startReports(activity);
        // This call is what first creates the provider.
        if (getFallbackProvider() == null) {
            onInitResult(1, "no ad provider for this channel");
        } else if (UniadConstants.sStatus == 1) {
            onInitResult(1, "ad sdk init failed");
        } else if (UniadConstants.sStatus != 0) {
            // Ready already, or a provider that has no SDK to start (the status was never set).
            onInitResult(INIT_READY, "ready");
        }
    }

    /**
     * When a report URL is configured: configures the reporting service, reports the start and
     * starts the periodic upload of the strategy's reports.
     */
    private void startReports(Activity activity) {
        String reportUrl = getConfig(KEY_REPORT_URL);
        if (TextUtils.isEmpty(reportUrl)) {
            return;
        }
        // The config sync and start report run on every init, while the flag below limits the
        // periodic upload and queueing to once per process.
        NebulaReports.syncConfig(activity, new AdRequestParams(getAppKey(), reportUrl, sessionId, getUserId()));
        NebulaReports.reportStart(activity);
        if (!reportsStarted) {
            reportsStarted = true;
            AdStrategyManager.getInstance().setUploadReports(true);
            StatsReporter.startPeriodicReport(reportUrl);
        }
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Result of the provider's SDK init: 2 ready, anything else failed with the message.
     */
    public void onInitResult(int status, String message) {
        DebugLogger.getInstance().debug("ad init result " + status + " " + message);
        // The callback is cleared before it is invoked, so it fires at most once even if a second
        // result arrives. The error listener still gets every failure.
        InitCallback2 callback = initCallback;
        initCallback = null;
        if (status == INIT_READY) {
            // A later failure never sets this back to false; only destroy does.
            initialized = true;
            if (callback != null) {
                callback.onInitSuccess();
            }
            return;
        }
        if (errorListener != null) {
            AdError2 error = new AdError2();
            error.setCode(AdError2.CODE_LOAD_FAILED);
            error.setMessage(message);
            errorListener.onError(error);
        }
        if (callback != null) {
            callback.onInitFailed(message);
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * The provider ChannelManager builds for handler 7, created once with the current activity.
     */
    public AdSdk getFallbackProvider() {
        // When the handler is not an AdSdk, nothing is cached and the lookup is retried on the
        // next call.
        if (provider == null) {
            Object handler = ChannelManager.getInstance().createHandler(AdSdk.SDK_TYPE);
            if (handler instanceof AdSdk) {
                provider = (AdSdk) handler;
            }
        }
        return provider;
    }

    public void setConfigStore(ConfigMap configStore) {
        this.configStore = configStore;
    }

    public ConfigMap getConfigStore() {
        return configStore;
    }

    private String getConfig(String key) {
        // Never returns null: a missing key and a null value both give "".
        if (configStore == null || !configStore.hasKey(key)) {
            return "";
        }
        String value = configStore.getString(key);
        return value == null ? "" : value;
    }

    /** Development mode of the config: debug logging and test tools. */
    public boolean isConfigFlagSet() {
        // Only "true", in any case, turns the flag on; an empty or missing value is off.
        return Boolean.parseBoolean(getConfig(KEY_DEV_MODE));
    }

    public String getAppId() {
        return SdkManager.getInstance().getAppId();
    }

    public String getAppKey() {
        return SdkManager.getInstance().getAppKey();
    }

    public String getUserId() {
        return getConfig(KEY_USER_ID);
    }

    public String getGameKey() {
        return getConfig(KEY_GAME_KEY);
    }

    public String getDefaultChannel() {
        String channel = getConfig(KEY_CHANNEL);
        return TextUtils.isEmpty(channel) ? DEFAULT_CHANNEL : channel;
    }

    public String getChannelId() {
        return getDefaultChannel();
    }

    /** Where the floating popup sits: 1-9 an edge or corner, 0 the window default. */
    public int getConfigValueInt() {
        try {
            // An empty or non-numeric value gives 0. Numbers are not range-checked, so values
            // outside 1-9 pass through.
            return Integer.parseInt(getConfig(KEY_POSITION));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Position id configured for an ad type name (AdType2 names or a numeric type). */
    public String getPositionId(String type) {
        // The key uses the type exactly as given. "type_reward" looks up ad_pos_type_reward,
        // though showAd still treats it as a reward type.
        return getConfig(KEY_POS_PREFIX + type);
    }

    public void onActivityAttached(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public Callback2 getSdkListener() {
        return sdkListener;
    }

    public void setSdkListener(Callback2 sdkListener) {
        this.sdkListener = sdkListener;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only logged; no permission handling happens here.
        DebugLogger.getInstance().debug("permissions result " + requestCode);
    }

    /**
     * Ad type code of an ad unit id: the number it holds (3 reward, 4-5 interstitial, 6-8
     * native), or 0 when it holds none.
     */
    public int parseAdType(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            return 0;
        }
        try {
            // Leading and trailing spaces are trimmed, so " 4 " gives 4. Negative numbers and
            // codes without an AdType pass through unchanged.
            return Integer.parseInt(adUnitId.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private AdSdk readyProvider(Activity activity, Object listener) {
        // The provider is looked up, and so created, even when the activity is null.
        AdSdk sdk = getFallbackProvider();
        String error = null;
        if (activity == null) {
            error = "no activity";
        } else if (sdk == null) {
            error = "no ad provider";
        }
        if (error == null) {
            return sdk;
        }
        DebugLogger.getInstance().error(error);
        // A listener of neither type gets no failure callback, so only the log shows the error.
        if (listener instanceof AdEventListener2) {
            ((AdEventListener2) listener).onFailed(AdError2.CODE_LOAD_FAILED, error);
        } else if (listener instanceof AdListener2) {
            ((AdListener2) listener).onFailed(AdError2.CODE_LOAD_FAILED, error);
        }
        return null;
    }

    public void loadNativeAd(Activity activity, AdConfig config, NativeAdListener2 listener) {
        AdSdk sdk = readyProvider(activity, listener);
        if (sdk != null) {
            sdk.loadNativeAd(activity, config, listener);
        }
    }

    public void loadInterstitial(Activity activity, AdConfig config, AdEventListener2 listener) {
        AdSdk sdk = readyProvider(activity, listener);
        if (sdk != null) {
            sdk.loadInterstitialAd(activity, config, listener);
        }
    }

    public void loadRewardVideo(Activity activity, AdConfig config, AdListener2 listener) {
        AdSdk sdk = readyProvider(activity, listener);
        if (sdk != null) {
            sdk.loadRewardVideoAd(activity, config, listener);
        }
    }

    /**
     * Shows the ad of a type (an AdType2 name) at the position id configured for it: reward
     * types as reward video, the floating button's type as native, all others as interstitial.
     */
    public void showAd(Activity activity, String type, final AdEventListener2 listener) {
        AdSdk sdk = readyProvider(activity, listener);
        if (sdk == null) {
            return;
        }
        String posId = getPositionId(type);
        if (TextUtils.isEmpty(posId)) {
            DebugLogger.getInstance().error("no position for ad type " + type);
            listener.onFailed(AdError2.CODE_SHOW_FAILED, "no position for ad type " + type);
            return;
        }
        AdConfig config = new AdConfig();
        config.setPlacementId(posId);
        config.setPlacementName(type);
        if (AdType2.TYPE_REWARD.name().equalsIgnoreCase(type)) {
            // Priorities follow the AdType codes: 3 is reward video, 7 is native express and 4 is
            // interstitial.
            config.setPriority(3);
            sdk.showRewardVideoAd(activity, config, new RewardEvents(listener));
        } else if (AdType2.O0oO00O.name().equalsIgnoreCase(type)) {
            config.setPriority(7);
            // The floating button's ad is loaded as a native ad, not shown, and its events are
            // forwarded through NativeEvents.
            sdk.loadNativeAd(activity, config, new NativeEvents(listener));
        } else {
            config.setPriority(4);
            sdk.showInterstitialAd(activity, config, listener);
        }
    }

    public void destroy() {
        if (provider != null) {
            provider.onDestory();
        }
        // The next getFallbackProvider builds a new provider. The config store, SDK listener,
        // report flag and session id are kept.
        provider = null;
        initialized = false;
        initCallback = null;
        errorListener = null;
        currentActivity = new WeakReference<>(null);
    }

    /** Passes a reward video's events on to the caller's listener. */
    private static class RewardEvents implements AdEventListener {
        private final AdEventListener2 target;

        RewardEvents(AdEventListener2 target) {
            this.target = target;
        }

        @Override public void onLoaded() { target.onLoaded(); }
        @Override public void onShow(AdResult info) { target.onShow(info); }
        @Override public void onClicked() { target.onClicked(); }
        @Override public void onClosed() { target.onClosed(); }
        @Override public void onSkip() { target.onSkip(); }
        @Override public void onFailed(int code, String msg) { target.onFailed(code, msg); }
        @Override public void onNativeAdLoaded(NativeAd nativeAd) { target.onNativeAdLoaded(nativeAd); }
        @Override public void onReward(String type, int count) { target.onReward(type, count); }
        @Override public void onEvent(String type, int count) { target.onEvent(type, count); }
        @Override public void onResult(AdResult2 adResult2) { target.onResult(adResult2); }
    }

    /** Passes a native ad's events on to the caller's listener. */
    private static class NativeEvents extends RewardEvents implements NativeAdListener2 {
        NativeEvents(AdEventListener2 target) {
            super(target);
        }
    }
}
