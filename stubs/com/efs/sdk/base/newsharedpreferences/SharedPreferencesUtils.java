// Stand-in for the EFS APM SDK's SharedPreferencesUtils.
package com.efs.sdk.base.newsharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    public static SharedPreferences getSharedPreferences(Context context, String text) {
        return null;
    }
}
