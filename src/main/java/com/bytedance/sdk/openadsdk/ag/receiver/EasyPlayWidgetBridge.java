/*
 * Receives easy-play widget events as Bridge calls and forwards them to a
 * TTNativeAd.EasyPlayWidgetListener: 144101 to onInfo, 144103 and 144104 to the render success and
 * failure callbacks, and 144105 to onClose. Code 144102 is a query whose answer is returned to the
 * caller. EasyPlayWidgetSender sends these codes.
 */
package com.bytedance.sdk.openadsdk.ag.receiver;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import app.value.set.ValueSetBuilder;

import org.json.JSONObject;

public class EasyPlayWidgetBridge implements Bridge {
    private final TTNativeAd.EasyPlayWidgetListener listener;
    private ValueSet valueSet;

    public EasyPlayWidgetBridge(TTNativeAd.EasyPlayWidgetListener easyPlayWidgetListener) {
        this.listener = easyPlayWidgetListener;
        this.valueSet = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int code, ValueSet args, Class<T> cls) {
        // With no listener, every code, including the 144102 query, yields null, and handleOther
        // is skipped.
        if (this.listener == null) {
            return null;
        }
        switch (code) {
            case 144101:
                JSONObject info = args.objectValue(0, JSONObject.class);
                this.listener.onInfo(info);
                break;
            case 144102:
                // Only this code returns a value: the listener's result, cast unchecked to T. It
                // returns before handleOther runs.
                return (T) this.listener.getEstimatedInteractionArea();
            case 144103:
                JSONObject renderSuccessInfo = args.objectValue(0, JSONObject.class);
                this.listener.onCanRenderSuccess(renderSuccessInfo);
                break;
            case 144104:
                JSONObject renderFailInfo = args.objectValue(0, JSONObject.class);
                this.listener.onCanRenderFail(renderFailInfo);
                break;
            case 144105:
                this.listener.onClose();
                break;
        }
        // Reached for every code except 144102, including unknown codes; the result is then null.
        handleOther(code, args, cls);
        return null;
    }

    @Override
    public ValueSet values() {
        return this.valueSet;
    }

    public void handleOther(int code, ValueSet args, Class cls) {
    }
}
