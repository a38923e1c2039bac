// Stand-in for the GDT SDK's startup stage runner (the SDK's stage tasks are not here, so a stage runs nothing).
package com.qq.e.comm.plugin.startup;

import android.content.Context;

public class StartupManager {
    private static final StartupManager INSTANCE = new StartupManager();

    public static StartupManager getInstance() {
        return INSTANCE;
    }

    public void run(Context context, String stage) {
    }
}
