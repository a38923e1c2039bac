// Stand-in for the Kuaishou ad SDK class AnrReason (members from its callers).
package com.kwad.sdk.crash.model.message;

public class AnrReason {
    public java.lang.String mLongMsg;
    public java.lang.String mShortMsg;
    public java.lang.String mTag;
    public AnrReason() {
    }
}
