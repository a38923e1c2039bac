/*
 * Base for the view bridges here: call decodes four 2101xx codes that carry a double, optionally
 * with two strings or a wrapped Bridge, into abstract hooks, then always calls onDispatch and
 * returns null. Subclasses run their own switch first and then delegate to this call, so these
 * codes work for them too. values returns a set with no entries added, built once, which
 * subclasses use as the parent of their own sets.
 */
package com.bytedance.sdk.openadsdk.bridge.view;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.bridge.api.wrapper.RenderBridge;

import app.value.set.ValueSetBuilder;

/**
 * 接收数值调用的桥
 */
public abstract class DoubleValueBridge implements Bridge {

    private ValueSet cachedValues;

    private ValueSet buildValues() {
        final ValueSetBuilder builder = ValueSetBuilder.create();

        return builder.build();
    }

    @Override
    public <T> T call(final int code, final ValueSet valueSet, final Class<T> aClass) {
        switch (code) {
            case 210101:
                applyValue(valueSet.doubleValue(0));
                break;
            case 210102:
                // Arguments by position: the double at 0 and the two strings at 1 and 2.
                applyValueWithLabels(valueSet.doubleValue(0), valueSet.objectValue(1, String.class), valueSet.objectValue(2, String.class));
                break;
            case 210103:
                applyRate(valueSet.doubleValue(0));
                break;
            case 210104:
                applyHandler(new RenderBridge(valueSet.objectValue(0, Bridge.class)));
                break;

        }
        // Runs for every code, matched or not.
        onDispatch(code, valueSet, aClass);
        return null;
    }

    @Override
    public ValueSet values() {
        if (cachedValues != null) return cachedValues;
        return cachedValues = buildValues();
    }

    /**
     * 应用值
     */
    public abstract void applyValue(Double value);

    /**
     * 应用桥
     */
    public abstract void applyHandler(RenderBridge handler);

    /**
     * 应用值
     */
    public abstract void applyValueWithLabels(Double value, String oldLabel, String newLabel);

    /**
     * 应用率
     */
    public abstract void applyRate(Double value);

    /**
     * 用于被扩展的回调
     */
    public void onDispatch(int code, ValueSet valueSet, Class aClass) {

    }
}
