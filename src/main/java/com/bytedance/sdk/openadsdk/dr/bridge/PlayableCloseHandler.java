/*
 * Handles a bridge call by asking a weakly held AdWebContext to close its playable. Each call logs
 * the payload in debug mode and always writes a warning-level entry. If the context is gone it
 * logs a second warning and calls the inherited reportFailure before returning; otherwise it calls
 * closePlayable. The JSON payload only feeds the debug log. register installs a factory, so
 * handler instances are created on demand and all wrap the same context.
 */
package com.bytedance.sdk.openadsdk.dr.bridge;

import com.bytedance.sdk.component.bridge.BridgeMethod;
import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class PlayableCloseHandler extends BridgeMethod<JSONObject, JSONObject> {

    private WeakReference<AdWebContext> adRef;

    public PlayableCloseHandler(AdWebContext ad) {
        this.adRef = new WeakReference<>(ad);
    }

    public static void register(BridgeRequest request, AdWebContext ad) {

        BridgeMethod.Factory factory = new BridgeMethod.Factory() {
            @Override
            public BridgeMethod create() {
                return new PlayableCloseHandler(ad);
            }
        };

        request.register(decrypt_string.decrypt(new int[]{18158, 135, 128, 154, 139, 156, 157, 154, 135, 154, 135, 143, 130, 177, 153, 139, 140, 152, 135, 139, 153, 177, 141, 130, 129, 157, 139}), factory);
    }

    @Override
    public void handle(JSONObject jsonObject, CallContext callContext) throws Exception {
        // The tag is built outside the debug branch because the warning logs below use it on every
        // call, whatever the debug setting.
        boolean isDebuggable = AdConfigHolder.getInstance().isDebuggable();
        String tag = decrypt_string.decrypt(new int[]{31189, 145, 186, 156, 187, 161, 176, 167, 166, 161, 188, 161, 188, 180, 185, 130, 176, 183, 131, 188, 176, 162, 150, 185, 186, 166, 176, 152, 176, 161, 189, 186, 177});
        if (isDebuggable) {
            String msg = decrypt_string.decrypt(new int[]{12600, 99, 114, 107, 122, 21, 106, 125, 105, 101, 24, 78, 93, 74, 75, 81, 87, 86, 2, 24, 11, 24, 92, 89, 76, 89, 5}) + (jsonObject != null ? jsonObject.toString() : decrypt_string.decrypt(new int[]{64321}));
            LogUtils.d(tag, msg);
        }
        LogUtils.w(tag, decrypt_string.decrypt(new int[]{7124, 144, 187, 157, 186, 160, 177, 166, 167, 160, 189, 160, 189, 181, 184, 131, 177, 182, 130, 189, 177, 163, 151, 184, 187, 167, 177, 153, 177, 160, 188, 187, 176, 244, 189, 186, 162, 187, 191, 177, 244}));
        AdWebContext ad = adRef.get();
        if (ad == null) {
            LogUtils.w(tag, decrypt_string.decrypt(new int[]{24323, 106, 109, 117, 108, 104, 102, 35, 102, 113, 113, 108, 113}));
            // Unlike the landing-page handlers, a collected context is signalled through the
            // inherited reportFailure instead of being dropped silently.
            reportFailure();
            return;
        }
        ad.closePlayable();
    }

    @Override
    public void onRelease() {

    }
}
