/*
 * Registers an asynchronous bridge method that takes a JSON payload from page script and parses it
 * into an ad model. When the model lacks countdown settings, it fills them in from the render
 * data. It then pushes the model and a refresh interval to the web context. The context is held
 * weakly, so a call that arrives after the context has been collected terminates the method
 * instead of updating anything. A successful update answers with a JSON object holding a single
 * field set to 200.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.bytedance.sdk.component.bridge.AsyncBridgeMethod;
import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.CountdownInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.refresh.RenderInfo;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class AdLoadHandler extends AsyncBridgeMethod<JSONObject, JSONObject> {

    /**
     * Weak so that registered handlers do not keep the web context alive; the cleared-reference
     * case is checked on each call.
     */
    private WeakReference<AdWebContext> controllerRef;

    public AdLoadHandler(AdWebContext controller) {
        controllerRef = new WeakReference<>(controller);
    }

    public static void register(BridgeRequest request, AdWebContext controller) {
        // The factory builds a fresh handler for each invocation, and all of them share the
        // context captured here.
        request.registerAsync(decrypt_string.decrypt(new int[]{22269, 158, 146, 144, 144, 146, 147, 190, 146, 147, 139, 152, 143, 137}), new AsyncBridgeMethod.Factory() {
            @Override
            public AsyncBridgeMethod create() {
                return new AdLoadHandler(controller);
            }
        });
    }

    @Override
    public void invokeAsync(JSONObject params, CallContext context) throws Exception {
        // The payload is logged only when the config holder reports logging enabled; a null
        // payload is logged as a fixed placeholder instead of calling toString on null.
        if (AdConfigHolder.getInstance().isLogEnabled()) {
            String logMsg = decrypt_string.decrypt(new int[]{18595, 248, 233, 240, 225, 142, 241, 230, 242, 254, 131, 213, 198, 209, 208, 202, 204, 205, 153, 131, 144, 131, 199, 194, 215, 194, 158}) + (params != null ? params.toString() : decrypt_string.decrypt(new int[]{5361}));
            LogUtils.debug(decrypt_string.decrypt(new int[]{9052, 15, 57, 50, 56, 31, 51, 49, 49, 57, 46, 63, 57, 16, 61, 50, 56, 53, 50, 59, 12, 61, 59, 57, 17, 57, 40, 61}), logMsg);
        }
        if (controllerRef == null) {
            return;
        }
        AdWebContext controller = controllerRef.get();
        if (controller == null) {
            // The context is gone, so the async call is ended through terminate rather than left
            // waiting for a result.
            terminate();
            return;
        }
        if (params == null) {
            return;
        }
        AdInfo2 adInfo = AdModelParser.parse(params);
        // Read before the null-model check; optInt falls back to -1 when the key is absent or not
        // numeric.
        int refreshTime = params.optInt(decrypt_string.decrypt(new int[]{41192, 130, 183, 132, 129, 158, 141, 183, 155, 137, 137, 155, 183, 152, 137, 154, 137, 133, 183, 129, 134, 156, 141, 154, 137, 139, 156, 129, 135, 134, 183, 156, 145, 152, 141}), -1);
        if (adInfo == null) {
            return;
        }
        // Countdown settings already in the parsed model take priority. Only when they are missing
        // are they built from the render info's countdown JSON, and nothing is set if either the
        // render info or that JSON is null.
        if (adInfo.getCountdownInfo() == null) {
            RenderInfo renderInfo = adInfo.getRenderInfo();
            if (renderInfo != null) {
                JSONObject countdownJson = renderInfo.getCountdownJson();
                if (countdownJson != null) {
                    CountdownInfo countdownInfo = CountdownInfo.fromJson(countdownJson);
                    adInfo.setCountdownInfo(countdownInfo);
                }
            }
        }
        controller.updateAdInfo(adInfo, refreshTime);
        try {
            JSONObject res = new JSONObject();
            // The reply is built only after updateAdInfo returns; if building or finishing the
            // result throws, the exception message is only logged.
            res.put(decrypt_string.decrypt(new int[]{28749, 46, 34, 41, 40}), 200);
            finishWithResult(res);
        } catch (Exception e) {
            LogUtils.info(decrypt_string.decrypt(new int[]{44557, 117, 104, 108, 126, 116}), e.getMessage());
        }
    }

    @Override
    public void onTerminate() {
    }
}
