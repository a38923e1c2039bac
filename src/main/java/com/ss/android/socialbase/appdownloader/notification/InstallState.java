/*
 * Gates an install-permission request behind a confirmation dialog and shares three static fields:
 * the dialog on screen, the queue of callbacks waiting on it, and the headless permission
 * fragment. showInstallDialog queues the caller's callback and builds the dialog only if none is
 * showing. The positive button hands off to requestPermission, which attaches the fragment and
 * calls startSettings on it. The negative button and the back key go through dismissAndNotify,
 * which closes the dialog and answers every queued callback at once.
 */
package com.ss.android.socialbase.appdownloader.notification;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.ResourceIdResolver;
import com.ss.android.socialbase.appdownloader.callback.TaskActionCallback;
import com.ss.android.socialbase.appdownloader.view.InstallPermissionFragment;
import com.ss.android.socialbase.downloader.downloader.Downloader2;

import java.util.ArrayList;
import java.util.List;

public class InstallState {
    private static final String TAG = "it";
    /**
     * Found again by TAG on each requestPermission call, so repeated requests reuse the fragment
     * already attached to the activity instead of adding a second one.
     */
    private static InstallPermissionFragment permissionFragment;

    /**
     * With no usable activity, or when any step throws, the callback gets onGranted rather than
     * onDenied. The permission flow is skipped, not refused.
     */
    public static void requestPermission(@NonNull Activity activity, @NonNull TaskActionCallback callback) {
        try {
            if (activity != null && !activity.isFinishing()) {
                FragmentManager fragmentManager = activity.getFragmentManager();
                permissionFragment = (InstallPermissionFragment) fragmentManager.findFragmentByTag(TAG);
                if (permissionFragment == null) {
                    permissionFragment = new InstallPermissionFragment();
                    // The fragment has no view and is only a host for startSettings.
                    // commitAllowingStateLoss lets the add go through even after the activity has
                    // saved its state.
                    fragmentManager.beginTransaction().add(permissionFragment, TAG).commitAllowingStateLoss();
                    try {
                        // This runs the queued add right away, so the fragment is in the manager
                        // before startSettings is called on it. A failure here is logged and the
                        // flow continues.
                        fragmentManager.executePendingTransactions();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                permissionFragment.startSettings();
                return;
            }
            callback.onGranted();
        } catch (Throwable e) {
            try {
                e.printStackTrace();
                callback.onGranted();
            } catch (Throwable e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Non-null while a dialog built by showInstallDialog is tracked. dismissAndNotify and the
     * positive button both reset it to null.
     */
    private static AlertDialog currentDialog;

    public static AlertDialog setCurrentDialog(AlertDialog dialog){
        currentDialog = dialog;
        return currentDialog;
    }

    /**
     * Any failure, such as the app context not being available yet, is reported as true, that is,
     * notifications enabled.
     */
    public static boolean areNotificationsEnabled2() {
        try {
            return NotificationManagerCompat.from(Downloader2.getAppContext()).areNotificationsEnabled();
        } catch (Throwable e){
            e.printStackTrace();
            return true;
        }
    }

    public static boolean isShowing() {
        return currentDialog != null && currentDialog.isShowing();
    }

    /**
     * Holds callbacks from every showInstallDialog call made while one dialog is open. Only
     * dismissAndNotify empties it.
     */
    private static List<TaskActionCallback> pendingCallbacks = new ArrayList<>();

    public static synchronized void dismissAndNotify(boolean isAccepted){
        try {
            if (currentDialog != null) {
                currentDialog.cancel();
                currentDialog = null;
            }
            // The queue is copied and cleared before any callback runs. A callback that calls
            // showInstallDialog again then queues into the fresh list and waits for the next
            // dialog, and the loop does not modify the list it is iterating over.
            List<TaskActionCallback> callbacks = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
            for (TaskActionCallback callback : callbacks) {
                if (callback == null) {
                    continue;
                };
                if (isAccepted) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static synchronized void showInstallDialog(@NonNull Activity activity, @NonNull TaskActionCallback callback){
        try {
            if(callback == null) {
                return;
            }
            // A finishing or missing activity cannot host a dialog. This caller is denied at once
            // and is not queued.
            if(activity == null || activity.isFinishing()) {
                callback.onDenied();
                return;
            }
            Context context = Downloader2.getAppContext();
            // Each of the four encoded names is turned into a resource id, resolved against the
            // app context rather than the activity.
            int titleResId = ResourceIdResolver.findResourceIdInContext(context, decrypt_string.decrypt(new int[]{10318,58,58,17,47,62,62,42,33,57,32,34,33,47,42,43,60,17,32,33,58,39,40,39,45,47,58,39,33,32,17,60,43,63,59,43,61,58,17,58,39,58,34,43}));
            int messageResId = ResourceIdResolver.findResourceIdInContext(Downloader2.getAppContext(), decrypt_string.decrypt(new int[]{62082,246,246,221,227,242,242,230,237,245,236,238,237,227,230,231,240,221,236,237,246,235,228,235,225,227,246,235,237,236,221,240,231,243,247,231,241,246,221,239,231,241,241,227,229,231}));
            int yesResId = ResourceIdResolver.findResourceIdInContext(Downloader2.getAppContext(), decrypt_string.decrypt(new int[]{64960,180,180,159,161,176,176,164,175,183,174,172,175,161,164,165,178,159,174,175,180,169,166,169,163,161,180,169,175,174,159,178,165,177,181,165,179,180,159,162,180,174,159,185,165,179}));
            int noResId = ResourceIdResolver.findResourceIdInContext(Downloader2.getAppContext(), decrypt_string.decrypt(new int[]{52331,31,31,52,10,27,27,15,4,28,5,7,4,10,15,14,25,52,5,4,31,2,13,2,8,10,31,2,4,5,52,25,14,26,30,14,24,31,52,9,31,5,52,5,4}));
            // The callback is queued before the showing check. A second caller who arrives while
            // the dialog is up still gets the result when dismissAndNotify runs.
            pendingCallbacks.add(callback);

            // Only one dialog at a time; later callbacks wait for its result
            if (currentDialog != null && currentDialog.isShowing()) return;
            currentDialog = new AlertDialog.Builder(activity)
                    .setTitle(titleResId)
                    .setMessage(messageResId)
                    .setPositiveButton(yesResId, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the callback captured by this dialog is passed on. The queue is
                            // not drained here, so the other pending callbacks stay queued until
                            // dismissAndNotify is called.
                            InstallState.requestPermission(activity, callback);

                            dialog.cancel();
                            currentDialog = null;
                        }
                    }).setNegativeButton(noResId, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            InstallState.dismissAndNotify(false);
                        }
                    }).setOnKeyListener(new DialogInterface.OnKeyListener() {
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Both the down and up events of back are consumed, but only ACTION_UP
                            // notifies. One press therefore answers the callbacks once.
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                if (event.getAction() == KeyEvent.ACTION_UP) {
                                    InstallState.dismissAndNotify(false);
                                }
                                return true;
                            } else {
                                return false;
                            }
                        }
                    })
                    .setCancelable(false).show();
        } catch (Throwable e){
            e.printStackTrace();
            // The failed request is answered as denied, together with everything already queued,
            // including this callback if it was added before the exception.
            dismissAndNotify(false);
        }

    }

}
