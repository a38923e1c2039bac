// Stand-in for the Pangle expression engine's conditional rule: the ? and : marks.
package com.bytedance.adsdk.expression.parse.rule.impl;

import com.bytedance.adsdk.expression.core.node.Expression;
import com.bytedance.adsdk.expression.core.type.Operator;

import java.util.Deque;

public class TernaryRule extends TokenRule {
    @Override
    public int match(String template, int begin, Deque<Expression> queue) {
        char c = template.charAt(begin);
        if (c == '?') {
            queue.push(Operator.QUESTION);
        } else if (c == ':') {
            queue.push(Operator.COLON);
        } else {
            return begin;
        }
        return begin + 1;
    }
}
