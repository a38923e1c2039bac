/*
 * Wraps a possibly null JSONObject, built either by parse from text or by wrap from an existing
 * object. getValue reads one string from a fixed nested object, and it and toString fall back to
 * fixed default strings when the data is absent.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import android.text.TextUtils;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON包装器类
 * 用于包装和解析JSON数据，提供JSON对象的基本操作功能
 */
public class JsonWrapper {
    /** JSON对象实例，存储实际的JSON数据 */
    public JSONObject json;

    /**
     * 重写toString方法，返回JSON对象的字符串表示
     * 
     * @return JSON对象的字符串形式，如果json为null则返回默认字符串
     */
    @Override
    public String toString() {
        // A wrapper whose json is null, which wrap allows, prints the fixed default instead of
        // throwing.
        return json == null ? decrypt_string.decrypt(new int[]{2103}) : json.toString();
    }

    /**
     * 从JSON对象中提取特定的值
     * 首先获取一个子对象，然后从中提取字符串字段
     * 
     * @return 提取到的值字符串，如果无法提取则返回默认字符串
     */
    public String getValue() {
        JSONObject obj = json == null ? null : json.optJSONObject(decrypt_string.decrypt(new int[]{20941, 189, 168,
                191, 171, 162, 191, 160, 172, 163, 174, 168, 146, 167, 190}));
        // The nested lookup is null both when json itself is null and when the key is missing or
        // not an object.
        if (obj != null) {
            // optString returns an empty string for a missing field, so only a missing nested
            // object reaches the default below.
            return obj.optString(decrypt_string.decrypt(new int[]{39878, 179, 180, 170}));
        }
        return decrypt_string.decrypt(new int[]{20208});
    }

    /**
     * 静态工厂方法，从JSON字符串解析创建JsonWrapper实例
     * 
     * @param json JSON格式的字符串
     * @return 解析成功的JsonWrapper实例，解析失败或输入为空则返回null
     */
    public static JsonWrapper parse(String json) {
        // 检查输入是否为空
        if (TextUtils.isEmpty(json)) {
            // Both null and the empty string end here without attempting a parse.
            return null;
        }
        try {
            // 尝试将字符串解析为JSONObject并包装
            return wrap(new JSONObject(json));
        } catch (JSONException e) {
            // 解析失败时返回null
            return null;
        }
    }

    /**
     * 静态工厂方法，直接从JSONObject创建JsonWrapper实例
     * 
     * @param json JSONObject对象
     * @return 包装后的JsonWrapper实例
     */
    public static JsonWrapper wrap(JSONObject json) {
        // There is no null check, so wrap(null) yields a wrapper whose json is null.
        JsonWrapper wrapper = new JsonWrapper();
        wrapper.json = json;
        return wrapper;
    }
}
