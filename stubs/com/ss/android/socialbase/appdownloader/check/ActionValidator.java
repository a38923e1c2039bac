// Stand-in for the Pangle downloader's ActionValidator.
package com.ss.android.socialbase.appdownloader.check;

import org.json.JSONObject;

public class ActionValidator {
    public static boolean isValid(JSONObject json) {
        return false;
    }
}
