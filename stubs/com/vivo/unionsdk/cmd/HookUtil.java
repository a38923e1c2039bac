// Stand-in for the vivo union SDK's activity hook; here the activity is used as it is.
package com.vivo.unionsdk.cmd;

import android.app.Activity;

public class HookUtil {
    public Activity hookActivity(Activity activity, String pkgName) {
        return activity;
    }
}
