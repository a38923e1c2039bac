/*
 * Logical AND node: each side's value is converted with TreeBuilder.isTruthy and a Boolean is
 * returned, and Java's && evaluates the right side only when the left is truthy.
 */
package com.bytedance.adsdk.expression.node.op;

import com.bytedance.adsdk.expression.core.type.Operator;
import com.bytedance.adsdk.expression.parse.tree.TreeBuilder;

import java.util.Map;

import org.json.JSONObject;

public class And extends BinaryOperator {

    public And() {
        super(Operator.AND);
    }


    @Override
    public String toString() {
        return this.toExpressionString();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        return TreeBuilder.isTruthy(left.evaluate(data)) && TreeBuilder.isTruthy(right.evaluate(data));
    }

}
