/*
 * Resolves and opens an ad's deep link. tryOpen picks a path from the native info's priority.
 * checkAdStatus either rejects, declines, or starts a network link request while a loading toast
 * shows. The response arrives in a LinkLoadCallback, which opens the returned URL through
 * launchIntent or hands a value to AppOpenManager. Success and failure are reported through
 * ClickCallback. The instance shares its toast field between the UI-thread poster and the later
 * callbacks, and a static volatile showing flag is shared by all instances.
 */
package com.bytedance.sdk.openadsdk.core.interact.check.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.bytedance.sdk.component.utils.ActivityLauncher;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdNetworkCallbacks;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.NativeAdInfo;
import com.bytedance.sdk.openadsdk.core.cache.AdCheckHelper;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.core.event.DownloadTracker;
import com.bytedance.sdk.openadsdk.storage.TaskExecutor;
import com.common.decrypt_string;

import org.json.JSONObject;

public class OpenUrlHandler {

    /**
     * Static and volatile, so every instance and thread sees one value; it is read and written
     * only through the accessors.
     */
    private static volatile boolean sShowing;
    private final AdInfo2 adModel;
    private final Context context;
    private boolean dialogEnabled;
    private Toast toast;
    private String tag;
    /**
     * Filled lazily from adModel on the first tryOpen.
     */
    private NativeAdInfo adInfo;
    private int source;

    public OpenUrlHandler(AdInfo2 model, Context ctx) {
        this.adModel = model;
        this.context = ctx;
    }

    public OpenUrlHandler setDialogEnabled(boolean enabled) {
        dialogEnabled = enabled;
        return this;
    }

    /**
     * Returns 0 when it cannot proceed (no model, no native info, empty URL), 1 when it does not
     * apply (retry count not 1, or version not low), and 2 once a link request has started.
     * Example: retry 1, low version and a non-empty URL give a request and 2.
     */
    private int checkAdStatus(ClickCallback callback) {
        if (adModel == null) {
            return 0;
        }
        NativeAdInfo info = adModel.getNativeAdInfo();
        if (info == null) {
            return 0;
        }

        if (info.getRetryCount() != 1) {
            return 1;
        }

        if (!AppOpenManager.getInstance().isVersionLow()) {
            return 1;
        }

        if (TextUtils.isEmpty(info.getUrl())) {
            return 0;
        }

        requestDeepLink(callback, info);
        return 2;
    }

    /**
     * Static accessors used by the anonymous and inner classes.
     */
    public static Toast setToast(OpenUrlHandler openUrlHandler, Toast obtain) {
        openUrlHandler.toast = obtain;
        return obtain;
    }

    public static Context getContext(OpenUrlHandler openUrlHandler) {
        return openUrlHandler.context;
    }

    public static Toast getToast(OpenUrlHandler openUrlHandler) {
        return openUrlHandler.toast;
    }

    public static AdInfo2 getAdModel(OpenUrlHandler openUrlHandler) {
        return openUrlHandler.adModel;
    }

    public static boolean isDialogEnabled(OpenUrlHandler openUrlHandler) {
        return openUrlHandler.dialogEnabled;
    }

    public static String getTag(OpenUrlHandler openUrlHandler) {
        return openUrlHandler.tag;
    }

    public static void openUrl(OpenUrlHandler openUrlHandler, String url, final NativeAdInfo adInfo, final ClickCallback callback) {
        openUrlHandler.launchIntent(url, adInfo, callback);
    }

    public static boolean isShowing() {
        return sShowing;
    }

    public static void setShowing(boolean showing) {
        OpenUrlHandler.sShowing = showing;
    }

    public OpenUrlHandler setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public OpenUrlHandler setSource(int source) {
        this.source = source;
        return this;
    }

