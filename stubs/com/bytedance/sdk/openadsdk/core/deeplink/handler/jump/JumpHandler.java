// Stand-in for the Pangle ad SDK class JumpHandler (members from its callers).
package com.bytedance.sdk.openadsdk.core.deeplink.handler.jump;

public interface JumpHandler {
    default boolean checkAndStart(java.util.HashMap<String,Object> map) { return false; }
    default boolean checkAndStart(java.util.Map<String, Object> extraParams) { return false; }
}
