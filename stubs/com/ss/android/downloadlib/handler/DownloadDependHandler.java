// Stand-in for the Pangle downloader's DownloadDependHandler.
package com.ss.android.downloadlib.handler;

import android.app.Activity;

import com.ss.android.socialbase.appdownloader.depend.DialogBuilder;
import com.ss.android.socialbase.appdownloader.depend.DialogBuilderFactory;

public class DownloadDependHandler extends DialogBuilderFactory {
    @Override
    public DialogBuilder createDialogBuilder(Activity activity) {
        return new XClosure(new AppDialogProvider(), activity);
    }
}
