// Stand-in for the Kuaishou ad SDK class AdInfoHelper (members from its callers).
package com.kwad.sdk.core.response.adinfo;

public class AdInfoHelper {
    public AdInfoHelper() {
    }
    public static boolean getAdId(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return false; }
    public static com.kwad.sdk.core.response.model.AdInfo getAdInfo(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        if (adTemplate == null || adTemplate.adInfoList == null || adTemplate.adInfoList.isEmpty()) {
            return null;
        }
        return (com.kwad.sdk.core.response.model.AdInfo) adTemplate.adInfoList.get(0);
    }
    public static int getAdStyle(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return 0; }
    public static long getCreativeId(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return 0L; }
    public static int getEcpm(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return 0; }
    public static int getPageMode(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return 0; }
    public static java.lang.Object getPhotoInfo(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return null; }
    public static long getPosId(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return 0L; }
    public static int getPriority(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return 0; }
    public static int getTaskType(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return 0; }
    public static long getTemplateId(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return 0L; }
    public static java.lang.Object getVideoUrl(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return null; }
    public static boolean hasAdInfo(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return false; }
    public static boolean isInteractionDisabled(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return false; }
}
