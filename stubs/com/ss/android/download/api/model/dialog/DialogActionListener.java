// Stand-in for the Pangle downloader's DialogActionListener.
package com.ss.android.download.api.model.dialog;

import android.content.DialogInterface;

public interface DialogActionListener {
    default void onPositiveClick(DialogInterface dialogInterface) {
        onPositive(dialogInterface);
    }

    default void onNegativeClick(DialogInterface dialogInterface) {
        onNegative(dialogInterface);
    }

    void onCancel(DialogInterface dialogInterface);

    default void onPositive(DialogInterface dialogInterface) {
        onPositiveClick(dialogInterface);
    }

    default void onNegative(DialogInterface dialogInterface) {
        onNegativeClick(dialogInterface);
    }
}
