/*
 * Loads reward-video ads for a scene and hands them to a listener in stages. loadRewardVideoAd
 * converts the scene and sends an AdLoadRequest through KsAdLoadManager. The callback filters the
 * returned templates with collectValidTemplates: an empty result becomes an error, otherwise one
 * RewardVideoAdImpl wrapping the whole result goes to the listener on the UI thread. The ad is
 * then reported as loaded through notifyAdLoaded, either at once or after its video preload
 * finishes, depending on the kind of ad. RewardMonitor records start, result, finish and error,
 * timed from a start time taken before the request.
 */
package com.kwad.components.ad.reward.loader;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.preload.AdPreloadHelper;
import com.kwad.components.ad.preload.PreloadCallback;
import com.kwad.components.ad.reward.RewardVideoAdImpl;
import com.kwad.components.ad.reward.monitor.RewardCacheMonitor;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.core.config.SceneConfigManager;
import com.kwad.components.core.request.RequestCallback;
import com.kwad.components.core.request.model.AdLoadRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.KCLogReporter;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ErrorCodes;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.LogUtils;
import com.kwad.sdk.utils.ReflectUtils;
import com.kwad.sdk.utils.ThreadUtils2;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;

import java.util.ArrayList;
import java.util.List;

public final class RewardVideoLoader {

    /**
     * Public entry to the same filter the load callback uses; as a side effect it can assign the
     * scene to templates (see collectValidTemplates).
     */
    public static List filterAdTemplates(final SceneImpl sceneImpl, final List list) {
        return collectValidTemplates(sceneImpl, list);
    }

