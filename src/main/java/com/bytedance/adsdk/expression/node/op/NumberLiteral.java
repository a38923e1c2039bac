/*
 * Numeric constant parsed once from its token and returned unchanged by evaluate. Text containing
 * a dot becomes a Float, switching to a Double if the Float overflows. Other text becomes an
 * Integer, or a Long if it does not fit in an int.
 */
package com.bytedance.adsdk.expression.node.op;

import com.bytedance.adsdk.expression.core.node.Expression;
import com.bytedance.adsdk.expression.core.type.BasicNodeType;
import com.bytedance.adsdk.expression.core.type.NodeType;

import java.util.Map;

import org.json.JSONObject;

public class NumberLiteral implements Expression {
    private Number value;//Numerical type

    public NumberLiteral(String str) {
        if (str.indexOf('.') > -1) {
            value = Float.valueOf(str);
            // For example "3.5e38" exceeds the Float maximum of about 3.4e38, so it becomes
            // infinite as a Float and is stored as the Double 3.5E38.
            if (((Float) value).isInfinite()) {
                value = Double.valueOf(str);
            }
        } else {
            try {
                value = Integer.valueOf(str);
            } catch (NumberFormatException e) {
                // For example "3000000000" exceeds Integer.MAX_VALUE of 2147483647, so it becomes
                // a Long; text beyond the long range throws NumberFormatException out of the
                // constructor.
                value = Long.valueOf(str);
            }
        }

    }


    @Override
    public String toExpressionString() {
        // The boxed value's own toString is used, so the token "1.50" renders as 1.5.
        return value.toString();
    }

    @Override
    public String toString() {
        return this.toExpressionString();
    }

    @Override
    public NodeType getType() {
        return BasicNodeType.NUMBER;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        return value;
    }

}
