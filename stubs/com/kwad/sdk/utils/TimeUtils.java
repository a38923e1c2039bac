// Stand-in for the Kuaishou ad SDK class TimeUtils (members from its callers).
package com.kwad.sdk.utils;

public class TimeUtils {
    public TimeUtils() {
    }
    public static long getPlayTime(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return 0L; }
}
