// Stand-in for the Pangle expression engine's keyword rule: a word the boolean literal accepts.
package com.bytedance.adsdk.expression.parse.rule.impl;

import com.bytedance.adsdk.expression.core.node.Expression;
import com.bytedance.adsdk.expression.node.op.BooleanLiteral;

import java.util.Deque;

public class KeywordRule extends TokenRule {
    @Override
    public int match(String template, int begin, Deque<Expression> queue) {
        if (!Character.isLetter(template.charAt(begin))) return begin;
        int end = begin;
        while (end < template.length() && Character.isLetter(template.charAt(end))) end++;
        if (end < template.length() && (Character.isLetterOrDigit(template.charAt(end)) || template.charAt(end) == '.'
                || template.charAt(end) == '_' || template.charAt(end) == '(')) {
            return begin;
        }
        try {
            queue.push(new BooleanLiteral(template.substring(begin, end)));
            return end;
        } catch (IllegalArgumentException notKeyword) {
            return begin;
        }
    }
}
