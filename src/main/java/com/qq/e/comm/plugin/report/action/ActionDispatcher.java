package com.qq.e.comm.plugin.report.action;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo;
import com.qq.e.comm.plugin.stat.StatInfo;
import com.qq.e.comm.plugin.webview.BridgeContext;
import com.qq.e.comm.plugin.webview.appaction.ActionRouter;
import com.qq.e.comm.plugin.webview.deeplink.Result;
import com.qq.e.comm.plugin.deeplink.RouteRequest;

/**
 * Routes three action names to a fresh handler per request. Any other action is ignored without a
 * callback.
 */
public class ActionDispatcher extends ActionRouter {
    private String url;
    private StatInfo adData;
    private int adType = 0;

    /**
     * A null ad info leaves url and adData null and adType 0. The handlers then send no position
     * key, since putOpt drops nulls. url holds the placement id.
     */
    public ActionDispatcher(AdInfo adinfo) {
        if (adinfo != null) {
            if (adinfo.getPlacement() != null) {
                this.url = adinfo.getPlacement().id;
            }
            adType = adinfo.getAdType();
            adData = StatInfo.fromAd(adinfo);
        }
    }

    @Override
    public Result<String> dispatch(BridgeContext bridge, RouteRequest request) {
        // action must be non-null, as equals is called on it.
        String action = request.getAction();
        if (action.equals(decrypt_string.decrypt(new int[]{60367, 186, 191, 171, 174, 187, 170, 155, 166, 162, 170, 163, 166, 161, 170, 156, 167, 174, 189, 170, 139, 174, 187, 174}))) {
            ImageLoadHandler imageLoadHandler = new ImageLoadHandler(url);
            imageLoadHandler.handle(bridge, request);
        } else if (action.equals(decrypt_string.decrypt(new int[]{34456, 232, 234, 253, 244, 247, 249, 252, 213, 241, 246, 241, 200, 234, 247, 255, 234, 249, 245}))) {
            ResultCodeHandler resultCodeHandler = new ResultCodeHandler(url, adType, adData);
            resultCodeHandler.handle(bridge, request);
        } else if (action.equals(decrypt_string.decrypt(new int[]{18716, 112, 125, 105, 114, 127, 116, 81, 117, 114, 117, 76, 110, 115, 123, 110, 125, 113}))) {
            ActionReportHandler actionReportHandler = new ActionReportHandler(url, adType, adData);
            actionReportHandler.handle(bridge, request);
        }
        // The result is always empty. Answers arrive later through sendEvent, possibly after this
        // returns.
        return new Result<>(null);
    }

    public String getActionName() {
        return decrypt_string.decrypt(new int[]{11984, 167, 168});
    }
}
