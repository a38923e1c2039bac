/*
 * Acts as one shared hub for the ad-download lifecycle: it records an ad download when it starts,
 * schedules delayed checks after it finishes, matches newly added packages to ad downloads, and
 * prunes stale ad records. At start, onDownloadStart resolves the real package name from the
 * archive, updates the model and store, and sends a start event. After a download, scheduleCheck
 * queues a DownloadCheckTask whose tryReport computes a result code and sends it, then
 * scheduleCleanup queues a later install-match event. handlePackageAdded and reportDownloadEnd
 * turn an install into a one-time install event guarded by the ad's isStarted flag. Foreground and
 * background changes feed scheduleDelayedCheck, which throttles CacheCleanTask runs through
 * lastCheckTime, while pendingTask holds the most recent check so a new one can stamp it.
 */
package com.ss.android.downloadlib;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.AdDownloadApi;
import com.ss.android.downloadad.api.ForegroundCallback;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.addownload.AdDownloadHandlerImpl;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.DownloadRetryHandler;
import com.ss.android.downloadlib.addownload.manage.DownloadInfoStore;
import com.ss.android.downloadlib.addownload.manage.DownloadModelManager;
import com.ss.android.downloadlib.addownload.manage.PackageMatcher;
import com.ss.android.downloadlib.addownload.notification.AdNotificationManager;
import com.ss.android.downloadlib.addownload.record.DownloadRecorder;
import com.ss.android.downloadlib.addownload.cleanup.DownloadStateManager;
import com.ss.android.downloadlib.check.AdStateChecker;
import com.ss.android.downloadlib.click.DownloadPermissionChecker;
import com.ss.android.downloadlib.check.DownloadTaskRunner;
import com.ss.android.downloadlib.check.PackageChecker;
import com.ss.android.downloadlib.click.PermissionCallback;
import com.ss.android.downloadlib.check.ResultCallback;
import com.ss.android.downloadlib.eventlog.AdEventLogger;
import com.ss.android.downloadlib.handler.DownloadStateTracker;
import com.ss.android.downloadlib.log.ErrorLogger;
import com.ss.android.downloadlib.utils.DownloadInfoUtils;
import com.ss.android.downloadlib.utils.DownloadLogger;
import com.ss.android.downloadlib.utils.EventJsonFiller;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.downloadlib.utils.SignatureUtils;
import com.ss.android.socialbase.appdownloader.AppEventRecord;
import com.ss.android.socialbase.appdownloader.AppInstallHelper;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.appdownloader.notification.InstallState;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.depend.InstallFinishListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor.ForegroundListener;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.network.NetworkManager;
import com.ss.android.socialbase.downloader.network.NetworkQuality;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that registers itself in its constructor as the install-result callback and as a
 * foreground listener, so AppInstallHelper and ForegroundMonitor call into the same object that
 * holds lastCheckTime and pendingTask.
 */
public class DownloadCallbackManager implements AdDownloadApi, ForegroundCallback, AppInstallHelper.InstallResultCallback, InstallFinishListener, ForegroundListener {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile DownloadCallbackManager INSTANCE;
    /**
     * Log tag passed to FileLogger and DownloadLogger here and, through getTag, to the anonymous
     * callbacks; it is static but not final.
     */
    private static String TAG = "u";
    /**
     * Wall-clock time of the last CacheCleanTask scheduling; 0 until the first one, which
     * scheduleDelayedCheck uses both to throttle and to pick the longer first delay.
     */
    private long lastCheckTime;
    /**
     * Most recent DownloadCheckTask queued by scheduleCheck; cancelScheduledCheck stamps it and
     * drops this reference but does not remove it from AsyncExecutor.
     */
    private DownloadCheckTask pendingTask;

    /**
     * Lets anonymous inner callbacks log under the same tag as the outer class.
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * Private so the two registrations happen once, through getInstance; constructing a second
     * instance would register a second listener and callback.
     */
    private DownloadCallbackManager() {
        AppInstallHelper.setResultCallback(this);
        ForegroundMonitor.getInstance().addListener(this);
    }

