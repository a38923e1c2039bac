/*
 * Asks, from an invisible activity, whether to delete a download, and removes the task on
 * confirmation. onResume takes the current intent, builds the dialog once from the download id it
 * carries, and shows it; if no dialog could be built, the activity finishes at once. When a
 * per-download setting is on, the network is mobile and the download is unfinished, the dialog
 * uses other texts and its buttons change roles. In that case the positive button marks the
 * download Wi-Fi only and restarts it, and the negative one deletes. Every button and cancel path
 * ends in finish.
 */
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.ResourceIdResolver;
import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.appdownloader.dialog.DefaultDialogBuilder;
import com.ss.android.socialbase.appdownloader.depend.PromptDialog;
import com.ss.android.socialbase.appdownloader.depend.DownloadActionListener;
import com.ss.android.socialbase.appdownloader.depend.DialogBuilder;
import com.ss.android.socialbase.appdownloader.depend.DialogBuilderFactory;
import com.ss.android.socialbase.downloader.depend.NotificationEventListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

public class DownloadTaskDeleteActivity extends Activity {
    /**
     * Intent last read in onResume; showDeleteDialog takes the download id from it.
     */
    private Intent mLaunchIntent;
    /**
     * Built at most once per instance; later intents don't rebuild it.
     */
    private PromptDialog mPromptDialog;

    /**
     * Static entry point the dialog listeners use to reach the private removal logic.
     */
    public static void deleteTask(DownloadTaskDeleteActivity activity, DownloadInfo downloadInfo, int id) {
        activity.removeDownloadTask(downloadInfo, id);
    }

