// Stand-in for the Pangle downloader's DialogBuilderFactory.
package com.ss.android.socialbase.appdownloader.depend;

import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;

public class DialogBuilderFactory {
    public Object createDialogBuilder(JumpUnknownSourceActivity p0) {
        return null;
    }
}
