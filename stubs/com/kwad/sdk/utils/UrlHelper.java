// Stand-in for the Kuaishou ad SDK class UrlHelper (members from its callers).
package com.kwad.sdk.utils;

public class UrlHelper {
    public UrlHelper() {
    }
    public static java.lang.String processUrl(android.content.Context p0, java.lang.String p1, boolean p2) { return null; }
}
