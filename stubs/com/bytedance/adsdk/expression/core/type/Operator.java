// Stand-in for the Pangle expression engine's operators: each is also its own token.
package com.bytedance.adsdk.expression.core.type;

import com.bytedance.adsdk.expression.core.node.Expression;

import java.util.Map;

import org.json.JSONObject;

public enum Operator implements NodeType, Expression {
    // Higher priority binds tighter; 0 is left to the conditional.
    MULTIPLY("*", 5), DIVIDE("/", 5), MODULO("%", 5),
    ADD("+", 4), SUBTRACT("-", 4),
    GREATER_OR_EQUAL(">=", 3), LESS_OR_EQUAL("<=", 3), GREATER_THAN(">", 3), LESS_THAN("<", 3),
    EQUALS("==", 2), NOT_EQUALS("!=", 2),
    AND("&&", 1), OR("||", 1),
    QUESTION("?", 0), COLON(":", 0);

    private final String symbol;
    private final int priority;

    Operator(String symbol, int priority) {
        this.symbol = symbol;
        this.priority = priority;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getPriority() {
        return priority;
    }

    public static boolean isOperator(NodeType type) {
        return type instanceof Operator;
    }

    // The operator whose symbol starts the text at the position, the longest one first.
    public static Operator match(String text, int pos) {
        Operator best = null;
        for (Operator op : values()) {
            if (text.startsWith(op.symbol, pos) && (best == null || op.symbol.length() > best.symbol.length())) {
                best = op;
            }
        }
        return best;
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
