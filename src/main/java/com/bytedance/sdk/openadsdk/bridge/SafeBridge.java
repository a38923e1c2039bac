/*
 * Wraps another Bridge so callers never reach a null delegate: call forwards with a null value set
 * replaced by ValueSetBuilder.EMPTY_VALUES, and both methods return null when no delegate was
 * given.
 */
package com.bytedance.sdk.openadsdk.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import app.value.set.ValueSetBuilder;

// 安全的包装
public class SafeBridge implements Bridge {

    private Bridge delegate;

    public SafeBridge(Bridge delegate) {
        this.delegate = delegate;
    }

    @Override
    public <T> T call(final int method, final ValueSet values, final Class<T> type) {
        if (delegate != null)
            return delegate.call(method, values != null ? values : ValueSetBuilder.EMPTY_VALUES, type);
        return null;
    }

    @Override
    public ValueSet values() {
        if (delegate != null) {
            return delegate.values();
        }
        return null;
    }
}
