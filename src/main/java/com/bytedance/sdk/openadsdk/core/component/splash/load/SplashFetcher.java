/*
 * Sends a splash ad network request through the AdNetworkCallbacks taken from AdSdkContext when
 * the object is built, with a fixed timeout. The network outcome is translated into SourceCallback
 * calls. Errors copy the code, status and message into one shared SplashError that is marked as
 * not from cache. A response with ads is wrapped in a SplashSourceResult carrying the event
 * record's timing and the request's load type and trace info.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.load;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdNetworkCallbacks;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdResponse;
import com.bytedance.sdk.openadsdk.core.adconfig.EventRecord;
import com.bytedance.sdk.openadsdk.core.component.splash.api.callback.SourceCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashError;
import com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashRequest;
import com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashSourceResult;
import com.common.decrypt_string;

/**
 * 单独负责网络请求
 * <p>
 * 该类只负责广告网络请求
 */
public class SplashFetcher {
    /**
     * One error object is reused and rewritten by every request made on this fetcher.
     */
    private SplashError result = new SplashError();
    private final AdNetworkCallbacks adNetwork;
    /**
     * This fixed value is passed as the timeout argument to loadSplashAd.
     */
    private int timeout = 3;

    public SplashFetcher() {
        // The network adapter is captured once. If it is null, every requestSplash returns without
        // calling the callback.
        adNetwork = AdSdkContext.getAdNetwork();
    }

    public void requestSplash(SplashRequest mAdSlot,
                              final SourceCallback<SplashSourceResult, SplashError> callback) {
        if (adNetwork == null) return;
        if (mAdSlot == null) return;

        // Set before the request so that any failure reported by this fetcher is marked as not
        // coming from cache.
        result.setFromCache(false);

        adNetwork.loadSplashAd(mAdSlot.getAdSlot(), mAdSlot.getRequestConfig(), timeout, new AdNetworkCallbacks.LoadCallback() {
            @Override
            public void onError(int errorCode, String errorMsg, EventRecord eventRecord) {
                result.setCode(errorCode);
                // The status falls back to 0 when there is no event record.
                result.setStatus(eventRecord != null ? eventRecord.getStatus() : 0);
                // A null or empty error message is replaced with fixed fallback text.
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = decrypt_string.decrypt(new int[]{55670, 26, 25, 23, 18, 86, 23, 18, 86, 19, 4, 4, 25, 4});
                }
                result.setMessage(errorMsg);
                callback.onFailed(result);
            }

            @Override
            public void onSuccess(AdResponse adResponse, EventRecord eventRecord) {
                // A null response and a null ad list both fail with code 1, and no source result
                // is built.
                if (adResponse == null || adResponse.getAds() == null) {
                    result.setCode(1);
                    result.setMessage(decrypt_string.decrypt(new int[]{39564, 226, 227, 172, 237, 232, 172, 227, 254, 172, 225, 237, 248, 233, 254, 229, 237, 224}));
                    callback.onFailed(result);
                    return;
                }
                SplashSourceResult sourceResult = new SplashSourceResult(adResponse, false);
                // The timing fields are copied from the event record onto the source result.
                sourceResult.setDuration(eventRecord.getDuration());
                sourceResult.setEndTime(eventRecord.getEndTime());
                sourceResult.setTimestamp(eventRecord.getTimestamp());
                sourceResult.setStartTime(eventRecord.getStartTime());
                sourceResult.setLoadType(mAdSlot.getLoadType());
                sourceResult.setTraceInfo(mAdSlot.getTraceInfo());
                callback.onSuccess(sourceResult);
            }

        });
    }


    /**
     * Static accessor for the shared error object.
     */
    public static SplashError getResult(SplashFetcher controller) {
        return controller.result;
    }
}
