/*
 * Evaluates a declarative string expression to text and keeps that text current as its inputs
 * change. The constructor classifies the source into one of five kinds. Kind 0 is a variable
 * reference, 1 a literal, 2 a conditional choice, 3 a numeric expression and 4 a concatenation of
 * sub-expressions. It builds the child Expression or Expression2 objects each kind needs, passing
 * itself or updateListener as their listener. evaluate recomputes text by kind and forwards it to
 * the parent callback. So a change deep in a tree of nested Expression2 objects travels up to the
 * outermost listener.
 */
package com.zk.adengine.lk_expression;

import com.common.decrypt_string;
import com.zk.adengine.lk_sdk.LayoutEngine;
import com.zk.adengine.lk_variable.VariableListener;

import java.util.ArrayList;

/**
 *  声明表达式
 */
public class Expression2 implements VariableListener, Expression.ExpressionListener {
    private LayoutEngine context;
    private String source;
    /**
     * Used only by kind 3.
     */
    private Expression conditionExpr;
    private ArrayList<Expression2> subExpressions;
    /**
     * Kind 2 conditions; operandValues has one more entry than this list, the last being the
     * default.
     */
    private ArrayList<Expression> operands;
    /**
     * Each entry is either a literal String or a nested Expression2, checked with instanceof when
     * read.
     */
    private ArrayList<Object> operandValues;
    private Callback2 parent;
    /**
     * Stays false while the constructor builds children, so callbacks they fire during
     * construction make evaluate return early.
     */
    private boolean resolved;
    private String text;
    private int kind;
    /**
     * Given to nested Expression2 children so that new text in a child re-evaluates this parent.
     */
    private Callback2 updateListener = new Callback2() {
        @Override
        public void onTextReady(String s) {
            refresh(Expression2.this);
        }
    };

    public Expression2(LayoutEngine context, String source, Callback2 parent) {
        this.context = context;
        this.source = source;
        this.parent = parent;
        ArrayList<String> args;

        String keyword;

        // Empty source skips classification; kind keeps its default of 0.
        if (source.isEmpty()) {
            text = decrypt_string.decrypt(new int[]{40705});
        } else {
            char chr = source.charAt(0);
            keyword = decrypt_string.decrypt(new int[]{36925, 84, 91, 88, 81, 78, 88});
            if (source.startsWith(keyword)) {
                int pos = source.indexOf('(');
                String keyword2 = source.substring(0, pos);
                // Everything between the first '(' and the last character is split into arguments,
                // so the source is expected to end with the closing bracket.
                args = Expression.splitArgs(source.substring(pos + 1, source.length() - 1));

                // Kind 2 is chosen only when the text before '(' equals the keyword exactly, not
                // merely starts with it.
                if (keyword2.equals(keyword)) {
                    kind = 2;
                    operands = new ArrayList<Expression>();
                    operandValues = new ArrayList<Object>();
                    int end = args.size() - 1;
                    // Arguments are taken as condition/value pairs. With five arguments, pairs
                    // (0,1) and (2,3) are read and argument 4 becomes the default below.
                    for (pos = 0; pos < end; pos += 2) {
                        operands.add(new Expression(context, null, args.get(pos), 0, this, false));
                        String value = args.get(pos + 1);
                        if (value.contains(decrypt_string.decrypt(new int[]{62632, 143}))) {
                            // A quoted literal loses its first and last characters; anything else
                            // becomes a live nested expression.
                            operandValues.add(value.substring(1, value.length() - 1));
                        } else {
                            operandValues.add(new Expression2(context, value, updateListener));
                        }
                    }

                    String last = args.get(args.size() - 1);
                    if (last.contains(decrypt_string.decrypt(new int[]{62632, 143}))) {
                        operandValues.add(last.substring(1, last.length() - 1));
                    } else {
                        operandValues.add(new Expression2(context, last, updateListener));
                    }
                }
            } else {
                keyword = decrypt_string.decrypt(new int[]{2412, 71});
                if (source.contains(keyword)) {
                    kind = 4;
                    String str = source.replace(decrypt_string.decrypt(new int[]{10786, 2}), decrypt_string.decrypt(new int[]{40705}));
                    // One decoded string is removed and the keyword is replaced with a separator
                    // before the pieces are split by parseList.
                    subExpressions = parseList(str.replace(keyword, decrypt_string.decrypt(new int[]{62119, 217})));
                } else if (chr == '\'') {
                    kind = 1;
                    text = source.substring(1, source.length() - 1);
                } else if (chr == '#' || chr == '@') {
                    kind = 0;
                    this.source = source.substring(1);
                    // The leading '#' or '@' is dropped before the name is registered with the
                    // engine together with this listener.
                    this.context.setVariable(this.source, this);
                } else if (source.contains(decrypt_string.decrypt(new int[]{59721, 106}))) {
                    kind = 3;
                    conditionExpr = new Expression(context, null, source, 0, this, false);
                } else {
                    kind = 1;
                    text = source;
                }
            }
        }

        // Set only after every child exists, then evaluated once so text is ready before the
        // constructor returns.
        resolved = true;
        evaluate();
    }

