// Stand-in for the Pangle expression engine's operator rule: the longest operator symbol.
package com.bytedance.adsdk.expression.parse.rule.impl;

import com.bytedance.adsdk.expression.core.node.Expression;
import com.bytedance.adsdk.expression.core.type.Operator;

import java.util.Deque;

public class OperatorRule extends TokenRule {
    @Override
    public int match(String template, int begin, Deque<Expression> queue) {
        Operator op = Operator.match(template, begin);
        if (op == null || op == Operator.QUESTION || op == Operator.COLON) return begin;
        queue.push(op);
        return begin + op.getSymbol().length();
    }
}
