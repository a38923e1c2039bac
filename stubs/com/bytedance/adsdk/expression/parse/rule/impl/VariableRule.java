// Stand-in for the Pangle expression engine's variable rule: a path into the JSON data.
package com.bytedance.adsdk.expression.parse.rule.impl;

import com.bytedance.adsdk.expression.core.node.Expression;
import com.bytedance.adsdk.expression.node.op.JsonPath;

import java.util.Deque;

public class VariableRule extends TokenRule {
    @Override
    public int match(String template, int begin, Deque<Expression> queue) {
        if (!isIdentifierStart(template.charAt(begin))) return begin;
        int end = identifierEnd(template, begin);
        queue.push(new JsonPath(template.substring(begin, end)));
        return end;
    }
}
