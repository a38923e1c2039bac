// Stand-in for the Pangle downloader's DownloadDialogBuilder.
package com.ss.android.download.api.model.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

public class DownloadDialogBuilder {
    public Context context;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public boolean cancelable = true;
    public Drawable icon;
    public DialogActionListener listener;
    public int dialogType;

    public DownloadDialogBuilder(Context context) {
        this.context = context;
    }

    public DownloadDialogBuilder() {
    }

    public DownloadDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DownloadDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DownloadDialogBuilder setDescription(String description) {
        return setMessage(description);
    }

    public DownloadDialogBuilder setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public DownloadDialogBuilder setPositiveButtonText(String positiveText) {
        return setPositiveText(positiveText);
    }

    public DownloadDialogBuilder setNegativeButtonText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public DownloadDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DownloadDialogBuilder setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public DownloadDialogBuilder setListener(DialogActionListener listener) {
        this.listener = listener;
        return this;
    }

    public DownloadDialogBuilder setClickListener(DialogActionListener listener) {
        return setListener(listener);
    }

    public DownloadDialogBuilder setDialogType(int dialogType) {
        this.dialogType = dialogType;
        return this;
    }

    public Dialog build() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setIcon(icon)
                .setCancelable(cancelable);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, (d, w) -> {
                if (listener != null) listener.onPositiveClick(d);
            });
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, (d, w) -> {
                if (listener != null) listener.onNegativeClick(d);
            });
        }
        builder.setOnCancelListener(d -> {
            if (listener != null) listener.onCancel(d);
        });
        return builder.create();
    }
}
