// Stand-in for the Pangle ad SDK class u_2 (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.u;

public interface u_2 {
}
