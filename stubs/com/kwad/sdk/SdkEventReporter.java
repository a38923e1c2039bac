// Stand-in for the Kuaishou ad SDK class SdkEventReporter (members from its callers).
package com.kwad.sdk;

public class SdkEventReporter {
    public SdkEventReporter() {
    }
    public static void reportCrash(android.content.Context context) {}
}
