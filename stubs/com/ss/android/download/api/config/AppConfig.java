// Stand-in for the Pangle downloader's AppConfig.
package com.ss.android.download.api.config;

import android.content.Context;

public class AppConfig {
    public boolean hasPermission(Context p0, String p1) {
        return false;
    }
}
