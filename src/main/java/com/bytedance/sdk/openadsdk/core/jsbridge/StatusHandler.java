/*
 * Registers a synchronous bridge method that reports the web context's play status to the page as
 * a boolean field. The context is held weakly, and once it has been collected the reply is an
 * empty JSON object instead.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class StatusHandler extends SyncBridgeMethod<JSONObject, JSONObject> {

    private WeakReference<AdWebContext> controllerRef;

    public StatusHandler(AdWebContext controller) {
        controllerRef = new WeakReference<>(controller);
    }

    public static void register(BridgeRequest request, AdWebContext controller) {
        StatusHandler handler = new StatusHandler(controller);
        request.registerSync(decrypt_string.decrypt(new int[]{3626, 77, 79, 94, 121, 79, 68, 78, 120, 79, 93, 75, 88, 78, 121, 94, 75, 94, 95, 89}), handler);
    }

    @Override
    public JSONObject invoke(JSONObject params, CallContext context) throws Exception {
        JSONObject result = new JSONObject();
        // Checks both the reference and its target before use; the second null check below covers
        // the target being collected between the two get calls.
        if (controllerRef == null || controllerRef.get() == null) {
            return result;
        }
        AdWebContext controller = controllerRef.get();
        if (controller != null) {
            boolean playStatus = controller.getPlayStatus();
            result.put(decrypt_string.decrypt(new int[]{24627, 90, 64, 97, 86, 68, 82, 65, 87}), playStatus);
        }
        return result;
    }
}
