/*
 * Loads ads for a scene in two fixed shapes: aggregated (style 15, four ads requested) and single
 * (style 17, one ad). requestScene sets up a clone of the caller's scene. sendRequest runs an
 * AdRequestTask and turns an empty result into an error. The listener posts each outcome to the UI
 * thread, where it reaches the LoadCallback. On success the callback first gets the result count
 * and then the wrapped TemplateItem list, after which the first template's load time is reported.
 */
package com.kwad.components.core.loader;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.components.core.monitor.AdLoadMonitor;
import com.kwad.components.core.network.AdRequestTask;
import com.kwad.components.core.request.AdRequest;
import com.kwad.components.core.request.AdResultListener;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ErrorCodes;
import com.kwad.sdk.core.network.NetworkCallback;
import com.kwad.sdk.core.network.NetworkRequest2;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.BaseResultData;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.ThreadUtils2;

import java.util.ArrayList;
import java.util.List;

public final class SceneLoader {
    private static int defaultNum = 12;
    private static int aggregationNum = 4;
    private static int singleNum = 1;

    private static void requestScene(
            final int adStyle, final int adNum, @NonNull final SceneImpl scene,
            final int loadType, final LoadCallback callback) {

        // The clone takes the style and count, so the caller's scene keeps its own values.
        final SceneImpl clonedScene = scene.clone();
        // elapsedRealtime is monotonic, so the reported duration is not affected by changes to the
        // wall clock.
        final long startTime = SystemClock.elapsedRealtime();
        clonedScene.setAdStyle(adStyle);
        clonedScene.setAdNum(adNum);

        AdResultListener listener = new AdResultListener() {
            @Override
            public void onResult(@NonNull final AdResultData data) {
                // The count and the items are sent in two separate posts. An exception thrown by
                // onRequestResult is logged and does not stop the later post that delivers the
                // items.
                ThreadUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            callback.onRequestResult(data.getAdTemplateList().size());
                        } catch (Throwable throwable) {
                            Logger2.printStackTraceOnly(throwable);
                        }
                    }
                });

                ThreadUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // Exceptions here are not caught, unlike in the count post. The duration
                        // is reported only after onLoaded returns, so it includes the wait for the
                        // UI thread.
                        callback.onLoaded(wrapTemplates(data.getAdTemplateList(), loadType));
                        reportLoadDuration(data, startTime);
                    }
                });
            }

            @Override
            public void onError(final int errorCode, final String msg) {
                ThreadUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // The error code and message are formatted into a warning log before being
                        // passed to the callback unchanged.
                        String formatMsg = decrypt_string.decrypt(new int[]{32285, 113, 114, 124, 121, 84, 115, 115, 120, 111, 92, 121, 61, 114, 115, 88, 111, 111,
                                114, 111, 39}) + String.format(decrypt_string.decrypt(new int[]{19900, 223, 211, 216, 217, 134, 153, 207, 227, 227, 209, 207, 219, 134, 153, 207}), errorCode, msg);
                        Logger2.w(decrypt_string.decrypt(new int[]{2905, 11, 60, 63, 53, 44, 33, 24, 61, 21, 54, 56, 61, 20, 56, 55, 56, 62, 60, 43}), formatMsg);
                        callback.onError(errorCode, msg);
                    }
                });
            }
        };

        // The arguments are no serial list, not from mediation, privacy checked and not a site ad.
        // As a result, empty results always become errors and the request mode is 1.
        sendRequest(new ImpInfo(clonedScene), null, false, true, listener, false);
    }

    public static void loadAggregation(
            @NonNull final SceneImpl scene, final LoadCallback callback) {
        // Requests aggregationNum ads in style 15 and tags each template AGGREGATION; loadSingle
        // does the same with style 17 and singleNum.
        requestScene(15, aggregationNum, scene, LoadType.AGGREGATION, callback);
    }

    public static void loadSingle(
            @NonNull final SceneImpl scene, final LoadCallback callback) {
        requestScene(17, singleNum, scene, LoadType.SINGLE, callback);
    }

    public interface LoadCallback {
        void onLoaded(@Nullable List<TemplateItem> itemList);

        void onRequestResult(int resultCount);

        void onError(int errorCode, String msg);
    }

    /**
     * Only the first template's load time is reported; an empty list or a null first entry reports
     * nothing.
     */
    private static void recordFirstDuration(@NonNull AdResultData data, long startTime) {
        long duration = SystemClock.elapsedRealtime() - startTime;
        if (data.getAdTemplateList().size() > 0) {
            AdTemplate adTemplate = data.getAdTemplateList().get(0);
            if (adTemplate != null) {
                AdLoadMonitor.getInstance().reportLoadTime(adTemplate, duration);
            }
        }
    }

    private static void sendRequest(
            final ImpInfo impInfo, final List<String> snList, final boolean fromMediationSdk,
            final boolean privacyChecked, @NonNull final AdResultListener resultCallback, final boolean siteAd) {

        new AdRequestTask(impInfo) {
            @Override
            @NonNull
            public final NetworkRequest2 createRequest() {
                return createAdRequest();
            }

            @Override
            @NonNull
            public final AdRequest createAdRequest() {
                AdRequest request = new AdRequest(impInfo, snList, siteAd, null);
                // Mode 1 marks a request made after the privacy check, and 0 marks one made
                // without it.
                request.setRequestMode(privacyChecked ? 1 : 0);
                return request;
            }
        }.request(new NetworkCallback() {
            private void handleResult(@NonNull final AdResultData data) {
                // An empty result is reported as an error
                if (data.isAdResultDataEmpty() && !fromMediationSdk) {
                    String errorMsg = TextUtils.isEmpty(data.testErrorMsg) ? ErrorCodes.DATA_EMPTY.msg : data.testErrorMsg;
                    resultCallback.onError(ErrorCodes.DATA_EMPTY.errorCode, errorMsg);
                } else {
                    resultCallback.onResult(data);
                }
            }

            private void handleError(int errorCode, String errorMsg) {
                resultCallback.onError(errorCode, errorMsg);
            }

            @Override
            public final void onError(@NonNull NetworkRequest2 request, int errorCode, String errorMsg) {
                handleError(errorCode, errorMsg);
            }

            @Override
            public final void onSuccess(@NonNull NetworkRequest2 request, @NonNull BaseResultData response) {
                handleResult((AdResultData) response);
            }
        });
    }

    /**
     * Wraps each template in order as one TemplateItem tagged with loadType; an empty input gives
     * an empty list.
     */
    private static List<TemplateItem> createItems(List<AdTemplate> list, int loadType) {
        List<TemplateItem> items = new ArrayList<>();
        for (AdTemplate template : list) {
            TemplateItem item = new TemplateItem(template, loadType);
            items.add(item);
        }
        return items;
    }

    @NonNull
    public static List wrapTemplates(@NonNull List<AdTemplate> templates, int loadType) {
        return createItems(templates, loadType);
    }

    public static void reportLoadDuration(final AdResultData data, long startTime) {
        recordFirstDuration(data, startTime);
    }
}
