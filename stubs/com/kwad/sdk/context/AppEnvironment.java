// Stand-in for the Kuaishou ad SDK class AppEnvironment (members from its callers).
package com.kwad.sdk.context;

public class AppEnvironment {
    public AppEnvironment() {
    }
    public static java.lang.Object inflate(android.content.Context p0, int p1, com.kwad.sdk.core.view.AdBaseFrameLayout p2, boolean p3) { return null; }
    public static java.lang.Object inflateView(android.content.Context p0, int p1, android.view.ViewGroup p2, boolean p3) { return null; }
}
