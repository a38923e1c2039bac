/*
 * Receives render-success events as Bridge calls and forwards them to a
 * TTNativeAd.ExpressRenderListener. Only code 142101 is handled, and its arguments are unpacked
 * from fixed slots.
 */
package com.bytedance.sdk.openadsdk.ag.receiver;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import app.value.set.ValueSetBuilder;

public class ExpressRenderBridge implements Bridge {
    private final TTNativeAd.ExpressRenderListener listener;
    private ValueSet valueSet;

    public ExpressRenderBridge(TTNativeAd.ExpressRenderListener expressRenderListener) {
        this.listener = expressRenderListener;
        this.valueSet = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int code, ValueSet args, Class<T> cls) {
        if (this.listener == null) {
            return null;
        }
        // Slot layout: 0 view, 1 width, 2 height, 3 flag, which is the order
        // ExpressRenderSender.notifyRenderSuccess writes them.
        if (code == 142101) {
            View view = args.objectValue(0, View.class);
            float width = args.floatValue(1);
            float height = args.floatValue(2);
            boolean renderFlag = args.booleanValue(3);
            this.listener.onRenderSuccess(view, width, height, renderFlag);
        }
        // Runs for every code, including 142101, unless the listener is null; call always returns
        // null.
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
