// Stand-in for the GDT SDK's config report manager (the log tag its report listeners use).
package com.qq.e.comm.plugin.config2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

public class ConfigReportManager {

    public static String getTag() {
        return "ConfigReportManager";
    }

    /**
     * Adds a non-empty config value to the list to be reported; the tag says which config it came from.
     */
    @SuppressWarnings("unchecked")
    public static void collect(ConfigReportManager owner, Context context, String value, ArrayList list, int tag) {
        if (!TextUtils.isEmpty(value)) {
            list.add(value);
        }
    }

    public static void upload(ConfigReportManager owner, Context context, ArrayList list, int type) {
        Log.d(getTag(), "upload type " + type + ": " + list.size() + " values");
    }
}
