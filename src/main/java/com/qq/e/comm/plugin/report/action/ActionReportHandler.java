/*
 * Handles an action-report request from the page. It counts a start event, then forwards selected
 * request fields together with the ad's position id to ActionService.requestAction. It then counts
 * a result event carrying the returned code and sends that same code back to the page as a RESULT
 * event through the web view's JS bridge. All three fields are fixed at construction and only read
 * afterwards.
 */
package com.qq.e.comm.plugin.report.action;

import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.service.ActionService;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.appaction.ActionBase;
import com.qq.e.comm.plugin.deeplink.ActionEvent;
import com.qq.e.comm.plugin.deeplink.RouteRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionReportHandler extends ActionBase {
    private final String posId;
    private final ReportInfo adData;
    private final int actionType;

    public ActionReportHandler(String adPosId, int actionType, ReportInfo adData) {
        this.posId = adPosId;
        this.actionType = actionType;
        this.adData = adData;
    }

    /**
     * Copies three keys from the incoming params and adds posId under a fourth key. Absent keys
     * become empty strings through optString, and every other request field is dropped. On
     * JSONException the partly filled object is still returned.
     */
    private JSONObject buildParams(JSONObject params) {
        String aid = decrypt_string.decrypt(new int[]{26066, 162, 179, 166, 186});
        String report = decrypt_string.decrypt(new int[]{50771, 38, 32, 54, 33, 61, 50, 62, 54});
        String btrace = decrypt_string.decrypt(new int[]{55208, 201, 204, 247, 220, 218, 201, 203, 205, 247, 204, 201, 220, 201});
        JSONObject newParams = new JSONObject();
        try {
            newParams.putOpt(btrace, params.optString(btrace));
            String posidKey = decrypt_string.decrypt(new int[]{58004, 227, 236, 203, 245, 228, 228, 253, 240});
            newParams.putOpt(posidKey, posId);
            newParams.putOpt(report, params.optString(report));
            newParams.putOpt(aid, params.optString(aid));
        } catch (JSONException e) {
            Logger2.log(decrypt_string.decrypt(new int[]{51713, 102, 100, 117, 77, 96, 116, 111, 98, 105, 72, 111, 103, 110, 33, 100, 115, 115, 110, 115}));
        }
        return newParams;
    }

    @Override
    public String getActionName() {
        return decrypt_string.decrypt(new int[]{54643, 31, 18, 6, 29, 16, 27, 62, 26, 29, 26, 35, 1, 28, 20, 1, 18, 30});
    }

    @Override
    public void process(AdWebView bridge, RouteRequest request) {
        // The start event is counted before the params check, so a request without params still
        // yields one 1142010 event but never gets a reply.
        EventReporter.report(1142010, adData, Integer.valueOf(this.actionType));
        JSONObject data = request.getParams();
        if (data == null) {
            return;
        }
        Pair ret = ActionService.requestAction(buildParams(data));
        // ret.first is unboxed as an Integer, so a Pair whose first value is null would throw
        // NullPointerException here.
        final int resultCode = (Integer) ret.first;
        EventReporter.reportResult(1142011, adData, Integer.valueOf(this.actionType),
                Integer.valueOf(resultCode), null);
        // Success is logged as resultCode == 0. For example, code 0 logs true and code 5 logs
        // false, and ret.second is logged alongside.
        Logger2.logArgs(decrypt_string.decrypt(new int[]{63901, 208, 244, 243, 244, 205, 239, 242, 250, 239, 252, 240, 189, 105422, 108189, 107922, 99222, 108306, 106418, 110011, 105357, 109314, 167, 189, 184, 238, 177, 189, 254, 242, 249, 248, 189, 160, 189, 184, 238, 177, 189, 106418, 110011, 90393, 112534, 95968, 112411, 107922, 99222, 108306, 112510, 98716, 109208, 167, 189, 184, 238}), resultCode == 0, resultCode, ret.second);
        JSONObject json = new JSONObject();
        String jsonResultCode = decrypt_string.decrypt(new int[]{9327, 12, 0, 11, 10});
        try {
            json.putOpt(jsonResultCode, resultCode);
        } catch (JSONException e) {
            Logger2.logThrowable(e.getMessage(), e);
        }
        // The reply carries the raw result code unchanged. ResultCodeHandler, by contrast, maps
        // some codes to 0.
        bridge.getJsBridge().dispatch(new ActionEvent(request, ActionEvent.ActionEventType.RESULT, json));
    }
}
