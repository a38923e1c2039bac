// Stand-in for the Pangle SDK's EventCipher.
package com.bytedance.sdk.component.eventlog.api;

public interface EventCipher extends ConfigInfo {
    default com.bytedance.sdk.component.eventlog.api.net.ReportRequest createRequest() {
        return null;
    }

    default String decrypt(String text) {
        return null;
    }

    default Object getCipherInfo() {
        return null;
    }

    default String getClientHeader() {
        return null;
    }

    default EventPolicy getConfig() {
        return null;
    }

    default java.util.concurrent.Executor getDefaultExecutor() {
        return null;
    }

    default java.util.concurrent.Executor getExecutor() {
        return null;
    }

    default int getMode() {
        return 0;
    }

    default com.bytedance.sdk.component.net.api.NetBody getNetBody() {
        return null;
    }

    default java.util.concurrent.Executor getPriorityExecutor() {
        return null;
    }

    default EventSettings getSettings() {
        return null;
    }

    default int getUrlMode() {
        return 0;
    }

    default boolean isAllowed(Object context) {
        return false;
    }

    default boolean isEnabled() {
        return false;
    }

    default boolean isLocalProcess() {
        return false;
    }

    default boolean isLogEnabled() {
        return false;
    }

    default boolean isNetworkAvailable(android.content.Context context) {
        return false;
    }

    default boolean isStatsEnabled() {
        return false;
    }

    default boolean isTraceEnabled() {
        return false;
    }

    default void onResponse(boolean success) {
    }

    default void onTrackFinished(boolean success, int code, Object message, String url, long time) {
    }

    default void onTrackFinished(boolean success, int code, String message, String url, long time) {
    }

    default void prepare() {
    }
}
