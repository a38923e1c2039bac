// Stand-in for the GDT dynamic-layout path step: an object key or an array index.
package com.qq.e.dl.value;

import org.json.JSONArray;
import org.json.JSONObject;

public class PathSegment {

    public final String key;
    public final int index;

    public PathSegment(String key) {
        this.key = key;
        this.index = -1;
    }

    public PathSegment(int index) {
        this.key = null;
        this.index = index;
    }

    public Object extract(Object source) {
        if (key != null && source instanceof JSONObject) {
            return ((JSONObject) source).opt(key);
        }
        if (key == null && source instanceof JSONArray) {
            return ((JSONArray) source).opt(index);
        }
        return null;
    }
}
