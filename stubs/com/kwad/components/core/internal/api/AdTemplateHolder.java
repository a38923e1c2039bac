// Stand-in for the Kuaishou ad SDK class AdTemplateHolder (members from its callers).
package com.kwad.components.core.internal.api;

public class AdTemplateHolder {
    public AdTemplateHolder() {
    }
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
}
