// Stand-in for the Kuaishou ad SDK class SdkComponents (members from its callers).
package com.kwad.sdk;

public class SdkComponents {
    public SdkComponents() {
    }
    public static boolean getHttpProxy() { return false; }
}
