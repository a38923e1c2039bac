/*
 * A synchronous bridge method that tells the ad context a page action happened and always returns
 * an empty JSON object. If the context is gone, nothing is notified.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class PageActionHandler extends SyncBridgeMethod<JSONObject, JSONObject> {
    /**
     * A weak reference, so the bridge does not keep the ad context alive.
     */
    private WeakReference<AdWebContext> adRef;

    public PageActionHandler(AdWebContext adWebContext) {
        adRef = new WeakReference<>(adWebContext);
    }

    public static void register(BridgeRequest bridgeRequest, AdWebContext ad) {
        PageActionHandler pageActionHandler = new PageActionHandler(ad);
        bridgeRequest.registerMethod(decrypt_string.decrypt(new int[]{13219, 208, 198, 205, 199, 243, 207, 194, 218, 194, 193, 207, 198, 241, 198, 212, 194, 209, 199}), pageActionHandler);
    }

    @Override
    public JSONObject invoke(JSONObject params, CallContext callContext) throws Exception {
        JSONObject retval = new JSONObject();
        // get() is called again below, and the referent can be cleared between the two calls. The
        // inner null check covers that gap.
        if (this.adRef != null && this.adRef.get() != null) {
            AdWebContext ad = this.adRef.get();
            if (null != ad) {
                ad.onPageAction();
            }
        }
        return retval;
    }
}
