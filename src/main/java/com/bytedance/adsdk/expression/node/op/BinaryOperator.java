/*
 * Base for two-operand nodes: it stores the operator kind and the left and right children. A
 * builder must set both children with setLeft and setRight before evaluate or toExpressionString
 * is called, since neither checks for null.
 */
package com.bytedance.adsdk.expression.node.op;

import com.bytedance.adsdk.expression.core.node.Expression;
import com.bytedance.adsdk.expression.core.type.BasicNodeType;
import com.bytedance.adsdk.expression.core.type.NodeType;
import com.bytedance.adsdk.expression.core.type.Operator;

public abstract class BinaryOperator implements Expression {
    public Operator opType;
    public Expression right;
    public Expression left;

    public BinaryOperator(Operator operator) {
        opType = operator;
    }

    public void setRight(Expression node) {
        this.right = node;
    }

    @Override
    public String toString() {
        return toExpressionString();
    }

    public void setLeft(Expression node) {
        this.left = node;
    }

    @Override
    public String toExpressionString() {
        // Joins the children's text around the operator symbol with no spaces or parentheses, so
        // the grouping of nested operators is not visible in the output.
        return left.toExpressionString() + opType.getSymbol() + right.toExpressionString();
    }

    @Override
    public NodeType getType() {
        return BasicNodeType.OPERATOR;
    }
}
