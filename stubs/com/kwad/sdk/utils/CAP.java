// Stand-in for the Kuaishou ad SDK class CAP (members from its callers).
package com.kwad.sdk.utils;

public class CAP {
    public CAP() {
    }
}
