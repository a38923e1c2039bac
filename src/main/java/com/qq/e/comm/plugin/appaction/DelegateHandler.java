/*
 * Routes a web request to a report task. When the request's handler name equals one fixed string,
 * a new ReportTask processes the web view and request; any other name does nothing. Either way the
 * caller gets an empty Result2.
 */
package com.qq.e.comm.plugin.appaction;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.network.probe.ReportTask;
import com.qq.e.comm.plugin.deeplink.Result2;
import com.qq.e.comm.plugin.deeplink.RouteRequest;

public class DelegateHandler extends BaseActionHandler {

    @Override
    public Result2<String> process(AdWebView adWebView, RouteRequest request) {
        String handler = request.getHandler();
        // The hash switch is only a fast filter, and the equals check rules out other strings with
        // the same hash. getHandler must return non-null here, since hashCode is called on it.
        switch (handler.hashCode()) {
            case -1084031682:
                if (handler.equals(decrypt_string.decrypt(new int[]{43696, 194, 213, 193, 197, 213, 195, 196, 242, 201, 243, 213, 220, 220, 197, 220, 209, 194, 254, 213, 196, 199, 223, 194, 219}))) {
                    new ReportTask().process(adWebView, request);
                }
                break;
            default:
        }
        return new Result2<>(null);
    }
}
