/*
 * Registers a synchronous bridge method that asks the config holder whether the feature is enabled
 * for the app context. If it is, and a web view was supplied, the handler refreshes that web view.
 * Either way it answers with a JSON object holding a numeric status, 0 when refreshed and -1
 * otherwise, together with a short text.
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

public class WebViewHandler extends SyncBridgeMethod<JSONObject, JSONObject> {

    private SSWebView webView;
    private String tag;

    public WebViewHandler(SSWebView webView, String tag) {
        this.webView = webView;
        this.tag = tag;
    }

    /**
     * The status and text are put before refresh is called, so a throw from refresh still returns
     * the success fields; any throwable in this method is swallowed.
     */
    public JSONObject buildStatus() {
        JSONObject result = new JSONObject();
        try {
            boolean enabled = AdConfigHolder.getInstance().isEnabled(AdSdkContext.getContext());
            String textKey = decrypt_string.decrypt(new int[]{11367, 4, 8, 3, 2, 42, 20, 0});
            String statusKey = decrypt_string.decrypt(new int[]{5968, 51, 63, 52, 53});
            // A null web view takes the -1 branch even when the feature is enabled, so refresh is
            // never called on null.
            if (enabled && webView != null) {
                result.put(statusKey, 0);
                String successText = decrypt_string.decrypt(new int[]{42260, 103, 97, 119, 119, 113, 103, 103});
                result.put(textKey, successText);
                webView.refresh();
            } else {
                result.put(statusKey, -1);
                String failureText = decrypt_string.decrypt(new int[]{51118, 219, 192, 207, 216, 207, 199, 194, 207, 204, 194, 203});
                result.put(textKey, failureText);
            }
        } catch (Throwable th) {
        }
        return result;
    }

    public static void register(BridgeRequest request, SSWebView webView, String tag) {
        WebViewHandler handler = new WebViewHandler(webView, tag);
        request.registerSync(decrypt_string.decrypt(new int[]{55522, 129, 142, 141, 145, 135, 189, 149, 141, 128, 128, 142, 135, 189, 141, 128, 145, 135, 144, 148, 135, 144}), handler);
    }

    @Override
    public JSONObject invoke(JSONObject params, CallContext context) throws Exception {
        // Logs a fixed message on every call, without any payload content, before building the
        // status.
        LogUtils.debug(decrypt_string.decrypt(new int[]{14828, 190, 137, 129, 131, 154, 137, 187, 131, 142, 142, 128, 137, 161, 137, 152, 132, 131, 136}), decrypt_string.decrypt(new int[]{48561, 227, 212, 220, 222, 199, 212, 230, 222, 211, 211, 221, 212, 252, 212, 197, 217, 222, 213, 145, 216, 223, 199, 222, 218, 212}));
        return buildStatus();
    }
}
