/*
 * Answers a synchronous bridge call with the network status. When the device is online and a web
 * view exists, it also asks that view to reload. invoke logs the call and delegates to
 * buildResult, ignoring the request arguments. The result holds a status code of 0 or -1 and a
 * detail string under two fixed keys.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.common.decrypt_string;

import org.json.JSONObject;

public class WebViewStatusHandler extends SyncBridgeMethod<JSONObject, JSONObject> {

    private SSWebView webView;
    private String name;

    public WebViewStatusHandler(SSWebView webView, String name) {
        this.webView = webView;
        this.name = name;
    }

    public static void register(BridgeRequest bridgeRequest, SSWebView webView, String name) {
        WebViewStatusHandler handler = new WebViewStatusHandler(webView, name);
        bridgeRequest.registerMethod(decrypt_string.decrypt(new int[]{39174, 101, 106, 105, 117, 99, 89, 114, 113, 111, 117, 114, 89, 105, 100, 117, 99, 116, 112, 99, 116}), handler);
    }

    /**
     * Each call with the network up and a view present triggers retryLoad, so building the result
     * is not free of side effects.
     */
    public JSONObject buildResult() {
        JSONObject jsonObject = new JSONObject();
        try {
            boolean online = AdConfigHolder.getInstance().isNetworkAvailable(AdSdkContext.getContext());
            String detailKey = decrypt_string.decrypt(new int[]{20380, 255, 243, 248, 249, 209, 239, 251});
            String statusKey = decrypt_string.decrypt(new int[]{46670, 45, 33, 42, 43});
            // Both conditions are required: with the network up but no view, the status is -1, the
            // same as offline.
            if (online && webView != null) {
                jsonObject.put(statusKey, 0);
                jsonObject.put(detailKey, decrypt_string.decrypt(new int[]{9643, 216, 222, 200, 200, 206, 216, 216}));
                // The reload is requested after both fields are set, so if retryLoad throws, the
                // returned result still reports 0.
                webView.retryLoad();
            } else {
                jsonObject.put(statusKey, -1);
                jsonObject.put(detailKey, decrypt_string.decrypt(new int[]{1724, 201, 210, 221, 202, 221, 213, 208, 221, 222, 208, 217}));
            }
        } catch (Throwable e) {
            // failures leave the result with whatever fields were already set
        }
        return jsonObject;
    }

    @Override
    public JSONObject invoke(JSONObject jsObject, CallContext callContext) throws Exception {
        LogUtils.log(decrypt_string.decrypt(new int[]{2031, 189, 138, 130, 128, 153, 138, 187, 152, 134, 156, 155, 162, 138, 155, 135, 128, 139}), decrypt_string.decrypt(new int[]{24736, 242, 197, 205, 207, 214, 197, 244, 215, 201, 211, 212, 237, 197, 212, 200, 207, 196, 128, 201, 206, 214, 207, 203, 197}));
        return buildResult();
    }
}
