/*
 * Asks ActionService.requestResult for the outcome of a request and reports it: a start event
 * 1142000, a result event 1142001 with a normalized code, and a RESULT event back to the page. The
 * work runs on ThreadUtil.backgroundExecutor, so process returns at once and the reply arrives
 * later from that executor's thread. Codes 18 and 19 are normalized to 0 in both the event and the
 * reply, while all other codes pass through unchanged.
 */
package com.qq.e.comm.plugin.report.action;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.service.ActionService;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ThreadUtil;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.appaction.ActionBase;
import com.qq.e.comm.plugin.deeplink.ActionEvent;
import com.qq.e.comm.plugin.deeplink.RouteRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultCodeHandler extends ActionBase {
    private final String posId;
    private final ReportInfo adData;
    private final int actionType;

    public ResultCodeHandler(String adPosId, int actionType, ReportInfo adData) {
        this.posId = adPosId;
        this.actionType = actionType;
        this.adData = adData;
    }

    /**
     * Builds the same four-key object as ActionReportHandler: three keys copied from the request
     * with absent ones as empty strings, plus posId. A JSONException only logs, and the partial
     * object is returned.
     */
    private JSONObject buildParams(JSONObject data) {
        JSONObject newParams = new JSONObject();
        String aid = decrypt_string.decrypt(new int[]{41503, 111, 126, 107, 119});
        String report = decrypt_string.decrypt(new int[]{19171, 150, 144, 134, 145, 141, 130, 142, 134});
        String btrace = decrypt_string.decrypt(new int[]{3351, 118, 115, 72, 99, 101, 118, 116, 114, 72, 115, 118, 99, 118});
        try {
            newParams.putOpt(btrace, data.optString(btrace));
            String posidKey = decrypt_string.decrypt(new int[]{50716, 107, 100, 67, 125, 108, 108, 117, 120});
            newParams.putOpt(posidKey, posId);
            newParams.putOpt(report, data.optString(report));
            newParams.putOpt(aid, data.optString(aid));
        } catch (JSONException e) {
            Logger2.log(decrypt_string.decrypt(new int[]{44331, 76, 78, 95, 103, 74, 94, 69, 72, 67, 98, 69, 77, 68, 11, 78, 89, 89, 68, 89}));
        }
        return newParams;
    }

    @Override
    public String getActionName() {
        return decrypt_string.decrypt(new int[]{30066, 2, 0, 23, 30, 29, 19, 22, 63, 27, 28, 27, 34, 0, 29, 21, 0, 19, 31});
    }

    @Override
    public void process(final AdWebView bridge, final RouteRequest request) {
        // Everything in reportResult, including the JS dispatch, runs on the executor thread, and
        // nothing is sent before process returns.
        ThreadUtil.backgroundExecutor.submit(new Runnable() {
            @Override
            public void run() {
                invokeReportResult(ResultCodeHandler.this, request, bridge);
            }
        });
    }

    private void reportResult(RouteRequest request, AdWebView bridge) {
        // Counted before the params check, so a request without params adds one 1142000 event but
        // gets no reply.
        EventReporter.report(1142000, adData, Integer.valueOf(this.actionType));
        JSONObject data = request.getParams();
        if (data == null) {
            return;
        }
        String activateKey = decrypt_string.decrypt(new int[]{14892, 92, 94, 73, 64, 67, 77, 72, 115, 88, 85, 92, 73});
        // The extra argument is the int under the encoded key, or 1 when that key is absent or not
        // convertible to an int.
        final int resultCode = ActionService.requestResult(buildParams(data), data.optInt(activateKey, 1));
        // Codes 18 and 19 are reported as success (0)
        boolean success = resultCode == 18 || resultCode == 19;
        Logger2.logArgs(decrypt_string.decrypt(new int[]{36197, 40, 12, 11, 12, 53, 23, 10, 2, 23, 4, 8, 69, 71137, 122821, 66072, 119146, 128878, 119786, 125770, 121155, 126837, 122874, 95, 69, 64, 22, 73, 69, 6, 10, 1, 0, 69, 88, 69, 64, 22}), success, resultCode);
        // Example: code 18 or 19 gives 0, code 7 stays 7, and code 0 stays 0 even though success
        // is logged as false.
        int finalResult = success ? 0 : resultCode;
        EventReporter.reportResult(1142001, adData, Integer.valueOf(this.actionType),
                Integer.valueOf(finalResult), null);
        JSONObject json = new JSONObject();
        String jsonResultCode = decrypt_string.decrypt(new int[]{34153, 10, 6, 13, 12});
        try {
            // The same mapping is repeated, so the reply code always equals the code in the
            // 1142001 event.
            int reportResult = success ? 0 : resultCode;
            json.putOpt(jsonResultCode, reportResult);
        } catch (JSONException e) {
            Logger2.logThrowable(e.getMessage(), e);
        }
        bridge.getJsBridge().dispatch(new ActionEvent(request, ActionEvent.ActionEventType.RESULT, json));
    }

    /**
     * Lets the anonymous Runnable call the private reportResult on an explicit instance.
     */
    public static void invokeReportResult(ResultCodeHandler thisObj, RouteRequest request, AdWebView bridge) {
        thisObj.reportResult(request, bridge);
    }
}