    /**
     * True means the click is handled or pending; false leaves it to the caller. Priority 1 needs
     * the dialog flag: an empty label returns true with no request, and a non-empty label returns
     * true only if a request started. Priority 2 maps status 0 to false and status 2 to true.
     * Status 1 sends a type-2 request with a 2000 ms timeout when a name is present.
     */
    public boolean tryOpen(final ClickCallback callback) {
        if (adInfo == null && adModel != null) {
            adInfo = adModel.getNativeAdInfo();
        }

        if (adInfo == null) {
            return false;
        }

        switch (adInfo.getPriority()) {
            case 1:
                if (dialogEnabled) {
                    if (!TextUtils.isEmpty(adInfo.getLabel())) {
                        return checkAdStatus(callback) == 2;
                    }
                    return true;
                }
                return false;
            case 2:
                int status = checkAdStatus(callback);
                if (status == 0) {
                    return false;
                }
                if (status == 2) {
                    return true;
                }
                if (!TextUtils.isEmpty(adInfo.getName())) {
                    requestDeepLinkWithTimeout(callback, adInfo, 2000L);
                    return true;
                }
                return false;
            default :
                return false;
        }
    }

    public interface ClickCallback {
        void onFailure();

        void onSuccess();
    }

    /**
     * Posted to the UI thread; it cancels any earlier toast before replacing the field. Failures
     * are only logged.
     */
    private void showLoadingToast() {
        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (getToast(OpenUrlHandler.this) != null) getToast(OpenUrlHandler.this).cancel();
                    setToast(OpenUrlHandler.this, Toast.makeText(getContext(OpenUrlHandler.this), decrypt_string.decrypt(new int[]{64117, 108806, 108147, 96134, 95513, 107995, 112020, 91, 91, 91}), Toast.LENGTH_LONG));
                    getToast(OpenUrlHandler.this).setGravity(Gravity.CENTER, 0, 0);
                    getToast(OpenUrlHandler.this).show();
                } catch (Throwable e) {
                    LogUtils.error(decrypt_string.decrypt(new int[]{34036, 128, 155, 149, 135, 128, 212, 145, 134, 134, 155, 134, 206}) + e.getMessage());
                }
            }
        });
    }


    /**
     * Type-1 request with a 2000 ms timeout. The override reads a value and an extra from the
     * response. An empty value goes to onError with code 605; otherwise the current toast is
     * cancelled and AppOpenManager launches the value, bypassing launchIntent.
     */
    private void requestDeepLink(ClickCallback callback, NativeAdInfo adInfo) {
        showLoadingToast();
        // The toast passed here is whatever the field holds at construction, since the new toast
        // is created later on the UI thread.
        LinkLoadCallback linkLoadCallback = new LinkLoadCallback(callback, adInfo, toast) {
            @Override
            public void onSuccess(JSONObject response) {
                String value = response.optString(decrypt_string.decrypt(new int[]{56846, 123, 125, 107, 124, 64, 111, 99, 107}));
                String extra = response.optString(decrypt_string.decrypt(new int[]{26386, 98, 115, 102, 122}));
                if (TextUtils.isEmpty(value)) {
                    onError(605, decrypt_string.decrypt(new int[]{36698, 122, 47, 41, 63, 40, 20, 59, 55, 63, 122, 53, 40, 122, 42, 59, 46, 50, 122, 51, 41, 122, 52, 47, 54, 54, 123}));
                } else {
                    if (getToast(OpenUrlHandler.this) != null) {
                        getToast(OpenUrlHandler.this).cancel();
                    }
                    AppOpenManager.getInstance().launch(getAdModel(OpenUrlHandler.this), value, extra, callback, getTag(OpenUrlHandler.this), isDialogEnabled(OpenUrlHandler.this));
                }
            }
        };
        AdSdkContext.getNetApi().requestLink(adInfo, adModel.getDescription(), adModel.getJsonBody(), linkLoadCallback, 1, 2000L);
    }

    /**
     * Type-2 request using the base LinkLoadCallback, so a successful response opens its URL
     * through launchIntent.
     */
    private void requestDeepLinkWithTimeout(ClickCallback callback, NativeAdInfo adInfo, long timeout) {
        showLoadingToast();
        LinkLoadCallback linkLoadCallback = new LinkLoadCallback(callback, adInfo, toast);
        AdSdkContext.getNetApi().requestLink(adInfo, adModel.getDescription(), adModel.getJsonBody(), linkLoadCallback, 2, timeout);
    }

    /**
     * The loading toast is cancelled before launching. NEW_TASK lets the activity start from a
     * non-activity context.
     */
    private void launchIntent(String url, final NativeAdInfo adInfo, final ClickCallback callback) {
        if (toast != null) {
            toast.cancel();
        }

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(decrypt_string.decrypt(new int[]{29009, 48, 63, 53, 35, 62, 56, 53, 127, 56, 63, 37, 52, 63, 37, 127, 48, 50, 37, 56, 62, 63, 127, 7, 24, 20, 6}));
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Same rule as NativeClickHandler: a valid model uses the set tag, otherwise a tag derived
        // from source.
        final String adUniqueId = AdCheckHelper.isValid(adModel) ? tag : AdIdUtils.tagForSource(source);

        ActivityLauncher.startActivity(context, intent, new ActivityLauncher.LaunchCallback() {
            @Override
            public void onSuccess() {
                adInfo.setSequence(1);
                AdLogger.logEvent(adModel, adUniqueId, decrypt_string.decrypt(new int[]{63138, 198, 199, 199, 210, 206, 203, 204, 201, 253, 209, 215, 193, 193, 199, 209, 209, 253, 208, 199, 195, 206, 214, 203, 207, 199}));
                AdLogger.logEvent(adModel, adUniqueId, decrypt_string.decrypt(new int[]{60600, 215, 200, 221, 214, 231, 205, 202, 212, 231, 217, 200, 200}), null);
                DownloadTracker.getInstance().track(adModel, adUniqueId, false);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(Throwable th) {
                // On a failed start the sequence is reset to 0 and only the callback is notified.
                adInfo.setSequence(0);
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * Inner, non-static class, so it can open URLs through the enclosing handler. Errors reset the
     * sequence, cancel the toast it holds and report failure.
     */
    public class LinkLoadCallback implements AdNetworkCallbacks.Callback<JSONObject> {
        private final NativeAdInfo adInfo;
        private final ClickCallback callback;
        private final Toast toast;

        public LinkLoadCallback(ClickCallback callback, NativeAdInfo adInfo, Toast toast) {
            this.callback = callback;
            this.adInfo = adInfo;
            this.toast = toast;
        }

        @Override
        public void onError(int code, String message) {
            String logText = decrypt_string.decrypt(new int[]{3901, 90, 88, 73, 106, 88, 94, 85, 92, 73, 113, 84, 83, 86, 29, 91, 92, 84, 81, 88, 89, 7}) + code + decrypt_string.decrypt(new int[]{22722, 238, 226}) + message;
            LogUtils.warn(decrypt_string.decrypt(new int[]{33742, 153, 171, 173, 166, 175, 186, 141, 162, 167, 173, 165, 134, 175, 160, 170, 162, 171, 188}), logText);
            adInfo.setSequence(0);
            if (toast != null) {
                toast.cancel();
            }
            if (callback != null) {
                callback.onFailure();
            }
        }

        @Override
        public void onSuccess(JSONObject response) {
            // An empty URL field is treated like a failed request, with code 605.
            String url = response.optString(decrypt_string.decrypt(new int[]{20640, 211, 195, 200, 197, 205, 197}));
            if (!TextUtils.isEmpty(url)) {
                OpenUrlHandler.openUrl(OpenUrlHandler.this, url, adInfo, callback);
                return;
            }
            onError(605, decrypt_string.decrypt(new int[]{34158, 78, 29, 13, 6, 11, 3, 11, 78, 7, 29, 78, 0, 27, 2, 2, 79}));
        }
    }
}
