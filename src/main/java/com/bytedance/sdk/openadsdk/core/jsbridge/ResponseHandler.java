/*
 * Registers a synchronous bridge method that looks up download progress statistics for a URL sent
 * by the page. buildResponse is public and static, so it can also be called directly without going
 * through the bridge. A null payload or an empty URL value yields a fixed four-field reply built
 * by fillResponse, with code, status and count all set to 1 plus a text message. Otherwise the
 * stats object from ProgressStats is returned unchanged, after both the query and the result have
 * been logged.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import android.text.TextUtils;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.download.AdDownloadManager.ProgressStats;
import com.common.decrypt_string;

import org.json.JSONObject;

public class ResponseHandler extends SyncBridgeMethod<JSONObject, JSONObject> {

    public static void register(BridgeRequest request) {
        ResponseHandler handler = new ResponseHandler();
        request.registerSync(decrypt_string.decrypt(new int[]{5849, 190, 188, 173, 157, 182, 174, 183, 181, 182, 184, 189, 138, 173, 184, 173, 172, 170}), handler);
    }

    @Override
    public JSONObject invoke(JSONObject params, CallContext context) throws Exception {
        return buildResponse(params);
    }

    /**
     * Any throwable during the lookup or its logging, such as a failure inside getStats or in
     * toString on its result, is swallowed, and the reply object, still empty on that path, is
     * returned.
     */
    public static JSONObject buildResponse(JSONObject params) {
        JSONObject res = new JSONObject();
        String apkUrl;
        // A missing payload gets the same reply shape as the empty-URL case but with a different
        // message string.
        if (params == null) {
            apkUrl = decrypt_string.decrypt(new int[]{23135, 47, 62, 45, 62, 50, 44, 127, 54, 44, 127, 49, 42, 51, 51});
            fillResponse(res, 1, apkUrl, 1, 1);
            return res;
        }
        try {
            // optString returns an empty string for an absent key, which TextUtils.isEmpty routes
            // to the error reply.
            apkUrl = params.optString(decrypt_string.decrypt(new int[]{1846, 87, 82, 105, 82, 89, 65, 88, 105, 90, 89, 87, 82, 105, 95, 82}));
            if (!TextUtils.isEmpty(apkUrl)) {
                String tag = decrypt_string.decrypt(new int[]{2739, 244, 214, 199, 247, 220, 196, 221, 223, 220, 210, 215, 224, 199, 210, 199, 198, 192, 254, 214, 199, 219, 220, 215});
                StringBuilder s = new StringBuilder();
                s.append(decrypt_string.decrypt(new int[]{54353, 22, 52, 37, 21, 62, 38, 63, 61, 62, 48, 53, 2, 37, 48, 37, 36, 34, 28, 52, 37, 57, 62, 53, 113, 48, 63, 48, 61, 40, 34, 56, 34, 27, 34, 62, 63, 113, 53, 62, 38, 63, 61, 62, 48, 53, 24, 53, 113}));
                s.append(apkUrl);
                LogUtils.debug(tag, s.toString());
                // The stats object is returned as is, so its fields come from the download manager
                // rather than from fillResponse.
                JSONObject resultObj = ProgressStats.getStats(apkUrl);
                StringBuilder s2 = new StringBuilder();
                s2.append(decrypt_string.decrypt(new int[]{7326, 217, 251, 234, 218, 241, 233, 240, 242, 241, 255, 250, 205, 234, 255, 234, 235, 237, 211, 251, 234, 246, 241, 250, 190, 255, 240, 255, 242, 231, 237, 247, 237, 212, 237, 241, 240, 190, 250, 241, 233, 240, 242, 241, 255, 250, 212, 237, 241, 240, 190}));
                s2.append(resultObj.toString());
                LogUtils.debug(tag, s2.toString());
                return resultObj;
            } else {
                String notice = decrypt_string.decrypt(new int[]{36199, 6, 3, 56, 3, 8, 16, 9, 56, 11, 8, 6, 3, 56, 14, 3, 71, 14, 20, 71, 9, 18, 11, 11});
                fillResponse(res, 1, notice, 1, 1);
                return res;
            }
        } catch (Throwable th) {
            return res;
        }
    }

    /**
     * Writes the four fixed keys in order. If a put throws, the keys already written stay in place
     * and the message text is logged. Does nothing when given a null object.
     */
    private static void fillResponse(JSONObject resultObj, int code, String adapt, int status, int count) {
        if (resultObj == null) {
            return;
        }
        try {
            String codeKey = decrypt_string.decrypt(new int[]{26961, 50, 62, 53, 52});
            resultObj.put(codeKey, code);
            String adaptKey = decrypt_string.decrypt(new int[]{37124, 103, 107, 96, 97, 73, 119, 99});
            resultObj.put(adaptKey, adapt);
            String statusKey = decrypt_string.decrypt(new int[]{41679, 171, 160, 184, 161, 163, 160, 174, 171, 156, 187, 174, 187, 186, 188});
            resultObj.put(statusKey, status);
            String countKey = decrypt_string.decrypt(new int[]{16520, 236, 231, 255, 230, 228, 231, 233, 236, 216, 250, 231, 235, 237, 251, 251, 218, 233, 252, 237});
            resultObj.put(countKey, count);
        } catch (Exception e) {
            LogUtils.debug(decrypt_string.decrypt(new int[]{16480, 39, 5, 20, 36, 15, 23, 14, 12, 15, 1, 4, 51, 20, 1, 20, 21, 19, 45, 5, 20, 8, 15, 4}), adapt);
        }
    }
}
