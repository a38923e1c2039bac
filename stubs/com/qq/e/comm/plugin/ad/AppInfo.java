// Stand-in for the GDT SDK's host app identity (the app id the SDK was started with).
package com.qq.e.comm.plugin.ad;

import com.qq.e.comm.plugin.config5.ServiceLocator;

public class AppInfo {

    public static final AppInfo CURRENT = new AppInfo();

    /**
     * The numeric app id given at start, or 0 when there is none.
     */
    public long getId() {
        try {
            return Long.parseLong(ServiceLocator.getInstance().getLoader().getAppId());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
