// Stand-in for the Pangle downloader's EnvironmentChecker.
package com.ss.android.socialbase.appdownloader.envcheck;

import android.content.Context;

public class EnvironmentChecker {
    public static boolean isDebuggable(Context context) {
        return false;
    }
}
