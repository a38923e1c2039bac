// Stand-in for the Pangle ad SDK class JumpHandler (members from its callers).
package com.bytedance.sdk.openadsdk.core.action.jump.chain;

public interface JumpHandler {
    default boolean handleJump(java.util.Map<String, Object> extra) { return false; }
}
