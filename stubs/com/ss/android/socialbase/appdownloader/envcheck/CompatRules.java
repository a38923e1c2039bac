// Stand-in for the Pangle downloader's CompatRules.
package com.ss.android.socialbase.appdownloader.envcheck;

import android.content.Context;
import com.ss.android.socialbase.appdownloader.AppPackageInfo;
import org.json.JSONArray;
import org.json.JSONObject;

public class CompatRules {
    public static boolean injectContextField(JSONObject p0, Context p1, String p2) {
        return false;
    }

    public static boolean matchesPackage(JSONArray p0, String p1) {
        return false;
    }

    public static AppPackageInfo findRule(String p0) {
        return null;
    }
}
