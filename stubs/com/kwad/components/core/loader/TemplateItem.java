// Stand-in for the Kuaishou ad SDK class TemplateItem (members from its callers).
package com.kwad.components.core.loader;

public class TemplateItem {
    public TemplateItem() {
    }
    public TemplateItem(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int loadType) {
    }
}
