// Stand-in for the Kuaishou ad SDK class AdTemplateHelper (members from its callers).
package com.kwad.sdk.core.response.adinfo;

public class AdTemplateHelper {
    public AdTemplateHelper() {
    }
}
