// Stand-in for the Kuaishou ad SDK's model-to-JSON converter contract.
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface JsonConverter<T extends JsonModel> {
    // Stand-in converters that do not override these read and write the model's public fields, one key per field name.
    default void parseJson(T model, JSONObject json) {
        if (json == null) {
            return;
        }
        for (java.lang.reflect.Field field : model.getClass().getFields()) {
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) || !json.has(field.getName())) {
                continue;
            }
            try {
                Class<?> type = field.getType();
                String key = field.getName();
                if (type == int.class) {
                    field.setInt(model, json.optInt(key));
                } else if (type == long.class) {
                    field.setLong(model, json.optLong(key));
                } else if (type == boolean.class) {
                    field.setBoolean(model, json.optBoolean(key));
                } else if (type == double.class) {
                    field.setDouble(model, json.optDouble(key));
                } else if (type == float.class) {
                    field.setFloat(model, (float) json.optDouble(key));
                } else if (type == String.class) {
                    field.set(model, json.optString(key));
                } else if (JsonModel.class.isAssignableFrom(type)) {
                    JsonModel child = (JsonModel) type.getDeclaredConstructor().newInstance();
                    child.parseJson(json.optJSONObject(key));
                    field.set(model, child);
                } else if (type.isInstance(json.opt(key))) {
                    field.set(model, json.opt(key));
                }
            } catch (ReflectiveOperationException e) {
                // a field that cannot be set keeps its value
            }
        }
    }

    default JSONObject toJson(T model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        for (java.lang.reflect.Field field : model.getClass().getFields()) {
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                com.kwad.sdk.utils.JsonUtils.putValue(json, field.getName(), field.get(model));
            } catch (IllegalAccessException e) {
                // an unreadable field is left out
            }
        }
        return json;
    }
}
