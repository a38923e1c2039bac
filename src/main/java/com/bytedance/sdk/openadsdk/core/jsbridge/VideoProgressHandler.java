/*
 * Serves three synchronous bridge methods with one class. Each instance remembers the name it was
 * registered under, and invoke picks its action by comparing that name. Two of the names only
 * notify the ad context of a progress event or of completion, then return an empty object. The
 * third reads a requested number of seconds and limits it by the ad config's cache seconds. It
 * forces the value to 0 for vertical ads, optionally applies it, and returns a code along with the
 * final value.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdConfigs;
import com.bytedance.sdk.openadsdk.core.adconfig.Config;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoProgressHandler extends SyncBridgeMethod<JSONObject, JSONObject> {

    private final WeakReference<AdWebContext> targetRef;
    /**
     * The registered bridge name, which invoke's string comparisons must match exactly.
     */
    private final String method;

    public VideoProgressHandler(AdWebContext ad, String method) {
        this.targetRef = new WeakReference<>(ad);
        this.method = method;
    }

    public static void register(BridgeRequest bridgeRequest, AdWebContext ad) {
        String methodName = decrypt_string.decrypt(new int[]{21594, 51, 52, 46, 63, 40, 59, 57, 46, 51, 44, 63, 9, 46, 59, 40, 46});
        bridgeRequest.registerMethod(methodName, new VideoProgressHandler(ad, methodName));
        methodName = decrypt_string.decrypt(new int[]{50613, 220, 219, 193, 208, 199, 212, 214, 193, 220, 195, 208, 243, 220, 219, 220, 198, 221});
        bridgeRequest.registerMethod(methodName, new VideoProgressHandler(ad, methodName));
        methodName = decrypt_string.decrypt(new int[]{10563, 42, 45, 55, 38, 49, 34, 32, 55, 42, 53, 38, 6, 45, 39});
        bridgeRequest.registerMethod(methodName, new VideoProgressHandler(ad, methodName));
    }

    @Override
    public JSONObject invoke(JSONObject jsObject, CallContext callContext) throws Exception {
        final String durationKey = decrypt_string.decrypt(new int[]{8709, 119, 96, 97, 112, 102, 96, 90, 97, 112, 119, 100, 113, 108, 106, 107});
        JSONObject jsonObject = new JSONObject();

        // A collected context yields an empty object, whatever the method.
        if (targetRef.get() == null) {
            return jsonObject;
        }
        // The code becomes 0 only when applyProgressSeconds has run; a request whose flag is not 1
        // gets back -1.
        int code = -1;
        boolean shouldApply = true;
        AdWebContext ad = targetRef.get();
        Config adInfo = ad.getConfig();
        if (method.equals(decrypt_string.decrypt(new int[]{58195, 58, 61, 39, 54, 33, 50, 48, 39, 58, 37, 54, 0, 39, 50, 33, 39}))) {
            ad.notifyProgressEvent();
        } else if (method.equals(decrypt_string.decrypt(new int[]{2442, 227, 228, 254, 239, 248, 235, 233, 254, 227, 252, 239, 207, 228, 238}))) {
            ad.notifyProgressComplete();
        } else if (method.equals(decrypt_string.decrypt(new int[]{57244, 245, 242, 232, 249, 238, 253, 255, 232, 245, 234, 249, 218, 245, 242, 245, 239, 244}))) {
            // The flag defaults to 1 when absent, so applying the value is the default.
            shouldApply = jsObject.optInt(decrypt_string.decrypt(new int[]{16109, 139, 132, 131, 132, 158, 133}),1) == 1;
            int start2 = jsObject.optInt(durationKey, -1);
            // With no config the limit stays 0, so any non-negative request is clamped to 0.
            int total = 0;
            if(adInfo != null){
                total = adInfo.getCacheSeconds();
            }
            // clamp the requested value to the configured limit, falling back to the limit or 0
            if (start2 < 0 || total < 0) {
                // Traced: a request of -1 with a limit of 15 becomes 15, and a request of -1 with
                // a limit of -1 becomes 0. A request of 10 with a limit of -1 stays 10, since only
                // a negative request is replaced.
                if (start2 < 0) {
                    start2 = total >= 0 ? total : 0;
                }
            } else {
                // When both values are non-negative, a request of 30 with a limit of 15 gives 15,
                // while a request of 5 gives 5.
                start2 = Math.min(start2, total);
            }
            // Vertical ads always report 0, which overrides the clamp.
            if (AdConfigs.getVertical(adInfo)) {
                start2 = 0;
            }
            try {
                if (shouldApply) {
                    ad.applyProgressSeconds(start2);
                    code = 0;
                }
                jsonObject.put(decrypt_string.decrypt(new int[]{54733, 174, 162, 169, 168}), code);
                jsonObject.put(durationKey, start2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }
}
