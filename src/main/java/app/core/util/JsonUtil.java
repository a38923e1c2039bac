/*
 * Wraps Gson for parsing, tree conversion and merging JSON objects. The shared GSON instance is
 * pretty-printing and is used only by mergeJson, whose output therefore comes out indented. The
 * other helpers create a plain Gson each call. mergeObjects copies keys from the first object into
 * the second in place, descending into nested objects.
 */
package app.core.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class JsonUtil {
    /**
     * Built once in the static block with pretty printing enabled.
     */
    private static final Gson GSON;
    private static final boolean DEBUG = false;

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        GSON = builder.create();
    }

    public static <T> List<T> fromJsonList(String json, TypeToken<List<T>> typeToken) {
        Gson gson = new Gson();
        return gson.fromJson(json, typeToken.getType());
    }

    public static <T> T fromJson(String json, Class<T> type) {
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    /**
     * 合并多个 JSON 对象
     *
     * @param jsons 需要合并的内容
     * @return 合并后的 JSON 字符串
     */
    public static String mergeJson(String... jsons) {
        // Each later string becomes the target, and the accumulated result is merged into it, so
        // earlier inputs win. Example: mergeJson("{x:1,y:null}", "{x:2,y:3,z:4}") gives x
        // overwritten to 1, y removed, z kept, that is {x:1,z:4}.
        JsonObject mergedJson = null;
        try {
            for (String json : jsons) {
                if (mergedJson != null) {
                    JsonObject jsonObject = GSON.fromJson(json, JsonObject.class);
                    mergedJson = mergeObjects(mergedJson, jsonObject);
                } else {
                    mergedJson = GSON.fromJson(json, JsonObject.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On a parse failure the exception is printed and whatever had been merged before it is
        // serialised.
        return GSON.toJson(mergedJson);
    }

    /**
     * second is mutated and returned. A JSON null in first deletes that key from second, nested
     * objects merge recursively, and any other value replaces second's value.
     */
    public static JsonObject mergeObjects(JsonObject first, JsonObject second) {
        for (Map.Entry<String, JsonElement> entry : first.entrySet()) {
            String key = entry.getKey();
            JsonElement value = entry.getValue();
            if (!second.has(key)) {
                if(value.isJsonNull()){
                    continue;
                }else{
                    // 如果第二个对象中没有当前属性，直接添加
                    second.add(key, value);
                }

            } else {
                if (value.isJsonNull()) {
                    // 如果第一个对象中的属性为 null，则删除第二个对象中的对应属性
                    second.remove(key);
                } else if (value.isJsonObject()) {
                    // 如果当前属性是 JsonObject，则递归合并
                    JsonObject subFirstObject = value.getAsJsonObject();
                    // The recursive merge mutates the nested object that second holds, so the
                    // result needs no reassignment.
                    JsonObject subSecondObject = second.get(key).getAsJsonObject();
                    mergeObjects(subFirstObject, subSecondObject);
                } else {
                    // 否则，直接覆盖第二个对象的属性值
                    second.add(key, value);
                }
            }

        }

        return second;
    }

    public static JsonElement toJsonElement(Object src) {
        Gson gson = new Gson();
        return gson.toJsonTree(src);
    }
}
