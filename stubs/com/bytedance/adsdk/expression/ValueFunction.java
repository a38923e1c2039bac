// Stand-in for the Pangle expression engine's value function: gives its first argument.
package com.bytedance.adsdk.expression;

import org.json.JSONObject;

public class ValueFunction implements Function2 {
    @Override
    public Object evaluate(JSONObject root, Object[] args) {
        return args == null || args.length == 0 ? null : args[0];
    }
}
