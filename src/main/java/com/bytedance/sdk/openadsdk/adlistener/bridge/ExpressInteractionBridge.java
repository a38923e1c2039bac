/*
 * Forwards Bridge calls to an express ad interaction listener, mapping each numeric event code to
 * one listener method and reading its arguments by position from the ValueSet. It handles the
 * click, show, render-failure and render-success codes of the interaction bridge above but not
 * 151105, so that code and any other unlisted one reach only the onCallFinished hook.
 */
package com.bytedance.sdk.openadsdk.adlistener.bridge;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.value.set.ValueSetBuilder;

public class ExpressInteractionBridge implements Bridge {

    private final TTNativeExpressAd.ExpressAdInteractionListener listener;

    private ValueSet valueSet;

    public ExpressInteractionBridge(TTNativeExpressAd.ExpressAdInteractionListener listener) {
        this.listener = listener;
        this.valueSet = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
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
        }

        //other tasks
        onCallFinished(type, args, returnType);

        // Every path returns null whatever returnType asks for, so callers can't get a value back
        // from an event.
        return null;
    }

    /**
     * Empty hook run after each dispatch that had a non-null listener; a subclass can override it
     * to act on the raw type and arguments.
     */
    public void onCallFinished(int type, ValueSet args, Class returnType) {

    }


    @Override
    public ValueSet values() {
        return valueSet;
    }
}
