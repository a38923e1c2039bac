/*
 * Keeps one cached event as a JSON payload plus metadata and turns it to and from a flat JSON
 * string. parse reads six fields (flags, priority, payload, key, category, version) from a JSON
 * string, and toJson writes those same six fields back out. The payload is either handed to the
 * constructor or loaded on the first getJson call from a JsonTransformer using the tag, so setTag
 * must run before that first call for the tag to reach the loader.
 */
package com.bytedance.sdk.component.payload.json;

import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.api.CacheEntry;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRecord implements CacheEntry {

    private String key;

    /**
     * Public and also settable through setJson; leaving it null makes getJson ask the transformer
     * again on each call.
     */
    public JSONObject json;

    /**
     * level, ttl, createTime, size and tag live only in memory: toJson writes none of them and
     * parse leaves them at zero or null.
     */
    private byte level;
    private byte priority;
    private byte flags;
    private long createTime;
    private long ttl;
    private long size;
    private String tag;
    private String category;
    private int version;
    /**
     * Used only by parse, which fills the fields through the CacheEntry setters.
     */
    private EventRecord() {
    }

    public EventRecord(String key, JSONObject json) {
        this.key = key;
        this.json = json;
    }

    /**
     * Leaves json null so that getJson loads the payload lazily from the transformer.
     */
    public EventRecord(String key, JsonTransformer transformer) {
        this.key = key;
        this.transformer = transformer;
    }

    /**
     * Returns null when the text cannot be parsed as JSON; absent fields fall back to the optInt
     * and optString defaults, and an absent payload object becomes null.
     */
    public static CacheEntry parse(String data) {
        try {
            JSONObject object = new JSONObject(data);
            int flags = object.optInt(decrypt_string.decrypt(new int[]{22078, 74, 71, 78, 91}));
            int priority = object.optInt(decrypt_string.decrypt(new int[]{53457, 161, 163, 184, 190, 163, 184, 165, 168}));
            CacheEntry entry = new EventRecord();
            // The int-to-byte cast keeps only the low 8 bits, so a stored 300 becomes 44 and 200
            // becomes -56.
            entry.setFlags((byte) flags);
            entry.setPriority((byte) priority);
            entry.setJson(object.optJSONObject(decrypt_string.decrypt(new int[]{62035, 54, 37, 54, 61, 39})));
            entry.setKey(object.optString(decrypt_string.decrypt(new int[]{31777, 77, 78, 66, 64, 77, 104, 69})));
            entry.setCategory(object.optString(decrypt_string.decrypt(new int[]{53497, 158, 156, 151, 173, 144, 148, 156})));
            entry.setVersion(object.optInt(decrypt_string.decrypt(new int[]{56849, 114, 121, 112, 127, 127, 116, 125})));
            return entry;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private JsonTransformer transformer;

    @Override
    public byte getPriority() {
        return priority;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public long getTtl() {
        return ttl;
    }

    @Override
    public byte getLevel() {
        return level;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public String toJson() {
        // An entry with a null or empty key produces null instead of a string.
        if (!TextUtils.isEmpty(key)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(decrypt_string.decrypt(new int[]{64217, 181, 182, 186, 184, 181, 144, 189}), this.key);
                // Calling getJson here may trigger the lazy transformer load before serializing.
                jsonObject.put(decrypt_string.decrypt(new int[]{63552, 37, 54, 37, 46, 52}), this.getJson());
                jsonObject.put(decrypt_string.decrypt(new int[]{37459, 52, 54, 61, 7, 58, 62, 54}), this.getCategory());
                jsonObject.put(decrypt_string.decrypt(new int[]{30441, 153, 155, 128, 134, 155, 128, 157, 144}), this.priority);
                jsonObject.put(decrypt_string.decrypt(new int[]{48614, 146, 159, 150, 131}), this.flags);
                jsonObject.put(decrypt_string.decrypt(new int[]{51316, 23, 28, 21, 26, 26, 17, 24}), this.version);
            } catch (Throwable ignored) {

            }
            // A thrown exception stops the remaining puts, so the returned string can lack the
            // later fields.
            return jsonObject.toString();
        }
        return null;
    }

    @Override
    public String getKey() {
        return key;
    }


    public String getTag() {
        return tag;
    }

    @Override
    public byte getFlags() {
        return flags;
    }

    @Override
    public JsonTransformer getTransformer() {
        return transformer;
    }

    @Override
    public synchronized JSONObject getJson() {
        // The load happens only while json is still null; a null from loadJson leaves it null, so
        // the next call tries again, and the lock keeps two callers on this instance from loading
        // at once.
        if (json == null && transformer != null) {
            json = transformer.loadJson(getTag());
        }

        return json;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public void setJson(JSONObject json) {
        this.json = json;
    }

    public void setLevel(byte level) {
        this.level = level;
    }

    @Override
    public void setTtl(long ttl) {
        this.ttl = ttl;
    }

    @Override
    public void setFlags(byte flags) {
        this.flags = flags;
    }

    @Override
    public void setPriority(byte priority) {
        this.priority = priority;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void setVersion(int version) {
        this.version = version;
    }
}
