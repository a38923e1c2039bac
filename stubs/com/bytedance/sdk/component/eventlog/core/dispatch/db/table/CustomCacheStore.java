// Stand-in for the Pangle event log's CustomCacheStore: hands on to the repo's event table store.
package com.bytedance.sdk.component.eventlog.core.dispatch.db.table;

import android.content.Context;

import com.bytedance.sdk.component.cache.store.EventReportUploader;
import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.bytedance.sdk.component.eventlog.core.store.source.EventSource;

public class CustomCacheStore extends EventReportUploader {
    public CustomCacheStore(Context context, EventSource source, LoaderContext config) {
        super(context, source, config);
    }
}
