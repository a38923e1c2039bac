// Stand-in for the GDT SDK's settings report manager (the log tag its report listeners use).
package com.qq.e.comm.plugin.config2;

public class SettingsReportManager {

    public static String getTag() {
        return "SettingsReportManager";
    }
}
