/*
 * Adapts an ad interaction listener to the Bridge interface: callers invoke call with a numeric
 * event code and a positional ValueSet, and the bridge unpacks the arguments and forwards them to
 * the matching listener method. When a listener is present, every call, including unrecognized
 * codes, ends by running the onCallFinished hook, and values exposes the empty ValueSet set in the
 * constructor.
 */
package com.bytedance.sdk.openadsdk.adlistener.bridge;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.value.set.ValueSetBuilder;

public class AdInteractionBridge implements Bridge {

    private final TTNativeExpressAd.AdInteractionListener listener;

    private ValueSet valueSet;

    public AdInteractionBridge(TTNativeExpressAd.AdInteractionListener listener) {
        this.listener = listener;
        this.valueSet = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
        // A null listener returns before onCallFinished runs, so the hook only sees calls that had
        // a listener.
        if (listener == null) return null;
        switch (type) {
            case 151101:
                View view = args.objectValue(0, View.class);
                int clickType = args.intValue(1);
                listener.onAdClicked(view, clickType);
                break;
            case 151102:
                view = args.objectValue(0, View.class);
                int showType = args.intValue(1);
                listener.onAdShow(view, showType);
                break;
            // Arguments are positional: for 151103 the View is read at index 0, the message String
            // at 1 and the error code int at 2.
            case 151103:
                view = args.objectValue(0, View.class);
                String message = args.objectValue(1, String.class);
                int errCode = args.intValue(2);
                listener.onRenderFail(view, message, errCode);
                break;
            case 151104:
                view = args.objectValue(0, View.class);
                float width = args.floatValue(1);
                float height = args.floatValue(2);
                listener.onRenderSuccess(view, width, height);
                break;
            case 151105:
                listener.onAdDismiss();
                break;
        }

        //other tasks
        onCallFinished(type, args, returnType);

        return null;
    }

    public void onCallFinished(int type, ValueSet args, Class returnType) {

    }


    @Override
    public ValueSet values() {
        return valueSet;
    }
}
