/*
 * Registers a single synchronous bridge method that maps an integer interaction type sent by the
 * page onto one of the interaction widget's callbacks, and always replies with an empty JSON
 * object. The widget is held strongly and stays fixed for the handler's lifetime.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.openadsdk.core.widget.interact.InteractWidget;
import com.common.decrypt_string;

import org.json.JSONObject;

public class InteractionActionHandler extends SyncBridgeMethod<JSONObject, JSONObject> {

    private InteractWidget widget;

    public InteractionActionHandler(InteractWidget widget) {
        this.widget = widget;
    }

    /**
     * Creates a new empty object per call, so callers never share a mutable reply.
     */
    public JSONObject emptyResponse() {
        return new JSONObject();
    }

    public static void register(BridgeRequest request, InteractWidget widget) {
        request.registerSync(decrypt_string.decrypt(new int[]{42727, 178, 128, 130, 137, 163, 136, 144, 137, 139, 136, 134, 131, 163, 142, 134, 139, 136, 128, 174, 137, 147, 130, 149, 134, 132, 147, 142, 136, 137}), new InteractionActionHandler(widget));
    }

    @Override
    public JSONObject invoke(JSONObject params, CallContext context) throws Exception {
        dispatch(params);
        return emptyResponse();
    }

    /**
     * Does nothing when the payload or the widget is null; the caller still gets the empty reply.
     */
    private void dispatch(JSONObject params) {
        if (params == null || widget == null) {
            return;
        }
        // optInt yields 0 when the key is missing or not numeric, which reaches the default branch
        // and triggers no callback.
        int type = params.optInt(decrypt_string.decrypt(new int[]{13048, 177, 150, 140, 157, 138, 153, 155, 140, 145, 151, 150, 172, 129, 136, 157}));
        switch (type) {
            // Types 1 to 5 map to click, slide, shake, twist and long press. Every callback except
            // shake takes an argument, passed here as null; for example, a type of 2 calls
            // onSlideInteraction(null).
            case 5:
                widget.onLongPressInteraction(null);
                break;
            case 4:
                widget.onTwistInteraction(null);
                break;
            case 3:
                widget.onShakeInteraction();
                break;
            case 2:
                widget.onSlideInteraction(null);
                break;
            case 1:
                widget.onClickInteraction(null);
                break;
            default:
                break;
        }
    }
}
