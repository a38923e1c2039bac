/*
 * Turns a web-page download request into a download task and reports the outcome back to the page
 * as an action event. process parses the request module into ad info, reads the parameters and
 * hands them to buildDownloadTask, which fills an AdItem and supplies defaults for missing fields.
 * startDownload then builds a report context from the router's primary ad info and starts
 * ConfigLoader with a callback. The callback dispatches SUCCESS with the load result, or ERROR
 * with the error code, through the web view's router, and any throwable raised while building or
 * starting also ends as an ERROR event.
 */
package com.qq.e.comm.plugin.appaction;

import com.common.decrypt_string;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.comm.plugin.ad.AdItem;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config4.ReportDataBuilder;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.error.SdkException;
import com.qq.e.comm.plugin.report.ConfigLoader;
import com.qq.e.comm.plugin.report.ReportContext;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.deeplink.ActionEvent;
import com.qq.e.comm.plugin.deeplink.LegacyRouter;
import com.qq.e.comm.plugin.deeplink.RouteRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadHandler extends ActionBase {

    /**
     * Private so the holder's instance is the only one.
     */
    private DownloadHandler() {

    }

    /**
     * Holder idiom: the JVM creates INSTANCE when this class is first initialized, normally on the
     * first getInstance call, and class initialization makes that creation thread-safe.
     */
    public static final class DownloadHolder {
        public static final DownloadHandler INSTANCE = new DownloadHandler();
    }

    /**
     * Every field is read with an opt getter, so missing keys yield an empty string, null or 0
     * instead of throwing. adType falls back to 1, and appType to the primary ad info's value,
     * when the read value is not positive.
     */
    private AdItem buildDownloadTask(AdItem2 primaryAdInfo, JSONObject params, String originAdId) {
        String url = params.optString(decrypt_string.decrypt(new int[]{59149, 103, 126, 123, 104, 127}));
        JSONObject extData = params.optJSONObject(decrypt_string.decrypt(new int[]{61625, 220, 193, 205, 203, 220, 200}));
        int adType = params.optInt(decrypt_string.decrypt(new int[]{12542, 159, 154, 142, 145, 141, 157, 145, 139, 144, 138}));
        int appType = params.optInt(decrypt_string.decrypt(new int[]{319, 92, 80, 74, 81, 75}));
        int height = params.optInt(decrypt_string.decrypt(new int[]{45993, 217, 198, 218, 222}));
        int width = params.optInt(decrypt_string.decrypt(new int[]{2834, 98, 125, 97, 122}));
        AdItem task = new AdItem();
        task.setExtData(extData);
        task.setAdType(adType > 0 ? adType : 1);
        task.setAppType(appType > 0 ? appType : primaryAdInfo.getValue());
        task.setOriginAdId(originAdId);
        // The size is only taken from params when both sides are positive. For example, width 300
        // with height 0 goes to the else branch, and both sides then come from the resolved
        // ADSize, discarding the 300.
        if (width > 0 && height > 0) {
            task.setHeight(height);
        } else {
            // 未给出尺寸时按广告类型推算
            ADSize info = ReportDataBuilder.resolveAdSize(primaryAdInfo, ServiceLocator.getInstance().getStats());
            task.setHeight(info.getHeight());
            // width is reassigned here so the single setWidth below covers both branches.
            width = info.getWidth();
        }
        task.setWidth(width);
        // The download type is fixed at 2 for every task built here.
        task.setDownloadType(2);
        task.setPrimaryAdInfo(primaryAdInfo);
        task.setUrl(url);
        return task;
    }

    public static DownloadHandler getInstance() {
        return DownloadHolder.INSTANCE;
    }

    @Override
    public String getActionName() {
        return decrypt_string.decrypt(new int[]{26107, 151, 148, 154, 159, 186, 191});
    }

    @Override
    public void process(final AdWebView adWebView, final RouteRequest request) {
        // An unparseable module stops the request here after logging, and no event is sent to the
        // page.
        String originAdId = request.getModule();
        AdItem2 adItem = AdItem2.parse(originAdId);
        if (adItem == null) {
            Logger2.log(decrypt_string.decrypt(new int[]{13800, 132, 135, 137, 140, 169, 172, 200, 159, 129, 156, 128, 200, 141, 154, 154, 135, 154, 200, 155, 141, 154, 158, 129, 139, 141, 192, 137, 140, 156, 145, 152, 141, 193}) + originAdId);
            return;
        }
        JSONObject param = request.getParams();
        if (param != null) {
            try {
                // The id read from params, not the module, becomes the origin ad id for both the
                // task and the report context.
                String id = param.optString(decrypt_string.decrypt(new int[]{52061, 45, 50, 46, 52, 57}));
                AdItem task = buildDownloadTask(adItem, param, id);
                startDownload(adWebView, request, id, task);
            } catch (Throwable e) {
                Logger2.logThrowable(decrypt_string.decrypt(new int[]{25569, 164, 153, 130, 132, 145, 149, 136, 142, 143, 193, 142, 130, 130, 148, 147, 147, 132, 133, 193, 150, 137, 136, 141, 132, 193, 173, 142, 128, 133, 136, 143, 134, 193, 160, 165, 205, 147, 132, 144, 148, 132, 146, 149, 220}) + request, e);
                ActionEvent event = new ActionEvent(request, ActionEvent.ActionEventType.ERROR, decrypt_string.decrypt(new int[]{51930, 159, 162, 185, 191, 170, 174, 179, 181, 180, 250, 181, 185, 185, 175, 168, 168, 191, 190, 250, 173, 178, 191, 180, 250, 188, 191, 174, 185, 178, 179, 180, 189, 250, 187, 190}));
                adWebView.getRouter().dispatchEvent(event);
            }
        } else {
            // Missing params are only logged; the page receives no event.
            Logger2.log(decrypt_string.decrypt(new int[]{54194, 226, 211, 192, 211, 253, 208, 216, 146, 193, 218, 221, 199, 222, 214, 146, 220, 221, 198, 146, 208, 215, 146, 220, 199, 222, 222, 146, 197, 218, 219, 222, 215, 146, 222, 221, 211, 214, 243, 246}));
        }
    }

    private void startDownload(final AdWebView adWebView, final RouteRequest request, String originAdId, AdItem task) throws JSONException {
        // The primary ad info comes from the router's delegate, not from the ad info parsed in
        // process. The router must be a LegacyRouter, or the cast throws and process catches it.
        AdItem2 primaryAdInfo = ((LegacyRouter) adWebView.getRouter()).getDelegate().getPrimaryAdInfo();
        final ReportContext pdContext = new ReportContext(primaryAdInfo, originAdId);
        // Both callback methods answer through the same router and with the original request, so
        // the event is tied to the page's call.
        ConfigLoader.LoadCallback callback = new ConfigLoader.LoadCallback() {
            @Override
            public void onError(SdkException e) {
                Map<String, Object> result = new HashMap<>();
                // The error payload is a one-entry JSON object holding the SdkException error
                // code.
                result.put(decrypt_string.decrypt(new int[]{24279, 178, 165, 165, 184, 165, 148, 184, 179, 178}), e.getErrorCode());
                final JSONObject resultObj = new JSONObject(result);
                ActionEvent event = new ActionEvent(request, ActionEvent.ActionEventType.ERROR, resultObj);
                adWebView.getRouter().dispatchEvent(event);
            }

            @Override
            public void onSuccess(JSONObject reportResult) {
                ActionEvent event = new ActionEvent(request, ActionEvent.ActionEventType.SUCCESS, reportResult.toString());
                adWebView.getRouter().dispatchEvent(event);
            }
        };

        // Loading starts here; events are sent only when ConfigLoader invokes one of the callback
        // methods.
        ConfigLoader.startLoad(task, pdContext, callback);
    }
}
