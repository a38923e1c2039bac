// Stand-in for the Kuaishou ad SDK class AdResultDataHelper (members from its callers).
package com.kwad.sdk.core.response.adinfo;

public class AdResultDataHelper {
    public AdResultDataHelper() {
    }
    // A copy of the result that holds the one template.
    public static com.kwad.sdk.core.response.model.AdResultData forTemplate(com.kwad.sdk.core.response.model.AdResultData resultData, com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        return new com.kwad.sdk.core.response.model.AdResultData(resultData, resultData != null ? resultData.getDefaultAdScene() : null, java.util.Collections.singletonList(adTemplate));
    }
}
