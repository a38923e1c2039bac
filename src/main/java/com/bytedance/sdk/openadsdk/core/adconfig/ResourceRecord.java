/*
 * Models one resource entry read from a JSON object, with nested Metrics and Limits objects, and
 * writes it back with toJson. parse fills each field with the lenient opt getters, so missing keys
 * become empty strings, false, 0, NaN or null rather than failing. toJson mirrors parse field by
 * field and skips null nested objects. The live-room array, deep link and file path sit outside
 * that round trip and are reachable only through their setters and getters.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资源记录类
 * 用于存储资源相关的信息，包括基本属性、指标和限制等
 * 支持从JSON数据解析，也支持序列化为JSON格式
 */
public class ResourceRecord {

    /** 插槽ID */
    private String slotId;

    /** 资源标题 */
    private String title;

    /** 资源摘要信息 */
    private String summary;

    /** 资源指标信息 */
    private Metrics metrics;

    /** 资源使用限制 */
    private Limits limits;

    /** 资源是否启用的标志 */
    private boolean enabled;

    /** 资源是否可点击的标志 */
    private boolean clickable;

    /** 落地页URL */
    private String landingPage;

    /** 广告类型标识 */
    private int adType;

    /** 资源标签数组 */
    private JSONArray tags;

    /** Live room resources, their deep link and local file. */
    private JSONArray jsonArray;
    /**
     * Like jsonArray, these start as null and are neither read by parse nor written by toJson.
     */
    private String deepLink;
    private String filePath;

    /**
     * 从JSONObject解析创建ResourceRecord实例
     * 
     * @param json 包含资源信息的JSON对象
     * @return 解析得到的ResourceRecord实例，如果输入为空则返回null
     */
    public static ResourceRecord parse(JSONObject json) {
        // 检查JSON对象是否为空
        if (json == null) {
            // Null input yields null rather than an empty record, so callers must check the
            // result.
            return null;
        }

        ResourceRecord record = new ResourceRecord();
        // 解析基本信息
        record.title = json.optString(decrypt_string.decrypt(new int[]{55312, 96, 98, 127, 125, 127, 100, 121, 127,
                126, 79, 121, 116}));
        // The false fallback also applies when the value is present but is neither a boolean nor a
        // "true"/"false" string.
        record.enabled = json.optBoolean(decrypt_string.decrypt(new int[]{55180, 229, 255, 211, 255, 229, 224, 233,
                226, 248, 211, 237, 249, 248, 228}), false);
        record.clickable = json.optBoolean(decrypt_string.decrypt(new int[]{26038, 211, 216, 215, 212, 218, 211, 233,
                198, 218, 215, 207, 215, 212, 218, 211, 233, 215, 195, 194, 222}), false);
        // Like every string field here, the slot ID is never null after parse, because optString
        // falls back to an empty string.
        record.slotId = json.optString(decrypt_string.decrypt(new int[]{65307, 122, 108, 126, 118, 126, 68, 122, 124,
                105, 126, 126, 118, 126, 117, 111, 104}));
        record.summary = json.optString(decrypt_string.decrypt(new int[]{17428, 117, 99, 113, 121, 113, 75, 100, 102,
                125, 98, 117, 119, 109}));
        record.landingPage = json.optString(decrypt_string.decrypt(new int[]{60876, 160, 165, 186, 169, 147, 175, 191,
                166, 147, 160, 165, 174, 190, 173, 147, 188, 173, 190, 173, 161}));
        // optJSONArray returns null for a missing or non-array value, so getTags can return null.
        record.tags = json.optJSONArray(decrypt_string.decrypt(new int[]{50259, 39, 50, 32, 56, 32}));
        // A missing or unparsable ad type becomes 0, which isRewardable treats as not rewardable.
        record.adType = json.optInt(decrypt_string.decrypt(new int[]{4698, 54, 51, 44, 63, 5, 42, 54, 59, 35, 59, 56,
                54, 63}));
        // 解析指标信息
        record.metrics = Metrics.parse(json.optJSONObject(decrypt_string.decrypt(new int[]{33971, 195, 193, 220, 215,
                198, 208, 199})));
        // 解析限制信息
        record.limits = Limits.parse(json.optJSONObject(decrypt_string.decrypt(new int[]{4344, 155, 151, 141, 136, 151,
                150})));
        // Metrics and limits are null when their keys are missing or not objects, so getMetrics
        // and getLimits need null checks.
        return record;
    }

    /**
     * 获取插槽ID
     * 
     * @return 插槽ID字符串
     */
    public String getSlotId() {
        return slotId;
    }

