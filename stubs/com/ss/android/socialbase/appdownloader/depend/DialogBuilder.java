// Stand-in for the Pangle downloader's DialogBuilder.
package com.ss.android.socialbase.appdownloader.depend;

import android.content.DialogInterface;

public interface DialogBuilder {
    DialogBuilder setMessage(String message);

    DialogBuilder setTitle(int resId);

    DialogBuilder setPositiveButton(int resId, DialogInterface.OnClickListener listener);

    DialogBuilder setNegativeButton(int resId, DialogInterface.OnClickListener listener);

    DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener);

    DialogBuilder setCancelable(boolean cancelable);

    PromptDialog show();

    PromptDialog create();
}