    public static void loadRewardVideoAd(final KsScene ksScene, @NonNull final KsLoadManager.RewardVideoAdListener rewardVideoAdListener) {
        // Start time for the durations passed to reportResult and reportFinish; elapsedRealtime is
        // monotonic, so a wall-clock change cannot skew it.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final SceneImpl covert = SceneImpl.covert(ksScene);
        RewardMonitor.reportRequestStart(true, covert.getPosId());
        // A per-scene boolean setting, looked up by an encoded key, decides whether the request is
        // built with preloading enabled.
        final boolean adBoolConfig = SceneConfigManager.getInstance().getAdBoolConfig(covert,
                decrypt_string.decrypt(new int[]{34869, 89, 90, 84, 81, 103, 80, 66, 84, 71, 81, 99, 92, 81, 80, 90, 116, 81}));
        // The style is set on the scene before the ImpInfo below is built from that same scene.
        covert.setAdStyle(2);
        KsAdLoadManager.getInstance().loadAd(new AdLoadRequest.Builder()
                .setImpInfo(new ImpInfo(covert))
                .setPreloadEnabled(adBoolConfig)
                .setCallback(new RequestCallback() {
                    @Override
                    public final void onAdResult(@NonNull final AdResultData adResultData, final boolean fromCache) {
                        // fromCache is used only by the pre-cache report below.
                        final List<AdTemplate> proceedTemplateList = adResultData.getProceedTemplateList();
                        List  filterAdTemplates = RewardVideoLoader.filterAdTemplates(covert, proceedTemplateList);
                        // An empty list after filtering is a failure. This callback's own onError
                        // runs, which reports and then notifies the listener. A non-empty
                        // testErrorMsg on the result replaces the default RESULT_EMPTY message.
                        if (filterAdTemplates.isEmpty()) {
                            onError(ErrorCodes.RESULT_EMPTY.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? ErrorCodes.RESULT_EMPTY.msg : adResultData.testErrorMsg);
                            LogUtils.logError(decrypt_string.decrypt(new int[]{1889, 19, 4, 22, 0, 19, 5, 32, 5, 62}), decrypt_string.decrypt(new int[]{23241, 166, 167, 155, 172, 190, 168, 187, 173, 159, 160, 173, 172, 166, 136, 173, 138, 168, 170, 161, 172, 143, 168, 160, 165, 172, 173}));
                            return;
                        }

                        final AdVideoPreCacheConfig obtainVideoPreCacheConfig = AdResultData.obtainVideoPreCacheConfig(adResultData, ConfigManager.getLegacyLimit());
                        final ArrayList ads = new ArrayList();
                        // ads always holds exactly one element, a single RewardVideoAdImpl for the
                        // whole result, however many templates passed the filter. With 3 valid
                        // templates, ads.size() is 1, while the reports below receive a count of
                        // 3.
                        ads.add(new RewardVideoAdImpl(adResultData));
                        // Both reports describe the result by its first valid template; index 0
                        // exists because the empty case already returned above.
                        RewardCacheMonitor.reportPreCache((AdTemplate) filterAdTemplates.get(0), fromCache, obtainVideoPreCacheConfig);
                        RewardMonitor.reportResult(true, (AdTemplate) filterAdTemplates.get(0), filterAdTemplates.size(), elapsedRealtime);

                        KCLogReporter.ReportClient.CORE_CONVERT.buildMethodCheck(BusinessType.AD_REWARD, decrypt_string.decrypt(new int[]{36796, 216, 221, 200, 221, 238, 217, 221, 216, 197})).report();

                        // Delivery happens on the UI thread. addAds runs before the listener sees
                        // the ads. Each step has its own try block, so a throw from the listener
                        // does not skip the reflective call that follows.
                        ThreadUtils2.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    KsAdLoadManager.getInstance().addAds(ads);
                                    rewardVideoAdListener.onRewardVideoResult(ads);
                                } catch (Throwable ignored) {
                                }
                                // Optional listener method, invoked by name with the ad count
                                try {
                                    ReflectUtils.invokeMethod(rewardVideoAdListener, decrypt_string.decrypt(new int[]{2858, 69, 68, 120, 79, 91, 95, 79, 89, 94, 120, 79, 89, 95, 70, 94}), Integer.valueOf(ads.size()));
                                } catch (Throwable ignored) {
                                }
                            }
                        });


                        // loadedAds grows as each ad becomes ready and is the list handed to the
                        // listener; loadedDirectly records whether any ad was added without
                        // waiting for a preload.
                        final ArrayList loadedAds = new ArrayList();
                        boolean loadedDirectly = false;
                        // Ads that need a cached video are reported once preloading has finished
                        for (final KsRewardVideoAd ksRewardVideoAd : (List<KsRewardVideoAd>) ads) {
                            RewardVideoAdImpl rewardVideoAd = (RewardVideoAdImpl) ksRewardVideoAd;
                            final AdTemplate adTemplate = rewardVideoAd.getAdTemplate();
                            final AdInfo info = AdInfoHelper.getAdInfo(adTemplate);
                            // Only an ad that is not a native reward preview, not a live ad and
                            // not natively playable waits for its video preload; the others count
                            // as ready at once.
                            if (!adTemplate.isNativeRewardPreview && !AdInfoUtils.isUniverseLiveAd(info) && !AdInfoUtils.isSupportNativePlayback(info)) {
                                AdPreloadHelper.preload(adTemplate, true, obtainVideoPreCacheConfig, new PreloadCallback() {
                                    @Override
                                    public final void onPreloadFinished() {
                                        Logger2.d(decrypt_string.decrypt(new int[]{3257, 242, 202, 248, 221, 235, 220, 206, 216, 203, 221, 245, 214, 216, 221, 244, 216, 215, 216, 222, 220, 203}), decrypt_string.decrypt(new int[]{24718, 226, 225, 239, 234, 220, 235, 249, 239, 252, 234, 216, 231, 234, 235, 225, 207, 234, 174, 253, 250, 239, 252, 250, 205, 239, 237, 230, 235, 216, 231, 234, 235, 225, 174, 225, 224, 205, 239, 237, 230, 235, 218, 239, 252, 233, 235, 250, 221, 251, 237, 237, 235, 253, 253}));
                                        // Runs only once preloading ends, so the listener hears
                                        // about this ad later than about the result itself.
                                        loadedAds.add(ksRewardVideoAd);
                                        RewardVideoLoader.notifyAdLoaded(rewardVideoAdListener, loadedAds);
                                    }
                                });

                            } else {

                                // Added and reported at once; the flag keeps the error branch
                                // below from firing.
                                loadedAds.add(ksRewardVideoAd);
                                RewardVideoLoader.notifyAdLoaded(rewardVideoAdListener, loadedAds);
                                loadedDirectly = true;
                            }
                        }
                        Logger2.d(decrypt_string.decrypt(new int[]{27889, 186, 130, 176, 149, 163, 148, 134, 144, 131, 149, 189, 158, 144, 149, 188, 144, 159, 144, 150, 148, 131}), decrypt_string.decrypt(new int[]{27891, 159, 156, 146, 151, 161, 150, 132, 146, 129, 151, 165, 154, 151, 150, 156, 178, 151, 211, 146, 149, 135, 150, 129, 211, 144, 146, 144, 155, 150}));
                        // The error is reported only when no ad was added directly and no preload
                        // callback has added one by this point. Otherwise the load is reported
                        // finished for the first valid template.
                        if (!loadedDirectly && loadedAds.isEmpty()) {
                            onError(ErrorCodes.RESULT_UNKNOWN.errorCode, ErrorCodes.RESULT_UNKNOWN.msg);
                            LogUtils.logError(decrypt_string.decrypt(new int[]{1889, 19, 4, 22, 0, 19, 5, 32, 5, 62}), decrypt_string.decrypt(new int[]{23241, 166, 167, 155, 172, 190, 168, 187, 173, 159, 160, 173, 172, 166, 136, 173, 138, 168, 170, 161, 172, 143, 168, 160, 165, 172, 173}));
                        } else {
                            RewardMonitor.reportFinish(true, (AdTemplate) filterAdTemplates.get(0), filterAdTemplates.size(), elapsedRealtime);
                        }
                    }

