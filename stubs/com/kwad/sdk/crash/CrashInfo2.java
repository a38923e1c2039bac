// Stand-in for the Kuaishou ad SDK class CrashInfo2 (members from its callers).
package com.kwad.sdk.crash;

public class CrashInfo2 {
    public java.util.List extraItems;
    public java.util.List primaryItems;
    public double ratio;
    public java.util.List secondaryItems;
    public CrashInfo2() {
    }
}
