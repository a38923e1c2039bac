/*
 * Wraps an AlertDialog that asks for confirmation and forwards each outcome to a
 * ListenerHolder.ResultCallback. The dialog is built once in the constructor. showSafely() may be
 * called from any thread: it posts to the UI thread, dismisses a showing instance and shows it
 * again unless the activity is finishing. Both buttons and the cancel path set confirmed before
 * calling the callback, and onDismiss passes that flag along.
 */
package com.qq.e.comm.plugin.ui2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.chain.ListenerHolder;
import com.qq.ads.comm.plugin.util.ThreadUtil;

public class ConfirmDialog {

    private Activity activity;
    private String message;
    private AlertDialog dialog;
    /**
     * Set by either button or a cancel, then read in onDismiss. It is never reset, so after one
     * choice later dismissals also report true.
     */
    private boolean confirmed = false;
    private ListenerHolder.ResultCallback callback;

    public ConfirmDialog(Activity activity, String message, ListenerHolder.ResultCallback callback) {
        this.activity = activity;
        this.message = message;
        this.callback = callback;
        buildDialog();
    }

    private void buildDialog() {
        // 0 lets the builder use the activity's default theme on releases before Lollipop.
        int dialog_them = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog_them = android.R.style.Theme_Material_Light_Dialog_Alert;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, dialog_them);

        // A null or empty message falls back to a fixed text, which is then placed into a format
        // string.
        String msg = TextUtils.isEmpty(this.message) ? decrypt_string.decrypt(new int[]{27547, 218, 203, 203}) : this.message;

        // setCancelable(false) stops back presses and outside touches from cancelling, so the
        // cancel listener runs only when cancel is called in code.
        builder.setMessage(String.format(decrypt_string.decrypt(new int[]{36103, 122698, 119431, 109851, 34, 116, 109850, 115585, 66788, 125939, 119837}), msg)).setCancelable(false).setPositiveButton(decrypt_string.decrypt(new int[]{23156, 67641, 67060}), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                confirmed = true;
                callback.onConfirm();
            }
        }).setNegativeButton(decrypt_string.decrypt(new int[]{53158, 105584, 107054}), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                confirmed = true;
                callback.onCancel();
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                confirmed = true;
                callback.onCancel();
            }
        });

        this.dialog = builder.create();
        this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                callback.onDismiss(confirmed);
            }
        });
        // Reports true on every show, including reshows from showSafely.
        this.dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                callback.onShow(true);
            }
        });
    }

    public void dismiss() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public void showSafely() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    dismiss();
                    // The finishing check avoids showing over an activity that is closing. Any
                    // exception from dismiss or show is swallowed.
                    if (dialog != null && !activity.isFinishing()) {
                        dialog.show();
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
