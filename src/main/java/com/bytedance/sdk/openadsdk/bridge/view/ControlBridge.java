/*
 * Maps two call codes onto start and stop hooks and passes every call on to an overridable
 * onDispatch. call always returns null whatever code or class is given, and values exposes a set
 * with no entries added, built once and cached.
 */
package com.bytedance.sdk.openadsdk.bridge.view;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import app.value.set.ValueSetBuilder;

/**
 * 桥控制器，分发启动与停止调用
 */
public abstract class ControlBridge implements Bridge {

    private ValueSet valueSet;

    private ValueSet buildValues() {
        final ValueSetBuilder builder = ValueSetBuilder.create();

        return builder.build();
    }

    @Override
    public <T> T call(final int code, final ValueSet valueSet, final Class<T> aClass) {
        switch (code) {
            case 222101:
                onStart();
                break;
            case 222102:
                onStop();
                break;
        }
        // Runs after the switch for all codes, including 222101 and 222102, so a subclass sees
        // starts and stops here too.
        onDispatch(code, valueSet, aClass);
        return null;
    }

    @Override
    public ValueSet values() {
        if (valueSet != null) return valueSet;
        return valueSet = buildValues();
    }

    /**
     * 用于被扩展的回调
     */
    public void onDispatch(int code, ValueSet valueSet, Class aClass) {

    }

    /**
     * 启动
     */
    public abstract void onStart();

    /**
     * 停止
     */
    public abstract void onStop();
}
