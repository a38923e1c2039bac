/*
 * Synchronous bridge method, registered as one prebuilt instance, that calls replayVideo on a
 * weakly held AdWebContext. The JSON payload is ignored, and invoke returns a new empty JSONObject
 * in every case, including when the context has been collected and nothing is replayed.
 */
package com.bytedance.sdk.openadsdk.dr.bridge;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class VideoReplayHandler extends SyncBridgeMethod<JSONObject, JSONObject> {

    private WeakReference<AdWebContext> adRef;

    public VideoReplayHandler(AdWebContext ad) {
        this.adRef = new WeakReference<>(ad);
    }

    public static void register(BridgeRequest request, AdWebContext ad) {
        VideoReplayHandler handler = new VideoReplayHandler(ad);
        request.registerMethod(decrypt_string.decrypt(new int[]{32103, 8, 23, 2, 9, 55, 11, 6, 30, 6, 5, 11, 2}), handler);
    }

    @Override
    public JSONObject invoke(JSONObject jsonObject, CallContext callContext) throws Exception {
        JSONObject object = new JSONObject();
        if (adRef == null || adRef.get() == null) {
            return object;
        }
        // The reference is read a second time, and the second null check covers a collection
        // between the two reads.
        AdWebContext ad = adRef.get();
        if (ad == null) {
            return object;
        }
        ad.replayVideo();
        return object;
    }
}
