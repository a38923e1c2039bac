/*
 * Decides whether to show one install prompt for a finished download that is not yet installed,
 * and keeps a persisted list of download records to choose from. showCompletionDialog checks a
 * config flag and a once-only flag, then asks findLatestDownloadInfo for the newest qualifying
 * successful download. tryShowInstallDialog weighs that download against the stored records and
 * passes the winner to handleCompletion. handleCompletion empties the in-memory and stored
 * records, shows the dialog through the configured UI factory and sets dialogShown, so later calls
 * return false. pendingPackage holds the shown record's filePath so isPendingPackage can match it
 * until the dialog is declined, cancelled or reset.
 */
package com.ss.android.downloadlib.addownload.completion;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.download.api.config.DownloadUiFactory;
import com.ss.android.download.api.model.dialog.DialogActionListener;
import com.ss.android.download.api.model.dialog.DownloadDialogBuilder;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.manage.DownloadModelManager;
import com.ss.android.downloadlib.addownload.manage.DownloadRecord;
import com.ss.android.downloadlib.DownloadSdk;
import com.ss.android.downloadlib.eventlog.AdEventLogger;
import com.ss.android.downloadlib.log.ErrorLogger;
import com.ss.android.downloadlib.utils.EventReporter;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class DownloadCompletionManager {
    private static final String LOG_TAG;
    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static DownloadCompletionManager sInstance;
    /**
     * Holds the filePath value of the last record shown in a dialog; isPendingPackage compares
     * against it and resetPendingPackage clears it.
     */
    private String pendingPackage;
    private DownloadRecordStore recordStore;
    /**
     * Loaded from storage in the constructor; saveRecord replaces or appends entries and persists
     * the whole list, and handleCompletion empties it. The copy-on-write list lets an iteration
     * keep its snapshot while the list is changed.
     */
    @NonNull
    private CopyOnWriteArrayList<DownloadRecord> records;
    /**
     * Set by handleCompletion and never reset in this class, so after one dialog
     * showCompletionDialog returns false for the rest of this instance's life.
     */
    private boolean dialogShown = false;

    static {
        LOG_TAG = "u";
    }

    /**
     * Called only when the user taps the negative button, not on the positive button or on cancel.
     */
    public interface DialogCallback {
        void onFinished();
    }

    private DownloadCompletionManager() {
        DownloadRecordStore downloadRecordStore = new DownloadRecordStore();
        this.recordStore = downloadRecordStore;
        // loadRecords returns an empty list rather than null when data is missing or malformed,
        // which keeps the @NonNull contract on records.
        this.records = downloadRecordStore.loadRecords(decrypt_string.decrypt(new int[]{55092, 71, 68, 107, 85, 80, 107, 93, 90, 71, 64, 85, 88, 88, 107, 86, 85, 87, 95, 107, 80, 93, 85, 88, 91, 83}), decrypt_string.decrypt(new int[]{26838, 189, 179, 175, 137, 163, 184, 191, 184, 165, 162, 183, 186, 186, 179, 178, 137, 186, 191, 165, 162}));
    }

    public static DownloadCompletionManager getInstance() {
        if (sInstance == null) {
            sInstance = new DownloadCompletionManager();
        }
        return sInstance;
    }

    /**
     * An empty argument clears the pending value unconditionally; otherwise the value is cleared
     * only when it equals the given name, so a name that no longer matches leaves a newer pending
     * entry in place.
     */
    public void resetPendingPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            this.pendingPackage = decrypt_string.decrypt(new int[]{52220});
        } else if (TextUtils.equals(this.pendingPackage, packageName)) {
            this.pendingPackage = decrypt_string.decrypt(new int[]{52220});
        }
    }

    /**
     * Returns true only when a record is handed to handleCompletion, and false on any exception.
     * With no stored records, the given download is shown directly. Otherwise records are scanned
     * from the end, and the first qualifying one is compared with the download by file modified
     * time. For example, a record time of 2000 against a download time of 1500 shows the record,
     * while 1000 against 1500 shows the download. With a null download the time stays 0, so any
     * qualifying record wins and the else branch is never reached.
     */
    private boolean tryShowInstallDialog(Activity activity, DownloadInfo downloadInfo, boolean z, DialogCallback dialogCallback) {
        boolean lastModified;
        try {
            if (downloadInfo == null && this.records.isEmpty()) {
                return false;
            }
            // A null or finishing activity cannot host the dialog.
            if (activity != null && !activity.isFinishing()) {
                // Preset to true so the value survives a break out of the loop; only running out
                // of records sets it back to false.
                lastModified = true;
                if (downloadInfo != null && this.records.isEmpty()) {
                    handleCompletion(activity, new DownloadRecord(downloadInfo.getId(), 0L, 0L, downloadInfo.getPackageName(), downloadInfo.getTitle(), null, downloadInfo.getTargetFilePath()), z, dialogCallback);
                    return true;
                }
                long downloadFileTime = 0;
                if (downloadInfo != null) {
                    downloadFileTime = new File(downloadInfo.getTargetFilePath()).lastModified();
                }
                // Newest usable record first; the given download wins if its file is newer
                CopyOnWriteArrayList<DownloadRecord> copyOnWriteArrayList = this.records;
                // Starts the iterator past the last element so previous() walks the most recently
                // added entries first.
                ListIterator<DownloadRecord> listIterator = copyOnWriteArrayList.listIterator(copyOnWriteArrayList.size());
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        lastModified = false;
                        break;
                    }
                    DownloadRecord previous = listIterator.previous();
                    // A record qualifies when hasPackage is false for its filePath value and
                    // isExistingFile is true for its packageName value.
                    if (previous != null && !PackageUtils2.hasPackage(DownloadConfigs.getContext(), previous.filePath) && PackageUtils2.isExistingFile(previous.packageName)) {
                        // Using >= means a tie in modified time goes to the stored record.
                        if (new File(previous.packageName).lastModified() >= downloadFileTime) {
                            handleCompletion(activity, previous, z, dialogCallback);
                        } else {
                            handleCompletion(activity, new DownloadRecord(downloadInfo.getId(), 0L, 0L, downloadInfo.getPackageName(), downloadInfo.getTitle(), null, downloadInfo.getTargetFilePath()), z, dialogCallback);
                        }
                        // Only one dialog is shown per call, so the scan stops at the first
                        // qualifying record.
                        break;
                    }
                }
                // Reports the outcome with the boolean appended to the message.
                EventReporter.report(LOG_TAG, decrypt_string.decrypt(new int[]{59546, 238, 232, 227, 201, 242, 245, 237, 211, 244, 233, 238, 251, 246, 246, 222, 243, 251, 246, 245, 253, 186, 243, 233, 201, 242, 245, 237, 160}) + lastModified, null);
                return lastModified;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @MainThread
    public boolean showCompletionDialog(Activity activity, boolean z, DialogCallback dialogCallback) {
        // A config value of 1 turns the feature off; dialogShown limits it to one dialog per
        // manager instance.
        if (DownloadConfigs.getExtraJson().optInt(decrypt_string.decrypt(new int[]{36581, 129, 140, 150, 132, 135, 137, 128, 186, 140, 139, 150, 145, 132, 137, 137, 186, 132, 149, 149, 186, 129, 140, 132, 137, 138, 130})) == 1 || this.dialogShown) {
            return false;
        }
        return tryShowInstallDialog(activity, findLatestDownloadInfo(activity), z, dialogCallback);
    }

    /**
     * Clearing the list before showing and wiping the stored copy afterwards keeps a shown
     * completion from being offered again. dialogShown is set even when showInstallDialog returns
     * early for missing ad info. updateCreateTime is called on the same SDK object whose
     * getCreateTime findLatestDownloadInfo uses as a lower bound for file times.
     */
    public void handleCompletion(Context context, DownloadRecord downloadRecord, boolean z, DialogCallback dialogCallback) {
        this.records.clear();
        showInstallDialog(context, downloadRecord, dialogCallback, z);
        this.dialogShown = true;
        DownloadSdk.getInstance(context).updateCreateTime();
        this.recordStore.clearRecords(decrypt_string.decrypt(new int[]{36898, 81, 82, 125, 67, 70, 125, 75, 76, 81, 86, 67, 78, 78, 125, 64, 67, 65, 73, 125, 70, 75, 67, 78, 77, 69}), decrypt_string.decrypt(new int[]{25432, 51, 61, 33, 7, 45, 54, 49, 54, 43, 44, 57, 52, 52, 61, 60, 7, 52, 49, 43, 44}));
        EventReporter.report(LOG_TAG, decrypt_string.decrypt(new int[]{41208, 140, 138, 129, 171, 144, 151, 143, 177, 150, 139, 140, 153, 148, 148, 188, 145, 153, 148, 151, 159, 216, 145, 139, 171, 144, 151, 143, 194, 140, 138, 141, 157}), null);
    }

    /**
     * Among successful downloads of one MIME type, keeps those whose package is not installed,
     * whose file exists and was modified at or after the SDK create time, and whose extra JSON has
     * a certain key, then returns the newest of them. Returns null when the config value is 0 or
     * absent, the list is empty or nothing qualifies. On an outer exception it returns the best
     * match found so far.
     */
    public DownloadInfo findLatestDownloadInfo(Context context) {
        DownloadInfo downloadInfo = null;
        try {
            long createTime = DownloadSdk.getInstance(context).getCreateTime();
            if (DownloadConfigs.getExtraJson().optInt(decrypt_string.decrypt(new int[]{32812, 73, 66, 77, 78, 64, 73, 115, 65, 69, 66, 69, 77, 92, 92, 115, 72, 69, 77, 64, 67, 75}), 0) == 0) {
                return null;
            }
            List<DownloadInfo> successedDownloadInfosWithMimeType = Downloader.getInstance(context).getSuccessedDownloadInfosWithMimeType(decrypt_string.decrypt(new int[]{41363, 242, 227, 227, 255, 250, 240, 242, 231, 250, 252, 253, 188, 229, 253, 247, 189, 242, 253, 247, 225, 252, 250, 247, 189, 227, 242, 240, 248, 242, 244, 246, 190, 242, 225, 240, 251, 250, 229, 246}));
            if (successedDownloadInfosWithMimeType != null && !successedDownloadInfosWithMimeType.isEmpty()) {
                long latestModified = 0;
                for (DownloadInfo candidate : successedDownloadInfosWithMimeType) {
                    if (candidate != null && !PackageUtils2.hasPackage(context, candidate.getPackageName()) && PackageUtils2.isExistingFile(candidate.getTargetFilePath())) {
                        long lastModified = new File(candidate.getTargetFilePath()).lastModified();
                        // Candidates with a null extra are skipped because the key check needs
                        // parsed JSON.
                        if (lastModified >= createTime && candidate.getExtra() != null) {
                            try {
                                // The strict comparison keeps the first download found when two
                                // files share a modified time; the latestModified == 0 check accepts the first
                                // match.
                                if (new JSONObject(candidate.getExtra()).has(decrypt_string.decrypt(new int[]{9404, 213, 207, 241, 213, 210, 213, 253, 204, 204})) && (latestModified == 0 || lastModified > latestModified)) {
                                    downloadInfo = candidate;
                                    latestModified = lastModified;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                return downloadInfo;
            }
            return null;
        } catch (Exception e2) {
            e2.printStackTrace();
            return downloadInfo;
        }
    }

    /**
     * Keeps at most one entry per curBytes value, which comes from the second argument. The first
     * entry whose curBytes equals j2 is replaced in place; otherwise a new record is appended.
     * Either way the full list is written back. For example, with entries of curBytes 7 and 9,
     * saving j2=9 replaces the second entry and saving j2=5 appends a third.
     */
    public void saveRecord(long j, long j2, long j3, String str, String str2, String str3, String str4) {
        int i = 0;
        while (true) {
            if (i >= this.records.size()) {
                break;
            }
            DownloadRecord downloadRecord = this.records.get(i);
            if (downloadRecord == null || downloadRecord.curBytes != j2) {
                i++;
            } else {
                this.records.set(i, new DownloadRecord(j, j2, j3, str, str2, str3, str4));
                this.recordStore.saveRecords(decrypt_string.decrypt(new int[]{5439, 76, 79, 96, 94, 91, 96, 86, 81, 76, 75, 94, 83, 83, 96, 93, 94, 92, 84, 96, 91, 86, 94, 83, 80, 88}), decrypt_string.decrypt(new int[]{59808, 203, 197, 217, 255, 213, 206, 201, 206, 211, 212, 193, 204, 204, 197, 196, 255, 204, 201, 211, 212}), this.records);
                return;
            }
        }
        this.records.add(new DownloadRecord(j, j2, j3, str, str2, str3, str4));
        this.recordStore.saveRecords(decrypt_string.decrypt(new int[]{5439, 76, 79, 96, 94, 91, 96, 86, 81, 76, 75, 94, 83, 83, 96, 93, 94, 92, 84, 96, 91, 86, 94, 83, 80, 88}), decrypt_string.decrypt(new int[]{59808, 203, 197, 217, 255, 213, 206, 201, 206, 211, 212, 193, 204, 204, 197, 196, 255, 204, 201, 211, 212}), this.records);
    }

    /**
     * Looks up ad info by the record's curBytes value; when none exists it logs and shows nothing.
     * The z flag chooses between two titles and two descriptions, and one description is formatted
     * with the host app's label. pendingPackage is set only after the dialog has been requested,
     * so a failed lookup leaves it unchanged.
     */
    private void showInstallDialog(final Context context, final DownloadRecord downloadRecord, final DialogCallback dialogCallback, boolean z) {
        final AdDownloadInfo adInfo = DownloadModelManager.getInstance().getAdInfo(downloadRecord.curBytes);
        if (adInfo == null) {
            ErrorLogger.getInstance().info(decrypt_string.decrypt(new int[]{1055, 108, 119, 112, 104, 93, 126, 124, 116, 86, 113, 108, 107, 126, 115, 115, 91, 118, 126, 115, 112, 120, 63, 113, 126, 107, 118, 105, 122, 82, 112, 123, 122, 115, 63, 113, 106, 115, 115}));
            return;
        }
        DownloadUiFactory downloadCallbackDefault = DownloadConfigs.getAppDownloadConfig();
        // The message falls back to a fixed string when the record's mimeType is empty.
        DownloadDialogBuilder message = new DownloadDialogBuilder(context).setTitle(z ? decrypt_string.decrypt(new int[]{58161, 114085, 103961, 112824, 93172, 105311, 92309}) : decrypt_string.decrypt(new int[]{50302, 87166, 103812, 113680, 85978})).setMessage(String.format(decrypt_string.decrypt(new int[]{63300, 97, 117, 96, 55, 112975, 96313, 109768, 103764, 67656, 102763, 107362, 101775, 107575, 109773, 98177, 67675}), TextUtils.isEmpty(downloadRecord.mimeType) ? decrypt_string.decrypt(new int[]{54697, 100275, 100275, 105378, 88788, 107309, 101181, 106625}) : downloadRecord.mimeType));
        DownloadDialogBuilder positiveText = message.setPositiveText(decrypt_string.decrypt(new int[]{2882, 94601, 88113, 86219, 99207}));
        String decrypt = z ? decrypt_string.decrypt(new int[]{62588, 103166, 113265, 110581, 97465}) : String.format(decrypt_string.decrypt(new int[]{7275, 101483, 85393, 78, 90, 79, 24}), context.getResources().getString(context.getApplicationContext().getApplicationInfo().labelRes));
        // The icon is read from the path held in the record's packageName field.
        downloadCallbackDefault.showAlertDialog(positiveText.setDescription(decrypt).setCancelable(false).setIcon(PackageUtils2.getApkIcon(context, downloadRecord.packageName)).setListener(new DialogActionListener() {
            @Override
            public void onPositiveClick(DialogInterface dialogInterface) {
                AdEventLogger.getInstance().sendAdEvent(decrypt_string.decrypt(new int[]{43198, 220, 223, 221, 213, 218, 215, 223, 210, 209, 217, 225, 215, 208, 205, 202, 223, 210, 210}), adInfo);
                // downloadId is a long narrowed to int for this call.
                AppDownloadController.isDownloadAllowed(context, (int) downloadRecord.downloadId);
                dialogInterface.dismiss();
            }

            @Override
            public void onNegativeClick(DialogInterface dialogInterface) {
                // Declining sends an event, notifies the optional callback, then calls
                // resetPendingPackage with a fixed string.
                AdEventLogger.getInstance().sendAdEvent(decrypt_string.decrypt(new int[]{10363, 25, 26, 24, 16, 31, 18, 26, 23, 20, 28, 36, 30, 3, 18, 15}), adInfo);
                DialogCallback dialogCallback2 = dialogCallback;
                if (dialogCallback2 != null) {
                    dialogCallback2.onFinished();
                }
                DownloadCompletionManager.this.resetPendingPackage(decrypt_string.decrypt(new int[]{25419}));
                dialogInterface.dismiss();
            }

            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Cancelling only touches pending state; it sends no event and does not call the
                // callback.
                DownloadCompletionManager.this.resetPendingPackage(decrypt_string.decrypt(new int[]{56802}));
            }
        }).setDialogType(1).build());
        // The show event is sent after the dialog has been requested from the UI factory.
        AdEventLogger.getInstance().sendAdEvent(decrypt_string.decrypt(new int[]{12921, 27, 24, 26, 18, 29, 16, 24, 21, 22, 30, 38, 10, 17, 22, 14}), adInfo);
        this.pendingPackage = downloadRecord.filePath;
    }

    /**
     * True when the argument equals the filePath of the last shown record that has not been reset;
     * TextUtils.equals treats two nulls as equal.
     */
    public boolean isPendingPackage(String packageName) {
        return TextUtils.equals(this.pendingPackage, packageName);
    }

    /**
     * Runs only when the config value equals 1, for ads with the new-activity option, on SDK
     * levels below UPSIDE_DOWN_CAKE. setInstallAllowed(true) comes before the launch, so a repeat
     * call for the same ad info sees isInstallAllowed and does not launch again.
     */
    public void checkAndShowDelegate(AdDownloadInfo adDownloadInfo) {
        if (DownloadConfigs.getExtraJson().optInt(decrypt_string.decrypt(new int[]{15572, 177, 186, 181, 182, 184, 177, 139, 187, 164, 177, 186, 139, 181, 164, 164, 139, 176, 189, 181, 184, 187, 179}), 0) != 1) {
            return;
        }
        if (!adDownloadInfo.isInstallAllowed() && adDownloadInfo.isEnableNewActivity() && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            adDownloadInfo.setInstallAllowed(true);
            TTDelegateActivity.startFromInfo(adDownloadInfo);
        }
    }
}
