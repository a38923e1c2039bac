/*
 * A synchronous bridge method that lets the web page set the web view's touch-prevention flag. It
 * reports under one encoded key whether the flag was applied.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.component.widget.SSWebView;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class TouchPreventHandler extends SyncBridgeMethod<JSONObject, JSONObject> {
    /**
     * A weak reference, so the registered handler does not keep the web view alive after it is
     * destroyed.
     */
    private WeakReference<SSWebView> webViewRef;

    public TouchPreventHandler(SSWebView webView) {
        this.webViewRef = new WeakReference<>(webView);
    }

    public static void register(BridgeRequest bridgeRequest, SSWebView webView) {
        TouchPreventHandler touchPreventHandler = new TouchPreventHandler(webView);
        bridgeRequest.registerMethod(decrypt_string.decrypt(new int[]{56169, 25, 27, 12, 31, 12, 7, 29, 61, 6, 28, 10, 1, 44, 31, 12, 7, 29}), touchPreventHandler);
    }

    @Override
    public JSONObject invoke(JSONObject params, CallContext callContext) throws Exception {
        String name = decrypt_string.decrypt(new int[]{16112, 131, 133, 147, 147, 149, 131, 131});
        JSONObject ret = new JSONObject();
        try {
            // A missing or non-boolean value reads as false, and false is then passed to the view.
            boolean isPreventTouch = params.optBoolean(decrypt_string.decrypt(new int[]{51077, 236, 246, 213, 247, 224, 243, 224, 235, 241}), false);
            SSWebView webView = this.webViewRef.get();
            // If the view has been collected, the flag cannot be applied and the reply is false.
            if (webView != null) {
                webView.setIsPreventTouchEvent(isPreventTouch);
                ret.put(name, true);
            } else {
                ret.put(name, false);
            }
        } catch (Throwable e) {
            ret.put(name, false);
        }

        return ret;
    }
}
