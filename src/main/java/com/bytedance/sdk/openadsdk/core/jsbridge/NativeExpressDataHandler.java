/*
 * Exposes a synchronous bridge method that replies to a page with fields taken from a JSON object
 * captured when the handler is built; register creates one handler and binds it under its method
 * name.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.openadsdk.core.nativeexpress.web.AdInfoJson;
import com.common.decrypt_string;

import org.json.JSONObject;

public class NativeExpressDataHandler extends SyncBridgeMethod<JSONObject, JSONObject> {

    private JSONObject data;

    public NativeExpressDataHandler(JSONObject data) {
        this.data = data;
    }

    public static void register(BridgeRequest call_registerVar, JSONObject data) {
        NativeExpressDataHandler handler = new NativeExpressDataHandler(data);
        call_registerVar.registerMethod(decrypt_string.decrypt(new int[]{63115, 236, 238, 255, 207, 234, 255, 234}), handler);
    }

    @Override
    public JSONObject invoke(JSONObject jsonobjectVar, CallContext call_contextVar) throws Exception {
        // The request and the stored object go to AdInfoJson.copyAllowedFields, and its result is
        // the reply; the same stored object serves every call.
        return AdInfoJson.copyAllowedFields(data, jsonobjectVar);
    }
}
