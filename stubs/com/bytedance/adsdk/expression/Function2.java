// Stand-in for the Pangle expression engine's function interface.
package com.bytedance.adsdk.expression;

import org.json.JSONObject;

public interface Function2 {
    Object evaluate(JSONObject root, Object[] args);
}
