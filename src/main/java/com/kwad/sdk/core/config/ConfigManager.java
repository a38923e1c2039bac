/*
 * Turns stored and server-sent settings into typed answers for the rest of the SDK: each getter
 * reads one ConfigKey item and returns it as a boolean, number, list or string. initConfig does
 * the one-time load under the class lock: ConfigKey.init, then each ad component's config init,
 * then pulling stored values through ConfigStore, then building the SdkConfigData, and only then
 * setting the loaded flag. Until that flag is set, getConfigValue reads the requested item from
 * storage on demand and schedules the full load on a background executor. SdkConfigData sits in a
 * volatile field that setSdkConfig can replace at any time.
 */
package com.kwad.sdk.core.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.common.decrypt_string;
import com.ksad.annotation.invoker.ForInvoker;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.core.config.item.BoolConfigItem;
import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.config.item.DoubleConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.JsonConfigItem;
import com.kwad.sdk.core.config.item.LongConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.idc.model.IdcConfigData;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.AsyncTask2;
import com.kwad.sdk.utils.ExecutorUtils;
import com.kwad.sdk.utils.FileUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class ConfigManager {
    @WorkerThread
    public static void initConfig(Context context) {
        // The same class lock guards setSdkConfig and the slow path of getSdkConfig. Checking
        // loaded inside the lock means concurrent callers run the load once, for example the
        // several background tasks getConfigValue may schedule; later callers return at once.
        synchronized (ConfigManager.class) {
            if (loaded.get()) {
                return;
            } else {
                Logger2.d(decrypt_string.decrypt(new int[]{9812, 7, 48, 63, 23, 59, 58, 50, 61, 51, 25, 53, 58, 53, 51, 49, 38}), decrypt_string.decrypt(new int[]{40834, 238, 237, 227, 230, 193, 227, 225, 234, 231}));
                ConfigKey.init();
                initConfigList();
                // loadAll fills only the items already in ConfigStore's registry at this moment,
                // so an item registered after this call is not read here; the two init calls above
                // therefore come first.
                ConfigStore.loadAll(context);
                // Builds and caches the SdkConfigData from the stored JSON file if none has been
                // set, so it exists before loaded turns true.
                getSdkConfig();
                // Set last, so isLoaded returning true means every step above finished; if a step
                // throws, the flag stays false and the next initConfig call repeats the whole
                // load.
                loaded.set(true);
            }
        }

    }

    // Before the full load, the item is read on its own and the full load is started in the background.
    public static <T> T getConfigValue(@NonNull ConfigItem<T> configItem) {
        // Each call made before loading completes schedules another background initConfig; those
        // extra tasks return at the loaded check.
        if (!isLoaded()) {
            final Context context = ServiceProvider.getContext();
            // Reads just this one item from SharedPreferences, so the caller gets the stored value
            // instead of only the default while the full load is still pending.
            ConfigStore.loadItem(context, configItem);
            ExecutorUtils.execute(new AsyncTask2() {
                @Override
                public final void doTask() {
                    ConfigManager.initConfig(context);
                }
            });
        }
        T value = configItem.getValue();
        // A null value falls back to the item's default, so an item that was never stored or sent
        // still answers.
        return value != null ? value : configItem.getDefaultValue();
    }

    public static void setSdkConfig(@NonNull SdkConfigData sdkConfigData2) {
        synchronized (ConfigManager.class) {
            // Taken under the class lock so it cannot overlap the lazy build in getSdkConfig; if
            // this runs before the first getSdkConfig call, the JSON file is never read.
            sdkConfigData = sdkConfigData2;
        }
    }

    public static String getLogObiwanData() {
        return ConfigKey.fileCacheConfig.getValue();
    }

    @NonNull
    public static List<String> getTKPreloadMemCacheTemplates() {
        return ConfigKey.ignoredKeywordList.getListValue();
    }

    public static String getUserAgent() {
        return ConfigKey.defaultUserAgent.getValue();
    }

    public static boolean isAppPreloadDisabled() {
        return ConfigKey.appPreloadDisabled.getBoolValue();
    }

    public static boolean isLoaded() {
        return loaded.get();
    }

    public static boolean isOfflineModeEnabled() {
        return ConfigKey.offlineModeEnabled.getBoolValue();
    }

    public static int getRetryLimit() {
        return ConfigKey.maxRetryCount.getIntValue();
    }

    public static boolean isNeverEnabled() {
        return false;
    }

    public static boolean isDevelopModeEnabled() {
        ComponentManager.get(DevelopMangerComponents.class);
        return ConfigKey.debugModeEnabled.getIntValue() == 1;
    }

    public static boolean isOverlayEnabled() {
        // Only the exact value 1 counts as on; 0, 2 or any other number reads as off, and the
        // other == 1 getters follow the same rule.
        return ConfigKey.overlayEnabled.getIntValue() == 1;
    }

    public static boolean isPlayableEnabled() {
        return ConfigKey.playableEnabled.getIntValue() == 1;
    }

    public static boolean isMaterialCacheEnabled() {
        return ConfigKey.materialCacheEnabled.getIntValue() == 1;
    }

    public static String getDeviceImei() {
        return ConfigKey.deviceIdConfig.getImei();
    }

    public static String getDeviceOaid() {
        return ConfigKey.deviceIdConfig.getOaid();
    }

    public static List<String> getPreloadList() {
        return ConfigKey.allowedDomainList.getListValue();
    }

    public static boolean isAutoPlayEnabled() {
        return ConfigKey.autoPlayEnabled.getIntValue() == 1;
    }

    public static boolean isSplashCacheEnabled() {
        return ConfigKey.splashCacheEnabled.getIntValue() == 1;
    }

    public static boolean isPrecheckEnabled() {
        return ConfigKey.precheckEnabled.getBoolValue();
    }

    public static boolean isPrecheckWifiOnly() {
        return ConfigKey.precheckWifiOnly.getBoolValue();
    }

    public static int getGoodIdcThresholdMs() {
        // 200 is returned only while no SdkConfigData has been built or set; after getSdkConfig
        // has run, the field stays non-null.
        return sdkConfigData != null ? sdkConfigData.goodIdcThresholdMs : 200;
    }

    public static int getAdRequestLimit() {
        return ConfigKey.adRequestLimit.getIntValue();
    }

    public static double getRewardFactor() {
        // The stored float is widened to double for the caller.
        return ConfigKey.sampleRateNone.getFloatValue().floatValue();
    }

    public static boolean isTransitionEnabled() {
        return ConfigKey.transitionEnabled.getBoolValue();
    }

    public static boolean isBidEnabled() {
        return ConfigKey.bidEnabled.getBoolValue();
    }

    @Deprecated
    public static int getLegacyLimit() {
        return ConfigKey.maxSplashDurationSeconds.getIntValue();
    }

    public static boolean isLegacyMode() {
        return ConfigKey.legacyMode.isEnabled();
    }

    public static boolean isDownloadCardEnabled() {
        return ConfigKey.downloadCardEnabled.getIntValue() == 1;
    }

    public static int getAdLoadCount() {
        return ConfigKey.maxCacheSize.getIntValue();
    }

    public static int getAdShowCount() {
        return ConfigKey.adShowCount.getIntValue();
    }

    public static boolean hasAdCache() {
        return ConfigKey.adCacheCount.getIntValue() > 0;
    }

    public static boolean isSingleShowMode() {
        // True only for the value 2, while hasAdCache-style checks treat any positive count as
        // true.
        return ConfigKey.adShowCount.getIntValue() == 2;
    }

    public static int getAdFrequency() {
        return ConfigKey.adFrequency.getIntValue();
    }

    public static boolean hasAdFrequencyLimit() {
        return ConfigKey.adFrequencyLimit.getIntValue() > 0;
    }

    public static boolean isDoubleShowMode() {
        return ConfigKey.adFrequencyLimit.getIntValue() == 2;
    }

    public static int getAdFrequencyValue() {
        return ConfigKey.adFrequencyLimit.getIntValue();
    }

    /**
     * Read without the lock in getSdkConfig and getGoodIdcThresholdMs; volatile makes the write
     * done under the lock visible to those readers on other threads.
     */
    private static volatile SdkConfigData sdkConfigData;

    /**
     * Set once the whole initConfig sequence has finished; read by isLoaded and by getConfigValue
     * to choose the on-demand path.
     */
    private static final AtomicBoolean loaded = new AtomicBoolean(false);

    public static IdcConfigData getIdcNetworkConfig() {
        return ConfigKey.idcConfig.getValue();
    }

    public static int getAppLimit() {
        return ConfigKey.appLimit.getIntValue();
    }

    public static long getAppDuration() {
        return ConfigKey.dataCacheSize.getLongValue();
    }

    public static int getAppRetryCount() {
        return ConfigKey.maxRequestSize.getIntValue();
    }

    public static boolean isScaleEnabled() {
        // True only when the stored float equals exactly 1.0; 0.99 or 1.01 give false.
        return ConfigKey.retryMultiplier.getFloatValue().floatValue() == 1.0f;
    }

    public static boolean isCacheEnabled() {
        return ConfigKey.cacheEnabled.isEnabled();
    }

    public static boolean isPreloadEnabled() {
        return ConfigKey.preloadEnabled.isEnabled();
    }

    public static String getReportUrl() {
        return ConfigKey.reportUrl.getValue();
    }

    public static String getLogUrl() {
        return ConfigKey.logUrl.getValue();
    }

    public static String getAdUrl() {
        return ConfigKey.adUrl.getValue();
    }

    public static int getMaxRetryLimit() {
        return ConfigKey.maxRetryLimit.getIntValue();
    }

    public static boolean isAutoDownloadDisabled() {
        return ConfigKey.autoDownloadDisabled.getBoolValue();
    }

    public static int getTimeoutSeconds() {
        return ConfigKey.timeoutSeconds.getIntValue();
    }

    public static boolean isSplashPreload() {
        return ConfigKey.splashPreload.getIntValue() == 1;
    }

    public static boolean isFeedPreload() {
        return ConfigKey.feedPreload.getIntValue() == 1;
    }

    public static int getWebViewCacheSize() {
        return ConfigKey.retryBackoffLevel.getIntValue();
    }

    public static boolean isPlayerSwitch() {
        return ConfigKey.playerSwitch.getBoolValue();
    }

    public static boolean isReportEnabled() {
        // Goes through getConfigValue, unlike the direct getters around it, so before loading it
        // still reads this item from storage and falls back to the item's default.
        return getBoolConfigOrDefault(ConfigKey.reportEnabled);
    }

    public static boolean isNotVerifyEnabled() {
        // Inverts the stored flag: a stored true gives false here.
        return !ConfigKey.verifyEnabled.getBoolValue();
    }

    public static boolean isCustomFlagEnabled() {
        return getBoolConfigOrDefault(ConfigKey.customFlagEnabled);
    }

    public static boolean isLandingPageFlag() {
        return ConfigKey.landingPageFlag.getIntValue() == 1;
    }

    public static int getMinAdPlayTime() {
        return ConfigKey.priorityLevel.getIntValue();
    }

    @NonNull
    public static SdkConfigData getSdkConfig() {
        // The first check skips the lock once the object exists; the second, inside the lock, is
        // needed because another thread may have built it while this one waited.
        if (sdkConfigData == null) {
            synchronized (ConfigManager.class) {
                if (sdkConfigData == null) {
                    // The object is stored before parsing, so an empty file or a parse failure
                    // still leaves a non-null result, holding whatever fields parsing set before
                    // it stopped.
                    sdkConfigData = new SdkConfigData();
                    String json = FileUtils.readConfigJson(ServiceProvider.getContext());
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            // A parse error is logged and swallowed; the caller still receives the
                            // object.
                            sdkConfigData.parseJson(new JSONObject(json));
                        } catch (Exception e) {
                            Logger2.printStackTrace(e);
                        }
                    } else {
                        Logger2.d(decrypt_string.decrypt(new int[]{3042, 177, 134, 137, 161, 141, 140, 132, 139, 133, 175, 131, 140, 131, 133, 135, 144}),
                                decrypt_string.decrypt(new int[]{35303, 132, 136, 137, 129, 142, 128, 164, 134, 132, 143, 130, 199, 142, 148, 199, 130, 138, 151, 147, 158}));
                    }
                }
            }
        }
        return sdkConfigData;
    }

    public static boolean isPhotoCacheEnabled() {
        return ConfigKey.photoCacheEnabled.getIntValue() == 1;
    }

    public static boolean isPageCacheEnabled() {
        return ConfigKey.pageCacheEnabled.getIntValue() == 1;
    }

    public static boolean isTemplateEnabled() {
        return ConfigKey.enableLogUpload.getBoolValue();
    }

    public static boolean isFullCacheEnabled() {
        return ConfigKey.fullCacheEnabled.getIntValue() == 1;
    }

    public static int getPreloadCount() {
        return ConfigKey.preloadCount.getIntValue();
    }

    public static int getSplashDelay() {
        return ConfigKey.threadPoolSize.getIntValue();
    }

    public static int getSplashTimeout() {
        return ConfigKey.maxConcurrentTasks.getIntValue();
    }

    public static boolean isVideoPreloadEnabled() {
        return ConfigKey.videoPreloadEnabled.getIntValue() == 1;
    }

    public static boolean isAdTitleHidden() {
        return ConfigKey.adTitleHidden.getBoolValue();
    }

    public static float getAlphaThreshold() {
        float f = ConfigKey.sampleRateHigh.getFloatValue();
        // Keeps only values in (0, 1]: 0.5 stays 0.5 and 1.0 stays 1.0, while 0, -0.2, 1.5 or NaN
        // give 0.3, since NaN fails the <= 1 test and is caught by the negation.
        return (f <= 0.0f || !(f <= 1.0f)) ? 0.3f : f;
    }

    public static float getScaleRatio() {
        return ConfigKey.sampleRateLow.getFloatValue();
    }

    public static boolean isNetworkCheckDisabled() {
        return ConfigKey.networkCheckDisabled.getBoolValue();
    }

    public static boolean hasPrefetchLimit() {
        return ConfigKey.prefetchLimit.getIntValue() > 0;
    }

    public static boolean isSilentInstall() {
        return ConfigKey.silentInstall.getIntValue() == 1;
    }

    public static long getRequestTimeoutMs() {
        return ConfigKey.minCacheInterval.getLongValue();
    }

    public static boolean isFastLoadEnabled() {
        return ConfigKey.fastLoadEnabled.isEnabled();
    }

    public static boolean isBitSet(long flag) {
        // Bitmask test against the stored long: with a stored value of 6 (binary 110), flag 2
        // gives 6 & 2 = 2, so true, and flag 1 gives 0, so false.
        return (ConfigKey.maxLogFileSize.getLongValue() & flag) != 0;
    }

    public static JSONObject getJsonConfig(JsonConfigItem configItem) {
        // Goes through getConfigValue, so a JSON item can be read before initConfig finishes.
        JSONObject jsonObject = getConfigValue(configItem);
        return jsonObject != null ? jsonObject : configItem.getDefaultValue();
    }

    @ForInvoker(methodId = "initConfigList")
    private static void initConfigList() {
        // Each ad component's config init runs in this fixed order, common first, then feed,
        // fullscreen, interstitial, reward and splash, all before stored values are loaded.
        com.kwad.components.ad.common.CommonConfig.init();
        //信息流广告中心
        com.kwad.components.ad.feed.config.FeedConfig.init();
        //全屏广告中心
        com.kwad.components.ad.fullscreen.config.FullscreenConfig.init();
        //插屏广告中心
        com.kwad.components.ad.interstitial.config.InterstitialConfig.init();
        //激励视频广告中心
        com.kwad.components.ad.reward.config.RewardConfig.init();
        //开屏广告中心
        com.kwad.components.ad.splashscreen.config.SplashConfig.init();
    }

    public static List<String> getTemplateList() {
        return ConfigKey.preloadDomainList.getListValue();
    }

    public static String getConfigUrl() {
        return ConfigKey.defaultConfigUrl.getValue();
    }

    @NonNull
    public static List<String> getBlockedHostList() {
        return ConfigKey.blockedDomainList.getListValue();
    }

    public static int getMaxSplashCount() {
        return ConfigKey.maxSplashCount.getIntValue();
    }

    public static String getImageCdnUrl() {
        return ConfigKey.hostPrimary.getValue();
    }

    public static String getVideoCdnUrl() {
        return ConfigKey.hostSecondary.getValue();
    }

    public static boolean isCacheFirst() {
        return ConfigKey.cacheFirst.getIntValue() == 1;
    }

    public static int getAdRetryDelay() {
        return ConfigKey.adRetryDelay.getIntValue();
    }

    public static boolean isRewardEnabled() {
        return ConfigKey.rewardEnabled.getIntValue() == 1;
    }

    public static int getFeedCount() {
        return ConfigKey.feedCount.getIntValue();
    }

    public static int getFeedInterval() {
        return ConfigKey.feedInterval.getIntValue();
    }

    public static int getFeedTimeout() {
        return ConfigKey.feedTimeout.getIntValue();
    }

    public static long getCacheExpireMs() {
        // The 60L makes the product a long, so large minute counts don't overflow int; 30 minutes
        // gives 30 * 60 * 1000 = 1,800,000 ms.
        return ConfigKey.cacheExpireMinutes.getIntValue() * 60L * 1000;
    }

    /**
     * This and the typed helpers below read through getConfigValue, so each one triggers the
     * on-demand load before loading finishes and returns the item's default when no value is held.
     */
    public static int getIntConfigOrDefault(IntConfigItem intConfigItem) {
        Integer value = getConfigValue(intConfigItem);
        return value != null ? value : intConfigItem.getDefaultValue();
    }

    public static long getLongConfigOrDefault(LongConfigItem longConfigItem) {
        Long value = getConfigValue(longConfigItem);
        return value != null ? value : longConfigItem.getDefaultValue();
    }

    public static boolean isPositiveIntConfig(IntConfigItem intConfigItem) {
        Integer value = getConfigValue(intConfigItem);
        if (value != null) {
            return value > 0;
        } else {
            // With no value held, the sign of the default decides: a default of 0 gives false.
            return intConfigItem.getDefaultValue() > 0;
        }
    }

    public static double getDoubleConfigOrDefault(DoubleConfigItem doubleConfigItem) {
        Double value = getConfigValue(doubleConfigItem);
        return value != null ? value : doubleConfigItem.getDefaultValue();
    }

    public static boolean getBoolConfigOrDefault(BoolConfigItem boolConfigItem) {
        Boolean value = getConfigValue(boolConfigItem);
        return value != null ? value : boolConfigItem.getDefaultValue();
    }

    public static String getStringConfigOrDefault(StringConfigItem stringConfigItem) {
        String value = getConfigValue(stringConfigItem);
        return value != null ? value : stringConfigItem.getDefaultValue();
    }

    public static int getCrashOptions() {
        return ConfigKey.crashOptions.getIntValue();
    }

    public static String getJsConfig() {
        return ConfigKey.jsConfig.getValue();
    }

    public static int getPreloadSizeKb() {
        return ConfigKey.preloadSizeKb.getIntValue();
    }

    public static int getTemplateCacheSwitch() {
        return ConfigKey.templateCacheSwitch.getIntValue();
    }

    public static int getVideoCacheMode() {
        return ConfigKey.videoCacheMode.getIntValue();
    }

    public static float getVisiblePercent() {
        return ConfigKey.visiblePercent.getFloatValue();
    }

    public static boolean isIgnoreCacheFailure() {
        return ConfigKey.ignoreCacheFailure.getBoolValue();
    }
}