                    // Also reached from onAdResult on an empty result. The monitor report runs on
                    // the calling thread; the log and the listener callback are moved to the UI
                    // thread.
                    @Override
                    public final void onError(final int code, final String msg) {
                        RewardMonitor.reportError(true, code, msg, covert.getPosId());
                        ThreadUtils2.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                // Logs the code and message through an encoded format string
                                // before notifying the listener.
                                Logger2.d(decrypt_string.decrypt(new int[]{36972, 39, 31, 45, 8, 62, 9, 27, 13, 30, 8, 32, 3, 13, 8, 33, 13, 2, 13, 11, 9, 30}), new StringBuilder(decrypt_string.decrypt(new int[]{12220, 211, 210, 249, 206, 206, 211, 206, 134})).append(String.format(decrypt_string.decrypt(new int[]{1622, 53, 57, 50, 51, 108, 115, 37, 9, 9, 59, 37, 49, 108, 115, 37}), Integer.valueOf(code), msg)).toString());
                                rewardVideoAdListener.onError(code, msg);
                            }
                        });
                    }
                }).build());
    }

    /**
     * Keeps templates that can be shown. Null entries are skipped, and an empty input returns a
     * new empty list; the input itself must not be null, since isEmpty is called on it. Any
     * non-null template without a scene gets sceneImpl, even one that is then dropped, so input
     * templates change in place. A template is kept if it is a native reward preview, a live ad,
     * material type 1 with a non-empty material URL, or natively playable. The first match adds it
     * once, so a type 1 ad with an empty URL is still kept if it supports native playback.
     */
    @NonNull
    private static List<AdTemplate> collectValidTemplates(SceneImpl sceneImpl, List<AdTemplate> adTemplates) {
        final ArrayList validTemplates = new ArrayList();
        if (adTemplates.isEmpty()) {
            return validTemplates;
        }

        for (AdTemplate adTemplate : adTemplates) {
            if (adTemplate != null) {
                if (adTemplate.mAdScene == null) {
                    adTemplate.mAdScene = sceneImpl;
                }
                AdInfo info = AdInfoHelper.getAdInfo(adTemplate);
                int adStyleType = AdInfoUtils.getMaterialType(info);
                if (adTemplate.isNativeRewardPreview) {
                    validTemplates.add(adTemplate);
                } else if (AdInfoUtils.isUniverseLiveAd(info)) {
                    validTemplates.add(adTemplate);
                } else if (1 == adStyleType && !TextUtils.isEmpty(AdInfoUtils.getMaterialUrl(info))) {
                    validTemplates.add(adTemplate);
                } else if (AdInfoUtils.isSupportNativePlayback(info)) {
                    validTemplates.add(adTemplate);
                }
            }
        }
        return validTemplates;
    }

    /**
     * Passes the caller's own list, not a copy, so the listener sees whatever the list holds when
     * the posted task runs.
     */
    public static void notifyAdLoaded(final KsLoadManager.RewardVideoAdListener rewardVideoAdListener, final List list) {
        postAdLoaded(rewardVideoAdListener, list);
    }

    private static void postAdLoaded(final KsLoadManager.RewardVideoAdListener rewardVideoAdListener, final List list) {
        // Posted to the UI thread so onRewardVideoAdLoad runs there, like the other listener
        // callbacks; a log entry is written before the listener is called.
        ThreadUtils2.postOnUiThread(new Runnable() {
            @Override
            public final void run() {
                LogUtils.logError(decrypt_string.decrypt(new int[]{5085, 175, 184, 170, 188, 175, 185, 156, 185, 130}), decrypt_string.decrypt(new int[]{50376, 167, 166, 154, 173, 191, 169, 186, 172, 158, 161, 172, 173, 167, 137, 172, 139, 169, 171, 160, 173, 155, 189, 171, 171, 173, 187, 187}));
                rewardVideoAdListener.onRewardVideoAdLoad(list);
            }
        });
    }
}
