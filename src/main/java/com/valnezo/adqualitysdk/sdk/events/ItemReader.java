/*
 * Reads the string at index in the array, empty when the index has no value, and returns what
 * KeyCodec.intern makes of it; getStyle uses it to build field names.
 */
package com.valnezo.adqualitysdk.sdk.events;

import org.json.JSONArray;

// 读取数组中第 index 项字符串并交给 KeyCodec 转换。
public final class ItemReader implements JsonUtils.ItemFactory {
    @Override
    public final Object create(JSONArray arr, int index) {
        return KeyCodec.intern(arr.optString(index));
    }
}