    /**
     * 获取资源指标信息
     * 
     * @return Metrics对象
     */
    public Metrics getMetrics() {
        return metrics;
    }

    /**
     * 判断资源是否可激励
     * 
     * @return 广告类型为2且可点击时返回true，否则返回false
     */
    public boolean isRewardable() {
        // Both conditions must hold: a record with adType 2 that is not clickable still returns
        // false, as does a clickable record of any other type.
        return adType == 2 && clickable;
    }

    /**
     * 获取资源标题
     * 
     * @return 标题字符串
     */
    public String getTitle() {
        return title;
    }

    /**
     * 判断资源是否可点击
     * 
     * @return true表示资源可点击，false表示不可点击
     */
    public boolean isClickable() {
        return clickable;
    }

    /**
     * 获取资源标签数组
     * 
     * @return JSONArray对象，包含资源的标签信息
     */
    public JSONArray getTags() {
        return tags;
    }

    /**
     * 获取资源摘要
     * 
     * @return 摘要字符串
     */
    public String getSummary() {
        return summary;
    }

    /**
     * 获取资源使用限制信息
     * 
     * @return Limits对象
     */
    public Limits getLimits() {
        return limits;
    }

    /**
     * 获取落地页URL
     * 
     * @return 落地页URL字符串
     */
    public String getLandingPage() {
        return landingPage;
    }

    /**
     * 判断资源是否启用
     * 
     * @return true表示资源已启用，false表示未启用
     */
    public boolean isEnabled() {
        // Reflects the parsed flag only; isRewardable does not consult it.
        return enabled;
    }

