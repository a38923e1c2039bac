/*
 * Loads interstitial ads for a scene and hands them to the caller's listener on the UI thread.
 * loadInterstitialAd checks that the SDK has finished initializing, converts the scene, sets ad
 * style 13 and starts a request through KsAdLoadManager. The anonymous RequestCallback then runs
 * one of two paths. On success, onAdResult reports the raw count, turns the templates into
 * InterstitialAdImpl objects (preloading material where there is a URL), registers them with the
 * load manager and delivers them. An empty result goes through the callback's own onError, which
 * reports the error and forwards it to the listener.
 */
package com.kwad.components.ad.interstitial;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.interstitial.preload.TemplatePreloader;
import com.kwad.components.ad.interstitial.report.InterstitialLoadReporter;
import com.kwad.components.core.request.RequestCallback;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.request.model.AdLoadRequest;
import com.kwad.components.core.scene.SceneSwitchManager;
import com.kwad.sdk.KsAdSDKImpl;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.KCLogReporter;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ErrorCodes;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdResultDataHelper;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.ThreadUtils2;
import com.kwad.sdk.utils.TraceUtils;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;

import java.util.ArrayList;
import java.util.List;

public final class InterstitialAdLoader {

    /**
     * Returns at once and delivers results later through the listener. On success the listener
     * gets onRequestResult and then onInterstitialAdLoad. If the SDK is not initialized, or no ad
     * survives filtering, it gets onError.
     */
    public static void loadInterstitialAd(@NonNull KsScene ksScene,
                                          @NonNull final KsLoadManager.InterstitialAdListener listener) {
        // Stops before any request is made: logs, then posts LOAD_FAILED with extra text to the
        // listener on the UI thread.
        if (!KsAdSDKImpl.get().hasInitFinish()) {
            Logger2.e(decrypt_string.decrypt(new int[]{51902, 245, 205, 255, 218, 247, 208, 202, 219, 204, 205, 202, 215, 202, 215, 223, 210, 242, 209, 223, 218, 243, 223, 208, 223, 217, 219, 204}), decrypt_string.decrypt(new int[]{32432, 220, 223, 209, 212, 249, 222, 196, 213, 194, 195, 196, 217, 196, 217, 209, 220, 241, 212, 144, 192, 220, 213, 209, 195, 213, 144, 217, 222, 217, 196, 144, 195, 212, 219, 144, 214, 217, 194, 195, 196}));
            ThreadUtils2.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    listener.onError(ErrorCodes.LOAD_FAILED.errorCode,
                            ErrorCodes.LOAD_FAILED.msg + decrypt_string.decrypt(new int[]{33844, 71, 80, 95, 20, 90, 91, 64, 20, 93, 90, 93, 64}));
                }
            });
            return;
        }
        final SceneImpl sceneImpl = SceneImpl.covert(ksScene);
        // The scene's preload switch is read once here and passed to the request builder.
        final boolean isPreloadSwitchOn = SceneSwitchManager.getInstance().isSwitchOn(sceneImpl, decrypt_string.decrypt(new int[]{25772, 192, 195, 205, 200, 229, 194, 216, 201, 222, 223, 216, 197, 216, 197, 205, 192, 237, 200}));
        // elapsedRealtime is monotonic, so the load duration later computed by reportLoadSuccess
        // is not affected by wall-clock changes.
        final long start = SystemClock.elapsedRealtime();
        sceneImpl.setAdStyle(13);
        // The start is reported before the request, so the reporter sees it before any success or
        // error for this position id.
        InterstitialLoadReporter.getInstance().reportLoadStart(sceneImpl.getPosId());
        KsAdLoadManager.getInstance().loadAd(new AdLoadRequest.Builder().setImpInfo(new ImpInfo(sceneImpl)).setPreloadEnabled(isPreloadSwitchOn)
                .setCallback(new RequestCallback() {
                        @Override
                        public final void onAdResult(@NonNull final AdResultData adResultData, boolean isFromCache) {
                            final List<AdTemplate> mAdTemplateList = adResultData.getAdTemplateList();
                            // An empty list counts as failure and goes through this callback's own
                            // onError. A non-empty testErrorMsg replaces the generic message.
                            if (mAdTemplateList.isEmpty()) {
                                onError(ErrorCodes.LOAD_FAILED.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? ErrorCodes.LOAD_FAILED.msg : adResultData.testErrorMsg);
                                TraceUtils.trace(decrypt_string.decrypt(new int[]{41747, 122, 125, 96, 118, 97, 103, 82, 119, 76}), decrypt_string.decrypt(new int[]{1828, 75, 74, 109, 74, 80, 65, 86, 87, 80, 77, 80, 77, 69, 72, 101, 64, 103, 69, 71, 76, 65, 98, 69, 77, 72, 65, 64}));
                                return;
                            }
                            // The raw count is posted before filtering. The listener may therefore
                            // see a non-zero count followed by onError when every template is
                            // dropped later. Exceptions thrown by the listener are only logged.
                            ThreadUtils2.runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    try {
                                        listener.onRequestResult(mAdTemplateList.size());
                                    } catch (Throwable th) {
                                        Logger2.printStackTraceOnly(th);
                                    }
                                }
                            });
                            // The first template stands for the whole batch in the success report;
                            // the list is known to be non-empty here.
                            InterstitialLoadReporter.getInstance().reportLoadSuccess(mAdTemplateList.get(0), start, isFromCache);
                            KCLogReporter.ReportClient.CORE_CONVERT.buildMethodCheck(BusinessType.AD_INTERSTITIAL, decrypt_string.decrypt(new int[]{15417, 93, 88, 77, 88, 107, 92, 88, 93, 64}))
                                    .report();
                            // parseStart marks the start of the filtering phase that
                            // reportParseFinish measures.
                            long parseStart = SystemClock.elapsedRealtime();
                            final List mAdInterstitialList = new ArrayList();
                            // Null entries are skipped. A template gets the request's scene only
                            // if it has none, and each kept ad receives the result data built for
                            // its single template.
                            for (AdTemplate adTemplate : mAdTemplateList) {
                                if (adTemplate != null) {
                                    if (adTemplate.mAdScene == null) {
                                        adTemplate.mAdScene = sceneImpl;
                                    }
                                    String materialUrl = AdInfoUtils.getMaterialUrl(AdInfoHelper.getAdInfo(adTemplate));
                                    AdResultData copyResultData = AdResultDataHelper.forTemplate(adResultData, adTemplate);
                                    // No material URL: the ad is kept without preloading. With a
                                    // URL, preloadTemplate always runs first. For example, if the
                                    // preload fails and isIgnoreCacheFailure is false, the ad is
                                    // dropped.
                                    if (TextUtils.isEmpty(materialUrl)) {
                                        mAdInterstitialList.add(new InterstitialAdImpl(sceneImpl, copyResultData));
                                    } else if (TemplatePreloader.preloadTemplate(adTemplate) || ConfigManager.isIgnoreCacheFailure()) {
                                        // an ad whose material could not be cached is kept only when the config allows it
                                        mAdInterstitialList.add(new InterstitialAdImpl(sceneImpl, copyResultData));
                                    }
                                }
                            }
                            // Every template was null or failed preload, so this takes the same
                            // failure path as an empty response even though onRequestResult was
                            // already posted.
                            if (mAdInterstitialList.size() == 0) {
                                onError(ErrorCodes.LOAD_FAILED.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? ErrorCodes.LOAD_FAILED.msg : adResultData.testErrorMsg);
                                TraceUtils.trace(decrypt_string.decrypt(new int[]{41747, 122, 125, 96, 118, 97, 103, 82, 119, 76}), decrypt_string.decrypt(new int[]{1828, 75, 74, 109, 74, 80, 65, 86, 87, 80, 77, 80, 77, 69, 72, 101, 64, 103, 69, 71, 76, 65, 98, 69, 77, 72, 65, 64}));
                                return;
                            }
                            InterstitialLoadReporter.getInstance().reportParseFinish(mAdTemplateList.get(0), parseStart, isFromCache);
                            // The ads are registered with KsAdLoadManager on the UI thread just
                            // before the same list is handed to the listener.
                            ThreadUtils2.runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    KsAdLoadManager.getInstance().addLoadedAds(mAdInterstitialList);
                                    TraceUtils.trace(decrypt_string.decrypt(new int[]{63962, 179, 180, 169, 191, 168, 174, 155, 190, 133}),
                                            decrypt_string.decrypt(new int[]{36330, 133, 132, 163, 132, 158, 143, 152, 153, 158, 131, 158, 131, 139, 134, 171, 142, 169, 139, 137, 130, 143, 185, 159, 137, 137, 143, 153, 153}));
                                    listener.onInterstitialAdLoad(mAdInterstitialList);
                                }
                            });
                        }

                        @Override
                        public final void onError(final int errorCode, final String errorMsg) {
                            // The error is reported on the callback's thread; logging and the
                            // listener call happen afterwards on the UI thread.
                            InterstitialLoadReporter.getInstance().reportLoadError(errorCode, errorMsg, sceneImpl.getPosId());
                            ThreadUtils2.runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    String logMsg = new StringBuilder(decrypt_string.decrypt(new int[]{12160, 236, 239, 225, 228, 201, 238, 244, 229, 242, 243, 244, 233, 244, 233, 225, 236, 193, 228, 160, 239, 238, 197, 242, 242, 239, 242, 186})).append(String.format(decrypt_string.decrypt(new int[]{23139, 0, 12, 7, 6, 89, 70, 16, 60, 60, 14, 16, 4, 89, 70, 16}), new Object[]{errorCode, errorMsg})).toString();
                                    Logger2.w(
                                            decrypt_string.decrypt(new int[]{30350, 197, 253, 207, 234, 199, 224, 250, 235, 252, 253, 250, 231, 250, 231, 239, 226, 194, 225, 239, 234, 195, 239, 224, 239, 233, 235, 252}), logMsg);
                                    listener.onError(errorCode, errorMsg);
                                }
                            });
                        }
                    }).build());
    }
}
