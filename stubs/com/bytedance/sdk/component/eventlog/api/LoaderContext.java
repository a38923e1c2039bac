// Stand-in for the Pangle SDK's LoaderContext.
package com.bytedance.sdk.component.eventlog.api;

public class LoaderContext {
    private Object loadRequest;

    private com.bytedance.sdk.component.net.api.NetConfig netConfig;

    private boolean loadEnabled;

    private boolean multiProcess;

    private boolean enabled;

    private Object variant;

    private String tag;

    private com.bytedance.sdk.component.eventlog.api.ConfigInfo tableInfo;

    private com.bytedance.sdk.component.eventlog.core.store.source.EventSource sharedSource;

    private com.bytedance.sdk.component.eventlog.api.EventSettings settings;

    private com.bytedance.sdk.component.eventlog.core.store.source.EventSource secondarySource;

    private Object reportInfo;

    private String name;

    private com.bytedance.sdk.component.eventlog.api.EventCipher loadInfo;

    private com.bytedance.sdk.component.eventlog.api.EventCipher eventCipher;

    private com.bytedance.sdk.component.eventlog.api.Encoder encoder;

    private com.bytedance.sdk.component.eventlog.core.store.source.EventSource defaultSource;

    private com.bytedance.sdk.component.eventlog.api.DatabaseProvider databaseProvider;

    private com.bytedance.sdk.component.net.api.CustomUploader customUploader;

    private com.bytedance.sdk.component.eventlog.core.store.source.EventSource customSource;

    private android.content.Context context;

    private com.bytedance.sdk.component.eventlog.api.EventCipher config;


    private com.bytedance.sdk.component.eventlog.api.EventCipher cipher;

    private com.bytedance.sdk.component.eventlog.core.store.source.EventSource adEventSource;

    public com.bytedance.sdk.component.eventlog.core.store.source.EventSource getAdEventSource() {
        return adEventSource;
    }

    public com.bytedance.sdk.component.eventlog.api.EventCipher getCipher() {
        return cipher;
    }


    public com.bytedance.sdk.component.eventlog.api.EventCipher getConfig() {
        return config;
    }

    public android.content.Context getContext() {
        return context;
    }

    public com.bytedance.sdk.component.eventlog.core.store.source.EventSource getCustomSource() {
        return customSource;
    }

    public com.bytedance.sdk.component.net.api.CustomUploader getCustomUploader() {
        return customUploader;
    }

    public com.bytedance.sdk.component.eventlog.api.DatabaseProvider getDatabaseProvider() {
        return databaseProvider;
    }

    public com.bytedance.sdk.component.eventlog.core.store.source.EventSource getDefaultSource() {
        return defaultSource;
    }

    public com.bytedance.sdk.component.eventlog.api.Encoder getEncoder() {
        return encoder;
    }

    public com.bytedance.sdk.component.eventlog.api.EventCipher getEventCipher() {
        return eventCipher;
    }

    public com.bytedance.sdk.component.eventlog.api.EventCipher getLoadInfo() {
        return loadInfo;
    }

    public String getName() {
        return name;
    }

    public com.bytedance.sdk.component.net.api.NetConfig getNetConfig() {
        return netConfig;
    }

    public Object getReportInfo() {
        return reportInfo;
    }

    public com.bytedance.sdk.component.eventlog.core.store.source.EventSource getSecondarySource() {
        return secondarySource;
    }

    public com.bytedance.sdk.component.eventlog.api.EventSettings getSettings() {
        return settings;
    }

    public com.bytedance.sdk.component.eventlog.core.store.source.EventSource getSharedSource() {
        return sharedSource;
    }

    public com.bytedance.sdk.component.eventlog.api.ConfigInfo getTableInfo() {
        return tableInfo;
    }

    public String getTag() {
        return tag;
    }

    public Object getVariant() {
        return variant;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isMultiProcess() {
        return multiProcess;
    }

    public void setLoadEnabled(boolean loadEnabled) {
        this.loadEnabled = loadEnabled;
    }

    public void setLoadRequest(Object loadRequest) {
        this.loadRequest = loadRequest;
    }
}
