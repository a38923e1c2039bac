// Stand-in for the Kuaishou ad SDK class RangerFieldHolder (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class RangerFieldHolder implements com.kwad.sdk.core.JsonConverter {
    public RangerFieldHolder() {
    }
    // Reads and writes the model's public fields, one key per field name.
    @Override
    public void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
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
                } else if (com.kwad.sdk.core.JsonModel.class.isAssignableFrom(type)) {
                    com.kwad.sdk.core.JsonModel child = (com.kwad.sdk.core.JsonModel) type.getDeclaredConstructor().newInstance();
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
    
    @Override
    public org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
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
