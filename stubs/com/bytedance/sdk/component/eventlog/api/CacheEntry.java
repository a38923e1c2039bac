// Stand-in for the Pangle SDK's CacheEntry: an event log record. Its row id is its key and its stored form its JSON text (as the SDK's DatabaseManager writes a row); its kind is its flags and priority (the ad type and priority the SDK sets on its records), which the stores and the dispatcher also read as source and kind.
package com.bytedance.sdk.component.eventlog.api;

public interface CacheEntry {
    long getCreateTime();

    default int getDetail() {
        return 0;
    }

    default String getEventId() {
        return getKey();
    }

    byte getFlags();

    default String getId() {
        return getKey();
    }

    org.json.JSONObject getJson();

    String getKey();

    default int getKind() {
        return getSubType();
    }

    byte getLevel();

    default byte getMode() {
        return (byte) 0;
    }

    default CharSequence getPayload() {
        return toJson();
    }

    byte getPriority();

    default int getSaveTime() {
        return 0;
    }

    default int getSource() {
        return getType();
    }

    default void setSource(int a0) {
        setFlags((byte) a0);
    }

    default byte getSubType() {
        return getPriority();
    }

    com.bytedance.sdk.component.payload.json.JsonTransformer getTransformer();

    long getTtl();

    default byte getType() {
        return getFlags();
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
