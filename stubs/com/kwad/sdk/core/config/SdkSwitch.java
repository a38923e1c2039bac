// Stand-in for the Kuaishou ad SDK class SdkSwitch (members from its callers).
package com.kwad.sdk.core.config;

public class SdkSwitch {
    public SdkSwitch() {
    }
    public static boolean isOn() { return false; }
}
