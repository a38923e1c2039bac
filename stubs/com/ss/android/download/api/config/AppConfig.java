// Stand-in for the Pangle downloader's AppConfig.
package com.ss.android.download.api.config;

import android.content.Context;

public class AppConfig {
    public boolean hasPermission(Context context, String permission) {
        return false;
    }
}
