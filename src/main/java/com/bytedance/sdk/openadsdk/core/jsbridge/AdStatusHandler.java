/*
 * Synchronous bridge method that answers with the ad status JSON of the AdWebContext it holds. If
 * it was built with a null context, it answers with a fixed object carrying status -1 and a
 * message string instead.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告状态信息Handler。
 */
public class AdStatusHandler extends SyncBridgeMethod<JSONObject, JSONObject> {
    /**
     * A strong reference despite its name; it is set once in the constructor and may be null.
     */
    private AdWebContext adRef;

    public AdStatusHandler(AdWebContext adWebContext) {
        this.adRef = adWebContext;
    }

    public static void u(BridgeRequest bridge, AdWebContext adWebContext) {
        AdStatusHandler adStatusHandler = new AdStatusHandler(adWebContext);
        bridge.registerMethod(decrypt_string.decrypt(new int[]{14886, 117, 78, 73, 81, 115, 65, 67, 72, 98, 73, 81, 72,
                74, 73, 71, 66, 98, 79, 71, 74, 73, 65}), adStatusHandler);
    }

    public JSONObject getInfo() {
        JSONObject jsonObject = new JSONObject();
        // Null only if registration passed null, since the field is never reassigned.
        if (adRef == null) {
            try {
                String statusKey = decrypt_string.decrypt(new int[]{54323, 80, 92, 87, 86});
                // -1 marks the missing-context case for the page.
                jsonObject.put(statusKey, -1);

                String msgKey = decrypt_string.decrypt(new int[]{42968, 187, 183, 188, 189, 149, 171, 191});
                String msgVal = decrypt_string.decrypt(new int[]{48119, 189, 132, 184, 149, 157, 146, 148, 131, 215,
                        158, 132, 215, 153, 130, 155, 155});
                jsonObject.put(msgKey, msgVal);
            } catch (JSONException e) {
                // Wraps the checked JSONException so it leaves invoke as an unchecked error.
                throw new RuntimeException(e);
            }
        } else {
            // The context's own object is returned as it is, with no added fields.
            jsonObject = adRef.getAdStatusJson();
        }
        return jsonObject;
    }

    @Override
    public JSONObject invoke(JSONObject jsonObject, CallContext callContext) throws Exception {
        return getInfo();
    }
}
