// Stand-in for the Pangle downloader's DialogBuilderFactory.
package com.ss.android.socialbase.appdownloader.depend;

import android.app.Activity;

public class DialogBuilderFactory {
    public DialogBuilder createDialogBuilder(Activity activity) {
        return null;
    }
}
