/*
 * Synchronous bridge method that reports whether template rendering can proceed for the held
 * SSWebView and, on the positive path, applies the render config to that view. collectState
 * returns code -1 with one status string when template rendering is disabled in AdConfigHolder or
 * no view is held. Otherwise it returns code 0 with another status string and calls
 * applyRenderConfig. Errors inside it are swallowed, so the reply may be partly filled or empty.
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

/**
 * WebView状态信息Handler。
 */
public class WebViewStateHandler extends SyncBridgeMethod<JSONObject, JSONObject> {

    private SSWebView webView;
    private String tag;

    public WebViewStateHandler(SSWebView ssWebView, String tag) {
        this.webView = ssWebView;
        this.tag = tag;
    }

    public static void u(BridgeRequest bridge, SSWebView webView, String tag) {
        WebViewStateHandler webViewStateHandler = new WebViewStateHandler(webView, tag);
        // One instance, bound to one view, serves all calls under this name.
        bridge.registerMethod(decrypt_string.decrypt(new int[]{2166, 5, 2, 23, 4, 2, 41, 1, 25, 20, 20, 26, 19, 41, 25,
                20, 5, 19, 4, 0, 19, 4}), webViewStateHandler);
    }

    @Override
    public JSONObject invoke(JSONObject jsonObject, CallContext callContext) throws Exception {
        String logTag = decrypt_string.decrypt(new int[]{50790, 39, 2, 2, 49, 9, 4, 4, 10, 3, 43, 3, 18, 14, 9, 2});
        String logMessage = decrypt_string.decrypt(new int[]{26929, 112, 85, 85, 102, 94, 83, 83, 93, 84, 124, 84, 69,
                89, 94, 85, 17, 88, 95, 71, 94, 90, 84});
        // A fixed debug line is logged on every call before the state is collected.
        LogUtils.debug(logTag, logMessage);
        return collectState();
    }

    /**
     * 返回SSWebView的状态信息。
     *
     * @return 模板渲染结果信息
     */
    public JSONObject collectState() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Read on each call, so a config change takes effect on the next call.
            boolean isTmpTypeRender = AdConfigHolder.getInstance().isTemplateRenderEnabled(AdSdkContext.getContext());
            String statusKey = decrypt_string.decrypt(new int[]{25849, 154, 150, 157, 156, 180, 138, 158});
            String codeKey = decrypt_string.decrypt(new int[]{63491, 96, 108, 103, 102});
            // A disabled setting and a null view give the same -1 reply, so the page cannot tell
            // which case applied.
            if (!isTmpTypeRender || webView == null) {
                jsonObject.put(codeKey, -1);
                String statusVal = decrypt_string.decrypt(new int[]{41963, 158, 133, 138, 157, 138, 130, 135, 138,
                        137, 135, 142});
                jsonObject.put(statusKey, statusVal);
            } else {
                String statusVal = decrypt_string.decrypt(new int[]{31578, 41, 47, 57, 57, 63, 41, 41});
                // Code 0 and the status are put before applyRenderConfig runs, so the page still
                // receives the code-0 reply if that call throws.
                jsonObject.put(codeKey, 0);
                jsonObject.put(statusKey, statusVal);
                // Each call that reaches this branch reapplies the render config to the view with
                // the constant mode 1.
                webView.applyRenderConfig(1, AdConfigHolder.getInstance().getRenderConfig());
            }
        } catch (Throwable throwable) {
            // ignore
        }
        return jsonObject;
    }
}
