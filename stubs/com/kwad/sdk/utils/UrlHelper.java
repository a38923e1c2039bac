// Stand-in for the Kuaishou ad SDK class UrlHelper (members from its callers).
package com.kwad.sdk.utils;

public class UrlHelper {
    public UrlHelper() {
    }
    public static java.lang.String processUrl(android.content.Context context, java.lang.String url, boolean proofreadTimeEnabled) { return null; }
}
