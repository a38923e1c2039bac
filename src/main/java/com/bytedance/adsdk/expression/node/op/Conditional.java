/*
 * Ternary node whose condition, then and else parts are set through the TernaryParts setters.
 * evaluate runs the condition first, then only the chosen branch, so the other branch's side
 * effects and failures never happen. A null condition result yields null without touching either
 * branch.
 */
package com.bytedance.adsdk.expression.node.op;

import com.bytedance.adsdk.expression.core.node.Expression;
import com.bytedance.adsdk.expression.core.node.TernaryParts;
import com.bytedance.adsdk.expression.core.type.BasicNodeType;
import com.bytedance.adsdk.expression.core.type.NodeType;
import com.common.decrypt_string;

import java.util.Map;

import org.json.JSONObject;

public class Conditional implements TernaryParts {
    private Expression condition;
    private Expression thenExpr;
    private Expression elseExpr;

    public Conditional() {
    }

    @Override
    public void setThen(Expression expression) {
        this.thenExpr = expression;
    }

    @Override
    public String toString() {
        return this.toExpressionString();
    }


    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        Object value = condition.evaluate(data);
        if (value == null) {
            return null;
        }
        // The condition must evaluate to a Boolean: unlike And and Or, no isTruthy conversion is
        // applied here, so a Number or String fails this cast.
        if ((Boolean) value) {
            return thenExpr.evaluate(data);
        } else {
            return elseExpr.evaluate(data);
        }
    }

    @Override
    public void setElse(Expression expression) {
        this.elseExpr = expression;
    }

    @Override
    public String toExpressionString() {
        // All three parts must be set before rendering; the two separators placed between them are
        // fixed strings.
        return condition.toExpressionString() + decrypt_string.decrypt(new int[]{24101, 26})
                + thenExpr.toExpressionString() + decrypt_string.decrypt(new int[]{14532, 254})
                + elseExpr.toExpressionString();

    }

    @Override
    public NodeType getType() {
        return BasicNodeType.OPERATOR;
    }

    @Override
    public void setCondition(Expression expression) {
        this.condition = expression;

    }

}
