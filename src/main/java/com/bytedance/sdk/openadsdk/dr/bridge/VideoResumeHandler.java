/*
 * Synchronous bridge method that calls resumeVideo on a weakly held AdWebContext, through a single
 * handler instance created in register. The payload is never read. The caller always gets a fresh
 * empty JSONObject, whether or not the context still existed to be resumed.
 */
package com.bytedance.sdk.openadsdk.dr.bridge;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class VideoResumeHandler extends SyncBridgeMethod<JSONObject, JSONObject> {

    private WeakReference<AdWebContext> adRef;

    public VideoResumeHandler(AdWebContext ad) {
        this.adRef = new WeakReference<>(ad);
    }

    public static void register(BridgeRequest request, AdWebContext ad) {
        VideoResumeHandler handler = new VideoResumeHandler(ad);
        request.registerMethod(decrypt_string.decrypt(new int[]{62744, 106, 125, 111, 121, 106, 124, 72, 116, 121, 97, 89, 127, 121, 113, 118}), handler);
    }

    @Override
    public JSONObject invoke(JSONObject jsonObject, CallContext callContext) throws Exception {
        JSONObject object = new JSONObject();
        if (adRef == null || adRef.get() == null) {
            return object;
        }
        AdWebContext ad = adRef.get();
        if (ad == null) {
            return object;
        }
        // resumeVideo is called within invoke, before the empty result goes back to the caller.
        ad.resumeVideo();
        return object;
    }
}
