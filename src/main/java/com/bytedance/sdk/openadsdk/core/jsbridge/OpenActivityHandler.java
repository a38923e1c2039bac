/*
 * Synchronous bridge method that lets a web page open an activity through
 * TTDelegateActivity.launch, using a URL and a deep-link value read from the call's JSON
 * arguments. register binds one handler holding the Context and Config under its method name, and
 * invoke replies with null on every path.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.adconfig.Config;
import com.common.decrypt_string;

import org.json.JSONObject;

public class OpenActivityHandler extends SyncBridgeMethod<JSONObject, JSONObject> {

    private Context context;
    private Config adInfo;

    public OpenActivityHandler(Context context, Config adInfo) {
        this.context = context;
        this.adInfo = adInfo;
    }

    public static void register(BridgeRequest call_registerVar, Context context, Config adInfo) {
        OpenActivityHandler handler = new OpenActivityHandler(context, adInfo);
        call_registerVar.registerMethod(decrypt_string.decrypt(new int[]{2155, 4, 27, 14, 5, 37, 14, 28, 40, 4, 6, 6, 4, 5, 60, 14, 9, 59, 10, 12, 14}), handler);
    }

    @Override
    public JSONObject invoke(@NonNull JSONObject jsonObject, @NonNull CallContext callContext) throws Exception {
        try {
            String web_urlVar = jsonObject.optString(decrypt_string.decrypt(new int[]{49227, 60, 46, 41, 20, 62, 57, 39}));
            String deep_linkVar = jsonObject.optString(decrypt_string.decrypt(new int[]{18592, 215, 197, 194, 255, 212, 201, 212, 204, 197}));
            // optString returns an empty string for a missing key, so a call without a URL
            // launches nothing.
            if (TextUtils.isEmpty(web_urlVar)) return null;
            // A missing or empty deep link is replaced by a fixed default before launching, so
            // launch receives the URL even when the page sends no deep link.
            if (TextUtils.isEmpty(deep_linkVar)) {
                deep_linkVar = decrypt_string.decrypt(new int[]{27945});
            }
            TTDelegateActivity.launch(context, web_urlVar, deep_linkVar);
        } catch (Throwable throwable_objVar) {
            LogUtils.warn(decrypt_string.decrypt(new int[]{22958, 225, 222, 203, 192, 224, 203, 217, 249, 203, 204, 254, 207, 201, 203, 227, 203, 218, 198, 193, 202}), decrypt_string.decrypt(new int[]{18480, 93, 85, 68, 88, 95, 84, 10}) + throwable_objVar.getMessage());
        }
        return null;
    }
}
