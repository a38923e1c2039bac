// Stand-in for the Pangle SDK's ProviderBinding.
package com.bytedance.sdk.component.report.api;

public class ProviderBinding {
    private com.bytedance.sdk.component.eventlog.api.LoaderContext loaderContext;

    private com.bytedance.sdk.component.report.api.EventBus eventBus;

    public com.bytedance.sdk.component.report.api.EventBus getEventBus() {
        return eventBus;
    }

    public com.bytedance.sdk.component.eventlog.api.LoaderContext getLoaderContext() {
        return loaderContext;
    }
}
