/*
 * Base for handlers that answer page requests about the ad's view. process cannot be overridden by
 * subclasses and picks one of four handler names. Depending on the name, it returns view and
 * settings JSON, sends a keyed report with a duration, repeats the view query from the root view,
 * or returns the subclass's default result. Subclasses supply the view JSON, the report sending
 * and the default result; this class wraps them in Result2 values and adds the host's ad settings.
 */
package com.qq.e.comm.plugin.appaction;

import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.AdSettings2;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ViewUtil;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.deeplink.Result2;
import com.qq.e.comm.plugin.deeplink.RouteRequest;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ViewReportHandler extends BaseActionHandler {
    private static final String TAG = "b";
    /**
     * Ad host whose settings JSON is attached to every view-info result.
     */
    public final AdInfo3 host;


    public ViewReportHandler(AdInfo3 host) {
        this.host = host;
    }

    /**
     * 生成默认的返回结果，由子类生成
     */
    public abstract Result2<String> buildDefaultResult();

    /**
     * Returns a Result2 holding a JSON string with a zero status and a nested object, which
     * combines the subclass's view JSON with the settings JSON. A null view or a JSON failure
     * gives an empty Result2 instead.
     */
    public Result2<String> reportViewInfo(View view) {
        if (view == null) {
            return new Result2<String>(null);
        }
        JSONObject result = new JSONObject();
        try {
            AdSettings2 adSettings = this.host.getAdSettings();
            JSONObject viewInfo = buildViewJson(view);

            result.put(decrypt_string.decrypt(new int[]{8795, 56, 52, 63, 62}), 0);
            JSONObject jsonObject = new JSONObject();
            JSONObject cfg = adSettings.getJson();
            jsonObject.put(decrypt_string.decrypt(new int[]{19340, 237, 232, 197, 226, 234, 227}), viewInfo);
            jsonObject.put(decrypt_string.decrypt(new int[]{40710, 101, 96, 97}), cfg);
            result.put(decrypt_string.decrypt(new int[]{28431, 107, 110, 123, 110}), jsonObject);
            return new Result2<>(result.toString());
        } catch (JSONException e) {
            Logger2.logException(TAG, decrypt_string.decrypt(new int[]{10902, 254, 247, 248, 242, 250, 243, 209, 243, 226, 192, 255, 242, 243, 249, 215, 242, 223, 248, 240, 249}), e);
        }
        return new Result2<String>(null);
    }

    /**
     * Implemented by subclasses; a JSONException thrown here is caught by reportViewInfo.
     */
    public abstract JSONObject buildViewJson(View view) throws JSONException;

    public Result2<String> reportFromRootView(View view) {
        if (view == null) {
            return new Result2<String>(null);
        }
        // The root is looked up from the given view, using its context and the argument 100. A
        // null root again gives an empty result through reportViewInfo.
        return reportViewInfo(ViewUtil.findRootView(view.getContext(), view, 100));
    }

    public Result2<String> reportWithParams(View view, JSONObject data) {
        // These defaults apply only when data is null. With data, optString and optLong give an
        // empty string and 0 for missing keys, so key is null only when data itself is null.
        String key = null;
        long duration = 0;
        if (data != null) {
            key = data.optString(decrypt_string.decrypt(new int[]{51489, 64, 79, 85, 72, 114, 81, 64, 76}));
            duration = data.optLong(decrypt_string.decrypt(new int[]{42312, 59, 61, 56, 56, 39, 58, 60, 5, 41, 58, 35, 45, 60}));
        }
        Logger2.logFormatted(TAG, decrypt_string.decrypt(new int[]{63060, 60, 53, 58, 48, 56, 49, 27, 58, 23, 56, 61, 55, 63, 120, 116, 39, 33, 36, 36, 59, 38, 32, 25, 53, 38, 63, 49, 32, 105, 113, 39}), duration);
        // The report is sent even when data is null, and the caller always gets an empty result,
        // whatever the subclass did.
        sendReport(view, key, duration);
        Result2<String> standardResult = new Result2<>(null);
        return standardResult;
    }

    /**
     * Subclass hook for the actual report; key may be null and duration may be 0.
     */
    public abstract void sendReport(View view, String key, long duration);

    @Override
    public final Result2<String> process(AdWebView adWebView, RouteRequest request) {
        String handler = request.getHandler();
        Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{25161, 33, 40, 39, 45, 37, 44, 8, 42, 61, 32, 38, 39, 105, 115, 105}) + handler);
        View view = adWebView.getView();
        // A null handler matches none of the equals checks and falls to the final branch instead
        // of throwing.
        if (decrypt_string.decrypt(new int[]{22327, 80, 82, 67, 97, 94, 83, 82, 88, 118, 83, 126, 89, 81, 88}).equals(handler)) {
            return reportViewInfo(view);
        } else if (decrypt_string.decrypt(new int[]{60175, 96, 97, 76, 99, 102, 108, 100}).equals(handler)) {
            return reportWithParams(view, request.getParams());
        } else if (decrypt_string.decrypt(new int[]{53866, 3, 25, 60, 3, 15, 29, 11, 8, 6, 15}).equals(handler)) {
            return reportFromRootView(view);
        } else if (decrypt_string.decrypt(new int[]{2346, 88, 79, 90, 70, 75, 83, 124, 67, 78, 79, 69}).equals(handler)) {
            return buildDefaultResult();
        } else {
            // Unknown handler names get a Result2 built from the code 1000 and a fixed message.
            return new Result2<String>(1000, decrypt_string.decrypt(new int[]{36317, 136, 179, 174, 168, 173, 173, 178, 175, 169, 184, 185, 253, 188, 190, 169, 180, 178, 179}));
        }
    }

    /**
     * Wraps the boolean in a one-field JSON object and returns its string form. If building it
     * fails, the message is logged and an empty Result2 is returned.
     */
    public Result2<String> buildStatusResult(boolean status) {
        Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{19375, 198, 220, 249, 198, 202, 216, 206, 205, 195, 202, 143, 149, 143}) + status);
        String result;
        JSONObject statusObj = new JSONObject();
        try {
            statusObj.put(decrypt_string.decrypt(new int[]{8996, 82, 77, 65, 83, 69, 70, 72, 65}), status);
            result = statusObj.toString();
        } catch (Exception e) {
            Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{25017, 208, 202, 239, 208, 220, 206, 216, 219, 213, 220, 153, 243, 234, 246, 247, 252, 193, 218, 220, 201, 205, 208, 214, 215, 153, 131, 153}) + e.getMessage());
            return new Result2<String>(null);
        }
        return new Result2<String>(result);
    }
}
