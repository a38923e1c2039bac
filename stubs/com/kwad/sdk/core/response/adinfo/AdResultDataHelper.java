// Stand-in for the Kuaishou ad SDK class AdResultDataHelper (members from its callers).
package com.kwad.sdk.core.response.adinfo;

public class AdResultDataHelper {
    public AdResultDataHelper() {
    }
    public static com.kwad.sdk.core.response.model.AdResultData forTemplate(com.kwad.sdk.core.response.model.AdResultData p0, com.kwad.sdk.core.response.model.AdTemplate p1) { return null; }
}