    /**
     * Double-checked locking: the unlocked read avoids taking the class lock on every call once
     * INSTANCE is set.
     */
    public static DownloadCallbackManager getInstance() {
        if (INSTANCE == null) {
            synchronized (DownloadCallbackManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DownloadCallbackManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Handles the first start of an ad download: under the class lock it ignores null inputs and
     * any ad whose download type is not 1, resolves the package, binds the ad to the URL in the
     * model, persists and reports it, and notifies listeners. The extra steps (retry handler,
     * signature cache, notification, record) run only for one MIME type. Because the type is
     * switched to 2 below, a second call for the same ad object returns at the type check.
     */
    @WorkerThread
    public static void onDownloadStart(DownloadInfo downloadInfo, AdDownloadInfo adDownloadInfo) {
        synchronized (DownloadCallbackManager.class) {
            if (downloadInfo == null) {
                ErrorLogger.getInstance().info(decrypt_string.decrypt(new int[]{46255, 192, 193, 235, 192, 216, 193, 195, 192, 206, 203, 233, 198, 193, 198, 220, 199, 143, 198, 193, 201, 192, 143, 193, 218, 195, 195}));
                return;
            }
            if (adDownloadInfo == null) {
                ErrorLogger.getInstance().info(decrypt_string.decrypt(new int[]{31041, 46, 47, 5, 46, 54, 47, 45, 46, 32, 37, 7, 40, 47, 40, 50, 41, 97, 47, 32, 53, 40, 55, 36, 12, 46, 37, 36, 45, 97, 47, 52, 45, 45}));
                return;
            }
            if (adDownloadInfo.getDownloadType() != 1) {
                return;
            }
            // Called before the package name is resolved, so the tracker is prepared with the ad
            // as it arrived.
            DownloadStateTracker.getInstance().prepareDownload(adDownloadInfo);
            // Prefers the package declared inside the downloaded archive over the recorded one, so
            // the model is keyed by the package that will actually be installed.
            String resolveInstalledPackage = resolveInstalledPackage(downloadInfo, adDownloadInfo);
            DownloadModelManager.getInstance().updatePackageName(downloadInfo.getUrl(), resolveInstalledPackage);
            Map<Long, AdDownloadInfo> packageForUrl = DownloadModelManager.getInstance().setPackageForUrl(downloadInfo.getUrl(), resolveInstalledPackage);
            // createTime is the age origin that checkDownloadState and cleanExpiredEntries measure
            // against.
            adDownloadInfo.setCreateTime(System.currentTimeMillis());
            // Type 2 sends this ad into the type-2 branch of cleanExpiredEntries and keeps it out
            // of this method on later calls.
            adDownloadInfo.setDownloadType(2);
            adDownloadInfo.setPackageName2(resolveInstalledPackage);
            // Put after the three setters so the saved copy carries the new create time, type and
            // package.
            packageForUrl.put(Long.valueOf(adDownloadInfo.getAdId()), adDownloadInfo);
            // Persists every ad bound to this URL, not only the current one.
            DownloadInfoStore.getInstance().saveAll(packageForUrl.values());
            // Reports the start event; it also reads and resets the ad's stored signature.
            reportNewDownload(adDownloadInfo);
            AdDownloadManager.getInstance().notifyDownloadProgress(downloadInfo, resolveInstalledPackage);
            // Only downloads whose MIME type equals this constant get the retry, signature,
            // notification and record steps below; others stop after the progress notification.
            if (decrypt_string.decrypt(new int[]{56944, 17, 0, 0, 28, 25, 19, 17, 4, 25, 31, 30, 95, 6, 30, 20, 94, 17, 30, 20, 2, 31, 25, 20, 94, 0, 17, 19, 27, 17, 23, 21, 93, 17, 2, 19, 24, 25, 6, 21}).equals(downloadInfo.getMimeType())) {
                // The retry handler starts only when both this per-ad setting and the global
                // extra-JSON value, each defaulting to 1, are not 1; with both at the default,
                // nothing is started.
                if (DownloadInfoUtils.getAdSettingsFor(adDownloadInfo).getIntOrDefault(decrypt_string.decrypt(new int[]{5817, 220, 215, 216, 219, 213, 220, 230, 216, 201, 201, 230, 208, 215, 202, 205, 216, 213, 213, 230, 203, 220, 218, 220, 208, 207, 220, 203}), 1) != 1) {
                    JSONObject extraJson = DownloadConfigs.getExtraJson();
                    if (extraJson.optInt(decrypt_string.decrypt(new int[]{11527, 98, 105, 102, 101, 107, 98, 88, 102, 119, 119, 88, 110, 105, 116, 115, 102, 107, 107, 88, 117, 98, 100, 98, 110, 113, 98, 117}), 1) != 1) {
                        DownloadRetryHandler.getInstance().startDownload(adDownloadInfo);
                    }
                }
                // Caches the file signature in the background, keyed by ad id, so
                // resolveInstallCode can compare it with the installed app later without rereading
                // the file.
                getInstance().cacheFileSignature(downloadInfo, adDownloadInfo);
                // The download notification is shown only for ads with the back dialog enabled.
                if (adDownloadInfo.isEnableBackDialog()) {
                    AdNotificationManager.getInstance().showDownloadNotification(downloadInfo.getId(), adDownloadInfo.getAdId(), adDownloadInfo.getExtraValue(), resolveInstalledPackage, downloadInfo.getTitle(), adDownloadInfo.getLogExtra(), downloadInfo.getTargetFilePath());
                }
                // Records the download against the resolved package, not the one originally stored
                // on the download.
                DownloadRecorder.record(downloadInfo, adDownloadInfo.getAdId(), adDownloadInfo.getLogExtra(), resolveInstalledPackage);
            }
        }
    }

    /**
     * Adds storage statistics to the given object and returns the same object; null inputs or a
     * setting of 0 return it unchanged. Available space and total size are written in MiB, and
     * their ratio only when both byte counts are positive, e.g. 512 MiB free and 128 MiB total
     * gives 4.0.
     */
    public static JSONObject putProgressStats(JSONObject jSONObject, DownloadInfo downloadInfo) {
        if (jSONObject != null && downloadInfo != null) {
            // A value of 0 for this per-download setting turns the statistics off; the default 1
            // keeps them on.
            if (DownloadSettings.getSettings(downloadInfo.getId()).getIntOrDefault(decrypt_string.decrypt(new int[]{52216, 156, 151, 143, 150, 148, 151, 153, 156, 167, 157, 142, 157, 150, 140, 167, 151, 136, 140}), 1) == 0) {
                return jSONObject;
            }
            try {
                long availableBytes = PackageUtils2.getAvailableBytes(0L);
                // Dividing by 1048576.0 turns bytes into MiB as a double, e.g. 3145728 bytes
                // becomes 3.0.
                jSONObject.put(decrypt_string.decrypt(new int[]{34066, 115, 100, 115, 123, 126, 115, 112, 126, 119, 77, 97, 98, 115, 113, 119}), availableBytes / 1048576.0d);
                long totalBytes = downloadInfo.getTotalBytes();
                jSONObject.put(decrypt_string.decrypt(new int[]{12903, 6, 23, 12, 56, 20, 14, 29, 2}), totalBytes / 1048576.0d);
                // Guards the ratio against division by zero and against negative sizes that mark
                // unknown values.
                if (availableBytes > 0 && totalBytes > 0) {
                    jSONObject.put(decrypt_string.decrypt(new int[]{15921, 80, 71, 80, 88, 93, 80, 83, 93, 84, 110, 66, 65, 80, 82, 84, 110, 67, 80, 69, 88, 94}), ((double) availableBytes) / ((double) totalBytes));
                }
            } catch (Throwable th) {
                // Any failure is only printed; the object comes back with whatever fields were
                // added before it.
                th.printStackTrace();
            }
        }
        return jSONObject;
    }

    /**
     * Static bridge that lets the inner CacheCleanTask reach the private instance
     * cleanExpiredEntries through an explicit outer instance.
     */
    public static void cleanExpiredEntries(DownloadCallbackManager downloadCallbackManager, ConcurrentHashMap concurrentHashMap, int i) {
        downloadCallbackManager.cleanExpiredEntries(concurrentHashMap, i);
    }

    /**
     * Returns the package named inside the downloaded archive when it can be read, is non-empty
     * and differs from the download's recorded package, sending a mismatch event that carries both
     * names; in every other case, including a missing file or a parse error, the recorded package
     * name is returned.
     */
    public static String resolveInstalledPackage(@NonNull DownloadInfo downloadInfo, @NonNull AdDownloadInfo adDownloadInfo) {
        String archivePackageName = null;
        File file = new File(downloadInfo.getSavePath(), downloadInfo.getName());
        // With no file at savePath/name the archive name stays null and the recorded package wins.
        if (file.exists()) {
            try {
                // Reads package metadata straight from the archive file without installing it,
                // using the flags DownloadInstallHelper supplies.
                PackageInfo packageArchiveInfo = DownloadConfigs.getContext().getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), DownloadInstallHelper.getPackageManagerFlags());
                if (packageArchiveInfo != null) {
                    archivePackageName = packageArchiveInfo.packageName;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // An empty archive name or one equal to the recorded name falls through to the recorded
        // package, so the mismatch event is sent only for a real difference.
        if (!TextUtils.isEmpty(archivePackageName) && !archivePackageName.equals(downloadInfo.getPackageName())) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(decrypt_string.decrypt(new int[]{62966, 132, 147, 151, 154, 169, 134, 151, 149, 157, 151, 145, 147, 169, 152, 151, 155, 147}), archivePackageName);
                jSONObject.put(decrypt_string.decrypt(new int[]{45959, 238, 233, 247, 242, 243, 216, 247, 230, 228, 236, 230, 224, 226, 216, 233, 230, 234, 226}), downloadInfo.getPackageName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The mismatch event is sent before the archive name is returned, so callers never see
            // a substituted name without the event.
            AdEventLogger.getInstance().sendNamedEventWithJson(decrypt_string.decrypt(new int[]{10917, 192, 200, 199, 192, 193, 192, 193, 250, 196, 193}), decrypt_string.decrypt(new int[]{47688, 56, 41, 43, 35, 41, 47, 45, 23, 38, 41, 37, 45, 23, 45, 58, 58, 39, 58}), jSONObject, adDownloadInfo);
            return archivePackageName;
        }
        return downloadInfo.getPackageName();
    }

    /**
     * Computes the signature of the downloaded file off the caller's thread and stores it in
     * private preferences under the ad id. It returns early for null inputs, when this
     * per-download setting is 0, or when the target path is empty.
     */
    public void cacheFileSignature(DownloadInfo downloadInfo, final AdDownloadInfo adDownloadInfo) {
        if (downloadInfo == null || adDownloadInfo == null || DownloadSettings.getSettings(downloadInfo.getId()).getIntOrDefault(decrypt_string.decrypt(new int[]{19352, 241, 246, 235, 236, 249, 244, 244, 199, 254, 241, 246, 241, 235, 240, 199, 251, 240, 253, 251, 243, 199, 236, 236, 245, 252, 173}), 1) == 0) {
            return;
        }
        final String targetFilePath = downloadInfo.getTargetFilePath();
        // An empty target path means there is no file to sign, so nothing is queued.
        if (TextUtils.isEmpty(targetFilePath)) {
            return;
        }
        // Signing reads the whole file, so it runs on AsyncExecutor's default pool instead of the
        // caller's thread.
        AsyncExecutor.getInstance().executeDefault(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // An empty result is not stored, so any signature saved earlier for this ad stays
                // in place.
                String computeSignature = SignatureUtils.computeSignature(targetFilePath);
                if (TextUtils.isEmpty(computeSignature)) {
                    return;
                }
                // apply writes asynchronously; the key is the ad id as a string, the same key
                // resolveInstallCode uses for its lookup.
                DownloadConfigs.getContext().getSharedPreferences(decrypt_string.decrypt(new int[]{2969, 234, 233, 198, 237, 237, 253, 246, 238, 247, 245, 246, 248, 253, 252, 235, 198, 244, 253, 172}), Context.MODE_PRIVATE).edit().putString(String.valueOf(adDownloadInfo.getAdId()), computeSignature).apply();
            }
        });
    }

    /**
     * On return to the foreground, the pending download check is stamped and dropped, then a
     * cleanup pass is requested with clean type 5, which cleanExpiredEntries uses as the default
     * install status.
     */
    @Override // com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor.ForegroundListener
    public void onForeground() {
        // Logs the transition before acting so the order of foreground events can be followed in
        // the file log.
        FileLogger.debug(TAG, decrypt_string.decrypt(new int[]{37976, 55, 54, 25, 40, 40, 30, 55, 42, 61, 63, 42, 55, 45, 54, 60, 112, 113}));
        cancelScheduledCheck();
        // Subject to the 120-second throttle in scheduleDelayedCheck, so rapid switches queue at
        // most one cleanup.
        scheduleDelayedCheck(5);
    }

    /**
     * On going to the background, a cleanup pass is requested with clean type 6; unlike
     * onForeground, the pending download check is left in place.
     */
    @Override // com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor.ForegroundListener
    public void onBackground() {
        FileLogger.debug(TAG, decrypt_string.decrypt(new int[]{58321, 190, 191, 144, 161, 161, 147, 176, 178, 186, 182, 163, 190, 164, 191, 181, 249, 248}));
        // Shares lastCheckTime with onForeground, so a background switch within 120 s of the last
        // scheduling queues nothing.
        scheduleDelayedCheck(6);
    }

    /**
     * Decides whether a type-1 ad record may be pruned: -1 when the expiry setting is off, the
     * download is gone, or its real status is -3 or -4; 1 while still inside the window, still
     * downloading, or when the completion event could not be sent; 0 once completion has been
     * reported. cleanExpiredEntries treats any result of 0 or less as eligible for removal, still
     * subject to its own age check.
     */
    private int checkDownloadState(AdDownloadInfo adDownloadInfo) {
        // Window length in hours, default 48, read from settings keyed by the ad's download flags
        // value.
        double doubleOrDefault = DownloadSettings.getSettings(adDownloadInfo.getDownloadFlags()).getDoubleOrDefault(decrypt_string.decrypt(new int[]{25087, 155, 144, 136, 145, 147, 144, 158, 155, 160, 153, 158, 150, 147, 154, 155, 160, 153, 150, 145, 158, 147, 147, 134, 160, 151, 144, 138, 141, 140}), 48.0d);
        // Zero or a negative value turns the window off and makes the record prunable at once.
        if (doubleOrDefault <= 0.0d) {
            return -1;
        }
        // Hours become milliseconds: 48 × 60 × 60 × 1000 = 172,800,000 ms, so an ad created 10
        // hours ago returns 1 here.
        if (System.currentTimeMillis() - adDownloadInfo.getCreateTime() < doubleOrDefault * 60.0d * 60.0d * 1000.0d) {
            return 1;
        }
        // Already flagged complete means the completion event was sent earlier, so it is not sent
        // again.
        if (adDownloadInfo.isCompleted.get()) {
            return 0;
        }
        // The download is looked up by the ad's download flags value, the same id the settings
        // above use.
        DownloadInfo downloadInfo = Downloader.getInstance(DownloadConfigs.getContext()).getDownloadInfo(adDownloadInfo.getDownloadFlags());
        if (downloadInfo == null) {
            return -1;
        }
        int realStatus = downloadInfo.getRealStatus();
        // These two real status values end the check with -1, with no event.
        if (realStatus == -4 || realStatus == -3) {
            return -1;
        }
        // A live download keeps the record, whatever its age.
        if (DownloadStatus.isDownloading(realStatus)) {
            return 1;
        }
        // compareAndSet lets only one caller send the completion event, even when cleanup passes
        // overlap.
        if (adDownloadInfo.isCompleted.compareAndSet(false, true)) {
            try {
                JSONObject jSONObject = new JSONObject();
                putDownloadInfo(jSONObject, downloadInfo);
                jSONObject.putOpt(decrypt_string.decrypt(new int[]{48375, 147, 152, 128, 153, 155, 152, 150, 147, 168, 132, 131, 150, 131, 130, 132}), Integer.valueOf(realStatus));
                jSONObject.putOpt(decrypt_string.decrypt(new int[]{34269, 187, 188, 180, 177, 130, 174, 169, 188, 169, 168, 174}), adDownloadInfo.getStatus());
                jSONObject.putOpt(decrypt_string.decrypt(new int[]{3751, 193, 198, 206, 203, 248, 202, 212, 192}), adDownloadInfo.getEventTag());
                jSONObject.put(decrypt_string.decrypt(new int[]{33372, 56, 51, 43, 50, 48, 51, 61, 56, 3, 58, 61, 53, 48, 57, 56, 3, 40, 53, 49, 57, 47}), adDownloadInfo.getOpenCount());
                // The progress fraction is written only for a positive total, avoiding division by
                // zero, e.g. 30 of 120 bytes gives 0.25.
                if (downloadInfo.getTotalBytes() > 0) {
                    jSONObject.put(decrypt_string.decrypt(new int[]{47825, 181, 190, 166, 191, 189, 190, 176, 181, 142, 161, 180, 163, 178, 180, 191, 165}), ((double) downloadInfo.getCurBytes()) / downloadInfo.getTotalBytes());
                }
                // Booleans in these events use 1 for true and 2 for false.
                jSONObject.put(decrypt_string.decrypt(new int[]{5053, 212, 206, 226, 200, 205, 217, 220, 201, 216, 226, 217, 210, 202, 211, 209, 210, 220, 217}), adDownloadInfo.isEnableDialog() ? 1 : 2);
                AdEventLogger.getInstance().sendNamedEventWithJson(adDownloadInfo.getClickButtonTag(), decrypt_string.decrypt(new int[]{2919, 3, 8, 16, 9, 11, 8, 6, 3, 56, 1, 6, 14, 11, 2, 3, 56, 1, 14, 9, 6, 11, 11, 30}), jSONObject, adDownloadInfo);
                // Saving keeps the completed flag across restarts, so the event is not repeated
                // after a reload.
                DownloadInfoStore.getInstance().save(adDownloadInfo);
                return 0;
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return 1;
    }

    /**
     * Matches a newly added package to its ad download and turns it into one install event. It
     * throws when called on the main thread and ignores an empty name. A package with no ad is
     * queued in PackageMatcher for sendDownloadEvent to match later. For a known ad it notifies
     * the URL task, stops if the install was already counted, and otherwise runs
     * DownloadTaskRunner, sends the end event, clears notifications, and deletes the matching
     * successful download file.
     */
    @WorkerThread
    public synchronized void handlePackageAdded(final String packageName) {
        // An empty or null package name returns with no effect and no exception.
        if (!TextUtils.isEmpty(packageName)) {
            if (!PackageUtils2.isMainThread()) {
                AdDownloadInfo findByPackage = DownloadModelManager.getInstance().findByPackage(packageName);
                // Unknown packages are remembered so a later sendDownloadEvent for an ad can match
                // them by install time or name.
                if (findByPackage == null) {
                    // sendDownloadEvent removes the entry again once it has been used for a match.
                    PackageMatcher.getInstance().add(packageName);
                    return;
                }
                // The running task is found through the ad's download URL, the same key
                // onDownloadStart bound the package to.
                AdDownloadHandlerImpl taskByUrl = AdDownloadManager.getInstance().getTaskByUrl(findByPackage.getDownloadUrl());
                if (taskByUrl != null) {
                    // The task for this URL tells its listeners of the install before the started
                    // flag is checked, so they hear it even when the install was already counted.
                    taskByUrl.notifyInstalled();
                }
                // isStarted is set by reportDownloadEnd on the first counted install, so later
                // broadcasts for the same ad stop here.
                if (findByPackage.isStarted.get()) {
                    return;
                }
                // When this per-download setting equals 1, the download notification is cancelled
                // as soon as the install is seen.
                if (DownloadSettings.getSettings(findByPackage.getDownloadFlags()).getInt(decrypt_string.decrypt(new int[]{30975, 145, 144, 139, 150, 153, 150, 156, 158, 139, 150, 144, 145, 160, 144, 143, 139, 160, 205})) == 1) {
                    DownloadNotificationManager.getInstance().cancelNotification(findByPackage.getDownloadFlags());
                }
                final AdDownloadInfo adDownloadInfo = findByPackage;
                // The last argument is a per-ad setting defaulting to 0 that DownloadTaskRunner
                // takes along with the callback.
                new DownloadTaskRunner().runDownload(adDownloadInfo, new ResultCallback() {
                    // On success the ad notification is shown only if the ad is eligible, uses
                    // notification style 4, and is either not a valid ad or its package does not
                    // match; on failure, a package mismatch with style 4 is enough.
                    @Override // com.ss.android.downloadlib.check.ResultCallback
                    public void onCheckComplete(boolean success) {
                        FileLogger.debug(DownloadCallbackManager.getTag(), decrypt_string.decrypt(new int[]{12260, 133, 148, 148, 166, 133, 135, 143, 162, 139, 150, 129, 131, 150, 139, 145, 138, 128, 201, 218}) + success);
                        if (success) {
                            // The conditional reads as: for a valid ad require a package mismatch,
                            // for any other ad pass this part; e.g. a valid ad whose package
                            // matches shows nothing.
                            if ((AdStateChecker.isValidAd(adDownloadInfo) ? !PackageChecker.isPackageMatched(packageName, adDownloadInfo) : true) && AdStateChecker.isAdEligible(adDownloadInfo) && adDownloadInfo.getNotificationStyle() == 4) {
                                AdNotificationManager.getInstance().showAdNotification(adDownloadInfo);
                            }
                        } else if (!PackageChecker.isPackageMatched(packageName, adDownloadInfo) && adDownloadInfo.getNotificationStyle() == 4) {
                            // The failure path skips the eligibility checks that the success path
                            // requires.
                            AdNotificationManager.getInstance().showAdNotification(adDownloadInfo);
                        }
                    }
                }, DownloadInfoUtils.getAdSettingsFor(findByPackage).getIntOrDefault(decrypt_string.decrypt(new int[]{27992, 44, 42, 33, 7, 57, 40, 40, 52, 49, 54, 51, 7, 60, 61, 52, 57, 33, 7, 57, 62, 44, 61, 42, 7, 49, 54, 43, 44, 57, 52, 52, 61, 60}), 0));
                // Marks the request in the state tracker before the end event is sent.
                DownloadStateTracker.getInstance().onDownloadRequested(adDownloadInfo);
                reportDownloadEnd(packageName, adDownloadInfo);
                // Clears every notification tied to this package once the install has been
                // counted.
                AdNotificationManager.getInstance().removeNotifications(packageName);
                // Searches the successful downloads of one MIME type for one whose package or
                // archive matches the added package.
                DownloadInfo downloadInfo = findDownloadInfo(Downloader.getInstance(DownloadConfigs.getContext()).getSuccessedDownloadInfosWithMimeType(decrypt_string.decrypt(new int[]{8427, 138, 155, 155, 135, 130, 136, 138, 159, 130, 132, 133, 196, 157, 133, 143, 197, 138, 133, 143, 153, 132, 130, 143, 197, 155, 138, 136, 128, 138, 140, 142, 198, 138, 153, 136, 131, 130, 157, 142})), packageName);
                // With no matching download, listeners are still told of the install, with a null
                // info.
                if (downloadInfo == null) {
                    AdDownloadManager.getInstance().notifyDownloadStart(null, packageName);
                } else {
                    // The notification is refreshed unless this per-download setting equals 1.
                    if (DownloadSettings.getSettings(downloadInfo.getId()).getInt(decrypt_string.decrypt(new int[]{23022, 128, 129, 177, 134, 135, 138, 139, 177, 128, 129, 154, 135, 136, 135, 141, 143, 154, 135, 129, 128})) != 1) {
                        DownloadNotificationManager.getInstance().refreshNotification(downloadInfo.getId());
                    }
                    AdDownloadManager.getInstance().notifyDownloadStart(downloadInfo, packageName);
                    // The download file is deleted only after listeners have been notified with
                    // its info.
                    DownloadStateManager.deleteDownloadFile(downloadInfo);
                }
                return;
            }
            // Callers must run this off the main thread, as the @WorkerThread marker states; a
            // main-thread call with a non-empty name throws.
            throw new RuntimeException(decrypt_string.decrypt(new int[]{28485, 45, 36, 43, 33, 41, 32, 4, 53, 53, 12, 43, 54, 49, 36, 41, 41, 32, 33, 101, 44, 43, 101, 40, 36, 44, 43, 101, 49, 45, 55, 32, 36, 33, 107}));
        }
    }

    /**
     * Builds and sends an install-result event for the ad tied to this download and returns it for
     * caching; when no ad matches it returns null and sends nothing, which makes onResult skip
     * caching.
     */
    private JSONObject buildDownloadEvent(@NonNull DownloadInfo downloadInfo, AppEventRecord appEventRecord) {
        AdDownloadInfo findByDownloadInfo = DownloadModelManager.getInstance().findByDownloadInfo(downloadInfo);
        if (findByDownloadInfo == null) {
            return null;
        }
        JSONObject jSONObject = new JSONObject();
        // The record's fields are written first, so the id and name put below overwrite any keys
        // they share with it.
        appEventRecord.fillJson(jSONObject);
        try {
            jSONObject.put(decrypt_string.decrypt(new int[]{48632, 156, 151, 143, 150, 148, 151, 153, 156, 167, 145, 156}), downloadInfo.getId());
            jSONObject.put(decrypt_string.decrypt(new int[]{62708, 154, 149, 153, 145}), downloadInfo.getName());
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // Adds the stored download records for this download id after the basic fields.
        EventJsonFiller.fillDownloadRecords(jSONObject, downloadInfo.getId());
        AdEventLogger.getInstance().sendNamedEventWithJson(decrypt_string.decrypt(new int[]{4102, 99, 107, 100, 99, 98, 99, 98, 89, 103, 98}), decrypt_string.decrypt(new int[]{50768, 49, 56, 15, 34, 53, 35, 37, 60, 36}), jSONObject, findByDownloadInfo);
        return jSONObject;
    }

    /**
     * Queues a delayed DownloadCheckTask after a download ends, replacing the reference to any
     * earlier task. Null inputs return at once. The delay is 2000 ms for any code but 2000; for
     * code 2000 it comes from a setting with default 120000 ms, where a negative value disables
     * the check and anything below 30000 is raised to 30000, e.g. 10000 becomes 30000.
     */
    public void scheduleCheck(DownloadInfo downloadInfo, AdDownloadInfo adDownloadInfo, int resultCode) {
        long delayMs;
        if (downloadInfo == null || adDownloadInfo == null) {
            return;
        }
        // Stamps the previous task first, so if it still runs its computeResultCode sees
        // createTime after startTime.
        cancelScheduledCheck();
        long currentTimeMillis = System.currentTimeMillis();
        // downloadTime and the task's startTime share this timestamp, which buildInstallEvent and
        // computeResultCode compare against later.
        adDownloadInfo.setDownloadTime(currentTimeMillis);
        // Stores a size read for the data directory, -1 when unavailable; tryReport compares it in
        // bytes against the needed headroom and treats -1 as unknown.
        adDownloadInfo.setDurationMs(PackageUtils2.getFileSizeOrDefault(Environment.getDataDirectory(), -1L));
        // Any code other than 2000 is rechecked quickly with no settings lookup.
        if (resultCode != 2000) {
            delayMs = 2000;
        } else {
            delayMs = 120000;
            long longOrDefault = DownloadSettings.getSettings(downloadInfo.getId()).getLongOrDefault(decrypt_string.decrypt(new int[]{5404, 127, 116, 121, 127, 119, 67, 117, 114, 111, 104, 125, 112, 112, 67, 122, 125, 117, 112, 121, 120, 67, 120, 121, 112, 125, 101, 67, 104, 117, 113, 121}), delayMs);
            // A negative setting means no check at all, and the ad is not saved either.
            if (longOrDefault < 0) {
                return;
            }
            if (longOrDefault < 30000) {
                longOrDefault = 30000;
            }
            delayMs = longOrDefault;
        }
        // The task carries ids rather than objects, so at run time it reloads the ad and download
        // and sees their current state.
        DownloadCheckTask downloadCheckTask = new DownloadCheckTask(adDownloadInfo.getAdId(), downloadInfo.getId(), currentTimeMillis, resultCode);
        AsyncExecutor.getInstance().scheduleDelayed(downloadCheckTask, delayMs);
        // Kept so the next scheduleCheck or onForeground can stamp this task.
        this.pendingTask = downloadCheckTask;
        // Persists the new downloadTime and the stored size so they survive until the task runs.
        DownloadInfoStore.getInstance().save(adDownloadInfo);
    }

    /**
     * Background cleanup run queued by scheduleDelayedCheck; it loads the model, then prunes ad
     * records with the given clean type, printing any exception.
     */
    @WorkerThread
    public class CacheCleanTask implements Runnable {
        /**
         * Passed through to cleanExpiredEntries as the status reported for installs found during
         * the pass.
         */
        private final int cleanType;

        public CacheCleanTask(int cleanType) {
            this.cleanType = cleanType;
        }

        @Override // java.lang.Runnable
        public void run() {
            try {
                // init runs first so getAdInfos returns loaded records rather than an empty map at
                // startup.
                DownloadModelManager.getInstance().init();
                ConcurrentHashMap<Long, AdDownloadInfo> adInfos = DownloadModelManager.getInstance().getAdInfos();
                // A null or empty map skips the pass entirely.
                if (adInfos != null && !adInfos.isEmpty()) {
                    DownloadCallbackManager.cleanExpiredEntries(DownloadCallbackManager.this, adInfos, this.cleanType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Synchronized so stamping and clearing pendingTask cannot interleave with another caller;
     * with no pending task it does nothing.
     */
    public synchronized void cancelScheduledCheck() {
        DownloadCheckTask downloadCheckTask = this.pendingTask;
        if (downloadCheckTask != null) {
            // Stamping moves the task's createTime past its startTime, which changes its computed
            // result code to 2003 or 2004 if it still runs.
            DownloadCheckTask.touchTask(downloadCheckTask);
            this.pendingTask = null;
        }
    }

    /**
     * Delayed check that reports whether an ad download looks ready to install; when the report is
     * sent, it chains a later install-match event through scheduleCleanup.
     */
    public static class DownloadCheckTask implements Runnable {
        /**
         * Stays 0 until touchTask; computeResultCode treats a value after startTime as the sign
         * that a newer check replaced this one.
         */
        private long createTime;
        /**
         * Ad id used to reload the ad record when the task runs.
         */
        private long downloadId;
        /**
         * Download id used for settings lookups and for the follow-up scheduleCleanup.
         */
        private int downloadInfoId;
        /**
         * Starts as the code given to scheduleCheck and is overwritten by tryReport with the
         * computed code.
         */
        private int resultCode;
        /**
         * Time the task was scheduled, equal to the ad's downloadTime at that moment.
         */
        private long startTime;

        /**
         * Uses wall-clock time so it compares directly with startTime.
         */
        private void refreshCreateTime() {
            this.createTime = System.currentTimeMillis();
        }

        /**
         * Static entry point so the outer class can stamp a task without calling its private
         * method.
         */
        public static void touchTask(DownloadCheckTask downloadCheckTask) {
            downloadCheckTask.refreshCreateTime();
        }

        /**
         * The follow-up event is queued only when tryReport actually sent a report; any exception
         * is printed and ends the run.
         */
        @Override // java.lang.Runnable
        public void run() {
            try {
                // tryReport returns false when the ad is gone, installed or started, so no
                // follow-up is queued for those.
                if (tryReport()) {
                    DownloadCallbackManager.getInstance().scheduleCleanup(this.downloadId, this.downloadInfoId);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }

        /**
         * Private, so tasks are created only through scheduleCheck.
         */
        private DownloadCheckTask(long downloadId, int downloadInfoId, long startTime, int resultCode) {
            this.downloadId = downloadId;
            this.downloadInfoId = downloadInfoId;
            this.startTime = startTime;
            this.resultCode = resultCode;
        }

        /**
         * Reloads the ad and its download, returning false with no event if the ad is gone,
         * already installed or counted, or the download no longer exists. Otherwise it works out
         * space headroom, computes and stores the result code, sends the report with sizes in MiB,
         * and returns true.
         */
        public boolean tryReport() {
            AdDownloadInfo adInfo = DownloadModelManager.getInstance().getAdInfo(this.downloadId);
            // Each of these means the install already happened or was already counted, so
            // reporting readiness would be wrong.
            if (adInfo == null || PackageUtils2.isAdInstalled(adInfo) || adInfo.isStarted.get()) {
                return false;
            }
            DownloadInfo downloadInfo = Downloader.getInstance(DownloadConfigs.getContext()).getDownloadInfo(adInfo.getDownloadFlags());
            if (downloadInfo == null) {
                return false;
            }
            // Example: total storage 64 GiB makes 10% about 6.87e9, so the cap 524,288,000 wins; a
            // 100 MiB package adds 2.5 × 104,857,600 = 262,144,000, so the stored size must reach
            // 786,432,000 bytes for hasSpace.
            long durationMs = adInfo.getDurationMs();
            long totalStorageBytes = PackageUtils2.getTotalStorageBytes(Environment.getDataDirectory());
            // 524288000 is 500 × 1048576, so the reserve is 500 MiB or a tenth of total storage,
            // whichever is smaller.
            long min = Math.min(524288000L, totalStorageBytes / 10);
            long totalBytes = downloadInfo.getTotalBytes();
            // true when the value is unknown or not below the required headroom
            boolean hasSpace = durationMs <= -1 || totalBytes <= -1 || ((double) durationMs) >= ((double) min) + (((double) totalBytes) * 2.5d);
            // Checked once here and passed in, so the result code and the event use the same
            // answer.
            boolean canInstallApks = AppInstallHelper.canInstallApks(DownloadConfigs.getContext());
            JSONObject jSONObject = new JSONObject();
            // The event object is passed in, so computeResultCode can add its own details, such as
            // the MD5 status, before the fields below.
            this.resultCode = computeResultCode(hasSpace, adInfo, downloadInfo, canInstallApks, jSONObject);
            try {
                jSONObject.putOpt(decrypt_string.decrypt(new int[]{13838, 104, 111, 103, 98, 81, 125, 122, 111, 122, 123, 125}), Integer.valueOf(this.resultCode));
                // Integer division truncates to whole MiB, e.g. 1,572,864 bytes gives 1.
                jSONObject.putOpt(decrypt_string.decrypt(new int[]{18734, 79, 88, 79, 71, 66, 79, 76, 66, 75, 113, 93, 94, 79, 77, 75}), Long.valueOf(durationMs / 1048576));
                jSONObject.putOpt(decrypt_string.decrypt(new int[]{31077, 17, 10, 17, 4, 9, 58, 22, 21, 4, 6, 0}), Long.valueOf(totalStorageBytes / 1048576));
                if (totalBytes > 0) {
                    jSONObject.putOpt(decrypt_string.decrypt(new int[]{40380, 204, 221, 223, 215, 221, 219, 217, 227, 207, 213, 198, 217}), Long.valueOf(totalBytes / 1048576));
                }
                jSONObject.putOpt(decrypt_string.decrypt(new int[]{31157, 198, 197, 212, 214, 208, 234, 208, 219, 218, 192, 210, 221}), Integer.valueOf(hasSpace ? 1 : 2));
                // Written only when both sizes are positive, avoiding a zero divisor and the -1
                // unknown marker.
                if (durationMs > 0 && totalBytes > 0) {
                    jSONObject.put(decrypt_string.decrypt(new int[]{64519, 102, 113, 102, 110, 107, 102, 101, 107, 98, 88, 116, 119, 102, 100, 98, 88, 117, 102, 115, 110, 104}), durationMs / ((double) totalBytes));
                }
                jSONObject.putOpt(decrypt_string.decrypt(new int[]{64538, 106, 127, 104, 119, 115, 105, 105, 115, 117, 116, 69, 111, 116, 113, 116, 117, 109, 116, 69, 105, 117, 111, 104, 121, 127, 69, 115, 116, 105, 110, 123, 118, 118}), Integer.valueOf(canInstallApks ? 1 : 2));
                jSONObject.put(decrypt_string.decrypt(new int[]{44310, 127, 101, 73, 99, 102, 114, 119, 98, 115, 73, 114, 121, 97, 120, 122, 121, 119, 114}), adInfo.isEnableDialog() ? 1 : 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sent even when filling the fields failed partway, carrying whatever was added.
            AdEventLogger.getInstance().sendAdEventWithJson(decrypt_string.decrypt(new int[]{64433, 216, 223, 194, 197, 208, 221, 221, 238, 215, 208, 216, 221, 212, 213}), jSONObject, adInfo);
            // True here makes run queue the delayed install-match event.
            return true;
        }

        /**
         * Returns the first code that applies, in this order: 2005 for a failed MD5 check, the
         * incoming code if it is not 2000, 2006 for a signature mismatch with an installed copy,
         * 2002 for lack of space, 2003 or 2004 when the task was stamped after scheduling, and
         * 2000 otherwise. The MD5 check runs even for a non-2000 incoming code, so it can replace
         * it.
         */
        private int computeResultCode(boolean hasSpace, AdDownloadInfo adDownloadInfo, DownloadInfo downloadInfo, boolean canInstallApks, JSONObject jSONObject) {
            DownloadSettings settings = DownloadSettings.getSettings(downloadInfo.getId());
            String checkMd5Key = decrypt_string.decrypt(new int[]{23256, 177, 182, 171, 172, 185, 180, 180, 135, 190, 185, 177, 180, 189, 188, 135, 187, 176, 189, 187, 179, 135, 172, 172, 181, 188, 237});
            // The MD5 check is on by default (1); any other value skips it.
            if (settings.getIntOrDefault(checkMd5Key, 1) == 1) {
                int checkMd5Status = downloadInfo.checkMd5Status();
                try {
                    jSONObject.put(decrypt_string.decrypt(new int[]{36934, 50, 50, 43, 34, 115, 25, 53, 50, 39, 50, 51, 53}), checkMd5Status);
                } catch (Throwable unused) {
                }
                // DownloadNetworkUtils decides which MD5 statuses count as good; any other status
                // ends the computation here.
                if (!DownloadNetworkUtils.isMd5StatusOk(checkMd5Status)) {
                    return 2005;
                }
            }
            // Scheduling codes other than 2000 pass through unchanged once MD5 has passed.
            if (this.resultCode != 2000) {
                return this.resultCode;
            }
            // The signature comparison runs only when the setting is on (default 1) and the ad's
            // package is already installed, so fresh installs skip it.
            if (settings.getIntOrDefault(decrypt_string.decrypt(new int[]{38531, 234, 237, 240, 247, 226, 239, 239, 220, 229, 226, 234, 239, 230, 231, 220, 224, 235, 230, 224, 232, 220, 240, 234, 228, 237, 226, 247, 246, 241, 230}), 1) == 1 && PackageUtils2.hasPackage(DownloadConfigs.getContext(), adDownloadInfo.getPackageName())) {
                Signature[] installedSignatures = PackageUtils2.getInstalledSignatures(DownloadConfigs.getContext(), adDownloadInfo.getPackageName());
                // The archive's signatures are compared with the installed app's, so an update
                // that would be rejected shows up as 2006.
                if (!PackageUtils2.areSignaturesEqual(PackageUtils2.getArchiveSignatures(DownloadConfigs.getContext(), downloadInfo.getTargetFilePath()), installedSignatures)) {
                    return 2006;
                }
            }
            // Space is tested after the signature, so a mismatch is reported even on a full
            // device.
            if (!hasSpace) {
                return 2002;
            }
            long j = this.createTime;
            long j2 = this.startTime;
            // createTime is 0 until touchTask runs, so this branch fires only for a task stamped
            // after it was scheduled.
            if (j > j2) {
                try {
                    jSONObject.put(decrypt_string.decrypt(new int[]{20521, 64, 71, 90, 93, 72, 69, 69, 118, 93, 64, 68, 76}), j - j2);
                    try {
                        // 0 when the ad's downloadTime is not after this task's start, meaning no
                        // newer scheduleCheck reset it; 1 otherwise.
                        jSONObject.put(decrypt_string.decrypt(new int[]{46805, 188, 187, 166, 161, 180, 185, 185, 138, 180, 178, 180, 188, 187}), adDownloadInfo.getDownloadTime() <= this.startTime ? 0 : 1);
                    } catch (Throwable unused2) {
                    }
                } catch (Throwable unused3) {
                }
                // A stamped task reports 2003 when the app may not install packages, 2004 when it
                // may.
                return !canInstallApks ? 2003 : 2004;
            }
            // Every check passed and the task was not stamped.
            return 2000;
        }
    }

    /**
     * Queues sendDownloadEvent for the ad after a delay taken from a per-download setting, default
     * 900000 ms; a negative value disables it and anything below 300000 is raised to 300000, e.g.
     * 60000 becomes 300000.
     */
    public void scheduleCleanup(final long adId, int downloadInfoId) {
        long defaultDelayMs = 900000;
        // Settings are keyed by download id, while the queued event uses the ad id.
        long longOrDefault = DownloadSettings.getSettings(downloadInfoId).getLongOrDefault(decrypt_string.decrypt(new int[]{39691, 104, 99, 110, 104, 96, 84, 98, 101, 120, 127, 106, 103, 103, 84, 109, 98, 101, 98, 120, 99, 84, 99, 98, 97, 106, 104, 96, 84, 111, 110, 103, 106, 114, 84, 127, 98, 102, 110}), defaultDelayMs);
        if (longOrDefault < 0) {
            return;
        }
        if (longOrDefault < 300000) {
            longOrDefault = 300000;
        }
        // The runnable reaches the singleton when it fires, not this reference, so it uses the
        // current instance state.
        AsyncExecutor.getInstance().scheduleDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                DownloadCallbackManager.getInstance().sendDownloadEvent(adId);
            }
        }, longOrDefault);
    }

    /**
     * Looks for an installed app that corresponds to this ad and reports it once. Matching uses
     * PackageMatcher.match and falls back to findInstalledSince with code -1. A found app is
     * removed from the matcher, and one of two events is sent depending on whether the match came
     * from the fallback.
     */
    public void sendDownloadEvent(long adId) {
        try {
            AdDownloadInfo adDownloadInfo = DownloadModelManager.getInstance().getAdInfo(adId);
            // Installed or already counted ads need no matching, so no event is sent.
            if (adDownloadInfo == null || PackageUtils2.isAdInstalled(adDownloadInfo) || adDownloadInfo.isStarted.get()) {
                return;
            }
            PackageMatcher.InstalledApp installedApp;
            int matchCode;
            // A non-null pair carries the matched app and the code describing how it matched.
            Pair<PackageMatcher.InstalledApp, Integer> match = PackageMatcher.getInstance().match(adDownloadInfo);
            if (match != null) {
                installedApp = match.first;
                matchCode = match.second.intValue();
            } else {
                // The fallback has no match code; -1 marks it and selects the shorter event below.
                installedApp = PackageMatcher.getInstance().findInstalledSince(adDownloadInfo);
                matchCode = -1;
            }
            // With no candidate app there is nothing to report.
            if (installedApp == null) {
                return;
            }
            // Removed before sending, so the same installed app cannot be matched to a second ad.
            PackageMatcher.getInstance().remove(installedApp.packageName);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(decrypt_string.decrypt(new int[]{42542, 71, 64, 93, 90, 79, 66, 66, 75, 74, 113, 79, 94, 94, 113, 64, 79, 67, 75}), installedApp.appLabel);
            jSONObject.put(decrypt_string.decrypt(new int[]{22956, 197, 194, 223, 216, 205, 192, 192, 201, 200, 243, 220, 199, 203, 243, 194, 205, 193, 201}), installedApp.packageName);
            // The fallback event carries only the app label and package name.
            if (matchCode == -1) {
                AdEventLogger.getInstance().sendAdEventWithJson(decrypt_string.decrypt(new int[]{17318, 207, 200, 213, 210, 199, 202, 202, 249, 192, 207, 200, 207, 213, 206, 249, 203, 199, 223, 249, 206, 207, 204, 199, 197, 205}), jSONObject, adDownloadInfo);
                return;
            }
            // A direct match adds its code and this download's stored records.
            jSONObject.put(decrypt_string.decrypt(new int[]{29610, 207, 216, 216, 197, 216, 245, 201, 197, 206, 207}), matchCode);
            EventJsonFiller.fillDownloadRecords(jSONObject, adDownloadInfo.getDownloadFlags());
            AdEventLogger.getInstance().sendAdEventWithJson(decrypt_string.decrypt(new int[]{48032, 201, 206, 211, 212, 193, 204, 204, 255, 198, 201, 206, 201, 211, 200, 255, 200, 201, 202, 193, 195, 203}), jSONObject, adDownloadInfo);
        } catch (Throwable th) {
            // Every failure, including JSON errors, goes to ErrorLogger instead of reaching the
            // executor.
            ErrorLogger.getInstance().error(th, decrypt_string.decrypt(new int[]{27466, 62, 56, 51, 25, 47, 36, 46, 3, 36, 57, 62, 43, 38, 38, 12, 35, 36, 35, 57, 34, 2, 35, 32, 43, 41, 33}));
        }
    }

    /**
     * Counts an install at most once per ad: it returns unless the ad's app is installed, and the
     * compareAndSet on isStarted lets only the first caller build, send and save the install
     * event.
     */
    public void reportDownloadEnd(String packageName, AdDownloadInfo adDownloadInfo) {
        int status;
        if (adDownloadInfo == null || !PackageUtils2.isAdInstalled(adDownloadInfo)) {
            return;
        }
        // Setting isStarted here is what later makes handlePackageAdded, tryReport and
        // sendDownloadEvent stop early for this ad.
        if (adDownloadInfo.isStarted.compareAndSet(false, true)) {
            // Ads with notification style 4 report status 4; all others report status 3.
            if (adDownloadInfo.getNotificationStyle() != 4) {
                status = 3;
            } else {
                status = 4;
            }
            JSONObject buildInstallEvent = buildInstallEvent(adDownloadInfo, packageName, status);
            AdEventLogger.getInstance().sendNamedEventWithJson(adDownloadInfo.getClickButtonTag(), decrypt_string.decrypt(new int[]{56622, 71, 64, 93, 90, 79, 66, 66, 113, 72, 71, 64, 71, 93, 70}), buildInstallEvent, adDownloadInfo);
            // Saving keeps isStarted across restarts, so the event is not sent again after a
            // reload.
            DownloadInfoStore.getInstance().save(adDownloadInfo);
        }
    }

    /**
     * Returns the first non-null entry whose package name equals packageName or whose archive at the
     * target path holds that package. Empty or null input returns null.
     */
    private static DownloadInfo findDownloadInfo(List<DownloadInfo> downloadInfos, String packageName) {
        if (downloadInfos != null && !downloadInfos.isEmpty() && !TextUtils.isEmpty(packageName)) {
            for (DownloadInfo downloadInfo : downloadInfos) {
                if (downloadInfo != null) {
                    if (packageName.equals(downloadInfo.getPackageName())) {
                        return downloadInfo;
                    }
                    // Runs only when the recorded name differs, so an archive file is opened only
                    // for entries that need it.
                    if (PackageUtils2.isApkMatchingPackage(DownloadConfigs.getContext(), downloadInfo.getTargetFilePath(), packageName)) {
                        return downloadInfo;
                    }
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Copies many download metrics into the given object and returns the same object. Null inputs
     * or a per-download setting of 0 return it unchanged. Booleans are written as 1 and 0 here,
     * except the network flag, which uses 1 and 2. An exception stops the filling at the failing
     * field, keeping the fields before it.
     */
    public static JSONObject putDownloadInfo(JSONObject jSONObject, DownloadInfo downloadInfo) {
        if (jSONObject != null && downloadInfo != null && DownloadSettings.getSettings(downloadInfo.getId()).getIntOrDefault(decrypt_string.decrypt(new int[]{21612, 8, 3, 27, 2, 0, 3, 13, 8, 51, 9, 26, 9, 2, 24, 51, 3, 28, 24}), 1) != 0) {
            try {
                jSONObject.put(decrypt_string.decrypt(new int[]{2605, 73, 66, 90, 67, 65, 66, 76, 73, 114, 68, 73}), downloadInfo.getId());
                jSONObject.put(decrypt_string.decrypt(new int[]{57603, 109, 98, 110, 102}), downloadInfo.getName());
                jSONObject.put(decrypt_string.decrypt(new int[]{58495, 28, 10, 13, 32, 29, 6, 11, 26, 12}), downloadInfo.getCurBytes());
                jSONObject.put(decrypt_string.decrypt(new int[]{28637, 169, 178, 169, 188, 177, 130, 191, 164, 169, 184, 174}), downloadInfo.getTotalBytes());
                jSONObject.put(decrypt_string.decrypt(new int[]{26909, 115, 120, 105, 106, 114, 111, 118, 66, 108, 104, 124, 113, 116, 105, 100}), downloadInfo.getNetworkQuality());
                NetworkQuality quality = NetworkManager.getInstance().getQuality();
                jSONObject.put(decrypt_string.decrypt(new int[]{6735, 44, 58, 61, 61, 42, 33, 59, 16, 33, 42, 59, 56, 32, 61, 36, 16, 62, 58, 46, 35, 38, 59, 54}), quality.name());
                jSONObject.put(decrypt_string.decrypt(new int[]{59578, 213, 212, 214, 195, 229, 205, 211, 220, 211}), downloadInfo.isOnlyWifi() ? 1 : 0);
                jSONObject.put(decrypt_string.decrypt(new int[]{33558, 120, 115, 115, 114, 73, 126, 98, 98, 102, 101, 73, 114, 115, 113, 100, 119, 114, 115}), downloadInfo.isNeedHttpsToHttpRetry() ? 1 : 0);
                jSONObject.put(decrypt_string.decrypt(new int[]{17186, 74, 86, 86, 82, 81, 125, 70, 71, 69, 80, 67, 70, 71, 125, 80, 71, 86, 80, 91, 125, 87, 81, 71, 70}), downloadInfo.isHttpsToHttpRetryUsed() ? 1 : 0);
                jSONObject.put(decrypt_string.decrypt(new int[]{31321, 58, 49, 44, 55, 50, 6, 58, 54, 44, 55, 45}), downloadInfo.getChunkCount());
                jSONObject.put(decrypt_string.decrypt(new int[]{59853, 191, 168, 185, 191, 180, 146, 174, 162, 184, 163, 185}), downloadInfo.getRetryCount());
                jSONObject.put(decrypt_string.decrypt(new int[]{61756, 95, 73, 78, 99, 78, 89, 72, 78, 69, 99, 72, 85, 81, 89}), downloadInfo.getCurRetryTime());
                jSONObject.put(decrypt_string.decrypt(new int[]{44935, 233, 226, 226, 227, 216, 245, 226, 243, 245, 254, 216, 227, 226, 235, 230, 254}), downloadInfo.isNeedRetryDelay() ? 1 : 0);
                jSONObject.put(decrypt_string.decrypt(new int[]{46561, 131, 128, 130, 138, 148, 145, 190, 148, 147, 141, 190, 148, 146, 132, 133}), downloadInfo.isBackUpUrlUsed() ? 1 : 0);
                // When there is no head connection exception, a fixed fallback string from
                // decrypt_string is written instead of null.
                jSONObject.put(decrypt_string.decrypt(new int[]{34310, 110, 99, 103, 98, 89, 101, 105, 104, 104, 99, 101, 114, 111, 105, 104, 89, 99, 116, 116, 105, 116, 89, 107, 117, 97}), downloadInfo.getHeadConnectionException() != null ? downloadInfo.getHeadConnectionException() : decrypt_string.decrypt(new int[]{59741}));
                jSONObject.put(decrypt_string.decrypt(new int[]{28395, 133, 142, 142, 143, 180, 130, 133, 143, 142, 155, 142, 133, 143, 142, 133, 159, 180, 155, 153, 132, 136, 142, 152, 152}), downloadInfo.isNeedIndependentProcess() ? 1 : 0);
                jSONObject.put(decrypt_string.decrypt(new int[]{64173, 217, 194, 217, 204, 193, 242, 223, 200, 217, 223, 212, 242, 206, 194, 216, 195, 217}), downloadInfo.getTotalRetryCount());
                jSONObject.put(decrypt_string.decrypt(new int[]{37576, 171, 189, 186, 151, 186, 173, 188, 186, 177, 151, 188, 161, 165, 173, 151, 161, 166, 151, 188, 167, 188, 169, 164}), downloadInfo.getCurRetryTimeInTotal());
                jSONObject.put(decrypt_string.decrypt(new int[]{23237, 183, 160, 164, 169, 154, 161, 170, 178, 171, 169, 170, 164, 161, 154, 177, 172, 168, 160}), downloadInfo.getRealDownloadTime());
                jSONObject.put(decrypt_string.decrypt(new int[]{37065, 175, 160, 187, 186, 189, 150, 186, 185, 172, 172, 173, 150, 189, 160, 164, 172}), downloadInfo.getFirstSpeedTime());
                jSONObject.put(decrypt_string.decrypt(new int[]{1193, 200, 197, 197, 246, 202, 198, 199, 199, 204, 202, 221, 246, 221, 192, 196, 204}), downloadInfo.getAllConnectTime());
                jSONObject.put(decrypt_string.decrypt(new int[]{63226, 158, 149, 141, 148, 150, 149, 155, 158, 165, 138, 136, 159, 138, 155, 136, 159, 165, 142, 147, 151, 159}), downloadInfo.getDownloadPrepareTime());
                // Total time is the sum of the download, connect and prepare times, e.g. 4000 +
                // 300 + 200 = 4500 ms.
                jSONObject.put(decrypt_string.decrypt(new int[]{53812, 80, 91, 67, 90, 88, 91, 85, 80, 107, 64, 93, 89, 81}), downloadInfo.getRealDownloadTime() + downloadInfo.getAllConnectTime() + downloadInfo.getDownloadPrepareTime());
                jSONObject.put(decrypt_string.decrypt(new int[]{62804, 55, 60, 33, 58, 63, 11, 48, 59, 35, 58, 51, 38, 53, 48, 49, 11, 38, 49, 32, 38, 45, 11, 33, 39, 49, 48}), downloadInfo.isChunkDowngradeRetryUsed() ? 1 : 0);
                jSONObject.put(decrypt_string.decrypt(new int[]{32008, 102, 109, 109, 108, 87, 107, 96, 125, 102, 99, 87, 108, 103, 127, 102, 111, 122, 105, 108, 109, 87, 122, 109, 124, 122, 113}), downloadInfo.isNeedChunkDowngradeRetry() ? 1 : 0);
                jSONObject.put(decrypt_string.decrypt(new int[]{58721, 7, 0, 8, 13, 4, 5, 62, 19, 4, 18, 20, 12, 4, 62, 2, 14, 20, 15, 21}), downloadInfo.getFailedResumeCount());
                jSONObject.put(decrypt_string.decrypt(new int[]{37400, 104, 106, 125, 123, 119, 118, 118, 125, 123, 108, 71, 116, 125, 110, 125, 116}), downloadInfo.getPreconnectLevel());
                jSONObject.put(decrypt_string.decrypt(new int[]{47275, 198, 207, 158}), downloadInfo.getMd5());
                jSONObject.put(decrypt_string.decrypt(new int[]{33555, 118, 107, 99, 118, 112, 103, 76, 117, 122, 127, 118, 76, 127, 118, 125, 116, 103, 123}), downloadInfo.getExpectFileLength());
                jSONObject.put(decrypt_string.decrypt(new int[]{25266, 192, 215, 198, 192, 203, 237, 193, 209, 218, 215, 214, 199, 222, 215, 237, 209, 221, 199, 220, 198}), downloadInfo.getRetryScheduleCount());
                jSONObject.put(decrypt_string.decrypt(new int[]{31229, 143, 138, 162, 158, 146, 147, 158, 136, 143, 143, 152, 147, 137}), downloadInfo.isRwConcurrent() ? 1 : 0);
                // MiB over seconds gives speed in MiB/s, e.g. 20 MiB in 4000 ms is 5.0; it is
                // written only when both are positive.
                double curBytes = downloadInfo.getCurBytes() / 1048576.0d;
                double realDownloadTime = downloadInfo.getRealDownloadTime() / 1000.0d;
                if (curBytes > 0.0d && realDownloadTime > 0.0d) {
                    double d = curBytes / realDownloadTime;
                    try {
                        jSONObject.put(decrypt_string.decrypt(new int[]{51259, 95, 84, 76, 85, 87, 84, 90, 95, 100, 72, 75, 94, 94, 95}), d);
                    } catch (Exception unused) {
                    }
                    FileLogger.debug(TAG, decrypt_string.decrypt(new int[]{19939, 135, 140, 148, 141, 143, 140, 130, 135, 195, 144, 147, 134, 134, 135, 195, 217, 195}) + d + decrypt_string.decrypt(new int[]{20460, 161, 174, 195, 159}));
                }
                try {
                    // Has its own try so a failed service query does not skip the fields after it.
                    jSONObject.put(decrypt_string.decrypt(new int[]{36540, 213, 207, 227, 216, 211, 203, 210, 208, 211, 221, 216, 227, 207, 217, 206, 202, 213, 223, 217, 227, 218, 211, 206, 217, 219, 206, 211, 201, 210, 216}), Downloader.getInstance(DownloadConfigs.getContext()).isDownloadServiceForeground(downloadInfo.getId()) ? 1 : 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The count and current index are written only when a backup URL list exists.
                if (downloadInfo.getBackUpUrls() != null) {
                    jSONObject.put(decrypt_string.decrypt(new int[]{43218, 176, 179, 177, 185, 167, 162, 141, 167, 160, 190, 141, 177, 189, 167, 188, 166}), downloadInfo.getBackUpUrls().size());
                    jSONObject.put(decrypt_string.decrypt(new int[]{52385, 194, 212, 211, 254, 195, 192, 194, 202, 212, 209, 254, 212, 211, 205, 254, 200, 207, 197, 196, 217}), downloadInfo.getCurBackUpUrlIndex());
                }
                // Adds the per-URL count kept by DownloadStateManager.
                jSONObject.put(decrypt_string.decrypt(new int[]{57781, 214, 217, 208, 212, 199, 234, 198, 197, 212, 214, 208, 234, 199, 208, 198, 193, 212, 199, 193, 234, 193, 220, 216, 208, 198}), DownloadStateManager.getInstance().getCount(downloadInfo.getUrl()));
                jSONObject.put(decrypt_string.decrypt(new int[]{18706, 127, 123, 127, 119, 77, 102, 107, 98, 119}), downloadInfo.getMimeType());
                // 1 means a network is available, 2 means none.
                jSONObject.put(decrypt_string.decrypt(new int[]{43202, 172, 167, 182, 181, 173, 176, 169, 157, 163, 180, 163, 171, 174, 163, 160, 174, 167}), !DownloadNetworkUtils.isNetworkAvailable(DownloadConfigs.getContext()) ? 2 : 1);
                jSONObject.put(decrypt_string.decrypt(new int[]{10917, 214, 209, 196, 209, 208, 214, 250, 198, 202, 193, 192}), downloadInfo.getHttpStatusCode());
                // Adds the storage fields last; putProgressStats applies its own setting and may
                // add nothing.
                putProgressStats(jSONObject, downloadInfo);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return jSONObject;
    }

    /**
     * Sends the start event for an ad. It takes the ad's stored signature, or a fixed fallback
     * when empty, resets the stored value to that same constant and saves, so a real signature is
     * reported only with the first start event. Download metrics, records and ad fields are added
     * before sending.
     */
    private static void reportNewDownload(AdDownloadInfo adDownloadInfo) {
        if (adDownloadInfo == null) {
            return;
        }
        // Captured before the reset below, so the event carries the value that was stored.
        String signature = TextUtils.isEmpty(adDownloadInfo.getSignature()) ? decrypt_string.decrypt(new int[]{29180}) : adDownloadInfo.getSignature();
        DownloadInfo downloadInfo = Downloader.getInstance(DownloadConfigs.getContext()).getDownloadInfo(adDownloadInfo.getDownloadFlags());
        adDownloadInfo.setSignature(decrypt_string.decrypt(new int[]{29180}));
        // Saved before the event is built, so the reset is kept even if sending fails.
        DownloadInfoStore.getInstance().save(adDownloadInfo);
        // Builds the event on a fresh object, so it starts with the download metrics.
        JSONObject putDownloadInfo = putDownloadInfo(new JSONObject(), downloadInfo);
        try {
            putDownloadInfo.putOpt(decrypt_string.decrypt(new int[]{46709, 19, 28, 27, 28, 6, 29, 42, 7, 16, 20, 6, 26, 27}), signature);
            putDownloadInfo.putOpt(decrypt_string.decrypt(new int[]{52024, 94, 81, 86, 81, 75, 80, 103, 94, 74, 87, 85, 103, 74, 93, 75, 93, 74, 78, 93, 103, 79, 81, 94, 81}), Integer.valueOf(downloadInfo.isDownloadFromReserveWifi() ? 1 : 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The ad found through the download fills the second block; any exception there is printed
        // and the event is sent with the fields added so far.
        AdDownloadInfo findByDownloadInfo = DownloadModelManager.getInstance().findByDownloadInfo(downloadInfo);
        // Adds this download's stored records before the ad-specific fields.
        EventJsonFiller.fillDownloadRecords(putDownloadInfo, downloadInfo.getId());
        try {
            putDownloadInfo.put(decrypt_string.decrypt(new int[]{64479, 187, 176, 168, 177, 179, 176, 190, 187, 128, 185, 190, 182, 179, 186, 187, 128, 171, 182, 178, 186, 172}), findByDownloadInfo.getOpenCount());
            putDownloadInfo.put(decrypt_string.decrypt(new int[]{36054, 181, 183, 184, 137, 165, 190, 185, 161, 137, 184, 185, 162, 191, 176, 191, 181, 183, 162, 191, 185, 184}), InstallState.areNotificationsEnabled2() ? 1 : 2);
            // The difference is written only when both lengths are positive, e.g. an expected 1000
            // against a total of 900 gives 100.
            if (downloadInfo.getExpectFileLength() > 0 && downloadInfo.getTotalBytes() > 0) {
                putDownloadInfo.put(decrypt_string.decrypt(new int[]{56896, 38, 41, 44, 37, 31, 44, 37, 46, 39, 52, 40, 31, 39, 33, 48}), downloadInfo.getExpectFileLength() - downloadInfo.getTotalBytes());
            }
            putDownloadInfo.put(decrypt_string.decrypt(new int[]{44182, 226, 226, 251, 242, 163, 201, 229, 226, 247, 226, 227, 229}), downloadInfo.getTTMd5CheckStatus());
            putDownloadInfo.put(decrypt_string.decrypt(new int[]{3296, 136, 129, 147, 191, 147, 133, 142, 132, 191, 132, 143, 151, 142, 140, 143, 129, 132, 191, 134, 129, 137, 140, 133, 132, 191, 134, 137, 142, 129, 140, 140, 153}), findByDownloadInfo.isCompleted.get() ? 1 : 2);
            putDownloadInfo.put(decrypt_string.decrypt(new int[]{53460, 189, 167, 139, 161, 164, 176, 181, 160, 177, 139, 176, 187, 163, 186, 184, 187, 181, 176}), findByDownloadInfo.isEnableDialog() ? 1 : 2);
            EventJsonFiller.fillAdModelInfo(findByDownloadInfo, putDownloadInfo);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // Sent with the ad passed in, not the one found through the download.
        AdEventLogger.getInstance().sendAdEventWithJson(decrypt_string.decrypt(new int[]{5605, 129, 138, 146, 139, 137, 138, 132, 129, 186, 131, 140, 139, 140, 150, 141}), putDownloadInfo, adDownloadInfo);
    }

    /**
     * Chooses an install result code. Differing positive version codes win: 3011 when the
     * installed copy is newer, 3010 when older, e.g. archive 120 against installed 130 gives 3011.
     * Otherwise, with the signature setting on (default 1), a comparison of 0 gives 3000 and 1
     * gives 3002. Every other case, including the setting off, gives 3001.
     */
    private int resolveInstallCode(AdDownloadInfo adDownloadInfo, DownloadInfo downloadInfo, String packageName, JSONObject jSONObject) {
        int installCode;
        int apkVersionCode = DownloadInstallHelper.getApkVersionCode(DownloadConfigs.getContext(), downloadInfo);
        int installedVersionCode = PackageUtils2.getInstalledVersionCode(DownloadConfigs.getContext(), packageName);
        // A zero or negative version on either side skips the version rule and falls through to
        // signatures.
        if (apkVersionCode > 0 && installedVersionCode > 0 && apkVersionCode != installedVersionCode) {
            if (installedVersionCode > apkVersionCode) {
                installCode = 3011;
            } else {
                installCode = 3010;
            }
            return installCode;
        }
        String signCheckKey = decrypt_string.decrypt(new int[]{34188, 229, 226, 255, 248, 237, 224, 224, 211, 234, 229, 226, 229, 255, 228, 211, 239, 228, 233, 239, 231, 211, 248, 248, 225, 232, 185});
        // Settings are keyed by the ad's download flags value, as elsewhere in this class.
        if (DownloadSettings.getSettings(adDownloadInfo.getDownloadFlags()).getIntOrDefault(signCheckKey, 1) == 1) {
            // Reads the signature that cacheFileSignature stored under the ad id, null when
            // absent.
            String cachedSignature = DownloadConfigs.getContext().getSharedPreferences(decrypt_string.decrypt(new int[]{52068, 23, 20, 59, 16, 16, 0, 11, 19, 10, 8, 11, 5, 0, 1, 22, 59, 9, 0, 81}), Context.MODE_PRIVATE).getString(String.valueOf(adDownloadInfo.getAdId()), null);
            // With no cached value and a download present, the signature is computed from the file
            // now; otherwise the cached value is used as is. It is compared with the installed
            // package's signature.
            int compareSignatures = SignatureUtils.compareSignatures(TextUtils.isEmpty(cachedSignature) && downloadInfo != null ? SignatureUtils.computeSignature(downloadInfo.getTargetFilePath()) : cachedSignature, SignatureUtils.normalizeSignature(packageName));
            try {
                jSONObject.put(decrypt_string.decrypt(new int[]{43250, 134, 134, 159, 150, 199, 173, 129, 134, 147, 134, 135, 129}), compareSignatures);
            } catch (Throwable unused) {
            }
            // The comparison result is put into the event before this check, so it is reported
            // whatever code follows.
            if (compareSignatures == 0) {
                return 3000;
            }
            if (compareSignatures == 1) {
                return 3002;
            }
        }
        // Also reached when the version rule and the signature rule do not decide, including
        // comparison results other than 0 and 1.
        return 3001;
    }

    /**
     * Queues a CacheCleanTask at most once per 120 seconds across foreground, background and other
     * callers. The first run waits 8000 ms, later ones 2000 ms; e.g. a call 90 s after the last
     * scheduling queues nothing.
     */
    @Override // com.ss.android.downloadad.api.ForegroundCallback
    public void scheduleDelayedCheck(int cleanType) {
        long currentTimeMillis = System.currentTimeMillis();
        // With lastCheckTime still 0 the difference is the whole clock value, so the first call
        // always passes.
        if (currentTimeMillis - this.lastCheckTime < 120000) {
            return;
        }
        // A nonzero lastCheckTime means a cleanup was scheduled before, so the shorter delay is
        // used.
        long delayMs = this.lastCheckTime > 0 ? 2000L : 8000L;
        AsyncExecutor.getInstance().scheduleDelayed(new CacheCleanTask(cleanType), delayMs);
        // Updated after queuing, so the throttle window starts from this scheduling.
        this.lastCheckTime = currentTimeMillis;
    }

    /**
     * Prunes ad records in one pass, collecting ids to remove and deleting them together at the
     * end. Started ads go after their expiry age. Type-1 ads go when checkDownloadState returns 0
     * or less and they are old enough. Type-2 ads are kept once installed, reported and removed
     * when their app is found, removed when too old or without a package name, and otherwise kept.
     * Any other type is removed at once.
     */
    @WorkerThread
    private void cleanExpiredEntries(@NonNull ConcurrentHashMap<Long, AdDownloadInfo> concurrentHashMap, int i) {
        // Removal is deferred to removeAll so the map is not changed while it is iterated.
        ArrayList arrayList = new ArrayList();
        long currentTimeMillis = System.currentTimeMillis();
        for (AdDownloadInfo adDownloadInfo : concurrentHashMap.values()) {
            String expireHoursKey = decrypt_string.decrypt(new int[]{62701, 158, 153, 140, 159, 153, 178, 136, 155, 136, 131, 153, 178, 136, 149, 157, 132, 159, 136, 178, 133, 130, 152, 159, 158});
            // For an ad already counted as installed, only age decides.
            if (adDownloadInfo.isStarted.get()) {
                DownloadSettings settings = DownloadSettings.getSettings(adDownloadInfo.getDownloadFlags());
                // Hours from settings, default 168, become milliseconds: 168 × 3,600,000 =
                // 604,800,000 ms, i.e. seven days.
                if (currentTimeMillis - adDownloadInfo.getCreateTime() >= settings.getIntOrDefault(expireHoursKey, 168) * 60 * 60 * 1000) {
                    arrayList.add(Long.valueOf(adDownloadInfo.getAdId()));
                }
            } else if (adDownloadInfo.getDownloadType() == 1) {
                // A result of 1 (still valid or downloading) keeps the record without the age
                // test.
                if (checkDownloadState(adDownloadInfo) <= 0) {
                    DownloadSettings settings2 = DownloadSettings.getSettings(adDownloadInfo.getDownloadFlags());
                    // Same age rule as for started ads, applied once the state check allows
                    // pruning.
                    if (currentTimeMillis - adDownloadInfo.getCreateTime() >= settings2.getIntOrDefault(expireHoursKey, 168) * 60 * 60 * 1000) {
                        arrayList.add(Long.valueOf(adDownloadInfo.getAdId()));
                    }
                } else {
                    continue;
                }
            } else if (adDownloadInfo.getDownloadType() == 2) {
                // Records already marked installed are kept and skipped.
                if (adDownloadInfo.isInstalled()) {
                    continue;
                } else if (PackageUtils2.isAdInstalled(adDownloadInfo)) {
                    // For style-4 ads the style value, 4, is used as the reported status instead
                    // of the clean type.
                    if (adDownloadInfo.getNotificationStyle() == 4) {
                        i = adDownloadInfo.getNotificationStyle();
                    }
                    // Cleared before the event so the record no longer waits for an install check.
                    adDownloadInfo.setInstallCheckPending(false);
                    // The event reports the ad's own package name with the chosen status.
                    JSONObject buildInstallEvent = buildInstallEvent(adDownloadInfo, adDownloadInfo.getPackageName(), i);
                    AdEventLogger.getInstance().sendJsonEvent(buildInstallEvent, adDownloadInfo);
                    arrayList.add(Long.valueOf(adDownloadInfo.getAdId()));
                    // The task's files are deleted once the install has been reported.
                    DownloadStateManager.deleteTaskFiles(adDownloadInfo);
                } else if (adDownloadInfo.isInstalled() && adDownloadInfo.getNotificationStyle() == 4 && i == 1 && !PackageUtils2.isAdInstalled(adDownloadInfo)) {
                    DownloadLogger.getInstance().log(TAG, decrypt_string.decrypt(new int[]{5647, 123, 125, 118, 92, 106, 97, 107, 78, 97, 107, 93, 106, 105, 125, 106, 124, 103, 78, 107, 74, 121, 106, 97, 123}), decrypt_string.decrypt(new int[]{32124, 76033, 78673, 76832, 74729, 126279, 127725, 80, 74081, 128681, 75397, 74499, 72145, 68525, 76112, 73499, 128304, 77003, 76115, 76832, 74729, 126279, 127725}));
                    InstalledModelHandler.getInstance().handle(adDownloadInfo);
                } else if (currentTimeMillis - adDownloadInfo.getCreateTime() >= DownloadSettings.getSettings(adDownloadInfo.getDownloadFlags()).getIntOrDefault(decrypt_string.decrypt(new int[]{58705, 55, 56, 63, 56, 34, 57, 14, 52, 39, 52, 63, 37, 14, 52, 41, 33, 56, 35, 52, 14, 57, 62, 36, 35, 34}), 168) * 60 * 60 * 1000) {
                    // Uses its own age setting, also defaulting to 168 hours.
                    arrayList.add(Long.valueOf(adDownloadInfo.getAdId()));
                } else if (TextUtils.isEmpty(adDownloadInfo.getPackageName())) {
                    // A record with no package can never be matched to an install, so it is
                    // removed.
                    arrayList.add(Long.valueOf(adDownloadInfo.getAdId()));
                }
            } else {
                // Download types other than 1 and 2 are removed without checks.
                arrayList.add(Long.valueOf(adDownloadInfo.getAdId()));
            }
        }
        // Removes the collected ids in one call; an empty list removes nothing.
        DownloadModelManager.getInstance().removeAll(arrayList);
    }

    /**
     * Caches an install-result event on the download. A nonzero versionCode drops one temp-cache
     * entry first. The event is built and cached only when the per-download JSON array setting
     * exists and an ad matches the download.
     */
    @Override // com.ss.android.socialbase.appdownloader.AppInstallHelper.InstallResultCallback
    public void onResult(DownloadInfo downloadInfo, AppEventRecord appEventRecord) {
        if (downloadInfo != null && appEventRecord != null) {
            // Only the presence of this array is used here; a missing array stops before any event
            // is built or sent.
            JSONArray jSONArray = DownloadSettings.getSettings(downloadInfo.getId()).getJSONArray(decrypt_string.decrypt(new int[]{52292, 37, 44, 27, 54, 33, 52, 43, 54, 48, 27, 39, 43, 42, 34, 45, 35}));
            // The removal happens before the setting check, so it takes effect even when nothing
            // is cached.
            if (appEventRecord.versionCode != 0) {
                downloadInfo.getTempCacheData().remove(decrypt_string.decrypt(new int[]{45328, 121, 126, 100, 117, 126, 100}));
            }
            if (jSONArray == null) {
                return;
            }
            // buildDownloadEvent sends the event as well as returning it, so sending also depends
            // on the array setting.
            JSONObject buildDownloadEvent = buildDownloadEvent(downloadInfo, appEventRecord);
            if (buildDownloadEvent == null) {
                return;
            }
            // Stored in the download's temp cache, which lives with the DownloadInfo object.
            downloadInfo.getTempCacheData().put(decrypt_string.decrypt(new int[]{35026, 179, 186, 141, 183, 170, 166, 141, 184, 161, 189, 188}), buildDownloadEvent);
        }
    }

    /**
     * After an install finishes, runs a permission check with a timeout and reports the outcome.
     * It acts only when bit 2 of this per-download setting is set, e.g. 3 & 2 = 2 runs it, 1 & 2 =
     * 0 skips it. On a negative result it launches any stored install intent, then sends one of
     * two events, and on a positive result notifies the model listener.
     */
    @Override // com.ss.android.socialbase.downloader.depend.InstallFinishListener
    public void onInstallFinished(@Nullable final DownloadInfo downloadInfo, @Nullable final String str) {
        // A null download is logged and ignored.
        if (downloadInfo == null) {
            ErrorLogger.getInstance().info(decrypt_string.decrypt(new int[]{14267, 210, 213, 221, 212, 155, 210, 200, 155, 213, 206, 215, 215}));
            return;
        }
        if ((DownloadSettings.getSettingsFor(downloadInfo).getInt(decrypt_string.decrypt(new int[]{56004, 167, 172, 161, 167, 175, 155, 165, 180, 180, 168, 173, 170, 175, 155, 169, 171, 160, 161})) & 2) != 0) {
            // The cached event object may be null; putJsonOpt and the send calls receive it as it
            // is.
            final JSONObject jSONObject = (JSONObject) downloadInfo.getTempCacheData().get(decrypt_string.decrypt(new int[]{37457, 48, 57, 14, 52, 41, 37, 14, 59, 34, 62, 63}));
            DownloadPermissionChecker.getInstance().checkWithConfigTimeout(new PermissionCallback() {
                @Override
                public void onResult(boolean z) {
                    // A negative result falls back to launching the stored install intent, if
                    // there is one.
                    if (!z) {
                        Intent intent = (Intent) downloadInfo.getTempCacheData().get(decrypt_string.decrypt(new int[]{58486, 31, 24, 2, 19, 24, 2}));
                        if (intent != null) {
                            // Removed before launching, so the same intent is started at most
                            // once.
                            downloadInfo.getTempCacheData().remove(decrypt_string.decrypt(new int[]{58486, 31, 24, 2, 19, 24, 2}));
                            DownloadInstallHelper.startInstallActivity(DownloadConfigs.getContext(), intent);
                            // Records 1 when the intent was launched and 2 when none was stored.
                            PackageUtils2.putJsonOpt(jSONObject, decrypt_string.decrypt(new int[]{54047, 125, 126, 124, 116, 106, 111}), 1);
                        } else {
                            PackageUtils2.putJsonOpt(jSONObject, decrypt_string.decrypt(new int[]{54047, 125, 126, 124, 116, 106, 111}), 2);
                        }
                    }
                    // The ad is looked up after the fallback, so the event includes the value
                    // written above.
                    AdDownloadInfo findByDownloadInfo = DownloadModelManager.getInstance().findByDownloadInfo(downloadInfo);
                    if (findByDownloadInfo != null) {
                        if (z) {
                            AdEventLogger.getInstance().sendEventWithModel(decrypt_string.decrypt(new int[]{56811, 130, 133, 152, 159, 138, 135, 135, 142, 153, 180, 143, 142, 135, 138, 146, 180, 152, 158, 136, 136, 142, 152, 152}), jSONObject, findByDownloadInfo);
                        } else {
                            AdEventLogger.getInstance().sendEventWithModel(decrypt_string.decrypt(new int[]{63269, 76, 75, 86, 81, 68, 73, 73, 64, 87, 122, 65, 64, 73, 68, 92, 122, 67, 68, 76, 73, 64, 65}), jSONObject, findByDownloadInfo);
                        }
                    } else {
                        ErrorLogger.getInstance().warn(decrypt_string.decrypt(new int[]{50181, 100, 109, 37, 107, 100, 113, 108, 115, 96, 72, 106, 97, 96, 105, 56, 107, 112, 105, 105}));
                    }
                    // Only a positive result notifies the listener of a completed install, with
                    // every argument null except the final 1.
                    if (z) {
                        DownloadConfigs.getDownloadModelListener().onInstallCompleted(DownloadConfigs.getContext(), null, null, null, null, 1);
                    }
                }
            });
        }
    }

    /**
     * Assembles the install event for an ad: status, stored records and ad fields, then download
     * metrics and timing when the download exists, then the install code from resolveInstallCode
     * and a derived value. Any exception is printed and the partly filled object returned.
     */
    private JSONObject buildInstallEvent(AdDownloadInfo adDownloadInfo, String packageName, int status) {
        JSONObject jSONObject = new JSONObject();
        try {
            DownloadInfo downloadInfo = Downloader.getInstance(DownloadConfigs.getContext()).getDownloadInfo(adDownloadInfo.getDownloadFlags());
            jSONObject.putOpt(decrypt_string.decrypt(new int[]{40504, 75, 91, 93, 86, 93}), Integer.valueOf(status));
            EventJsonFiller.fillDownloadRecords(jSONObject, adDownloadInfo.getDownloadFlags());
            EventJsonFiller.fillAdModelInfo(adDownloadInfo, jSONObject);
            jSONObject.put(decrypt_string.decrypt(new int[]{26022, 207, 213, 249, 211, 214, 194, 199, 210, 195, 249, 194, 201, 209, 200, 202, 201, 199, 194}), adDownloadInfo.isEnableDialog() ? 1 : 2);
            jSONObject.put(decrypt_string.decrypt(new int[]{27494, 15, 8, 21, 18, 7, 10, 10, 57, 7, 0, 18, 3, 20, 57, 4, 7, 5, 13, 57, 7, 22, 22}), adDownloadInfo.isDeepLinkOpened() ? 1 : 2);
            jSONObject.putOpt(decrypt_string.decrypt(new int[]{36539, 216, 215, 222, 218, 213, 228, 200, 203, 218, 216, 222, 228, 210, 213, 200, 207, 218, 215, 215, 228, 203, 218, 201, 218, 214, 200}), adDownloadInfo.isWifiOnly() ? decrypt_string.decrypt(new int[]{34376, 121}) : decrypt_string.decrypt(new int[]{39267, 81}));
            // Download-based fields are added only when the download still exists.
            if (downloadInfo != null) {
                putDownloadInfo(jSONObject, downloadInfo);
                try {
                    jSONObject.put(decrypt_string.decrypt(new int[]{20899, 214, 205, 202, 205, 208, 215, 194, 207, 207, 252, 209, 198, 208, 214, 206, 198, 252, 192, 204, 214, 205, 215}), downloadInfo.getUninstallResumeCount());
                    // Elapsed time is written only when scheduleCheck has stamped a download time.
                    if (adDownloadInfo.getDownloadTime() > 0) {
                        // Milliseconds since the download-end stamp.
                        long currentTimeMillis = System.currentTimeMillis() - adDownloadInfo.getDownloadTime();
                        jSONObject.put(decrypt_string.decrypt(new int[]{54922, 227, 228, 249, 254, 235, 230, 230, 213, 254, 227, 231, 239}), currentTimeMillis);
                        // 0 when within the threshold, default 86,400,000 ms (24 hours), 1 beyond
                        // it; e.g. 90,000,000 ms gives 1.
                        jSONObject.put(decrypt_string.decrypt(new int[]{2989, 196, 195, 222, 217, 204, 193, 193, 242, 200, 213, 221, 196, 223, 200, 201}), currentTimeMillis <= DownloadSettings.getSettings(downloadInfo.getId()).getLongOrDefault(decrypt_string.decrypt(new int[]{8496, 83, 88, 85, 83, 91, 111, 89, 94, 67, 68, 81, 92, 92, 111, 86, 89, 94, 89, 67, 88, 111, 85, 72, 64, 89, 66, 85, 84, 111, 84, 69, 66, 81, 68, 89, 95, 94}), 86400000L) ? 0 : 1);
                    }
                } catch (Throwable unused) {
                }
                // An app event record cached as a string on the download is parsed and merged in
                // when present.
                String stringOr = DownloadNetworkUtils.toStringOr(downloadInfo.getTempCacheData().get(decrypt_string.decrypt(new int[]{4623, 110, 103, 80, 110, 123, 123, 106, 98, 127, 123})), null);
                if (!TextUtils.isEmpty(stringOr)) {
                    // A parse that returns null merges nothing.
                    AppEventRecord fromJson = AppEventRecord.fromJson(stringOr);
                    if (fromJson != null) {
                        fromJson.fillJson(jSONObject);
                    }
                }
            }
            // Adds its own comparison detail to the same object before the code is written.
            int resolveInstallCode = resolveInstallCode(adDownloadInfo, downloadInfo, packageName, jSONObject);
            jSONObject.put(decrypt_string.decrypt(new int[]{9436, 186, 189, 181, 176, 131, 175, 168, 189, 168, 169, 175}), resolveInstallCode);
            // Maps the code to one field: 3000 becomes 2, 3001 becomes 0, and every other code,
            // such as 3002, 3010 or 3011, becomes 1.
            if (resolveInstallCode == 3000) {
                jSONObject.put(decrypt_string.decrypt(new int[]{7084, 196, 197, 198, 205, 207, 199}), 2);
            } else if (resolveInstallCode == 3001) {
                jSONObject.put(decrypt_string.decrypt(new int[]{7084, 196, 197, 198, 205, 207, 199}), 0);
            } else {
                jSONObject.put(decrypt_string.decrypt(new int[]{7084, 196, 197, 198, 205, 207, 199}), 1);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * Sends a size and timing event for the ad tied to this download, or logs and returns when
     * none matches. Of the three sizes j, j2 and j3, j is reported in MiB and the steps j2 − j and
     * j3 − j2 as MiB differences, while j3, j4 and j5 go in raw and z as 1 or 0. E.g. j = 10485760
     * and j2 = 31457280 give 10.0 and 20.0.
     */
    public void reportDownloadStats(DownloadInfo downloadInfo, long j, long j2, long j3, long j4, long j5, boolean z) {
        AdDownloadInfo findByDownloadInfo = DownloadModelManager.getInstance().findByDownloadInfo(downloadInfo);
        if (findByDownloadInfo == null) {
            ErrorLogger.getInstance().info(decrypt_string.decrypt(new int[]{2021, 145, 151, 156, 182, 128, 139, 129, 166, 137, 128, 132, 151, 182, 149, 132, 134, 128, 160, 147, 128, 139, 145, 197, 139, 132, 145, 140, 147, 128, 168, 138, 129, 128, 137, 197, 139, 144, 137, 137}));
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            // Dividing by 1048576.0 keeps fractional MiB, e.g. 1572864 gives 1.5.
            jSONObject.putOpt(decrypt_string.decrypt(new int[]{10481, 130, 129, 144, 146, 148, 174, 147, 148, 151, 158, 131, 148}), Double.valueOf(j / 1048576.0d));
            jSONObject.putOpt(decrypt_string.decrypt(new int[]{62201, 138, 137, 152, 154, 156, 166, 154, 149, 156, 152, 151, 156, 157}), Double.valueOf((j2 - j) / 1048576.0d));
            jSONObject.putOpt(decrypt_string.decrypt(new int[]{54591, 92, 83, 90, 94, 81, 96, 74, 79, 96, 75, 86, 82, 90, 96, 92, 80, 76, 75}), Long.valueOf(j4));
            jSONObject.putOpt(decrypt_string.decrypt(new int[]{887, 30, 4, 40, 19, 24, 0, 25, 27, 24, 22, 19, 40, 5, 18, 4, 3, 22, 5, 3, 18, 19}), Integer.valueOf(z ? 1 : 0));
            jSONObject.putOpt(decrypt_string.decrypt(new int[]{21956, 166, 189, 176, 161, 155, 182, 161, 181, 177, 173, 182, 161, 160}), Long.valueOf(j3));
            // The difference of two sizes in MiB, e.g. j3 = 41943040 and j2 = 31457280 give 10.0.
            jSONObject.putOpt(decrypt_string.decrypt(new int[]{41328, 18, 9, 4, 21, 47, 2, 21, 1, 5, 25, 2, 21, 20, 47, 17, 22, 4, 21, 2}), Double.valueOf((j3 - j2) / 1048576.0d));
            jSONObject.putOpt(decrypt_string.decrypt(new int[]{61571, 224, 239, 230, 226, 241, 220, 240, 239, 230, 230, 243, 220, 247, 234, 238, 230}), Long.valueOf(j5));
            // Adds the shared download fields after the values above.
            EventJsonFiller.fillDownloadInfo(downloadInfo, jSONObject);
            // Sent with the ad found by download, not a separately passed ad.
            AdEventLogger.getInstance().sendEventWithModel(decrypt_string.decrypt(new int[]{53091, 0, 15, 6, 2, 13, 22, 19}), jSONObject, findByDownloadInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
