// Stand-in for the Pangle expression engine's tokenizer rule: returns the position after what it read.
package com.bytedance.adsdk.expression.parse.rule;

import com.bytedance.adsdk.expression.core.node.Expression;

import java.util.Deque;

public interface Rule {
    int match(String template, int begin, Deque<Expression> queue);
}