    /**
     * 将ResourceRecord序列化为JSONObject
     * 
     * @return 包含资源所有信息的JSONObject
     */
    public JSONObject toJson() {
        // Each put runs in order inside one try, so the first JSONException skips the remaining
        // puts.
        JSONObject jsonObject = new JSONObject();
        try {
            // 序列化基本信息
            jsonObject.put(decrypt_string.decrypt(new int[]{56088, 104, 106, 119, 117, 119, 108, 113, 119, 118, 71, 113,
                    124}), title);
            jsonObject.put(decrypt_string.decrypt(new int[]{27599, 166, 188, 144, 188, 166, 163, 170, 161, 187, 144,
                    174, 186, 187, 167}), enabled);
            jsonObject.put(decrypt_string.decrypt(new int[]{30119, 194, 201, 198, 197, 203, 194, 248, 215, 203, 198,
                    222, 198, 197, 203, 194, 248, 198, 210, 211, 207}), clickable);
            jsonObject.put(decrypt_string.decrypt(new int[]{32794, 123, 109, 127, 119, 127, 69, 123, 125, 104, 127, 127,
                    119, 127, 116, 110, 105}), slotId);
            jsonObject.put(decrypt_string.decrypt(new int[]{27929, 120, 110, 124, 116, 124, 70, 105, 107, 112, 111, 120,
                    122, 96}), summary);
            jsonObject.put(decrypt_string.decrypt(new int[]{26263, 251, 254, 225, 242, 200, 244, 228, 253, 200, 251,
                    254, 245, 229, 246, 200, 231, 246, 229, 246, 250}), landingPage);
            // Android's put removes the key when the value is null, so a record without tags
            // produces no tags entry.
            jsonObject.put(decrypt_string.decrypt(new int[]{4707, 23, 2, 16, 8, 16}), tags);
            jsonObject.put(decrypt_string.decrypt(new int[]{43229, 177, 180, 171, 184, 130, 173, 177, 188, 164, 188,
                    191, 177, 184}), adType);
            // 序列化指标信息
            if (metrics != null) {
                // Nested objects are written only when present, so a record parsed without metrics
                // or limits emits neither key.
                jsonObject.put(decrypt_string.decrypt(new int[]{26040, 200, 202, 215, 220, 205, 219, 204}),
                        metrics.toJson());
            }
            // 序列化限制信息
            if (limits != null) {
                jsonObject.put(decrypt_string.decrypt(new int[]{18159, 140, 128, 154, 159, 128, 129}),
                        limits.toJson());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The object is returned even after a failure, so callers cannot tell a complete result
        // from a partial one.
        return jsonObject;
    }

    /**
     * 资源使用限制内部类
     * 包括最小和最大数量
     */
    public static class Limits {
        /** 最小数量限制 */
        public int minCount;

        /** 最大数量限制 */
        public int maxCount;

        /**
         * 从JSONObject解析创建Limits实例
         * 
         * @param json 包含限制信息的JSON对象
         * @return 解析得到的Limits实例，如果输入为空则返回null
         */
        public static Limits parse(JSONObject json) {
            if (json == null) {
                // Null input yields null, which the enclosing record's toJson then skips.
                return null;
            }
            Limits Limits = new Limits();
            // Missing counts become 0, so a zero maximum cannot be told apart from an absent one.
            Limits.minCount = json.optInt(decrypt_string.decrypt(new int[]{9892, 197, 201, 203, 209, 202, 208}));
            Limits.maxCount = json.optInt(decrypt_string.decrypt(new int[]{26828, 184, 164, 190, 169, 191, 164, 163,
                    160, 168}));
            return Limits;
        }

        /**
         * 获取最大数量限制
         * 
         * @return 最大数量值
         */
        public int getMaxCount() {
            return maxCount;
        }

        /**
         * 将Limits序列化为JSONObject
         * 
         * @return 包含限制信息的JSONObject
         */
        public JSONObject toJson() {
            // A new object is built on every call, so editing the result does not touch this
            // Limits.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(decrypt_string.decrypt(new int[]{40624, 209, 221, 223, 197, 222, 196}), minCount);
                jsonObject.put(decrypt_string.decrypt(new int[]{5093, 145, 141, 151, 128, 150, 141, 138, 137, 129}),
                        maxCount);
            } catch (JSONException e) {
                // 写入失败时直接返回已写入的部分
            }
            return jsonObject;
        }

        /**
         * 获取最小数量限制
         * 
         * @return 最小数量值
         */
        public int getMinCount() {
            return minCount;
        }
    }

    /**
     * 资源指标内部类
     * 存储名称、代码、宽度和高度
     */
    public static class Metrics {
        /** 资源名称 */
        public String name;

        /** 资源代码 */
        public String code;

        /** 资源宽度 */
        public double width;

        /** 资源高度 */
        public double height;

        /**
         * 从JSONObject解析创建Metrics实例
         * 
         * @param json 包含指标信息的JSON对象
         * @return 解析得到的Metrics实例，如果输入为空则返回null
         */
        public static Metrics parse(JSONObject json) {
            if (json == null) {
                return null;
            }
            Metrics Metrics = new Metrics();
            // optString gives an empty string for a missing name or code.
            Metrics.name = json.optString(decrypt_string.decrypt(new int[]{31870, 10, 23, 10, 18, 27}));
            Metrics.code = json.optString(decrypt_string.decrypt(new int[]{63092, 29, 25, 21, 19, 17}));
            // optDouble returns NaN for a missing or unparsable size, and that NaN is stored as
            // is.
            Metrics.width = json.optDouble(decrypt_string.decrypt(new int[]{60519, 23, 21, 14, 4, 2}));
            Metrics.height = json.optDouble(decrypt_string.decrypt(new int[]{31285, 90, 71, 92, 82, 92, 91, 106, 69, 71,
                    92, 86, 80}));
            return Metrics;
        }

        /**
         * 将Metrics序列化为JSONObject
         * 
         * @return 包含指标信息的JSONObject
         */
        public JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(decrypt_string.decrypt(new int[]{64740, 144, 141, 144, 136, 129}), name);
                jsonObject.put(decrypt_string.decrypt(new int[]{42137, 240, 244, 248, 254, 252}), code);
                // JSONObject rejects NaN and infinite doubles, so a missing width makes this put
                // throw: name and code are kept, and width and height are left out of the returned
                // object.
                jsonObject.put(decrypt_string.decrypt(new int[]{65314, 82, 80, 75, 65, 71}), width);
                jsonObject.put(decrypt_string.decrypt(new int[]{16829, 210, 207, 212, 218, 212, 211, 226, 205, 207, 212,
                        222, 216}), height);
            } catch (JSONException e) {
                // 写入失败时直接返回已写入的部分
            }
            return jsonObject;
        }

        /**
         * 获取资源代码
         * 
         * @return 资源代码字符串
         */
        public String getCode() {
            return code;
        }

        /**
         * 获取资源宽度
         * 
         * @return 资源宽度值
         */
        public double getWidth() {
            return width;
        }

        /**
         * 获取资源高度
         * 
         * @return 资源高度值
         */
        public double getHeight() {
            return height;
        }

        /**
         * 获取资源名称
         * 
         * @return 资源名称字符串
         */
        public String getName() {
            return name;
        }
    }

    /**
     * Returns the array last set, null by default; parse never fills it.
     */
    public JSONArray getJsonArray() {
        return jsonArray;
    }

    /**
     * Stores the reference as given, so later changes to the passed array are visible through
     * getJsonArray.
     */
    public void setJsonArray(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }

    /**
     * Null until setDeepLink is called, including on records created by parse.
     */
    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    /**
     * Null until setFilePath is called, and never included in toJson output.
     */
    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
