/*
 * Decides when an ad download's pending action callback runs, optionally checking the download's
 * size against free storage first. setAdModel must be called before startAdDownload, which finds
 * or registers the AdDownloadInfo for the bundle's URL. It then checks the space at once for a
 * known size, fetches the size from response headers first, or skips the check, and in each case
 * it also schedules the callback on the handler. callbackFired is shared by the delayed runnable,
 * the header callback and the space check, so whichever sets it first suppresses the delayed
 * callback. When space falls short it logs an event and runs cleanup, then reads free space again
 * and either offers the case to the dialog config or logs the bytes gained.
 */
package com.ss.android.downloadlib.addownload;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.cleanup.DownloadFileCleaner;
import com.ss.android.downloadlib.addownload.cleanup.DownloadStateListener;
import com.ss.android.downloadlib.addownload.cleanup.DownloadStateManager;
import com.ss.android.downloadlib.addownload.manage.DownloadInfoStore;
import com.ss.android.downloadlib.addownload.manage.ModelBundle;
import com.ss.android.downloadlib.addownload.manage.DownloadModelManager;
import com.ss.android.downloadlib.eventlog.AdEventLogger;
import com.ss.android.downloadlib.utils.DownloadInfoUtils;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.network.HeadersCallback;
import com.ss.android.socialbase.downloader.network.dns.DnsLookupExecutor;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class AdDownloadUtils {

    /**
     * Set once a path claims the pending action: the delayed runnable, the header callback or
     * handleDelayedDownload. It is reset to false by each startAdDownload that gets past its flag
     * checks.
     */
    private AtomicBoolean callbackFired;
    /**
     * Cleared at the start of each startAdDownload; otherwise only setFinished changes it.
     */
    private AtomicBoolean finished;

    /**
     * Runs the delayed and posted callbacks, so its looper decides which thread onAction runs on.
     */
    private Handler handler;

    /**
     * Must be set through setAdModel before startAdDownload passes its flag checks, because its
     * model supplies the download URL.
     */
    private ModelBundle adModel;

    public AdDownloadUtils(Handler handler) {
        callbackFired = new AtomicBoolean(false);
        finished = new AtomicBoolean(false);

        this.handler = handler;
    }

    /**
     * Returns 0 when no dialog config is registered.
     */
    public static long getMinDelay() {
        if (DownloadConfigs.getDownloadDialogConfig() != null) {
            return DownloadConfigs.getDownloadDialogConfig().getMinDelay();
        }
        return 0;
    }

    /**
     * Returns PackageUtils2.getAvailableBytes(0L); every free-space reading in this class,
     * including getTimeoutValue, comes from here.
     */
    private static long readTimeoutConfig() {
        return PackageUtils2.getAvailableBytes(0L);
    }

    /**
     * Called when the free-space reading after cleanup is no longer below the need. It updates and
     * saves the model, then logs bytesAfter minus bytesBefore, e.g. 300 before and 900 after logs
     * 600.
     */
    private void reportCleanSuccess(AdDownloadInfo model, JSONObject jsonObject, long bytesBefore, long bytesAfter) {
        model.setSignature(decrypt_string.decrypt(new int[]{15947, 122}));
        DownloadInfoStore.getInstance().save(model);

        String key = decrypt_string.decrypt(new int[]{8582, 247, 243, 239, 242, 227, 217, 229, 234, 227, 231, 232, 217, 245, 239, 252, 227});

        try {
            jsonObject.putOpt(key, bytesAfter - bytesBefore);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        AdEventLogger.getInstance().sendAdEventWithJson(decrypt_string.decrypt(new int[]{42547, 80, 95, 86, 82, 93, 64, 67, 82, 80, 86, 108, 87, 92, 68, 93, 95, 92, 82, 87, 108, 82, 85, 71, 86, 65, 108, 66, 70, 90, 71, 86, 108, 80, 95, 86, 82, 93}), jsonObject, model);
    }

    public void setAdModel(ModelBundle downloadModel) {
        adModel = downloadModel;
    }

    public boolean isFinished() {
        return finished.get();
    }

    public void setFinished(boolean f) {
        finished.set(f);
    }

    /**
     * downloadFlags feeds the DownloadInfoUtils checks and settings, and timeoutMillis is
     * subtracted from the computed need in handleDelayedDownload. A positive minDownloadSize is
     * treated as a known content length and skips the header request.
     */
    public void startAdDownload(final int downloadFlags, long timeoutMillis, long minDownloadSize, AdDownloadHandlerImpl.ActionCallback actionCallback) {
        finished.set(false);

        // With no callback nothing is scheduled and finished simply stays false.
        if (actionCallback == null) {
            return;
        }

        // If either flag check fails, the action runs at once on the calling thread, with no size
        // check and no delayed post.
        if (!DownloadInfoUtils.isInstallEnabled(downloadFlags) || !DownloadInfoUtils.isCompleteNotifyEnabled(downloadFlags)) {
            actionCallback.onAction();
            return;
        }

        // Delay for the fallback callback; it becomes 0 when there is neither a known size nor the
        // retry flag.
        long downloadTimeoutMillis = DownloadInfoUtils.getDelayMs(downloadFlags);

        // Reset only after the early returns, so the paths below and the fallback runnable start
        // from a fresh flag.
        callbackFired.set(false);

        final String url = adModel.model.getDownloadUrl();

        // Reuses the info already registered for this URL; otherwise it builds one from the bundle
        // and registers it so later lookups by URL find it.
        AdDownloadInfo downloadInfo = DownloadModelManager.getInstance().findByUrl(url);
        if (downloadInfo == null) {
            downloadInfo = new AdDownloadInfo(adModel.model, adModel.eventConfig, adModel.controller, 0);
            DownloadModelManager.getInstance().addAdInfo(downloadInfo);
        }

        final AdDownloadInfo finalDownloadInfo = downloadInfo;

        // Cleared on every start; handleDelayedDownload sets it back to true only when the dialog
        // config accepts the low-space case.
        finalDownloadInfo.setPreloaded(false);
        if (DownloadConfigs.getDownloadDialogConfig() != null) {
            DownloadConfigs.getDownloadDialogConfig().onDownloadStart(finalDownloadInfo.getAdId());
        }

        // Drops any state listener left from an earlier attempt on this URL before
        // handleDelayedDownload may add a new one.
        DownloadStateManager.getInstance().removeListener(finalDownloadInfo.getDownloadUrl());

        final boolean needDelay = DownloadInfoUtils.isRetryEnabled(downloadFlags);

        // A known size goes straight to the space check, which claims callbackFired, so the
        // fallback post below does nothing. The retry flag fetches headers first, and otherwise
        // the fallback fires with no delay.
        if (minDownloadSize > 0) {
            handleDelayedDownload(downloadFlags, url, minDownloadSize, finalDownloadInfo, timeoutMillis, actionCallback);
        } else if (needDelay) {
            requestContentLength(url, finalDownloadInfo, new AdDownloadHandlerImpl.DelayCallback() {
                @Override
                public void onDelay(long contentLength) {
                    dispatchDownload(AdDownloadUtils.this, downloadFlags, url, contentLength, finalDownloadInfo, timeoutMillis, actionCallback);
                }
            });
        } else {
            downloadTimeoutMillis = 0;
        }

        // Fallback: runs onAction after the delay unless a header response or the space check has
        // already claimed callbackFired.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callbackFired.get()) {
                    return;
                }

                callbackFired.set(true);

                actionCallback.onAction();
            }
        }, downloadTimeoutMillis);
    }

    /**
     * Asks DnsLookupExecutor for the URL's response headers. Of this callback and the fallback
     * runnable, the first to set callbackFired goes on and the other does nothing.
     */
    private void requestContentLength(String url, AdDownloadInfo downloadInfo, AdDownloadHandlerImpl.DelayCallback callback) {
        if (callback == null) {
            return;
        }
        DnsLookupExecutor.resolveAsync(url, new HeadersCallback() {
            @Override
            public void onHeaders(Map<String, String> headers) {
                if (callbackFired.get()) {
                    return;
                }
                callbackFired.set(true);

                final long contentLength = parseContentLength(headers);
                // A size of 0 means no usable header; onDelay still runs with 0, so
                // handleDelayedDownload falls straight through to posting the action.
                if (contentLength > 0) {
                    JSONObject jsonObject = new JSONObject();

                    try {
                        jsonObject.putOpt(decrypt_string.decrypt(new int[]{8295, 6, 23, 12, 56, 20, 14, 29, 2}), contentLength);
                        jsonObject.putOpt(decrypt_string.decrypt(new int[]{45899, 42, 61, 42, 34, 39, 42, 41, 39, 46, 20, 56, 59, 42, 40, 46}), getTimeoutValue());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                callback.onDelay(contentLength);
            }

        });
    }

    /**
     * Returns the first header value whose name matches the key case-insensitively, parsed as a
     * long. It returns 0 for null or empty headers, no match, or a value that fails to parse,
     * since the exception is caught.
     */
    private long parseContentLength(Map<String, String> headers) {
        if (headers == null || headers.size() == 0) {
            return 0;
        }

        Set<Map.Entry<String, String>> headerEntrySet = null;
        try {
            headerEntrySet = headers.entrySet();
            for (Map.Entry<String, String> header : headerEntrySet) {
                String key = header.getKey();
                String value = header.getValue();
                if (decrypt_string.decrypt(new int[]{60458, 73, 69, 68, 94, 79, 68, 94, 7, 70, 79, 68, 77, 94, 66}).equalsIgnoreCase(key)) {
                    return Long.parseLong(value);
                }
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    private void handleDelayedDownload(final int downloadFlags, final String url, final long contentLength, final AdDownloadInfo downloadInfo, long timeoutMillis, AdDownloadHandlerImpl.ActionCallback callback) {
        // Claims the pending action, which suppresses the fallback runnable in startAdDownload;
        // from here onAction is posted below unless the dialog config takes over.
        callbackFired.set(true);
        boolean dispatched = false;
        if (contentLength > 0) {
            JSONObject jsonObject = new JSONObject();
            String key = decrypt_string.decrypt(new int[]{17749, 52, 37, 62, 10, 38, 60, 47, 48});
            try {
                jsonObject.putOpt(key, contentLength);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The need is (setting double + 1) × size + setting long − timeoutMillis; e.g. 0.5,
            // size 1000, 200 and 100 give 1500 + 200 − 100 = 1600.
            long downloadMillis = Double.valueOf((DownloadInfoUtils.getSettingDouble(downloadFlags) + 1.0) * contentLength).longValue();

            long reservedMillis = DownloadInfoUtils.getSettingLong(downloadFlags);

            long downloadTimeoutMillis = downloadMillis + reservedMillis - timeoutMillis;

            long availableBytes = readTimeoutConfig();

            // True when the free-space reading is below the need, e.g. 1200 < 1600, and only then
            // is cleanup tried.
            boolean enoughFlowBalance = availableBytes < downloadTimeoutMillis;

            if (enoughFlowBalance) {
                reportBeforeClean(downloadInfo, jsonObject, downloadTimeoutMillis, availableBytes);
                finishAdTask(downloadInfo);

                // Cleanup changes free space, so the reading is taken again before deciding.
                long timeout = readTimeoutConfig();

                boolean hasWaitedTime = timeout < downloadTimeoutMillis;

                // Still short after cleanup: the info is marked launched, a state listener is
                // registered for its URL and the case is offered to the dialog config. A true
                // result means onAction is not posted here.
                if (hasWaitedTime) {
                    downloadInfo.setLaunched(true);

                    final String downloadUrl = downloadInfo.getDownloadUrl();
                    DownloadStateManager.getInstance().addListener(downloadUrl, new DownloadStateListener() {

                    });

                    dispatched = tryDispatchDownload(downloadFlags, downloadInfo, url, downloadTimeoutMillis);

                    if (dispatched) {
                        downloadInfo.setPreloaded(true);
                    }
                } else {
                    // Cleanup freed enough, so the gain from the first reading to the second is
                    // logged.
                    reportCleanSuccess(downloadInfo, jsonObject, availableBytes, timeout);
                }
            }
        }

        // Every case the dialog config did not take, including a size of 0 or enough space, posts
        // onAction once to the handler.
        if (!dispatched) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onAction();
                }
            });
        }
    }

    /**
     * Adds the free-space reading and the computed need to the event JSON, then sends the
     * pre-cleanup event.
     */
    private void reportBeforeClean(AdDownloadInfo model, JSONObject jsonObject, long requiredBytes, long availableBytes) {
        String key = decrypt_string.decrypt(new int[]{35607, 118, 97, 118, 126, 123, 118, 117, 123, 114, 72, 100, 103, 118, 116, 114});
        try {
            jsonObject.putOpt(key, availableBytes);
            String key2 = decrypt_string.decrypt(new int[]{25491, 242, 227, 248, 204, 247, 252, 228, 253, 255, 252, 242, 247, 204, 253, 246, 246, 247, 204, 224, 250, 233, 246});
            jsonObject.putOpt(key2, requiredBytes);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AdEventLogger.getInstance().sendAdEventWithJson(decrypt_string.decrypt(new int[]{3929, 58, 53, 60, 56, 55, 6, 42, 41, 56, 58, 60, 6, 55, 54, 6, 60, 55, 54, 44, 62, 49, 6, 63, 54, 43, 6, 61, 54, 46, 55, 53, 54, 56, 61}), jsonObject, model);
    }

    /**
     * Returns true only when the install flag check passes, a dialog config exists and its
     * handleLowSpace accepts. Without a dialog config it logs an event and returns false.
     */
    private boolean tryDispatchDownload(final int downloadFlags, @NonNull AdDownloadInfo model, String url, long downloadTimeoutMillis) {
        if (!DownloadInfoUtils.isInstallEnabled(downloadFlags)) {
            return false;
        }

        if (DownloadConfigs.getDownloadDialogConfig() != null) {
            return DownloadConfigs.getDownloadDialogConfig().handleLowSpace(downloadFlags, url, true, downloadTimeoutMillis);
        } else {
            JSONObject jsonObject = new JSONObject();
            String key = decrypt_string.decrypt(new int[]{5615, 156, 135, 128, 152, 176, 139, 134, 142, 131, 128, 136, 176, 157, 138, 156, 154, 131, 155});
            try {
                jsonObject.putOpt(key, 3);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            AdEventLogger.getInstance().sendAdEventWithJson(decrypt_string.decrypt(new int[]{60234, 41, 38, 47, 43, 36, 57, 58, 43, 41, 47, 21, 61, 35, 36, 46, 37, 61, 21, 57, 34, 37, 61}), jsonObject, model);
        }
        return false;
    }

    /**
     * Static counterpart for a DownloadInfo that uses its id as the flags value and passes false
     * where the instance path passes true. A state listener is registered for the URL only when
     * handleLowSpace accepts; it returns false when the flag check fails or no dialog config
     * exists.
     */
    public static boolean tryResumeDownload(DownloadInfo downloadInfo, long timeoutMillis) {
        boolean resumed = false;

        int downloadFlags = downloadInfo.getId();

        if (!DownloadInfoUtils.isInstallEnabled(downloadFlags)) {
            return false;
        }

        if (DownloadConfigs.getDownloadDialogConfig() != null) {
            resumed = DownloadConfigs.getDownloadDialogConfig().handleLowSpace(downloadFlags, downloadInfo.getUrl(), false, timeoutMillis);

            if (resumed) {
                DownloadStateManager.getInstance().addListener(downloadInfo.getUrl(), new DownloadStateListener() {

                });
            }
        } else {
            return false;
        }
        return resumed;
    }

    /**
     * Static bridges that let outer code reach the private header parser, the free-space reading
     * and callbackFired.
     */
    public static long getContentLength(AdDownloadUtils utils, Map headers) {
        return utils.parseContentLength(headers);
    }

    public static long getTimeoutValue() {
        return readTimeoutConfig();
    }

    public static AtomicBoolean getCallbackFired(AdDownloadUtils utils) {
        return utils.callbackFired;
    }

    /**
     * Same as calling handleDelayedDownload on utils; the header path in startAdDownload uses it
     * with the fetched size.
     */
    public static void dispatchDownload(AdDownloadUtils utils, int downloadFlags, String url, long minDownloadSize, AdDownloadInfo downloadInfo, long timeoutMillis, AdDownloadHandlerImpl.ActionCallback callback) {
        utils.handleDelayedDownload(downloadFlags, url, minDownloadSize, downloadInfo, timeoutMillis, callback);
    }

    /**
     * Wraps url under a single key in a new JSONObject; a JSONException is only printed and the
     * object is returned empty.
     */
    public static JSONObject buildUrlObject(String url) {
        JSONObject jsonObject = new JSONObject();
        String key = decrypt_string.decrypt(new int[]{27776, 227, 236, 229, 225, 238, 223, 243, 240, 225, 227, 229, 223, 233, 238, 243, 244, 225, 236, 236, 223, 240, 225, 242, 225, 237, 243});
        try {
            jsonObject.putOpt(key, url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Dismisses the dialog only when the flag check passes, a dialog config exists and it reports
     * showing.
     */
    public static void stopIfNeeded(int downloadFlags) {
        if (!DownloadInfoUtils.isInstallEnabled(downloadFlags)) {
            return;
        }
        if (DownloadConfigs.getDownloadDialogConfig() != null) {
            if (DownloadConfigs.getDownloadDialogConfig().isShowing()) {
                DownloadConfigs.getDownloadDialogConfig().dismiss();
            }
        }
    }

    /**
     * Takes a free-space reading and notifies the dialog config. It then deletes temp files and
     * finished downloads, and also clears the external cache for playable ads. Finally it logs the
     * second reading minus the first, e.g. 500 before and 1300 after logs 800.
     */
    private static void finishAdTask(AdDownloadInfo model) {
        long availableBytes = readTimeoutConfig();

        if (DownloadConfigs.getDownloadDialogConfig() != null) {
            DownloadConfigs.getDownloadDialogConfig().onCleanStart();
        }

        DownloadFileCleaner.cleanTempFiles();

        DownloadFileCleaner.cleanSuccessfulDownloads();

        if (DownloadInfoUtils.isAdPlayable(model)) {
            DownloadFileCleaner.cleanExternalCache(DownloadConfigs.getContext());
        }

        long reclaimedSpace = readTimeoutConfig();

        JSONObject jsonObject = new JSONObject();
        String key = decrypt_string.decrypt(new int[]{61978, 107, 111, 115, 110, 127, 69, 121, 118, 127, 123, 116, 69, 105, 115, 96, 127});
        try {
            jsonObject.putOpt(key, reclaimedSpace - availableBytes);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AdEventLogger.getInstance().sendAdEventWithJson(decrypt_string.decrypt(new int[]{49185, 66, 77, 68, 64, 79, 126, 80, 84, 72, 85, 68, 126, 71, 72, 79, 72, 82, 73}), jsonObject, model);
    }

}
