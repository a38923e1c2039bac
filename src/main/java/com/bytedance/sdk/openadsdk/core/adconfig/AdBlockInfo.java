/*
 * Holds one block entry (base URL, title, numeric type and an extras object), filled either by the
 * JSON constructor or through setters. Reading the URL goes through getResolvedUrl, which uses the
 * process-wide key from setAppBaseUrl to pick a path out of extras and append it to the base URL.
 * That key should therefore be set before getResolvedUrl, writeTo or merge is called. writeTo
 * emits the resolved URL, title, type and extras as a nested object, and merge copies non-empty
 * values from another entry.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import android.text.TextUtils;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告屏蔽信息类
 * 存储URL、标题、类型及扩展信息
 * 支持从JSON数据解析，也支持将信息写入JSON格式
 */
public class AdBlockInfo {

    /** 全局共享的key，用于从extras中查找要拼接到基础URL后的路径 */
    private static volatile String appBaseUrl;

    /** 屏蔽目标的基础URL */
    private String baseUrl;

    /** 屏蔽目标的标题或名称 */
    private String title;

    /** 广告屏蔽类型 */
    private int type;

    /** 额外的扩展信息，以JSON格式存储 */
    private JSONObject extras;

    /**
     * 默认构造函数
     * 创建一个空的AdBlockInfo实例
     */
    public AdBlockInfo() {
    }

    /**
     * 解析完整的URL地址
     * 根据基础URL和额外的路径信息构造完整的URL
     * 
     * @param path 路径信息的key，用于从extras中获取具体路径
     * @return 完整的URL地址字符串
     */
    private String resolveUrl(String path) {
        // 如果extras、路径或基础URL任一为空，直接返回基础URL
        if (extras == null || TextUtils.isEmpty(path) || baseUrl == null) {
            // The base URL is returned unchanged, possibly null, when there is nothing to append;
            // e.g. before setAppBaseUrl is called the key is null and every instance yields its
            // raw base URL.
            return baseUrl;
        }

        // 从extras中获取指定路径的值
        String name = extras.optString(path);
        if (TextUtils.isEmpty(name)) {
            // optString yields an empty string for a missing key, so extras without the looked-up
            // entry also fall back to the base URL.
            return baseUrl;
        }

        // 根据基础URL是否已包含该连接符，选择拼接时使用的连接符
        String separator = decrypt_string.decrypt(new int[]{25596, 195});
        // When the base URL already contains the first connector, the second one is used instead,
        // so the appended part is joined with whichever connector does not yet appear in it.
        String splitter = (baseUrl.contains(separator) ? decrypt_string.decrypt(new int[]{41597, 91}) : separator);
        return baseUrl + splitter + name;
    }

    /**
     * 设置全局共享key的静态方法
     * 
     * @param appBaseUrl 用于从extras中查找路径的key
     */
    public static void setAppBaseUrl(String appBaseUrl) {
        // Static and volatile, so one value is shared by every instance and a write on one thread
        // is seen by later reads on others; changing it changes the resolved URL of all existing
        // entries at once.
        AdBlockInfo.appBaseUrl = appBaseUrl;
    }

    /**
     * 设置屏蔽目标的基础URL
     * 
     * @param baseUrl 基础URL地址
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * 设置屏蔽目标的标题
     * 
     * @param title 标题或名称
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 从JSONObject构造AdBlockInfo实例
     * 
     * @param json 包含屏蔽信息的JSON对象
     */
    public AdBlockInfo(JSONObject json) {
        // 检查JSON对象是否为空
        if (json == null) {
            // A null object leaves every field at its default: null base URL, title and extras,
            // and type 0.
            return;
        }

        // 解析各个字段
        setBaseUrl(json.optString(decrypt_string.decrypt(new int[]{57199, 11, 10, 10, 31, 3, 6, 1, 4, 48, 26, 29, 3})));
        setTitle(json.optString(decrypt_string.decrypt(new int[]{62308, 2, 5, 8, 8, 6, 5, 7, 15, 59, 17, 22, 8})));
        setType(json.optInt(decrypt_string.decrypt(new int[]{60297, 239, 232, 229, 229, 235, 232, 234, 226, 214, 253,
                240, 249, 236})));
        // optJSONObject returns null when the key is missing or not an object, which resolveUrl
        // treats as having no extras.
        extras = json.optJSONObject(decrypt_string.decrypt(new int[]{61641, 168, 173, 173, 166, 167, 150, 185, 168,
                187, 168, 164, 186}));
    }

    /**
     * 获取屏蔽目标的标题
     * 
     * @return 标题或名称
     */
    public String getTitle() {
        return title;
    }

    /**
     * 将AdBlockInfo的信息写入到JSONObject中
     * 
     * @param jsonObject 目标JSONObject，用于写入数据
     */
    public void writeTo(JSONObject jsonObject) {
        // jsonObject must be non-null; a null target throws NullPointerException, which this catch
        // does not handle.
        try {
            // 创建内部JSONObject存储屏蔽信息
            JSONObject json = new JSONObject();
            // The resolved URL, not the raw base URL, is written here, so the output depends on
            // the shared key at the moment of the call.
            json.put(decrypt_string.decrypt(new int[]{62744, 124, 125, 125, 104, 116, 113, 118, 115, 71, 109, 106,
                    116}), getResolvedUrl());
            json.put(decrypt_string.decrypt(new int[]{27227, 61, 58, 55, 55, 57, 58, 56, 48, 4, 46, 41, 55}),
                    getTitle());
            json.put(decrypt_string.decrypt(new int[]{27493, 3, 4, 9, 9, 7, 4, 6, 14, 58, 17, 28, 21, 0}), getType());
            json.put(decrypt_string.decrypt(new int[]{36809, 168, 173, 173, 166, 167, 150, 185, 168, 187, 168, 164,
                    186}), extras);
            // 将屏蔽信息添加到主JSONObject中
            jsonObject.put(decrypt_string.decrypt(new int[]{28269, 9, 8, 8, 29, 50, 1, 4, 3, 6}), json);
        } catch (JSONException e) {
            // If any put throws, the nested object is never attached and the target keeps its
            // previous content.
            e.printStackTrace();
        }
    }

    /**
     * 获取屏蔽类型
     * 
     * @return 屏蔽类型值
     */
    public int getType() {
        return type;
    }

    /**
     * 获取解析后的完整URL
     * 
     * @return 完整的URL地址
     */
    public String getResolvedUrl() {
        // Resolution is repeated on every call rather than cached, so it always reflects the
        // current key and extras.
        return resolveUrl(appBaseUrl);
    }

    /**
     * 设置屏蔽类型
     * 
     * @param type 屏蔽类型值
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 合并另一个AdBlockInfo实例的信息
     * 只有当新值不为空或默认值时才会覆盖当前值
     * 
     * @param info 要合并的AdBlockInfo实例
     */
    public void merge(AdBlockInfo info) {
        // 检查输入参数是否为空
        if (info == null)
            return;

        // 分别检查并合并各个字段
        if (!TextUtils.isEmpty(info.getResolvedUrl()))
            setBaseUrl(info.getResolvedUrl());
        // The URL copied above is info's resolved URL, so its extras path becomes part of this
        // entry's base URL; extras themselves are never merged.
        if (!TextUtils.isEmpty(info.getTitle()))
            setTitle(info.getTitle());
        // A type of 0, the default left by a missing or unparsable JSON field, counts as unset and
        // never overwrites the current type.
        if (info.getType() != 0)
            setType(info.getType());
    }
}