    @Override // android.app.Activity
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The window is made fully transparent so only the dialog is visible.
        hideWindow();
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets the following onResume read the newest one.
        setIntent(intent);
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        this.mLaunchIntent = getIntent();
        // Builds the dialog on the first resume only; after that, a dialog that was dismissed
        // while the activity lived is shown again.
        showDeleteDialog();
        PromptDialog promptDialog = this.mPromptDialog;
        if (promptDialog != null && !promptDialog.isShowing()) {
            this.mPromptDialog.show();
        } else if (this.mPromptDialog == null) {
            // No download info, an empty title or a build failure leaves no dialog, and the
            // invisible activity would otherwise stay open doing nothing.
            finish();
        }
    }

    private void hideWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 0.0f;
        window.setAttributes(attributes);
    }

    /**
     * Notifies the global event handler first, then the notification listener registered for the
     * id (one event code, with the same decoded string in both text arguments), and last cancels
     * the task through the downloader.
     */
    private void removeDownloadTask(DownloadInfo downloadInfo, int id) {
        DownloadActionListener eventHandler = AppDownloadController.getInstance().getEventHandler();
        if (eventHandler != null) {
            eventHandler.onDownloadDeleted(downloadInfo);
        }
        NotificationEventListener downloadNotificationEventListener = Downloader.getInstance(Downloader2.getAppContext()).getDownloadNotificationEventListener(id);
        if (downloadNotificationEventListener != null) {
            String decrypt = decrypt_string.decrypt(new int[]{51133});
            downloadNotificationEventListener.onEvent(10, downloadInfo, decrypt, decrypt);
        }
        // Cancellation is skipped when no application context is set.
        if (Downloader2.getAppContext() != null) {
            Downloader.getInstance(Downloader2.getAppContext()).cancel(id);
        }
    }

    private void showDeleteDialog() {
        if (this.mPromptDialog != null || this.mLaunchIntent == null) {
            return;
        }
        try {
            // A missing id extra defaults to 0, which is then looked up like any other id.
            final int id = this.mLaunchIntent.getIntExtra(decrypt_string.decrypt(new int[]{43282, 119, 106, 102, 96, 115, 77, 113, 126, 123, 113, 121, 77, 118, 125, 101, 124, 126, 125, 115, 118, 77, 123, 118, 97}), 0);
            final DownloadInfo downloadInfo = Downloader.getInstance(getApplicationContext()).getDownloadInfo(id);
            if (downloadInfo == null) {
                return;
            }
            String title = downloadInfo.getTitle();
            // An empty title leaves mPromptDialog null and falls through to a warning log.
            if (!TextUtils.isEmpty(title)) {
                String message = String.format(getString(ResourceIdResolver.findResourceIdInContext(this, decrypt_string.decrypt(new int[]{53067, 63, 63, 20, 42, 59, 59, 47, 36, 60, 37, 39, 36, 42, 47, 46, 57, 20, 37, 36, 63, 34, 45, 34, 40, 42, 63, 34, 36, 37, 20, 47, 36, 60, 37, 39, 36, 42, 47, 20, 47, 46, 39, 46, 63, 46}))), title);
                DialogBuilderFactory notifier = AppDownloadController.getInstance().getNotifier();
                // A host-provided builder is preferred; the default builder is used when no
                // factory is registered or it returns null.
                DialogBuilder builder = notifier != null ? notifier.createDialogBuilder(this) : null;
                if (builder == null) {
                    builder = new DefaultDialogBuilder(this);
                }
                int titleId = ResourceIdResolver.findResourceIdInContext(this, decrypt_string.decrypt(new int[]{42338, 22, 22, 61, 3, 18, 18, 6, 13, 21, 12, 14, 13, 3, 6, 7, 16, 61, 22, 11, 18}));
                int positiveTextId = ResourceIdResolver.findResourceIdInContext(this, decrypt_string.decrypt(new int[]{25498, 238, 238, 197, 251, 234, 234, 254, 245, 237, 244, 246, 245, 251, 254, 255, 232, 197, 246, 251, 248, 255, 246, 197, 245, 241}));
                int negativeTextId = ResourceIdResolver.findResourceIdInContext(this, decrypt_string.decrypt(new int[]{46205, 9, 9, 34, 28, 13, 13, 25, 18, 10, 19, 17, 18, 28, 25, 24, 15, 34, 17, 28, 31, 24, 17, 34, 30, 28, 19, 30, 24, 17}));
                DownloadSettings settings = DownloadSettings.getSettings(downloadInfo.getId());
                // All three must hold: the setting equals 1, the device is on a mobile network,
                // and bytes received differ from the total. For example, 40 of 100 bytes
                // qualifies, while 100 of 100 does not.
                final boolean onlyWifiMode = settings.getIntOrDefault(decrypt_string.decrypt(new int[]{34448, 243, 241, 254, 243, 245, 252, 207, 231, 249, 228, 248, 207, 254, 245, 228, 207, 255, 224, 228}), 0) == 1 && DownloadNetworkUtils.isMobileNetwork() && downloadInfo.getCurBytes() != downloadInfo.getTotalBytes();
                if (onlyWifiMode) {
                    positiveTextId = ResourceIdResolver.findResourceIdInContext(this, decrypt_string.decrypt(new int[]{58410, 94, 94, 117, 75, 90, 90, 78, 69, 93, 68, 70, 69, 75, 78, 79, 88, 117, 70, 75, 72, 79, 70, 117, 88, 79, 89, 79, 88, 92, 79, 117, 93, 67, 76, 67}));
                    negativeTextId = ResourceIdResolver.findResourceIdInContext(this, decrypt_string.decrypt(new int[]{64886, 2, 2, 41, 23, 6, 6, 18, 25, 1, 24, 26, 25, 23, 18, 19, 4, 41, 26, 23, 20, 19, 26, 41, 21, 23, 24, 21, 19, 26, 41, 18, 31, 4, 19, 21, 2, 26, 15}));
                    // In this mode the message comes from a fixed resource and no longer includes
                    // the title.
                    message = getResources().getString(ResourceIdResolver.findResourceIdInContext(this, decrypt_string.decrypt(new int[]{10111, 11, 11, 32, 30, 15, 15, 27, 16, 8, 17, 19, 16, 30, 27, 26, 13, 32, 13, 26, 12, 10, 18, 26, 32, 22, 17, 32, 8, 22, 25, 22})));
                }
                builder.setTitle(titleId).setMessage(message).setPositiveButton(positiveTextId, new DialogInterface.OnClickListener() { // from class: com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity.1
                    @Override // android.content.DialogInterface.OnClickListener
                    public void onClick(DialogInterface dialogInterface,
                            int which) {
                        // Marking the download Wi-Fi only, pausing it and resuming it 100 ms later
                        // on the main thread restarts the task with the new setting in place
                        // instead of deleting it.
                        if (onlyWifiMode) {
                            downloadInfo.setOnlyWifi(true);
                            Downloader.getInstance(DownloadTaskDeleteActivity.this).pause(downloadInfo.getId());
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() { // from class: com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity.1.1
                                @Override // java.lang.Runnable
                                public void run() {
                                    Downloader.getInstance(DownloadTaskDeleteActivity.this).resume(downloadInfo.getId());
                                }
                            }, 100L);
                        } else {
                            DownloadTaskDeleteActivity.deleteTask(DownloadTaskDeleteActivity.this, downloadInfo, id);
                        }
                        DownloadTaskDeleteActivity.this.finish();
                    }
                }).setNegativeButton(negativeTextId, new DialogInterface.OnClickListener() { // from class: com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity.2
                    @Override // android.content.DialogInterface.OnClickListener
                    public void onClick(DialogInterface dialogInterface,
                            int which) {
                        // In the normal dialog the negative button only closes; in Wi-Fi mode it
                        // is the delete action.
                        if (onlyWifiMode) {
                            DownloadTaskDeleteActivity.deleteTask(DownloadTaskDeleteActivity.this, downloadInfo, id);
                        }
                        DownloadTaskDeleteActivity.this.finish();
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() { // from class: com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity.3
                    @Override // android.content.DialogInterface.OnCancelListener
                    public void onCancel(DialogInterface dialogInterface) {
                        // Cancelling never deletes.
                        DownloadTaskDeleteActivity.this.finish();
                    }
                });
                this.mPromptDialog = builder.create();
                return;
            }
            Log.w(decrypt_string.decrypt(new int[]{19386, 254, 223, 214, 223, 206, 223, 251, 217, 206, 211, 204, 211, 206, 195}), decrypt_string.decrypt(new int[]{6179, 110, 74, 80, 80, 74, 77, 68, 3, 66, 83, 83, 109, 66, 78, 70, 24, 3, 80, 72, 74, 83, 83, 74, 77, 68, 3, 75, 66, 77, 71, 79, 70}));
        } catch (Exception e) {
            // Any failure while building leaves the dialog null, so onResume finishes the
            // activity.
            e.printStackTrace();
        }
    }
}
