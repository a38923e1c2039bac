// Stand-in for the Pangle expression engine's node interface.
package com.bytedance.adsdk.expression.core.node;

import com.bytedance.adsdk.expression.core.type.NodeType;

import java.util.Map;

import org.json.JSONObject;

public interface Expression {
    Object evaluate(Map<String, JSONObject> data);

    String toExpressionString();

    NodeType getType();
}
