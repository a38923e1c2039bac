/*
 * Forwards ad lifecycle, timing and view-size reports to EventReporter and StatTracker. Each
 * public static method binds one fixed event id to the caller's ReportInfo. The methods hold no
 * state and need no call order, and most add only a value, a failure code or a small parameter
 * map. reportViewSizes is the one with logic: it turns views into a JSON array of sizes and
 * visibility, and reports nothing when one of them fails its visibility test.
 */
package com.qq.e.comm.plugin.nativeadunified;

import android.text.TextUtils;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.StatTracker;
import com.qq.ads.comm.plugin.util.ViewUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdReporter {
    /**
     * The four reportStatus methods share one event id and differ only in the value 0 to 3 they
     * send; reportStatusCode uses a neighbouring id and passes whatever status the caller gives.
     */
    public static void reportStatus0(ReportInfo info) {
        EventReporter.reportValue(1060031, info, 0);
    }

    public static void reportStatus1(ReportInfo info) {
        EventReporter.reportValue(1060031, info, 1);
    }

    public static void reportStatus2(ReportInfo info) {
        EventReporter.reportValue(1060031, info, 2);
    }

    public static void reportStatus3(ReportInfo info) {
        EventReporter.reportValue(1060031, info, 3);
    }

    public static void reportStatusCode(ReportInfo info, int status) {
        EventReporter.reportValue(1060032, info, status);
    }

    public static void reportEvent1405003(ReportInfo info) {
        EventReporter.report(1405003, info);
    }

    public static void reportEvent1060033(ReportInfo info) {
        EventReporter.report(1060033, info);
    }

    public static void reportEvent1401000(ReportInfo info) {
        EventReporter.report(1401000, info);
    }

    public static void reportEvent1401002(ReportInfo info) {
        EventReporter.report(1401002, info);
    }

    /**
     * The message parameter is added only when msg is neither null nor empty; otherwise the
     * failure for the given action goes out with an empty parameter map.
     */
    public static void reportErrorMessage(ReportInfo info, int action, String msg) {
        ReportParams params = new ReportParams();
        if (!TextUtils.isEmpty(msg)) {
            params.put(decrypt_string.decrypt(new int[]{20695, 186, 164, 176}), msg);
        }
        EventReporter.reportFailureWithParams(1401001, info, action, params);
    }

    public static void reportElapsed(ReportInfo info, long duration) {
        StatTracker.trackElapsed(info, duration);
    }

    public static void reportStartTime(ReportInfo info, long ts) {
        StatTracker.trackStart(info, ts);
    }

    public static void reportEndTime(ReportInfo info, long ts) {
        StatTracker.trackEnd(info, ts);
    }

    /**
     * Encodes the flag as 1 for on and 2 for off, with a second value of 0 and no extra
     * parameters.
     */
    public static void reportSwitch(ReportInfo info, boolean on) {
        EventReporter.reportValuesWithParams(1060029, info, on ? 1 : 2, 0, null);
    }

    /**
     * A success sends a plain event, while a failure sends a different event id carrying duration
     * as its failure value.
     */
    public static void reportResult(boolean success, ReportInfo info, int duration) {
        if (success) {
            EventReporter.report(1060014, info);
        } else {
            EventReporter.reportFailure(1060013, info, duration);
        }
    }

    /**
     * Sends a value of 0 with three parameters copied straight from the arguments;
     * reportEndDuration below has the same shape under another event id.
     */
    public static void reportStartDuration(ReportInfo info, int webStartLoad, long webLoadDuration, long totalElapsed) {
        EventReporter.reportValueWithParams(1130114, info, 0, new ReportParams()
                .put(decrypt_string.decrypt(new int[]{41382, 214, 212, 201, 193, 212, 195, 213, 213}), webStartLoad)
                .put(decrypt_string.decrypt(new int[]{37337, 191, 176, 183, 176, 170, 177, 188, 189}), webLoadDuration)
                .put(decrypt_string.decrypt(new int[]{45442, 246, 237, 246, 227, 238}), totalElapsed));
    }

    public static void reportEndDuration(ReportInfo info, int handled, long endLoadDuration, long totalElapsed) {
        EventReporter.reportValueWithParams(1130115, info, 0, new ReportParams()
                .put(decrypt_string.decrypt(new int[]{15504, 224, 226, 255, 247, 226, 245, 227, 227}), handled)
                .put(decrypt_string.decrypt(new int[]{4011, 205, 194, 197, 194, 216, 195, 206, 207}), endLoadDuration)
                .put(decrypt_string.decrypt(new int[]{29209, 109, 118, 109, 120, 117}), totalElapsed));
    }

    public static void reportPauseTime(ReportInfo info, long ts) {
        StatTracker.trackPause(info, ts);
    }

    /**
     * Returns false and sends nothing as soon as one view fails the visibility test. An empty
     * views argument reports an empty array and returns true, and a null element throws at
     * isShown.
     */
    public static boolean reportViewSizes(ReportInfo info, View... views) {
        ReportParams params = new ReportParams();
        final String VIEW_SIZE = decrypt_string.decrypt(new int[]{952, 214, 206, 209});
        try {
            JSONArray report = new JSONArray();
            for (int i = 0; i < views.length; i++) {
                View view = views[i];
                // By operator precedence this reads as shown, or else both width and height
                // positive, so a view that is not shown but already has a size still qualifies.
                if (view.isShown() || view.getWidth() > 0 && view.getHeight() > 0) {
                    JSONObject elem = new JSONObject();
                    elem.putOpt(decrypt_string.decrypt(new int[]{37131, 124}), view.getWidth());
                    elem.putOpt(decrypt_string.decrypt(new int[]{60118, 190}), view.getHeight());
                    // The visible ratio becomes a whole percentage by truncation, so 0.756 gives
                    // 75.
                    elem.putOpt(decrypt_string.decrypt(new int[]{45216, 193}), (int) (ViewUtil.getVisibleRatio(view) * 100));
                    report.put(i, elem);
                } else {
                    return false;
                }
            }
            params.put(VIEW_SIZE, report);
        } catch (JSONException e) {
            Logger2.logThrowable(e.getMessage(), e);
        }
        EventReporter.reportValuesWithParams(1060021, info, null, null, params);
        return true;
    }
}
