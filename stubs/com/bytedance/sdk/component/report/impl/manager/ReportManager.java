// Stand-in for the Pangle SDK's cross-process report manager: logs what other processes hand over.
package com.bytedance.sdk.component.report.impl.manager;

import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.List;

public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager getInstance(LoaderContext context) {
        return INSTANCE;
    }

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void reportValues(boolean success, boolean fromCache, String message, String url, String sessionKey) {
        LogUtils.d("ReportManager", "values", success, fromCache, message, url, sessionKey);
    }

    public void onEvent(String source) {
        LogUtils.d("ReportManager", "event from", source);
    }

    public void onBatch(String sourceId, List<String> creativeIds, boolean isFeed, Object extra) {
        LogUtils.d("ReportManager", "batch from", sourceId, creativeIds, isFeed);
    }
}
