// Stand-in for the Pangle ad SDK class ns (members from its callers).
package com.bytedance.sdk.openadsdk.ln.z;

public interface ns {
}
