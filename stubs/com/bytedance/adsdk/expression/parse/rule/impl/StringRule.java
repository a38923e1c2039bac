// Stand-in for the Pangle expression engine's string rule: quoted text becomes a string literal.
package com.bytedance.adsdk.expression.parse.rule.impl;

import com.bytedance.adsdk.expression.core.node.Expression;
import com.bytedance.adsdk.expression.node.op.StringLiteral;

import java.util.Deque;

public class StringRule extends TokenRule {
    @Override
    public int match(String template, int begin, Deque<Expression> queue) {
        char quote = template.charAt(begin);
        if (quote != '\'' && quote != '"') return begin;
        int end = template.indexOf(quote, begin + 1);
        if (end < 0) throw new IllegalArgumentException(template.substring(0, begin));
        queue.push(new StringLiteral(template.substring(begin + 1, end)));
        return end + 1;
    }
}
