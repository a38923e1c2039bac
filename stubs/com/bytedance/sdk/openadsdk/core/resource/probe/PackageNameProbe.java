// Stand-in for the Pangle ad SDK class PackageNameProbe (members from its callers).
package com.bytedance.sdk.openadsdk.core.resource.probe;

public class PackageNameProbe {
    public PackageNameProbe() {
    }
    public static String getName() { return null; }
}
