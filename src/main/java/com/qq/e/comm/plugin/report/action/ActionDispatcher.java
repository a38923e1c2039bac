/*
 * Routes a page request arriving through the ad web view to one of three handlers by comparing the
 * request's handler name with three encoded names. Each handler is given values taken from the ad
 * at construction time, and it does its own work and sends its own reply to the page. process
 * itself always returns a Result2 wrapping null, and a name that matches none of the three does
 * nothing.
 */
package com.qq.e.comm.plugin.report.action;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.appaction.BaseActionHandler;
import com.qq.e.comm.plugin.deeplink.Result2;
import com.qq.e.comm.plugin.deeplink.RouteRequest;

public class ActionDispatcher extends BaseActionHandler {
    private String url;
    private ReportInfo adData;
    private int adType = 0;

    /**
     * When adinfo is null, url and adData stay null and adType stays 0. Those defaults are then
     * passed to every handler created later.
     */
    public ActionDispatcher(AdInfo3 adinfo) {
        if (adinfo != null) {
            this.url = adinfo.getPosId();
            adType = adinfo.getAdType();
            adData = ReportInfo.fromAd(adinfo);
        }
    }

    @Override
    public Result2<String> process(AdWebView bridge, RouteRequest request) {
        // The handler name is dereferenced by equals, so a null name throws here before any
        // handler is chosen.
        String action = request.getHandler();
        if (action.equals(decrypt_string.decrypt(new int[]{60367, 186, 191, 171, 174, 187, 170, 155, 166, 162, 170, 163, 166, 161, 170, 156, 167, 174, 189, 170, 139, 174, 187, 174}))) {
            ImageLoadHandler imageLoadHandler = new ImageLoadHandler(url);
            imageLoadHandler.process(bridge, request);
        } else if (action.equals(decrypt_string.decrypt(new int[]{34456, 232, 234, 253, 244, 247, 249, 252, 213, 241, 246, 241, 200, 234, 247, 255, 234, 249, 245}))) {
            ResultCodeHandler resultCodeHandler = new ResultCodeHandler(url, adType, adData);
            resultCodeHandler.process(bridge, request);
        } else if (action.equals(decrypt_string.decrypt(new int[]{18716, 112, 125, 105, 114, 127, 116, 81, 117, 114, 117, 76, 110, 115, 123, 110, 125, 113}))) {
            ActionReportHandler actionReportHandler = new ActionReportHandler(url, adType, adData);
            actionReportHandler.process(bridge, request);
        }
        return new Result2<>(null);
    }

    public String getActionName() {
        return decrypt_string.decrypt(new int[]{11984, 167, 168});
    }
}
