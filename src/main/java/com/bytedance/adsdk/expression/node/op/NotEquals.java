/*
 * Inequality node that inverts each rule of Equals: two nulls give false, and exactly one null
 * gives true. Two Numbers give the negated NumberEquality result; other pairs give the negated
 * equals result of the left value.
 */
package com.bytedance.adsdk.expression.node.op;

import com.bytedance.adsdk.expression.core.type.Operator;
import com.bytedance.adsdk.f.f.ci.arithmetic.NumberEquality;

import java.util.Map;

import org.json.JSONObject;

public class NotEquals extends BinaryOperator {
    public NotEquals() {
        super(Operator.NOT_EQUALS);
    }


    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        Object l = left.evaluate(data);
        Object r = right.evaluate(data);
        if (l == null && r == null) {
            return Boolean.FALSE;
        } else if (l == null && r != null) {
            return Boolean.TRUE;
        } else if (l != null && r == null) {
            return Boolean.TRUE;
        }
        if (l instanceof Number && r instanceof Number) {
            return !NumberEquality.equals((Number) l, (Number) r);
        }
        // Mixed types such as the String "5" and the Integer 5 are unequal under equals, so this
        // returns true for them.
        return !l.equals(r);

    }
}
