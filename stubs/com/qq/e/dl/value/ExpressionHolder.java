// Stand-in for the GDT dynamic-layout binding holder: an expression and the array it last produced.
package com.qq.e.dl.value;

import org.json.JSONArray;

public class ExpressionHolder {

    private final Expression expression;
    private volatile JSONArray data;

    public ExpressionHolder(Expression expression) {
        this.expression = expression;
    }

    public Expression getExpression() {
        return expression;
    }

    public JSONArray getData() {
        return data;
    }

    public void setData(JSONArray data) {
        this.data = data;
    }
}
