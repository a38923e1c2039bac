/*
 * An expression that joins a list of parts into one string, each part being a literal or a nested
 * expression. evaluate, getValue and getString walk the parts in order under one rule. Literal
 * parts are always appended, an expression part that yields null makes the whole result null, and
 * other part types are skipped. A null or empty part list gives null, not an empty string.
 * ExpressionParser builds these when a template splits into several tokens.
 */
package com.qq.e.dl.value;

import com.common.decrypt_string;

import java.util.List;

import org.json.JSONObject;

public class ConcatExpression extends Expression {

    public List<ActionValue> parts;

    public ConcatExpression(List<ActionValue> parts) {
        super(decrypt_string.decrypt(new int[]{57623}));
        this.parts = parts;
    }

    @Override
    public ActionValue self() {
        return this;
    }

    @Override
    public Object evaluate(JSONObject params) {
        if (parts == null || parts.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        ActionValue actionValue;
        Object result;
        for (int i = 0, size = parts.size(); i < size; i++) {
            actionValue = parts.get(i);
            // LiteralExpression is tested first, so literal parts are always appended and never
            // trigger the null short-circuit.
            if (actionValue instanceof LiteralExpression) {

                sb.append(actionValue.getString(params));
            } else if (actionValue instanceof Expression) {
                result = ((Expression) actionValue).evaluate(params);

                // Example: the part "id_" followed by an expression resolving to 7 gives "id_7";
                // if that expression resolves to null the result is null, not "id_".
                if (null == result) {
                    return null;
                } else {
                    sb.append(result);
                }
            }
        }

        return sb.toString();
    }

    @Override
    public Object getValue(JSONObject... params) {
        if (parts == null || parts.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        ActionValue actionValue;
        for (int i = 0, size = parts.size(); i < size; i++) {
            actionValue = parts.get(i);
            if (actionValue instanceof LiteralExpression) {

                // Literal parts are appended through getValue here, so a null literal value is
                // appended as the text null by StringBuilder.
                sb.append(actionValue.getValue(params));
            } else if (actionValue instanceof Expression) {
                if (null == actionValue.getValue(params)) {
                    return null;
                } else {
                    sb.append(actionValue.getValue(params));
                }
            }
        }

        return sb.toString();
    }

    @Override
    public String getString(JSONObject... params) {
        if (parts == null || parts.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        ActionValue actionValue;
        String result;
        for (int i = 0, size = parts.size(); i < size; i++) {
            actionValue = parts.get(i);
            if (actionValue instanceof LiteralExpression) {
                result = actionValue.getString(params);
            } else if (actionValue instanceof Expression) {
                result = actionValue.getString(params);
                if (null == result) {
                    return null;
                }
            } else {
                // Only literals and expressions contribute to the string; anything else is left
                // out.
                continue;
            }
            sb.append(result);
        }

        return sb.toString();
    }
}
