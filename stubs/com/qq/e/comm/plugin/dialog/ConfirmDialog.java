// Stand-in for the GDT SDK's confirm dialog front door; the project's own ui2 dialog shows it.
package com.qq.e.comm.plugin.dialog;

import android.app.Activity;

import com.qq.e.comm.plugin.chain.ListenerHolder;
import com.qq.ads.comm.plugin.util.ActivityLifecycleMonitor;

public class ConfirmDialog {

    public interface ConfirmCallback {

        void onConfirm();

        void onCancel();
    }

    public static void show(String message, ConfirmCallback callback) {
        show(message, null, null, callback);
    }

    /**
     * Shows the message over the current activity; without one nothing is shown. The project's
     * dialog has its own button texts, so the given ones are not used.
     */
    public static void show(String message, String confirmText, String cancelText, final ConfirmCallback callback) {
        Activity activity = ActivityLifecycleMonitor.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        new com.qq.e.comm.plugin.ui2.ConfirmDialog(activity, message, new ListenerHolder.ResultCallback() {
            @Override
            public void onConfirm() {
                callback.onConfirm();
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onDismiss(boolean confirmed) {
            }

            @Override
            public void onShow(boolean shown) {
            }
        }).showSafely();
    }
}
