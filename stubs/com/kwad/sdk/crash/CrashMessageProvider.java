// Stand-in for the Kuaishou ad SDK class CrashMessageProvider (members from its callers).
package com.kwad.sdk.crash;

public class CrashMessageProvider {
    public CrashMessageProvider() {
    }
    public com.kwad.sdk.crash.model.message.ExceptionExtras createExtraMessage() { return null; }
}
