// Stand-in for the live metrics library's event parameter builder.
package com.bytedance.android.metrics;

import java.util.HashMap;
import java.util.Map;

public class LiveMetricsBuilder {
    private final Map<String, String> params = new HashMap<>();

    public LiveMetricsBuilder roomId(long roomId) {
        params.put("room_id", String.valueOf(roomId));
        return this;
    }

    public LiveMetricsBuilder anchorId(String anchorId) {
        params.put("anchor_id", anchorId);
        return this;
    }

    public LiveMetricsBuilder requestId(String requestId) {
        params.put("request_id", requestId);
        return this;
    }

    public LiveMetricsBuilder enterFromMerge(EnterFromMerge enterFrom) {
        params.put("enter_from_merge", enterFrom == null ? null : enterFrom.lowerName());
        return this;
    }

    public LiveMetricsBuilder enterMethod(EnterMethod enterMethod) {
        params.put("enter_method", enterMethod == null ? null : enterMethod.lowerName());
        return this;
    }

    public LiveMetricsBuilder actionType(ActionType actionType) {
        params.put("action_type", actionType == null ? null : actionType.lowerName());
        return this;
    }

    public LiveMetricsBuilder duration(long duration) {
        params.put("duration", String.valueOf(duration));
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(params);
    }
}
