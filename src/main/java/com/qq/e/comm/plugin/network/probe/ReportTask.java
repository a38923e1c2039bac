/*
 * Handles a route request from an ad web view by reading a URL from the request's parameters,
 * fetching it on a shared thread pool, and sending the JSON result back through the view's JS
 * bridge as a RESULT event. process is the entry point, and submitRequest does the fetch and
 * reply.
 */
package com.qq.e.comm.plugin.network.probe;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ThreadPools;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.appaction.ActionBase;
import com.qq.e.comm.plugin.deeplink.ActionEvent;
import com.qq.e.comm.plugin.deeplink.JsBridge;
import com.qq.e.comm.plugin.deeplink.RouteRequest;

import org.json.JSONObject;

public class ReportTask extends ActionBase {

    private void submitRequest(JsBridge jsBridge, RouteRequest lr) {
        JSONObject params = lr.getParams();
        // optString returns a default instead of throwing when the key is missing, so a request
        // without it still gets submitted.
        String url = params.optString(decrypt_string.decrypt(new int[]{11807, 106, 109, 115}));
        // submitRequest returns before the fetch finishes, so the reply reaches the page only
        // through this callback.
        ThreadPools.executor.submit(new NetworkFetcher(url, new NetworkFetcher.ResultCallback() {
            @Override
            public void onResult(JSONObject json) {
                Logger2.logArgs(decrypt_string.decrypt(new int[]{9338, 57, 31, 22, 22, 15, 22, 27, 8, 52, 31, 14, 40, 31, 11, 15, 31, 9, 14, 50, 27, 20, 30, 22, 31, 8, 90, 8, 31, 9, 15, 22, 14, 90}) + json, new Object[0]);
                // Passing lr back ties the RESULT event to the request that asked for it.
                jsBridge.dispatch(new ActionEvent(lr, ActionEvent.ActionEventType.RESULT, json));
            }
        }));
    }

    @Override
    public String getActionName() {
        return decrypt_string.decrypt(new int[]{58584, 170, 189, 169, 173, 189, 171, 172, 154, 161, 155, 189, 180, 180, 173, 180, 185, 170, 150, 189, 172, 175, 183, 170, 179});
    }

    @Override
    public void process(AdWebView awv, RouteRequest lr) {
        // The bridge is read here and captured by the callback, so the later reply goes to this
        // view's bridge.
        JsBridge jsBridge = awv.getJsBridge();
        submitRequest(jsBridge, lr);
    }
}
