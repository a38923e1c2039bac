/*
 * Variable node that resolves a path string against the JSONObject stored under a fixed key in the
 * data map. resolve splits the path with a fixed regex into segments, and resolvePath walks one
 * segment per level. A segment holding a begin and an end marker is read as an array name plus an
 * integer index; any other segment is a plain key. Intermediate JSONObjects, and strings holding
 * JSON text, are descended into.
 */
package com.bytedance.adsdk.expression.node.op;

import android.text.TextUtils;

import com.bytedance.adsdk.expression.core.node.Expression;
import com.bytedance.adsdk.expression.core.type.BasicNodeType;
import com.bytedance.adsdk.expression.core.type.NodeType;
import com.common.decrypt_string;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Looks up a value in the JSON data by its path.
 */
public class JsonPath implements Expression {
    /**
     * The raw path, returned unchanged by toExpressionString.
     */
    private final String key;

    public JsonPath(String key) {
        this.key = key;

    }
    @Override
    public String toExpressionString() {
        return key;
    }

    @Override
    public String toString() {
        return decrypt_string.decrypt(new int[]{32137,223, 232, 251, 224, 232, 235, 229, 236, 199, 230, 237, 236, 169, 210, 229, 224, 253, 236, 251, 232, 229, 250, 180})+key+decrypt_string.decrypt(new int[]{6693,120});
    }


    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        // Null or empty data gives null before any lookup is tried.
        if (data == null || data.size() <= 0) {
            return null;
        }
        Object obj = resolve(key, data.get(decrypt_string.decrypt(new int[]{18579,247, 246, 245, 242, 230, 255, 231, 204, 248, 246, 234})));
        // JSON null at the end of the path is reported as Java null, so callers deal with only one
        // null form.
        if (obj == JSONObject.NULL) {
            return null;
        }
        return obj;
    }

    @Override
    public NodeType getType() {
        return BasicNodeType.VARIABLE;
    }


    public Object resolve(String path, JSONObject json) {
        // TextUtils.isEmpty covers both a null and an empty path.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String[] paths = path.split(decrypt_string.decrypt(new int[]{31459,191, 205}));
        return resolvePath(paths, 0, json);
    }

    private Object resolvePath(String[] paths, int curLevel, JSONObject json) {
        // The walk ends with null once the level passes the last segment or the current object is
        // missing.
        if (paths == null || paths.length <= 0 || curLevel >= paths.length
                || json == null) {
            return null;
        }
        Object value = null;
        String curLevelKey = paths[curLevel];
        int beginIndex = curLevelKey.indexOf(decrypt_string.decrypt(new int[]{8042,49}));
        int endIndex = curLevelKey.indexOf(decrypt_string.decrypt(new int[]{27342,147}));
        // A segment counts as array access only when both markers are found and the begin marker
        // is not after the end marker.
        if (beginIndex >= 0 && endIndex >= 0 && beginIndex <= endIndex) {
            String arrayName = curLevelKey.substring(0, beginIndex);
            int index = 0;
            try {
                // The text between the markers must parse as an int; if it does not, the whole
                // lookup returns null. For example, index text 2 selects the third element.
                index = Integer.parseInt(curLevelKey.substring(beginIndex + 1, endIndex));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return null;
            }
            value = json.opt(arrayName);
            // A named value that is not a JSONArray gives null; JSONArray.opt also gives null for
            // an index outside the array.
            if (value instanceof JSONArray) {
                value = ((JSONArray) value).opt(index);
            } else {
                value = null;
            }
        } else {
            value = json.opt(curLevelKey);
        }
        // The last segment's value is returned as found, of any type, including JSONObject.NULL,
        // which evaluate maps to null.
        if (curLevel == paths.length - 1) {
            return value;
        }
        // A string in the middle of the path is parsed as JSON so the walk can reach into JSON
        // stored as text. If it fails to parse, that string is returned and the remaining segments
        // are skipped.
        if (value instanceof String) {
            try {
                return resolvePath(paths, curLevel + 1, new JSONObject((String) value));
            } catch (JSONException e) {
                e.printStackTrace();
                return value;
            }
        }else if (value instanceof JSONObject){
            return resolvePath(paths, curLevel + 1,(JSONObject) value);
        }
        // Any other intermediate value, such as a number, an array or null, ends the walk with
        // null.
        return null;
    }

}
