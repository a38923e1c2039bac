// Stand-in for the GDT SDK's config report manager (the log tag its report listeners use).
package com.qq.e.comm.plugin.config2;

public class ConfigReportManager {

    public static String getTag() {
        return "ConfigReportManager";
    }
}
