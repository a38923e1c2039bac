// Stand-in for the GDT SDK's app download confirm dialog (confirm and cancel, reported to the callback).
package com.qq.e.comm.plugin.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.downloadconfirm.ResultCallback;

public class ConfirmDialog {

    private final AlertDialog dialog;
    private boolean handled;

    public ConfirmDialog(Context context, AdInfo3 ad, final ResultCallback callback) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(ad.getAppName())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        handled = true;
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        handled = true;
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                })
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                if (callback != null) {
                    callback.onShown(true);
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (callback != null) {
                    callback.onDismissed(handled);
                }
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
