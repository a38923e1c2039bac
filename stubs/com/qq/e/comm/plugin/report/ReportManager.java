// Stand-in for the GDT SDK's report module start (keeps the application context for its reports).
package com.qq.e.comm.plugin.report;

import android.content.Context;

public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();
    private volatile Context context;

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }
}
