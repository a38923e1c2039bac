// Stand-in for the Pangle expression engine's transform function: gives its first argument as text.
package com.bytedance.adsdk.expression;

import org.json.JSONObject;

public class TransformFunction implements Function2 {
    @Override
    public Object evaluate(JSONObject root, Object[] args) {
        return args == null || args.length == 0 || args[0] == null ? null : String.valueOf(args[0]);
    }
}
