// Stand-in for the Pangle ad SDK class LiveAction (members from its callers).
package com.bytedance.sdk.openadsdk.core.live.action;

public interface LiveAction {
    default boolean isValidEntry(String clickId, int skipOffset) { return false; }
    default void onEvent(String event, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, long value) {}
    default void release() {}
    default void setBridge(com.bykv.vk.openvk.api.proto.Bridge bridge) {}
    default int openLiveRoom(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 ad, java.util.Map<String, Object> extraParams) { return 0; }
    default int getState() { return 0; }
    default boolean isAvailable(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 ad) { return false; }
    default boolean isReady() { return false; }
    default void reportEventAsync(String event, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 ad, long openToken) {}
    default int queryLiveState(String liveInfo) { return 0; }
    default int queryStatus(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 ad) { return 0; }
    default int queryDuration(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 ad) { return 0; }
    default int prepareOpen(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 ad, java.util.Map<String, Object> extraParams) { return 0; }
    default int handleResult(com.bytedance.sdk.openadsdk.core.live.result.LiveResult result, boolean isWebOpen) { return 0; }
    default int getAppState() { return 0; }
    default String getPackageName() { return null; }
    default void setPackageName(String packageName) {}
    default void onStateChanged(String packageName, boolean installed) {}
    default org.json.JSONObject getExtraJson() { return null; }
}
