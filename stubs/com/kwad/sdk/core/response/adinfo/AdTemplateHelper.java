// Stand-in for the Kuaishou ad SDK class AdTemplateHelper (members from its callers).
package com.kwad.sdk.core.response.adinfo;

public class AdTemplateHelper {
    public AdTemplateHelper() {
    }
    public static boolean allowsAltClick(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        com.kwad.sdk.core.response.model.AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        return adInfo != null && adInfo.adStyleInfo != null && adInfo.adStyleInfo.slideClick;
    }
}
