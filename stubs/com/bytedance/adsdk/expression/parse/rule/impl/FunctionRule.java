// Stand-in for the Pangle expression engine's function rule: name(arg, ...) becomes a function call.
package com.bytedance.adsdk.expression.parse.rule.impl;

import com.bytedance.adsdk.expression.core.node.Expression;
import com.bytedance.adsdk.expression.node.op.FunctionCall;

import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class FunctionRule extends TokenRule {
    @Override
    public int match(String template, int begin, Deque<Expression> queue) {
        if (!isIdentifierStart(template.charAt(begin))) return begin;
        int nameEnd = begin;
        while (nameEnd < template.length()
                && (Character.isLetterOrDigit(template.charAt(nameEnd)) || template.charAt(nameEnd) == '_')) {
            nameEnd++;
        }
        if (nameEnd >= template.length() || template.charAt(nameEnd) != '(') return begin;
        int close = closing(template, nameEnd);
        if (close < 0) throw new IllegalArgumentException(template.substring(0, nameEnd));
        List<Expression> args = new ArrayList<>();
        String inner = template.substring(nameEnd + 1, close);
        int depth = 0;
        int start = 0;
        char quote = 0;
        for (int i = 0; i <= inner.length(); i++) {
            char c = i < inner.length() ? inner.charAt(i) : ',';
            if (quote != 0) {
                if (c == quote) quote = 0;
            } else if (c == '\'' || c == '"') {
                quote = c;
            } else if (c == '(') {
                depth++;
            } else if (c == ')') {
                depth--;
            } else if (c == ',' && depth == 0) {
                String arg = inner.substring(start, Math.min(i, inner.length())).trim();
                if (!arg.isEmpty()) args.add(parseSub(arg));
                start = i + 1;
            }
        }
        FunctionCall call = new FunctionCall(template.substring(begin, nameEnd));
        call.setArgs(args.toArray(new Expression[0]));
        queue.push(call);
        return close + 1;
    }
}
