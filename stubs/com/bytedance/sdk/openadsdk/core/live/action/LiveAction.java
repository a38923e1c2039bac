// Stand-in for the Pangle ad SDK class LiveAction (members from its callers).
package com.bytedance.sdk.openadsdk.core.live.action;

public interface LiveAction {
    default boolean isValidEntry(String p0, int p1) { return false; }
    default void onEvent(String p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, long p2) {}
    default void release() {}
    default void setBridge(com.bykv.vk.openvk.api.proto.Bridge p0) {}
}
