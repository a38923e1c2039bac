// Stand-in for the Kuaishou ad SDK class AdLoadRequestBuilder (members from its callers).
package com.kwad.components.core.request.model.builder;

public class AdLoadRequestBuilder {
    public AdLoadRequestBuilder() {
    }
    public android.widget.RemoteViews build() { return null; }
    public com.kwad.components.core.request.model.builder.AdLoadRequestBuilder setCallback(com.kwad.components.core.request.RequestCallback p0) { return null; }
    public com.kwad.components.core.request.model.builder.AdLoadRequestBuilder setImpInfo(com.kwad.components.core.request.model.ImpInfo p0) { return null; }
    public com.kwad.components.core.request.model.builder.AdLoadRequestBuilder setPreloadSwitch(boolean p0) { return null; }
}
