// Stand-in for the Pangle downloader's CompatRules.
package com.ss.android.socialbase.appdownloader.envcheck;

import android.content.Context;
import com.ss.android.socialbase.appdownloader.AppPackageInfo;
import org.json.JSONArray;
import org.json.JSONObject;

public class CompatRules {
    public static boolean injectContextField(JSONObject json, Context context, String key) {
        return false;
    }

    public static boolean matchesPackage(JSONArray rules, String key) {
        return false;
    }

    public static AppPackageInfo findRule(String name) {
        return null;
    }
}
