// Stand-in for the Turing risk SDK's debug checks.
package com.tencent.turingfd.sdk.ams.au;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

public class Taurus {
    public static boolean checkSystem() {
        return Debug.isDebuggerConnected();
    }

    public static boolean checkContext(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
