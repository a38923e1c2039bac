/*
 * Equality node that evaluates both sides even when one is null: two nulls are equal, and exactly
 * one null is unequal. Two Numbers compare through NumberEquality; anything else uses the left
 * value's equals.
 */
package com.bytedance.adsdk.expression.node.op;

import com.bytedance.adsdk.expression.core.type.Operator;
import com.bytedance.adsdk.f.f.ci.arithmetic.NumberEquality;

import java.util.Map;

import org.json.JSONObject;

public class Equals extends BinaryOperator {
    public Equals() {
        super(Operator.EQUALS);
    }


    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        Object l = left.evaluate(data);
        Object r = right.evaluate(data);
        if (l == null && r == null) {
            return Boolean.TRUE;
        } else if (l == null && r != null) {
            return Boolean.FALSE;
        } else if (l != null && r == null) {
            return Boolean.FALSE;
        }
        // Numbers are routed here because in Java Integer.valueOf(1).equals(Long.valueOf(1)) is
        // false.
        if (l instanceof Number && r instanceof Number) {
            return NumberEquality.equals((Number) l, (Number) r);
        }
        // Mixed types, such as a String and an Integer, fall to the left value's equals, which
        // gives false for that pair.
        return l.equals(r);

    }

}
