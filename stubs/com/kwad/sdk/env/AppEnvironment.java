// Stand-in for the Kuaishou ad SDK class AppEnvironment (members from its callers).
package com.kwad.sdk.env;

public class AppEnvironment {
    public AppEnvironment() {
    }
    public static android.content.Context getContext() { return null; }
}
