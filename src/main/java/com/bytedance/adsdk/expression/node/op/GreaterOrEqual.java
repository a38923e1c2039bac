/*
 * Greater-or-equal node: after null checks on each side it negates the arithmetic
 * LessThan.lessThan result, so it is true exactly when left is not below right. Right must be a
 * Number; left is passed uncast.
 */
package com.bytedance.adsdk.expression.node.op;

import com.bytedance.adsdk.expression.core.type.Operator;

import java.util.Map;

import org.json.JSONObject;

public class GreaterOrEqual extends BinaryOperator {
    public GreaterOrEqual() {
        super(Operator.GREATER_OR_EQUAL);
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
        // The unboxing cast requires the helper to return a non-null Boolean.
        return !(boolean) com.bytedance.adsdk.f.f.ci.arithmetic.LessThan.lessThan(l, (Number) r);

    }

}
