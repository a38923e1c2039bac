// Stand-in for the EFS APM SDK's process name lookup.
package com.efs.sdk.base.core.util;

import android.app.Application;

public class ProcessUtil {
    public static String getCurrentProcessName() {
        return Application.getProcessName();
    }
}
