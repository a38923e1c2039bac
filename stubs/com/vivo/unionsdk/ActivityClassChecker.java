// Stand-in for the vivo union SDK's check for the game's launcher activity.
package com.vivo.unionsdk;

import android.content.Context;
import android.content.Intent;

import com.vivo.unionsdk.dynamic.client.internal.ClientContextProvider;

public class ActivityClassChecker {
    public static boolean isMainActivity(String className) {
        Context context = ClientContextProvider.getContext();
        if (context == null || className == null) {
            return false;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return launch != null && launch.getComponent() != null
                && className.equals(launch.getComponent().getClassName());
    }
}
