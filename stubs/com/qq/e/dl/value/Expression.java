// Stand-in for the GDT dynamic-layout expression base: evaluated against each data object in turn.
package com.qq.e.dl.value;

import org.json.JSONObject;

public abstract class Expression extends ActionValue {

    public final String expression;

    public Expression(String expression) {
        this.expression = expression;
    }

    public abstract Object evaluate(JSONObject params);

    @Override
    public Object getValue(JSONObject... params) {
        if (params == null) {
            return null;
        }
        for (JSONObject param : params) {
            Object result = evaluate(param);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    @Override
    public Kind getKind() {
        return Kind.DYNAMIC;
    }

    @Override
    public String toString() {
        return expression;
    }

    /** The value used on the first data pass; an expression is its own first value. */
    public ActionValue getInitialValue() {
        return this;
    }

    public String getText() {
        return expression;
    }
}
