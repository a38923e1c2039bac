// Stand-in for the GDT dynamic-layout literal: a fixed value from the template.
package com.qq.e.dl.value;

import org.json.JSONObject;

public class LiteralExpression extends ActionValue {

    private final Object value;

    public LiteralExpression(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue(JSONObject... params) {
        return value;
    }

    public Value getValue() {
        return toValue();
    }

    /**
     * A text literal that still holds an expression marker is filled in later, so it counts as
     * dynamic.
     */
    @Override
    public Kind getKind() {
        return value instanceof String && ExpressionParser.containsExpression((String) value)
                ? Kind.DYNAMIC : Kind.STATIC;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
