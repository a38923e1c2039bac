// Stand-in for the Pangle ad SDK class BundleCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class BundleCallback {
    public BundleCallback() {
    }
    public android.os.Bundle fetchBundle(int p0) { return null; }
}
