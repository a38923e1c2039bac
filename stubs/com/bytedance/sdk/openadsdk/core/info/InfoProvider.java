// Stand-in for the Pangle ad SDK class InfoProvider (members from its callers).
package com.bytedance.sdk.openadsdk.core.info;

public interface InfoProvider {
    default String getCacheName() { return null; }
    default String getFrequency(String eventName) { return null; }
    default void recordEvent(String eventType, String details) {}
}
