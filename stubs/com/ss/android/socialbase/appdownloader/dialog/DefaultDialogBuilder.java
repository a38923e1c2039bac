// Stand-in for the Pangle downloader's DefaultDialogBuilder.
package com.ss.android.socialbase.appdownloader.dialog;

import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;

public class DefaultDialogBuilder {
    public DefaultDialogBuilder(JumpUnknownSourceActivity p0) {
    }

    public DefaultDialogBuilder() {
    }
}
