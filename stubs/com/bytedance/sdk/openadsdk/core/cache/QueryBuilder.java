// Stand-in for the Pangle ad SDK class QueryBuilder (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

import java.util.HashMap;
import java.util.Map;

public class QueryBuilder<T0, T1> extends HashMap<String, Object> {
    public QueryBuilder() {
    }
    @Override
    public QueryBuilder<T0, T1> put(String key, Object value) {
        super.put(key, value);
        return this;
    }
    public QueryBuilder<T0, T1> append(String key, Object value) { return put(key, value); }
    public QueryBuilder<T0, T1> with(String key, Object value) { return put(key, value); }
    public QueryBuilder<T0, T1> withAll(Map<String, Object> values) {
        if (values != null) putAll(values);
        return this;
    }
}
