/*
 * Synchronous bridge method that answers with the current view count of the weakly held
 * AdWebContext under a single key, or with an empty object once the context is gone.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * View数量Handler。
 */
public class ViewCountHandler extends SyncBridgeMethod<JSONObject, JSONObject> {

    /**
     * Weak so the single registered instance does not keep the context alive.
     */
    private WeakReference<AdWebContext> adRef;

    public ViewCountHandler(AdWebContext adWebContext) {
        adRef = new WeakReference<>(adWebContext);
    }

    @Override
    public JSONObject invoke(JSONObject jsonObject, CallContext callContext) throws Exception {
        JSONObject viewCountJson = new JSONObject();
        // A cleared context gives an empty object without the count key, not a count of 0.
        if (adRef == null || adRef.get() == null) {
            return viewCountJson;
        }
        AdWebContext adWebContext = adRef.get();
        // The fallback to 0 is reached only if the referent is cleared between the two get calls.
        int viewCount = adWebContext != null ? adWebContext.getViewCount() : 0;
        String viewKey = decrypt_string.decrypt(new int[]{50252, 47, 57, 62, 62, 41, 34, 56, 24, 37, 33, 41});
        viewCountJson.put(viewKey, viewCount);
        return viewCountJson;
    }

    public static void u(BridgeRequest bridge, AdWebContext adWebContext) {
        // One instance serves all calls under this name.
        ViewCountHandler viewCountHandler = new ViewCountHandler(adWebContext);
        bridge.registerMethod(decrypt_string.decrypt(new int[]{17254, 1, 3, 18, 54, 10, 7, 31, 50, 15, 11, 3, 37, 19,
                20, 20, 3, 8, 18}), viewCountHandler);
    }
}
