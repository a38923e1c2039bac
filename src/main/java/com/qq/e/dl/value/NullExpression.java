/*
 * A literal for JSON null: numeric getters give 0, getValue gives null and getNumber a Value of 0,
 * while getString and toString return fixed text. ExpressionParser.parseLiteral creates a new one
 * for each null value instead of caching it.
 */
package com.qq.e.dl.value;

import com.common.decrypt_string;

import org.json.JSONObject;

public class NullExpression extends LiteralExpression {

    public NullExpression() {
        super(null);
    }

    @Override
    public int getInt(JSONObject... params) {
        return 0;
    }

    @Override
    public int getCount(JSONObject... params) {
        return 0;
    }

    @Override
    public Object getValue(JSONObject... params) {
        return null;
    }

    @Override
    public float getFloat(JSONObject... params) {
        return 0;
    }

    @Override
    public String getString(JSONObject... params) {
        return decrypt_string.decrypt(new int[]{16984});
    }

    @Override
    public Value getNumber(JSONObject... params) {
        return new Value(0);
    }

    @Override
    public String toString() {
        return decrypt_string.decrypt(new int[]{43315});
    }

}
