// Stand-in for the Pangle ad SDK class DeriveAdUtils (members from its callers).
package com.bytedance.sdk.openadsdk.derive;

public class DeriveAdUtils {
    public DeriveAdUtils() {
    }
}
