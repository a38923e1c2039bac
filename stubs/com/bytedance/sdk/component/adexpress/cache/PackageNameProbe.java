// Stand-in for the Pangle SDK's PackageNameProbe.
package com.bytedance.sdk.component.adexpress.cache;

public class PackageNameProbe {
    public static boolean isProbeEnabled() {
        return false;
    }
}
