/*
 * Wraps a JSONObject that a report is built into, and stores the report's type both in a field and
 * under the key the subclass returns from getKey. The string constructor parses existing JSON and
 * reads the type back from that key, giving 0 when the key is absent. The int constructor writes
 * the type into the JSON. setParams and setInfo keep their object and also embed its JSON, and
 * every write goes through put.
 */
package com.qq.e.comm.plugin.storage;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.JsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报数据对应的对象
 */

public abstract class JsonReportBase {
    private final int type;
    private ReportInfo params;
    private ReportParams info;
    private final JSONObject json;

    public JsonReportBase(String json) {
        this.json = JsonBuilder.fromJson(json).getJson();
        // getKey runs inside the superclass constructor, so an override must not depend on
        // subclass fields, because those are not yet initialised at this point.
        this.type = this.json.optInt(getKey());
    }

    public JsonReportBase(int type) {
        this.json = new JSONObject();
        this.type = type;
        put(getKey(), type);
    }

    public abstract String getKey();

    public ReportInfo getParams() {
        return params;
    }

    public void putInt(int v) {
        put(decrypt_string.decrypt(new int[]{22719, 204, 218, 206}), v);
    }

    public void putLong(long v) {
        put(decrypt_string.decrypt(new int[]{23103, 75, 76}), v);
    }

    public void setParams(ReportInfo params) {
        if (params != null) {
            this.params = params;
            // An empty ReportInfo yields null here, so put skips the key. The params object is
            // still kept and getParams still returns it.
            put(decrypt_string.decrypt(new int[]{19066, 24, 19, 0}), params.getJsonIfNotEmpty());
        }
    }

    public void setInfo(ReportParams info) {
        if (null != info) {
            this.info = info;
            put(decrypt_string.decrypt(new int[]{64681, 204, 209, 221}), info.toJson());
        }
    }


    public void putString(String v) {
        put(decrypt_string.decrypt(new int[]{56477, 248, 237}), v);
    }

    /**
     * Empty or null keys and null values are ignored. A JSONException is printed and the value is
     * dropped. putInt, putLong and putString each write to one fixed key, so a later call
     * overwrites an earlier one.
     */
    public void put(String key, Object value) {
        if (!TextUtils.isEmpty(key) && null != value) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public ReportParams getInfo() {
        return info;
    }

    public int getType() {
        return type;
    }


    public JSONObject getJson() {
        return json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
