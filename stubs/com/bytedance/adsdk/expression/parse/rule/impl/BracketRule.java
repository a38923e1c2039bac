// Stand-in for the Pangle expression engine's bracket rule: a parenthesised part becomes one node.
package com.bytedance.adsdk.expression.parse.rule.impl;

import com.bytedance.adsdk.expression.core.node.Expression;

import java.util.Deque;

public class BracketRule extends TokenRule {
    @Override
    public int match(String template, int begin, Deque<Expression> queue) {
        if (template.charAt(begin) != '(') return begin;
        int close = closing(template, begin);
        if (close < 0) throw new IllegalArgumentException(template.substring(0, begin));
        queue.push(parseSub(template.substring(begin + 1, close)));
        return close + 1;
    }
}
