/*
 * Synchronous bridge method that returns the ad information JSON from the weakly held AdWebContext
 * and logs it at debug level. collectInfo falls back to an empty object when the context is gone
 * or fetching throws, so those cases give the page an object instead of an error.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 广告信息收集Handler。
 */
public class AdInfoCollector extends SyncBridgeMethod<JSONObject, JSONObject> {
    /**
     * Weak so the one registered instance does not keep the web context alive.
     */
    private WeakReference<AdWebContext> adRef;

    public AdInfoCollector(AdWebContext adWebContext) {
        adRef = new WeakReference<>(adWebContext);
    }

    @Override
    public JSONObject invoke(JSONObject jsonObject, CallContext callContext) throws Exception {
        // The request body is ignored; the answer depends only on the context.
        return collectInfo();
    }

    /**
     * 收集广告信息并组装为JSONObject返回给JSB。
     *
     * @return 广告信息
     */
    public JSONObject collectInfo() {
        // Starts as an empty object so every early return below hands back an empty object rather
        // than null.
        JSONObject jsonObject = new JSONObject();
        try {
            if (adRef == null) {
                return jsonObject;
            }
            AdWebContext adWebContext = adRef.get();
            if (adWebContext == null) {
                return jsonObject;
            }
            // If this call throws, the catch returns the empty object created above.
            jsonObject = adWebContext.getAdInfoJson();
        } catch (Throwable e) {
            return jsonObject;
        }
        try {
            // Kept in its own try so that a failure while building or writing the log line cannot
            // change the returned value.
            LogUtils.debug(decrypt_string.decrypt(new int[]{48242, 53, 23, 6, 51, 2, 2, 63, 19, 28, 19, 21, 23, 63, 29,
                    22, 23, 30, 63, 23, 6, 26, 29, 22}), decrypt_string.decrypt(new int[]{58247, 192, 226, 243, 198, 247,
                    247, 202, 230, 233, 230, 224, 226, 202, 232, 227, 226, 235, 202, 226, 243, 239, 232, 227, 167, 230,
                    233, 230, 235, 254, 244, 238, 244, 205, 244, 232, 233, 167, 245, 226, 244, 242, 235, 243, 205, 244,
                    232, 233, 200, 229, 237, 226, 228, 243, 167}) + jsonObject.toString());
        } catch (Throwable e) {
            // 日志失败不影响返回结果
        }
        return jsonObject;
    }

    /**
     * 注册AdInfoCollector。
     * @param bridge 需要注册的BridgeRequest
     * @param adWebContext 广告Web情景
     */
    public static void u(BridgeRequest bridge, AdWebContext adWebContext) {
        // One instance serves every call registered under this name.
        AdInfoCollector adInfoCollector = new AdInfoCollector(adWebContext);
        bridge.registerMethod(decrypt_string.decrypt(new int[]{25149, 90, 88, 73, 124, 77, 77, 112, 92, 83, 92, 90,
                88}), adInfoCollector);
    }
}
