/*
 * Subtraction node: left then right are evaluated, and a null from either returns null at once.
 * Otherwise both are cast to Number and passed to Subtraction.subtract.
 */
package com.bytedance.adsdk.expression.node.op;

import com.bytedance.adsdk.expression.core.type.Operator;
import com.bytedance.adsdk.f.f.ci.arithmetic.Subtraction;

import java.util.Map;

import org.json.JSONObject;

public class Subtract extends BinaryOperator {

    public Subtract() {
        super(Operator.SUBTRACT);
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
        return Subtraction.subtract((Number) l, (Number) r);
    }
}
