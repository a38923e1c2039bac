/*
 * Division node: left then right are evaluated, and a null from either returns null at once.
 * Otherwise both are cast to Number and passed to the arithmetic Divide.divide helper.
 */
package com.bytedance.adsdk.expression.node.op;

import com.bytedance.adsdk.expression.core.type.Operator;

import java.util.Map;

import org.json.JSONObject;

public class Divide extends BinaryOperator {
    public Divide() {
        super(Operator.DIVIDE);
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
        return com.bytedance.adsdk.f.f.ci.arithmetic.Divide.divide((Number) l, (Number) r);
    }
}
