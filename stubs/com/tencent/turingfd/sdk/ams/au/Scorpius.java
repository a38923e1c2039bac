// Stand-in for the Turing risk SDK's permission checks.
package com.tencent.turingfd.sdk.ams.au;

import android.content.Context;

public class Scorpius {
    public static int checkPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission);
    }

    public static boolean isEnabled() {
        return false;
    }
}
