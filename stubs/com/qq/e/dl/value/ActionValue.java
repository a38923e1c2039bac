// Stand-in for the GDT dynamic-layout value base: a template value read against JSON data.
package com.qq.e.dl.value;

import org.json.JSONObject;

public abstract class ActionValue {

    public enum Kind {
        STATIC, DYNAMIC;

        public boolean isDynamic() {
            return this == DYNAMIC;
        }
    }

    public abstract Object getValue(JSONObject... params);

    public abstract Kind getKind();

    public ActionValue self() {
        return this;
    }

    public String getString(JSONObject... params) {
        Object value = getValue(params);
        return value == null ? null : String.valueOf(value);
    }

    public int getInt(JSONObject... params) {
        Object value = getValue(params);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 0 : (int) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public float getFloat(JSONObject... params) {
        Object value = getValue(params);
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        try {
            return value == null ? 0 : Float.parseFloat(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getCount(JSONObject... params) {
        Object value = getValue(params);
        if (value instanceof org.json.JSONArray) {
            return ((org.json.JSONArray) value).length();
        }
        return getInt(params);
    }

    public Value getNumber(JSONObject... params) {
        return new Value(getFloat(params));
    }

    public Object evaluate(JSONObject... params) {
        return getValue(params);
    }

    public int evaluateInt(JSONObject... params) {
        return getInt(params);
    }

    public Object getRaw() {
        return getValue();
    }

    public int intValue() {
        return getInt();
    }

    public float floatValue() {
        return getFloat();
    }

    public Value toValue() {
        return Value.parse(getValue());
    }

    public Value getSize() {
        return toValue();
    }

    public Value getDimension() {
        return toValue();
    }

    public Value getDistance() {
        return toValue();
    }

    public Object getObject() {
        return getValue();
    }
}
