// Stand-in for the vivo ad SDK's reports of events from ad pages (logged).
package com.vivo.mobilead.util;

import android.util.Log;

import com.vivo.ad.model.AdModel;

public class JsAdReporter {

    public static void reportTrackEvent(AdModel adModel, int scene, String source, String eventTag, String params,
                                        String extra1, String extra2) {
        Log.d("JsAdReporter", "track " + eventTag + " " + (adModel != null ? adModel.getAdId() : null) + " " + scene
                + " " + source + " " + params);
    }

    public static void report(AdModel adModel, String event, boolean soundEnabled, String extra) {
        Log.d("JsAdReporter", event + " " + (adModel != null ? adModel.getAdId() : null) + " " + soundEnabled);
    }

    public static void report(AdModel adModel, String event, String sourceAppend, String extra) {
        Log.d("JsAdReporter", event + " " + (adModel != null ? adModel.getAdId() : null) + " " + sourceAppend);
    }
}
