// Stand-in for the Kuaishou ad SDK class CommercialInfoBuilder (members from its callers).
package com.kwad.sdk.commercial;

public class CommercialInfoBuilder {
    public CommercialInfoBuilder() {
    }
    public static java.lang.Object fromTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return null; }
}
