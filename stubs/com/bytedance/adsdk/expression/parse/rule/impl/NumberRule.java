// Stand-in for the Pangle expression engine's number rule: digits with an optional fraction.
package com.bytedance.adsdk.expression.parse.rule.impl;

import com.bytedance.adsdk.expression.core.node.Expression;
import com.bytedance.adsdk.expression.node.op.NumberLiteral;

import java.util.Deque;

public class NumberRule extends TokenRule {
    @Override
    public int match(String template, int begin, Deque<Expression> queue) {
        int i = begin;
        boolean dot = false;
        while (i < template.length()) {
            char c = template.charAt(i);
            if (Character.isDigit(c)) {
                i++;
            } else if (c == '.' && !dot && i > begin) {
                dot = true;
                i++;
            } else {
                break;
            }
        }
        if (i == begin) return begin;
        queue.push(new NumberLiteral(template.substring(begin, i)));
        return i;
    }
}
