// Stand-in for the vivo union SDK's hook set-up; no hooks are needed here, so it goes straight on.
package com.vivo.unionsdk.dynamic.client.hook;

import android.content.Context;

import com.vivo.unionsdk.utils.SafetyTask;

public class HookInstaller {
    public static void install(Context context, String gamePackageName, SafetyTask onInstalled) {
        onInstalled.run();
    }
}
