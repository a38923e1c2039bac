/*
 * Less-or-equal node: after null checks on each side it negates the arithmetic
 * GreaterThan.greaterThan result, so it is true exactly when left is not above right. Right must
 * be a Number; left is passed uncast.
 */
package com.bytedance.adsdk.expression.node.op;

import com.bytedance.adsdk.expression.core.type.Operator;

import java.util.Map;

import org.json.JSONObject;

public class LessOrEqual extends BinaryOperator {
    public LessOrEqual() {
        super(Operator.LESS_OR_EQUAL);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        Object l = left.evaluate(data);
        if (l == null) {
            return null;
        }
        Object r = right.evaluate(data);
        if (r == null) {
            return null;
        }
        return !(boolean) com.bytedance.adsdk.f.f.ci.arithmetic.GreaterThan.greaterThan(l, (Number) r);
    }

}
