/*
 * Synchronous bridge method that answers with one JSON object holding two nested objects from the
 * AdWebContext: the app download information and the video information, each under its own key.
 * The context is held strongly and must be non-null, because invoke calls it without a check.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.common.decrypt_string;

import org.json.JSONObject;

/**
 * 额外信息Handler。
 */
public class ExtraInfoHandler extends SyncBridgeMethod<JSONObject, JSONObject> {

    private AdInfo2 adInfo;
    private AdWebContext adRef;

    public ExtraInfoHandler(AdInfo2 adInfo2, AdWebContext adWebContext) {
        adInfo = adInfo2;
        adRef = adWebContext;
    }

    @Override
    public @Nullable JSONObject invoke(@NonNull JSONObject jsonObject, @NonNull CallContext callContext) throws Exception {
        // The request body is ignored; the answer depends only on the context's current state.
        JSONObject result = new JSONObject();
        JSONObject appDownloadInfoJson = adRef.getAppDownloadInfoJson();
        String downloadInfoJsonKey = decrypt_string.decrypt(new int[]{40131, 160, 172, 173, 183, 162, 170, 173,
                166, 177});
        // In org.json, putting a null value removes the key, so a null from the context leaves
        // that key out of the reply.
        result.put(downloadInfoJsonKey, appDownloadInfoJson);
        JSONObject videoInfoJson = adRef.getVideoInfoJson();
        String videoInfoJsonKey = decrypt_string.decrypt(new int[]{25192, 11, 26, 13, 9, 28, 1, 30, 13});
        result.put(videoInfoJsonKey, videoInfoJson);
        return result;
    }

    public static void u(BridgeRequest bridge, AdInfo2 adInfo, AdWebContext adWebContext) {
        // One instance serves every call under this name.
        ExtraInfoHandler extraInfoHandler = new ExtraInfoHandler(adInfo, adWebContext);
        bridge.registerMethod(decrypt_string.decrypt(new int[]{9924, 165, 160, 146, 173, 161, 179, 141, 170, 162,
                171}), extraInfoHandler);
    }
}
