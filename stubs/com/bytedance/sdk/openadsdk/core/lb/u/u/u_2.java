// Stand-in for the Pangle ad SDK class u_2 (members from its callers): a click handler step that reports whether it handled the click.
package com.bytedance.sdk.openadsdk.core.lb.u.u;

public interface u_2 {
    boolean u(java.util.Map<String, Object> params);
}
