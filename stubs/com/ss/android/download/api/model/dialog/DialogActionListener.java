// Stand-in for the Pangle downloader's DialogActionListener.
package com.ss.android.download.api.model.dialog;

import android.content.DialogInterface;

public interface DialogActionListener {
    void onPositiveClick(DialogInterface dialogInterface);

    void onNegativeClick(DialogInterface dialogInterface);

    void onCancel(DialogInterface dialogInterface);
}
