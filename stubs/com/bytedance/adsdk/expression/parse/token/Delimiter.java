// Stand-in for the Pangle expression engine's delimiter tokens.
package com.bytedance.adsdk.expression.parse.token;

import com.bytedance.adsdk.expression.core.node.Expression;
import com.bytedance.adsdk.expression.core.type.NodeType;

import java.util.Map;

import org.json.JSONObject;

public enum Delimiter implements NodeType, Expression {
    LEFT_PAREN("("), RIGHT_PAREN(")"), COMMA(",");

    private final String symbol;

    Delimiter(String symbol) {
        this.symbol = symbol;
    }

    public static boolean isDelimiter(NodeType type) {
        return type instanceof Delimiter;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        throw new UnsupportedOperationException(symbol);
    }

    @Override
    public String toExpressionString() {
        return symbol;
    }

    @Override
    public NodeType getType() {
        return this;
    }
}
