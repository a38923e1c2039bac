// Stand-in for the Pangle SDK's CacheEntry.
package com.bytedance.sdk.component.eventlog.api;

public interface CacheEntry {
    long getCreateTime();

    default int getDetail() {
        return 0;
    }

    default String getEventId() {
        return null;
    }

    byte getFlags();

    default String getId() {
        return null;
    }

    org.json.JSONObject getJson();

    String getKey();

    default int getKind() {
        return 0;
    }

    byte getLevel();

    default byte getMode() {
        return (byte) 0;
    }

    default CharSequence getPayload() {
        return null;
    }

    byte getPriority();

    default int getSaveTime() {
        return 0;
    }

    default int getSource() {
        return 0;
    }

    default void setSource(int a0) {
    }

    default byte getSubType() {
        return (byte) 0;
    }

    com.bytedance.sdk.component.payload.json.JsonTransformer getTransformer();

    long getTtl();

    default byte getType() {
        return (byte) 0;
    }

    default int getUploadType() {
        return 0;
    }

    default String serialize() {
        return null;
    }

    void setCategory(String a0);

    void setCreateTime(long a0);

    void setFlags(byte a0);

    void setJson(org.json.JSONObject a0);

    void setKey(String a0);

    void setPriority(byte a0);

    default void setSaveTime(long a0) {
    }

    void setSize(long a0);

    default void setTimestamp(long a0) {
    }

    void setTtl(long a0);

    default void setUploadTime(long a0) {
    }

    void setVersion(int a0);

    String toJson();
}
