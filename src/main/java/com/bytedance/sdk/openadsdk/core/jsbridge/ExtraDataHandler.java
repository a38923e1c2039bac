/*
 * Registers an asynchronous bridge method that forwards whatever JSON the page sends, including
 * null, straight to the web context's extra-data handler. The context is referenced weakly, and
 * once it has been collected the call is terminated without forwarding. This class sends no result
 * back itself.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.bytedance.sdk.component.bridge.AsyncBridgeMethod;
import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ExtraDataHandler extends AsyncBridgeMethod<JSONObject, JSONObject> {

    private WeakReference<AdWebContext> controllerRef;

    public ExtraDataHandler(AdWebContext controller) {
        controllerRef = new WeakReference<>(controller);
    }

    public static void register(BridgeRequest request, AdWebContext controller) {
        request.registerAsync(decrypt_string.decrypt(new int[]{41126, 200, 195, 209, 229, 202, 207, 197, 205, 227, 208, 195, 200, 210}), new AsyncBridgeMethod.Factory() {
            @Override
            public AsyncBridgeMethod create() {
                return new ExtraDataHandler(controller);
            }
        });
    }

    @Override
    public void invokeAsync(JSONObject params, CallContext context) throws Exception {
        // The reference is read once into a local, so the context cannot disappear between the
        // null check and the forwarding call.
        AdWebContext controller = controllerRef.get();
        if (controller == null) {
            terminate();
            return;
        }
        controller.handleExtraData(params);
    }

    @Override
    public void onTerminate() {
    }
}
