// Stand-in for the GDT SDK's reporter of app package adds and removals.
package com.qq.e.comm.plugin.config2;

import com.qq.e.comm.util.GDTLogger;

public class ConfigReporter {

    private static final ConfigReporter INSTANCE = new ConfigReporter();

    public static ConfigReporter getInstance() {
        return INSTANCE;
    }

    public void reportDownload(String packageName, boolean installed) {
        GDTLogger.d("package " + packageName + (installed ? " added" : " removed"));
    }
}
