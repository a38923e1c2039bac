// Stand-in for the Kuaishou ad SDK class AdTemplate (members from its callers).
package com.kwad.components.ad.reward;

public class AdTemplate extends com.kwad.sdk.core.response.model.AdTemplate {
    public AdTemplate() {
    }
}
