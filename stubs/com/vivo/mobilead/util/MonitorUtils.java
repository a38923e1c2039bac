// Stand-in for the vivo ad SDK's third-party monitor reports (logged).
package com.vivo.mobilead.util;

import android.util.Log;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.ClickArea;

public class MonitorUtils {
    private static final String TAG = "MonitorUtils";

    public static void report(AdModel adModel, int event, String sourceAppend, Object extra) {
        Log.d(TAG, event + " " + (adModel != null ? adModel.getAdId() : null) + " " + sourceAppend);
    }

    public static void report(AdModel adModel, int event, int left, int top, int right, int bottom,
                              String sourceAppend, Object extra) {
        Log.d(TAG, event + " " + (adModel != null ? adModel.getAdId() : null) + " " + left + "," + top + ","
                + right + "," + bottom + " " + sourceAppend);
    }

    public static void report(AdModel adModel, int event, int rawX, int rawY, int x, int y, int upRawX, int upRawY,
                              int upX, int upY, ClickArea clickArea, String sourceAppend, int clickType,
                              Object extra) {
        Log.d(TAG, event + " " + (adModel != null ? adModel.getAdId() : null) + " " + rawX + "," + rawY + " "
                + sourceAppend + " " + clickType);
    }
}
