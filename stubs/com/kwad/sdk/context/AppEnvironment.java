// Stand-in for the Kuaishou ad SDK class AppEnvironment (members from its callers).
package com.kwad.sdk.context;

public class AppEnvironment {
    public AppEnvironment() {
    }
    public static java.lang.Object inflate(android.content.Context context, int layoutId, com.kwad.sdk.core.view.AdBaseFrameLayout root, boolean attachToRoot) { return null; }
    public static java.lang.Object inflateView(android.content.Context context, int layoutId, android.view.ViewGroup parent, boolean attachToRoot) { return null; }
}
