/*
 * Base Bridge that lazily creates one empty ValueSet and routes every call to handleCall. When the
 * code is 123101, it first passes the Bundle at key 0 to handleBundle. call always returns null,
 * whatever handleCall does.
 */
package com.bytedance.sdk.openadsdk.bridge.base;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import app.value.set.ValueSetBuilder;

/**
 * 桥接协议实现
 */
public abstract class AbstractBridge implements Bridge {

    private ValueSet valueSet;

    private ValueSet createValueSet() {
        return ValueSetBuilder.create().build();
    }

    @Override
    public <T> T call(int type, ValueSet obj, Class<T> tClz) {
        if (123101 == type) {
            handleBundle(obj.objectValue(0, Bundle.class));
        }
        handleCall(type, obj, tClz);
        return null;
    }

    @Override
    public ValueSet values() {
        // Built on first use and reused afterwards.
        return valueSet != null ? valueSet : (valueSet = this.createValueSet());
    }

    public abstract void handleBundle(Bundle bundle);

    public void handleCall(int type, ValueSet obj, Class tClz) {
    }
}
