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

    default void setSource(int source) {
        setFlags((byte) source);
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

    void setCategory(String category);

    void setCreateTime(long createTime);

    void setFlags(byte flags);

    void setJson(org.json.JSONObject json);

    void setKey(String key);

    void setPriority(byte priority);

    default void setSaveTime(long saveTime) {
    }

    void setSize(long size);

    default void setTimestamp(long timestamp) {
    }

    void setTtl(long ttl);

    default void setUploadTime(long uploadTime) {
    }

    void setVersion(int version);

    String toJson();
}