    private static void refresh(Expression2 e) {
        e.evaluate();
    }

    /* 评估当前表达式值 */
    private void evaluate() {
        if (!resolved) return;

        switch (kind) {
            case 0:
                text = context.variables.getVariableValue(source);
                break;
            case 1:
                break;
            case 2:
                evaluateBranch();
                break;
            case 3:
                // The value is cast to int, truncating toward zero, so 2.7 gives "2" after the
                // prefix.
                text = decrypt_string.decrypt(new int[]{27281}) + (int)conditionExpr.getValue();
                break;
            case 4:    // String.Concat
                text = decrypt_string.decrypt(new int[]{27281});
                // Children are appended in source order using their current text.
                for (Expression2 e : subExpressions) {
                    text += e.getText();
                }
                break;
        }

        // Guarantees the parent never receives null, for example when a referenced variable has no
        // value.
        if (text == null) {
            text = decrypt_string.decrypt(new int[]{27281});
        }

        // Every evaluation notifies the parent, even when the text did not change.
        if (parent != null) {
            parent.onTextReady(text);
        }
    }

    /* 解析值 */
    private void evaluateBranch() {
        // The default is the entry just past the conditions, at index operands.size().
        int last = operands.size();
        Object obj = operandValues.get(last);
        if (obj instanceof String) {
            text = (String) obj;
        } else {
            Expression2 operand = (Expression2) obj;
            text = operand.getText();
        }

        // The first condition with a non-zero value wins. With conditions [0, 3, 5] the value at
        // index 1 is used and the rest are not checked.
        for (int i = 0; i < last; i++) {
            Expression e = operands.get(i);
            if (e.getValue() != 0) {
                Object value = operandValues.get(i);
                if (value instanceof String) {
                    text = (String) value;
                } else {
                    Expression2 op = (Expression2) value;
                    text = op.getText();
                }
                break;
            }
        }
    }

    /* 获取表达式值 */
    public String getText() {
        return text == null ? decrypt_string.decrypt(new int[]{21863}) : text;
    }

    /* 处理表达式的值改变的回调 */
    public void onValueChanged(String name, float value) {
        // Fired by child Expression objects; the name and value are ignored because evaluation
        // rereads all inputs.
        evaluate();
    }

    /* 处理字符串值改变的回调  */
    public void onVariableChanged(String name, String value) {
        evaluate();
    }

    /* 解析表达式列表 */
    private ArrayList<Expression2> parseList(String expressions) {
        ArrayList<Expression2> parsed = new ArrayList<Expression2>();
        // Each piece of the split becomes its own Expression2 wired to updateListener.
        String[] all = expressions.split(decrypt_string.decrypt(new int[]{56253, 195}));
        for (int i = 0; i < all.length; i++) {
            parsed.add(new Expression2(context, all[i], updateListener));
        }
        return parsed;
    }

    /**
     * Receives the latest text each time an Expression2 or TemplateString re-evaluates.
     */
    public interface Callback2
    {
        public void onTextReady(String s);
    }
}
