// Stand-in for the vivo ad SDK's download event reporter (keeps the context it is started with).
package com.vivo.mobilead.download.report;

import android.content.Context;

public class DownloadReporter {

    private static final DownloadReporter INSTANCE = new DownloadReporter();

    private volatile Context context;

    public static DownloadReporter getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
