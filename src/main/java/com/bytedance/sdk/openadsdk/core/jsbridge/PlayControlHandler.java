/*
 * Carries asynchronous play-control requests from page script to the ad web context. register
 * gives the bridge a factory that builds a fresh handler whenever asked, and each handler holds
 * that same context weakly. invokeAsync reads an integer action from the request and calls
 * startPlayControl for 1 or stopPlayControl for 2. Any other value, a null request or a missing
 * reference does nothing.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.bytedance.sdk.component.bridge.AsyncBridgeMethod;
import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class PlayControlHandler extends AsyncBridgeMethod<JSONObject, JSONObject> {

    private WeakReference<AdWebContext> targetRef;

    public PlayControlHandler(AdWebContext ad) {
        this.targetRef = new WeakReference<>(ad);
    }

    public static void register(BridgeRequest bridginRequest, AdWebContext ad) {
        AsyncBridgeMethod.Factory factory = new AsyncBridgeMethod.Factory() {
            @Override
            public AsyncBridgeMethod create() {
                return new PlayControlHandler(ad);
            }
        };
        bridginRequest.registerAsync(decrypt_string.decrypt(new int[]{9020, 79, 84, 83, 75, 125, 76, 76, 120, 89, 72, 93, 85, 80, 115, 78, 108, 78, 85, 74, 93, 95, 69, 120, 85, 93, 80, 83, 91}), factory);
    }

    @Override
    public void invokeAsync(JSONObject jsObject, CallContext callContext) throws Exception {
        String tag = decrypt_string.decrypt(new int[]{33718, 229, 222, 217, 193, 247, 198, 198, 242, 211, 194, 215, 223, 218, 249, 196, 230, 196, 223, 192, 215, 213, 207, 242, 223, 215, 218, 217, 209, 251, 211, 194, 222, 217, 210});
        // The request is logged only when the configuration enables logging, and a null request
        // logs a fixed placeholder instead of calling toString.
        if (AdConfigHolder.getInstance().isLogEnabled()) {
            LogUtils.log(tag, decrypt_string.decrypt(new int[]{63875, 216, 201, 208, 193, 174, 209, 198, 210, 222, 163, 245, 230, 241, 240, 234, 236, 237, 185, 163, 176, 163, 231, 226, 247, 226, 190}) + (jsObject != null ? jsObject.toString() : decrypt_string.decrypt(new int[]{22453})));
        }
        WeakReference<AdWebContext> weakReference = this.targetRef;
        // A null reference field returns without terminating, unlike a cleared reference below.
        if (weakReference == null) {
            return;
        }
        AdWebContext adCore = weakReference.get();
        // Once the context has been collected, the handler ends itself through terminate instead
        // of waiting for further calls.
        if (adCore == null) {
            terminate();
            return;
        }
        if (jsObject == null) {
            return;
        }
        // optInt yields 0 when the key is absent or not numeric, which matches neither branch, so
        // such requests are ignored.
        int action = jsObject.optInt(decrypt_string.decrypt(new int[]{56705, 242, 233, 238, 246, 222, 229, 232, 224, 237, 238, 230, 222, 242, 245, 248, 237, 228}));
        if (action == 1) {
            adCore.startPlayControl();
            LogUtils.log(tag, decrypt_string.decrypt(new int[]{3018, 153, 162, 165, 189, 139, 186, 186, 142, 175, 190, 171, 163, 166, 133, 184, 154, 184, 163, 188, 171, 169, 179, 142, 163, 171, 166, 165, 173, 135, 175, 190, 162, 165, 174, 234, 185, 162, 165, 189, 139, 186, 186, 142, 175, 190, 171, 163, 166, 142, 163, 171, 166, 165, 173, 234}));
        } else if (action == 2) {
            adCore.stopPlayControl();
            LogUtils.log(tag, decrypt_string.decrypt(new int[]{56600, 75, 112, 119, 111, 89, 104, 104, 92, 125, 108, 121, 113, 116, 87, 106, 72, 106, 113, 110, 121, 123, 97, 92, 113, 121, 116, 119, 127, 85, 125, 108, 112, 119, 124, 56, 107, 112, 119, 111, 89, 104, 104, 72, 106, 113, 110, 121, 123, 97, 92, 113, 121, 116, 119, 127, 56}));
        }
    }

    /**
     * Nothing needs releasing here, because the handler holds only the weak reference.
     */
    @Override
    public void onTerminate() {

    }
}
