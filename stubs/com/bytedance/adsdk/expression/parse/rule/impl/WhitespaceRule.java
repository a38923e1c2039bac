// Stand-in for the Pangle expression engine's whitespace rule: skips blanks.
package com.bytedance.adsdk.expression.parse.rule.impl;

import com.bytedance.adsdk.expression.core.node.Expression;

import java.util.Deque;

public class WhitespaceRule extends TokenRule {
    @Override
    public int match(String template, int begin, Deque<Expression> queue) {
        int i = begin;
        while (i < template.length() && Character.isWhitespace(template.charAt(i))) i++;
        return i;
    }
}
