/*
 * Parses a template string into an expression tree once, at construction, and then evaluates that
 * tree against named JSON objects. A static chain of token rules scans the text from left to
 * right, with each rule pushing tokens onto a shared deque. buildTree then drains the deque into a
 * list and hands it to TreeBuilder. Any failure while scanning or building surfaces as a
 * ParseException carrying the template.
 */
package com.bytedance.adsdk.expression.parse;

import com.bytedance.adsdk.expression.error.ParseException;
import com.bytedance.adsdk.expression.core.node.Expression;
import com.bytedance.adsdk.expression.parse.rule.Rule;
import com.bytedance.adsdk.expression.parse.rule.impl.BracketRule;
import com.bytedance.adsdk.expression.parse.rule.impl.FunctionRule;
import com.bytedance.adsdk.expression.parse.rule.impl.KeywordRule;
import com.bytedance.adsdk.expression.parse.rule.impl.NumberRule;
import com.bytedance.adsdk.expression.parse.rule.impl.OperatorRule;
import com.bytedance.adsdk.expression.parse.rule.impl.StringRule;
import com.bytedance.adsdk.expression.parse.rule.impl.TernaryRule;
import com.bytedance.adsdk.expression.parse.rule.impl.TokenRule;
import com.bytedance.adsdk.expression.parse.rule.impl.VariableRule;
import com.bytedance.adsdk.expression.parse.rule.impl.WhitespaceRule;
import com.bytedance.adsdk.expression.parse.tree.TreeBuilder;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ExpressionParser {
    /**
     * Built once in the static block and shared by every parser. Its match returns the index after
     * the consumed text, or the start index when no rule matched.
     */
    private static final Rule ROOT_RULE;

    static {
        TokenRule[] rules = new TokenRule[9];
        rules[0] = new WhitespaceRule();
        rules[1] = new StringRule();
        rules[2] = new NumberRule();
        rules[3] = new KeywordRule();
        rules[4] = new FunctionRule();
        rules[5] = new VariableRule();
        rules[6] = new OperatorRule();
        rules[7] = new TernaryRule();
        rules[8] = new BracketRule();
        // The innermost link consumes nothing, which buildTree reads as unrecognised input.
        Rule chain = new Rule() {
            @Override
            public int match(String template, int begin, Deque<Expression> queue) {
                return begin;
            }
        };
        // Chains the rules so that each one hands over to the next when it matches nothing.
        for (int i = 8; i > -1; i--) {
            // Iterating from the last rule wraps each one around the chain built so far, so
            // rules[0] ends up outermost. Whitespace is tried first and brackets last, and the
            // first rule that advances the position wins.
            final TokenRule rule = rules[i];
            final Rule next = chain;
            chain = new Rule() {
                @Override
                public int match(String template, int begin, Deque<Expression> queue) {
                    int end = rule.match(template, begin, queue);
                    if (end == begin) {
                        return next.match(template, begin, queue);
                    }
                    return end;
                }
            };
        }
        ROOT_RULE = chain;
    }

    private final Rule matcher;
    private Deque<Expression> pending = new LinkedList<>();
    private String template;
    private Expression root;

    private ExpressionParser(String template, Rule rule) {
        this.matcher = rule;
        this.template = template;
        // Exceptions from TreeBuilder arrive here too and are rewrapped, for example when an empty
        // template leaves no node.
        try {
            buildTree();
        } catch (Exception e) {
            throw new ParseException(template, e);
        }
    }

    public static ExpressionParser parse(final String template) {
        return new ExpressionParser(template, ROOT_RULE);
    }

    private void buildTree() {
        int len = template.length();
        int previous = 0;
        // Each match has to advance the position. One that stays put throws, quoting the text
        // scanned so far.
        while (previous < len) {
            int index = matcher.match(template, previous, pending);
            if (index == previous) {
                throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{57888, 117, 78, 82, 69, 67, 79, 71, 78, 73, 90, 69, 68, 0, 69, 88, 80, 82, 69, 83, 83, 73, 79, 78, 12, 0, 85, 78, 82, 69, 67, 79, 71, 78, 73, 90, 69, 68, 0, 67, 72, 65, 82, 65, 67, 84, 69, 82, 83, 0, 69, 78, 67, 79, 85, 78, 84, 69, 82, 69, 68, 0, 68, 85, 82, 73, 78, 71, 0, 80, 65, 82, 83, 73, 78, 71, 26}) + template.substring(0, previous));
            }
            previous = index;
        }
        List<Expression> list = new ArrayList<>();
        Expression e;
        // Polling from the front and inserting at index 0 leaves the list in the reverse of the
        // deque's order.
        while ((e = pending.pollFirst()) != null) {
            list.add(0, e);
        }
        // The position passed on is the end of the scanned text, so tree errors quote the whole
        // template. The pending deque is dropped after use.
        root = TreeBuilder.build(list, template, previous);
        pending = null;
    }

    public <T> T evaluate(JSONObject data) {
        Map<String, JSONObject> vars = new HashMap<>();
        // The whole object is stored under one fixed variable name, which is the only entry in the
        // map.
        vars.put(decrypt_string.decrypt(new int[]{20675, 167, 166, 165, 162, 182, 175, 183, 156, 168, 166, 186}), data);
        return evaluate(vars);
    }

    public <T> T evaluate(Map<String, JSONObject> data) {
        // The cast is unchecked. A result of another type fails with ClassCastException where the
        // caller assigns it.
        return (T) root.evaluate(data);
    }
}
