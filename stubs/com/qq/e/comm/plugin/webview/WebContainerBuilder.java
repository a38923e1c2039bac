// Stand-in for the GDT SDK's web container factory (whether its own web container is in use).
package com.qq.e.comm.plugin.webview;

public class WebContainerBuilder {

    public static boolean isEnabled() {
        return false;
    }
}
