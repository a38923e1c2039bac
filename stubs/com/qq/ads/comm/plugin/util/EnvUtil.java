// Stand-in for the GDT SDK's environment check for its dynamic templates.
package com.qq.ads.comm.plugin.util;

public class EnvUtil {

    /**
     * The host runs the templates' Android views, so the templates are supported.
     */
    public static boolean isSupported() {
        return true;
    }
}
