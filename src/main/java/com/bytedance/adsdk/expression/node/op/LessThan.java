/*
 * Less-than node: left then right are evaluated, and a null from either returns null at once.
 * Otherwise the result comes from the arithmetic LessThan.lessThan helper, with right cast to
 * Number.
 */
package com.bytedance.adsdk.expression.node.op;

import com.bytedance.adsdk.expression.core.type.Operator;

import java.util.Map;

import org.json.JSONObject;

public class LessThan extends BinaryOperator {
    public LessThan() {
        super(Operator.LESS_THAN);
    }


    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        Object l = left.evaluate(data);
        if (l == null) {
            return null;
        }
        Object r = right.evaluate(data);
        if (r == null){
            return null;
        }
        return com.bytedance.adsdk.f.f.ci.arithmetic.LessThan.lessThan(l, (Number) r);

    }

}
