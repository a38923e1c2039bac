/*
 * Exposes a list of BridgeItem and a ConfigInfo through a lazily built, cached value set under
 * keys 243001 and 243002, read via getter objects that call the abstract getItems and getConfig.
 * call interprets no codes itself: every call goes to onDispatch and null is returned.
 */
package com.bytedance.sdk.openadsdk.bridge.view;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.List;

import app.value.set.ValueSetBuilder;

/**
 * 提供列表与配置数据的桥
 */
public abstract class DataListBridge implements Bridge {

    private ValueSet cachedValues;

    private ValueSet buildValues() {
        final ValueSetBuilder builder = ValueSetBuilder.create();
        builder.putObject(243001, new ValueSet.ValueGetter<List<BridgeItem>>() {
            @Override
            public List<BridgeItem> get() {
                return getItems();
            }
        });
        builder.putObject(243002, new ValueSet.ValueGetter<ConfigInfo>() {
            @Override
            public ConfigInfo get() {
                return getConfig();
            }
        });
        return builder.build();
    }

    @Override
    public <T> T call(final int code, final ValueSet valueSet, final Class<T> aClass) {
        // No code is handled here, so a subclass that needs commands must override onDispatch.
        onDispatch(code, valueSet, aClass);
        return null;
    }

    @Override
    public ValueSet values() {
        if (cachedValues != null) return cachedValues;
        return cachedValues = buildValues();
    }

    public abstract List<BridgeItem> getItems();

    public abstract ConfigInfo getConfig();

    /**
     * 用于被扩展的回调
     */
    public void onDispatch(int code, ValueSet valueSet, Class aClass) {

    }
}
