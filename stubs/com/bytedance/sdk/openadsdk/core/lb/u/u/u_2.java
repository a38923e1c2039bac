// Stand-in for the Pangle ad SDK class u_2 (members from its callers).
package com.bytedance.sdk.openadsdk.core.lb.u.u;

public interface u_2 {
    default String u(java.util.Map<String,Object> p0) { return null; }
}
