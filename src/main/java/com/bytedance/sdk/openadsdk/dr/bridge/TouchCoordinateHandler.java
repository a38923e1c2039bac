/*
 * Synchronous bridge method that copies two points and an integer from the call's JSON into a
 * weakly held AdWebContext through setTouchCoordinates. register builds one instance up front and
 * registers it directly, so every call goes through that object. invoke always returns a new empty
 * JSONObject, whether it stored the values or skipped them because the context is gone, the
 * payload is null or the nested object is missing.
 */
package com.bytedance.sdk.openadsdk.dr.bridge;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class TouchCoordinateHandler extends SyncBridgeMethod<JSONObject, JSONObject> {

    private WeakReference<AdWebContext> adRef;

    public TouchCoordinateHandler(AdWebContext ad) {
        this.adRef = new WeakReference<>(ad);
    }

    public static void register(BridgeRequest request, AdWebContext ad) {
        TouchCoordinateHandler handler = new TouchCoordinateHandler(ad);
        request.registerMethod(decrypt_string.decrypt(new int[]{31641, 234, 237, 248, 235, 237, 207, 240, 253, 252, 246, 205, 235, 248, 247, 234, 255, 246, 235, 244}), handler);
    }

    @Override
    public JSONObject invoke(JSONObject jsonObject, CallContext callContext) throws Exception {

        JSONObject object = new JSONObject();

        if (adRef == null || adRef.get() == null || jsonObject == null) {
            return object;
        }

        final AdWebContext ad = adRef.get();
        if (ad == null) {
            return object;
        }

        JSONObject params = jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{12755, 165, 186, 183, 182, 188, 154, 189, 181, 188}));
        if (params == null) {
            return object;
        }

        // optDouble yields NaN for an absent or non-numeric key, so a nested object that lacks
        // some fields still reaches the context, with NaN in those fields.
        double x1 = params.optDouble(decrypt_string.decrypt(new int[]{33857, 53, 46, 25}));
        double y1 = params.optDouble(decrypt_string.decrypt(new int[]{38646, 130, 153, 175}));
        double x2 = params.optDouble(decrypt_string.decrypt(new int[]{18282, 26, 3, 28, 5, 30, 50}));
        double y2 = params.optDouble(decrypt_string.decrypt(new int[]{59242, 26, 3, 28, 5, 30, 51}));
        // The integer is read from the top-level payload, not the nested object, and optInt falls
        // back to 0 when it is absent.
        int extra = jsonObject.optInt(decrypt_string.decrypt(new int[]{18404, 128, 145, 150, 133, 144, 141, 139, 138}));

        ad.setTouchCoordinates((float) x1, (float) y1, (float) x2, (float) y2, extra);

        return object;
    }
}
