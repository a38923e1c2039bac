// Stand-in for the Kuaishou ad SDK class CrashCallback (members from its callers).
package com.kwad.sdk.crash;

public class CrashCallback {
    public CrashCallback() {
    }
    public void onCrash(int type, com.kwad.sdk.crash.model.message.ExceptionMessage message) {}
}
