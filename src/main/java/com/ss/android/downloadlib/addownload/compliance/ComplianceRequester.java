/*
 * Posts a compliance query for a download to a remote service and hands the returned jump URL to a
 * callback. submit checks that a network client is configured, then builds the JSON body and the
 * URL on a background executor and posts them. Errors re-post through sendWithRetry, switching
 * hosts as the retry counter grows, and replies are parsed by handleResponse. Failures log a
 * result code through logEvent: 401 means no client, 402 means retries ran out, 403 and 405 mean
 * an unusable reply, and 404 means an empty one. The class has a single instance, so one retry
 * counter serves every request.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.download.api.config.HttpCallback;
import com.ss.android.download.api.config.NetworkClient;
import com.ss.android.downloadlib.AsyncExecutor;
import com.ss.android.downloadlib.HandlerHolder;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.manage.ModelBundle;
import com.ss.android.downloadlib.eventlog.AdEventLogger;
import com.ss.android.downloadlib.log.ErrorLogger;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class ComplianceRequester {


    /**
     * Counts retries since the last non-empty reply or give-up. buildBaseUrl reads it to pick the
     * host, and it is reset by handleResponse and by sendWithRetry. Concurrent requests share it.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);

    private ComplianceRequester() {}

    public static ComplianceRequester getInstance() {
        return InstanceHolder.getInstance();
    }

    public void submit(final ModelBundle info, final ComplianceCallback callback) {
        // Without a network client nothing can be sent, so the request ends with code 401 and the
        // callback is not called.
        if (DownloadConfigs.getNetworkClient() == null) {
            ErrorLogger.getInstance().warn(decrypt_string.decrypt(new int[]{39118, 169, 171, 186, 138, 161, 185, 160, 162, 161, 175, 170, 128, 171, 186, 185, 161, 188, 165, 136, 175, 173, 186, 161, 188, 183, 238, 243, 243, 238, 128, 155, 130, 130}));
            logEvent(401, info);
            return;
        }
        // URL and body are built off the calling thread, always with client info and type 4.
        AsyncExecutor.getInstance().executeDefault(new Runnable() {
            @Override
            public void run() {
                final String url = buildBaseUrl();
                final byte[] body = buildBody(info, true, 4);
                postRequest(info, url, body, callback);
            }
        });
    }

    /**
     * Called again from onError with the same body, and a retried request rebuilds the URL from
     * the current retry count.
     */
    private void postRequest(@NonNull final ModelBundle info, final String url, final byte[] body, final ComplianceCallback callback) {
        NetworkClient networkClient = DownloadConfigs.getNetworkClient();
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public void onResponse(String content) {
                handleResponse(info, content, callback);
            }

            // A failed request is retried until the retry limit is reached.
            @Override
            public void onError(Throwable e) {
                sendWithRetry(info, body, callback);
            }
        };
        // The reply reaches httpCallback, which routes it either to handleResponse or to the retry
        // path.
        networkClient.postBody(url, body, decrypt_string.decrypt(new int[]{49239, 54, 39, 39, 59, 62, 52, 54, 35, 62, 56, 57, 120, 61, 36, 56, 57, 108, 119, 52, 63, 54, 37, 36, 50, 35, 106, 34, 35, 49, 122, 111}), 0, httpCallback);
    }

    private void sendWithRetry(ModelBundle info, final byte[] body, final ComplianceCallback callback) {
        // Worked trace: the first post runs with count 0, and each error bumps it to 1, 2 and so
        // on up to 6, posting each time. That gives seven attempts at most: three to the first
        // host (counts 0 to 2) and four to the second (counts 3 to 6). An error at count 6 gives
        // up.
        if (retryCount.get() < 6) {
            retryCount.incrementAndGet();
            postRequest(info, buildBaseUrl(), body, callback);
        } else {
            // On giving up, the user sees a toast, the counter is cleared so the next request
            // starts on the first host again, and code 402 is logged; the callback is not called
            // on this path.
            showToast(decrypt_string.decrypt(new int[]{36563, 119168, 122014, 127362, 126991, 114910, 115104, 94687, 66852, 128222, 121565, 122718, 66822}));
            retryCount.set(0);
            logEvent(402, info);
        }
    }

    private void showToast(final String message) {
        // Posting to the main handler shows the toast on the UI thread, whichever thread reported
        // the error.
        HandlerHolder.getInstance().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                DownloadConfigs.getAppDownloadConfig().showToast(6, DownloadConfigs.getContext(), null, message, null, 0);
            }
        });
    }

    // After three attempts the request switches to the second host.
    private String buildBaseUrl() {
        StringBuilder sb = new StringBuilder();
        // Only the host part varies; the path appended below is the same for both hosts.
        if (retryCount.get() < 3) {
            sb.append(decrypt_string.decrypt(new int[]{44752, 184, 164, 164, 160, 163, 234, 255, 255, 177, 160, 160, 163, 254, 178, 169, 164, 181, 163, 182, 185, 181, 188, 180, 254, 179, 191, 189}));
        } else {
            sb.append(decrypt_string.decrypt(new int[]{24561, 153, 133, 133, 129, 130, 203, 222, 222, 144, 129, 129, 130, 223, 147, 136, 133, 148, 130, 151, 152, 148, 157, 149, 220, 147, 223, 146, 158, 156}));
        }
        sb.append(decrypt_string.decrypt(new int[]{25298, 253, 177, 167, 161, 166, 189, 191, 183, 160, 253, 179, 162, 187, 253, 179, 162, 162, 253, 182, 183, 183, 162, 141, 190, 187, 188, 185}));
        return sb.toString();
    }

    /**
     * Puts the ad id, the log extra and the fixed value 50 into JSON. With withClientInfo it adds
     * the package name, the app version and, for a positive type, the type; otherwise it adds the
     * model id and the deep link web URL. A JSON error is logged, and any keys already set are
     * still sent.
     */
    private byte[] buildBody(ModelBundle info, boolean withClientInfo, int type) {
        JSONObject object = new JSONObject();
        String key = decrypt_string.decrypt(new int[]{1401, 29, 22, 14, 23, 21, 22, 24, 29, 38, 12, 11, 21});
        try {
            object.put(key, info.getAdId());
            object.put(decrypt_string.decrypt(new int[]{18258, 34, 51, 49, 57, 51, 53, 55, 13, 60, 51, 63, 55}), info.getLogExtra());
            object.put(decrypt_string.decrypt(new int[]{64025, 122, 120, 117, 117, 70, 106, 122, 124, 119, 124}), 50);
            if (withClientInfo) {
                object.put(decrypt_string.decrypt(new int[]{65459, 192, 214, 221, 215, 214, 193, 236, 195, 210, 208, 216, 210, 212, 214, 236, 221, 210, 222, 214}), DownloadConfigs.getContext().getPackageName());
                object.put(decrypt_string.decrypt(new int[]{53580, 63, 41, 34, 40, 41, 62, 19, 58, 41, 62, 63, 37, 35, 34}), DownloadConfigs.getDownloadModelConfig().appVersion);
                if (type > 0) {
                    object.put(decrypt_string.decrypt(new int[]{9066, 25, 30, 5, 24, 15}), type);
                }
            } else {
                object.put(decrypt_string.decrypt(new int[]{11096, 49, 60}), String.valueOf(info.getModelId()));
                // A missing deep link or empty web URL only produces a warning; the body is still
                // returned.
                if (info.getModel().getDeepLink() == null) {
                    ErrorLogger.getInstance().warn(decrypt_string.decrypt(new int[]{49792, 228, 229, 229, 240, 236, 233, 238, 235, 160, 233, 243, 160, 238, 245, 236, 236}));
                } else {
                    if (TextUtils.isEmpty(info.getModel().getDeepLink().getWebUrl())) {
                        ErrorLogger.getInstance().warn(decrypt_string.decrypt(new int[]{43226, 173, 191, 184, 133, 175, 168, 182, 250, 179, 169, 250, 180, 175, 182, 182}));
                    }
                    object.put(decrypt_string.decrypt(new int[]{39283, 4, 22, 17, 44, 6, 1, 31}), info.getModel().getDeepLink().getWebUrl());
                }
            }
        } catch (Exception e) {
            ErrorLogger.getInstance().warn(decrypt_string.decrypt(new int[]{38836, 196, 213, 198, 213, 217, 148, 214, 193, 221, 216, 208, 148, 209, 198, 198, 219, 198}));
        }
        // String.getBytes without an argument uses the platform default charset.
        return object.toString().getBytes();
    }

    private void handleResponse(@NonNull ModelBundle info, String content, ComplianceCallback callback) {
        try {
            // An empty reply fails with code 404 and is not retried, and the retry counter is left
            // unchanged.
            if (TextUtils.isEmpty(content)) {
                ErrorLogger.getInstance().warn(decrypt_string.decrypt(new int[]{33658, 8, 31, 9, 10, 21, 20, 9, 31, 90, 25, 21, 20, 14, 31, 20, 14, 90, 19, 9, 90, 20, 15, 22, 22}));
                logEvent(404, info);
                callback.onFailure();
                return;
            }
            // Any non-empty reply ends the retry sequence, even if it is rejected below.
            retryCount.set(0);
            final ComplianceInfo complianceInfo = ComplianceInfo.parseComplianceInfo(content);
            // A nonzero retry count in the parsed reply counts as a rejection with code 403.
            if (complianceInfo.getRetryCount() != 0) {
                logEvent(403, info);
                callback.onFailure();
                return;
            }
            // A reply without a jump URL fails with 405, so only a non-empty URL reaches
            // onSuccess.
            if (TextUtils.isEmpty(complianceInfo.getJumpUrl())) {
                logEvent(405, info);
                callback.onFailure();
                return;
            }
            callback.onSuccess(complianceInfo.getJumpUrl());
        } catch (Exception e) {
            // A parse error is logged here and the callback is not called.
            ErrorLogger.getInstance().error(e, decrypt_string.decrypt(new int[]{2820, 64, 107, 115, 106, 104, 107, 101, 96, 73, 109, 113, 109, 73, 101, 118, 111, 97, 112, 76, 97, 104, 116, 97, 118, 36, 116, 101, 118, 119, 97, 86, 97, 119, 116, 107, 106, 119, 97}));
        }
    }

    /**
     * Sends the result code under a fixed key as a model event. The 401 to 405 codes in this class
     * all go through here.
     */
    public void logEvent(final int result, final ModelBundle info) {
        final JSONObject object = new JSONObject();
        String key = decrypt_string.decrypt(new int[]{47246, 234, 225, 249, 224, 226, 225, 239, 234, 209, 227, 231, 251, 231, 209, 227, 239, 252, 229, 235, 250, 209, 232, 239, 231, 226, 209, 237, 225, 234, 235});
        try {
            object.putOpt(key, result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdEventLogger.getInstance().sendEventWithModel(decrypt_string.decrypt(new int[]{55178, 237, 239, 254, 213, 231, 227, 255, 227, 213, 231, 235, 248, 225, 239, 254, 213, 233, 229, 231, 250, 230, 227, 235, 228, 233, 239, 213, 239, 248, 248, 229, 248}), object, info);
    }

    /**
     * Works like logEvent, but it writes the code into the caller's JSON object, changing that
     * object, and sends it under a different event label.
     */
    public void logEventWithExtra(final int result, ModelBundle info, JSONObject object) {
        String key = decrypt_string.decrypt(new int[]{11669, 241, 250, 226, 251, 249, 250, 244, 241, 202, 248, 252, 224, 252, 202, 248, 244, 231, 254, 240, 225, 202, 230, 224, 246, 246, 240, 230, 230, 202, 231, 240, 230, 224, 249, 225});
        try {
            object.putOpt(key, result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdEventLogger.getInstance().sendEventWithModel(decrypt_string.decrypt(new int[]{30540, 43, 41, 56, 19, 33, 37, 57, 37, 19, 33, 45, 62, 39, 41, 56, 19, 47, 35, 33, 60, 32, 37, 45, 34, 47, 41, 19, 63, 57, 47, 47, 41, 63, 63}), object, info);
    }

    /**
     * Holds the single instance, created when this holder class is first initialised.
     */
    public static class InstanceHolder {
        private static ComplianceRequester instance = new ComplianceRequester();

        public static ComplianceRequester getInstance() {
            return instance;
        }
    }
}
