// Stand-in for the Pangle SDK's LogEvent.
package com.bytedance.sdk.component.net.api;

public interface LogEvent {
    default String getId() {
        return null;
    }

    default org.json.JSONObject getPayload() {
        return null;
    }

    default Object getPriority() {
        return null;
    }

    default Object getSource() {
        return null;
    }

    default void setPriority(Object a0) {
    }

    default void setSource(Object a0) {
    }
}
