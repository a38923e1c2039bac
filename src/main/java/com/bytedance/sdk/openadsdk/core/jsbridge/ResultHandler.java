/*
 * Registers a synchronous bridge method through which the page reports a template outcome. A code
 * of 200 calls the callback's success method; any other code calls its failure method with that
 * code and a message read from the payload. The reply is always a new empty JSON object.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.openadsdk.core.ugeno.TemplateCallback;
import com.common.decrypt_string;

import org.json.JSONObject;

public class ResultHandler extends SyncBridgeMethod<JSONObject, JSONObject> {

    private TemplateCallback callback;

    public ResultHandler(TemplateCallback callback) {
        this.callback = callback;
    }

    public JSONObject emptyResponse() {
        return new JSONObject();
    }

    public static void register(BridgeRequest request, TemplateCallback callback) {
        request.registerSync(decrypt_string.decrypt(new int[]{38142, 172, 155, 144, 154, 171, 153, 155, 144, 186, 145, 137, 144, 146, 145, 159, 154, 186, 151, 159, 146, 145, 153, 173, 138, 159, 138, 155}), new ResultHandler(callback));
    }

    @Override
    public JSONObject invoke(JSONObject params, CallContext context) throws Exception {
        dispatch(params);
        return emptyResponse();
    }

    private void dispatch(JSONObject params) {
        // A null payload or a null callback skips both callbacks, but the empty reply is still
        // returned.
        if (params == null || callback == null) {
            return;
        }
        // A missing or non-numeric code reads as 0, so it is reported as a failure with code 0.
        int code = params.optInt(decrypt_string.decrypt(new int[]{35041, 130, 142, 133, 132}));
        if (code == 200) {
            callback.onSuccess();
        } else {
            String message = params.optString(decrypt_string.decrypt(new int[]{32957, 216, 207, 207, 210, 207, 240, 206, 218}));
            callback.onFailure(code, message);
        }
    }
}
