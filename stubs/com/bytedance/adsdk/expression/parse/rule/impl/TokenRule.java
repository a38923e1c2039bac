// Stand-in for the Pangle expression engine's token rule base; also reads nested sub-expressions.
package com.bytedance.adsdk.expression.parse.rule.impl;

import com.bytedance.adsdk.expression.core.node.Expression;
import com.bytedance.adsdk.expression.parse.rule.Rule;
import com.bytedance.adsdk.expression.parse.tree.TreeBuilder;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public abstract class TokenRule implements Rule {

    // Tokenizes the text with the same rules, in the same order, and builds its tree.
    static Expression parseSub(String text) {
        TokenRule[] rules = {new WhitespaceRule(), new StringRule(), new NumberRule(), new KeywordRule(),
                new FunctionRule(), new VariableRule(), new OperatorRule(), new TernaryRule(), new BracketRule()};
        Deque<Expression> queue = new LinkedList<>();
        int pos = 0;
        while (pos < text.length()) {
            int next = pos;
            for (TokenRule rule : rules) {
                next = rule.match(text, pos, queue);
                if (next != pos) break;
            }
            if (next == pos) {
                throw new IllegalArgumentException(text.substring(0, pos));
            }
            pos = next;
        }
        List<Expression> list = new ArrayList<>();
        Expression e;
        while ((e = queue.pollFirst()) != null) {
            list.add(0, e);
        }
        return TreeBuilder.build(list, text, pos);
    }

    // Index of the bracket closing the one at open, skipping quoted text; -1 when none.
    static int closing(String text, int open) {
        int depth = 0;
        char quote = 0;
        for (int i = open; i < text.length(); i++) {
            char c = text.charAt(i);
            if (quote != 0) {
                if (c == quote) quote = 0;
            } else if (c == '\'' || c == '"') {
                quote = c;
            } else if (c == '(') {
                depth++;
            } else if (c == ')') {
                if (--depth == 0) return i;
            }
        }
        return -1;
    }

    static boolean isIdentifierStart(char c) {
        return Character.isLetter(c) || c == '_' || c == '$';
    }

    // Identifier characters, path dots and array indexes.
    static int identifierEnd(String text, int begin) {
        int i = begin;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '.' || c == '[' || c == ']') {
                i++;
            } else {
                break;
            }
        }
        return i;
    }
}
