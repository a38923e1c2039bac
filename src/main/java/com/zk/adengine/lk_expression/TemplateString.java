/*
 * Formats a printf-like template with live arguments and pushes the result to a listener whenever
 * an argument changes. splitFormat cuts the template into literal runs and placeholder tokens.
 * buildArgs turns the comma-separated variable list into Expression or Expression2 objects, each
 * reporting back to this object. update walks the parts, consuming one argument per placeholder in
 * order, and calls listener.onTextReady with the joined text.
 */
package com.zk.adengine.lk_expression;

import com.common.decrypt_string;
import com.zk.adengine.lk_expression.Expression2.Callback2;
import com.zk.adengine.lk_sdk.LayoutEngine;

import java.util.ArrayList;

/**
 * 动态格式化作用域
 */
public class TemplateString implements Expression.ExpressionListener, Callback2 {
    private LayoutEngine context;
    private ArrayList<String> parts;
    /**
     * Entries line up with placeholders by position, so the variable list must follow the order of
     * the placeholders.
     */
    private ArrayList<Object> args;
    private Callback2 listener;
    /**
     * Set after parts and args exist, so callbacks fired while buildArgs constructs arguments
     * cannot reach update with a half-built list.
     */
    private boolean ready;

    public TemplateString(LayoutEngine context, String formatString, String vars,
                          Callback2 listener) {
        this.context = context;
        this.listener = listener;
        parts = splitFormat(formatString);
        args = buildArgs(vars);
        ready = true;
        update();
    }

    /* 拆分格式化内的占位符 */
    private static ArrayList<String> splitFormat(String formatString) {
        ArrayList<String> parts = new ArrayList<String>();
        String text = decrypt_string.decrypt(new int[]{11404});
        boolean specifier = false;
        int end = formatString.length();
        for (int i = 0; i < end; i++) {
            char c = formatString.charAt(i);
            if (specifier || c == '%') {
                if (specifier) {
                    if (c == 'd') {
                        parts.add(decrypt_string.decrypt(new int[]{25762, 135, 198}));
                    } else if (c == '%') {
                        parts.add(decrypt_string.decrypt(new int[]{16386, 39}));
                    } else if (c == 's') {
                        parts.add(decrypt_string.decrypt(new int[]{8615, 130, 212}));
                    }
                    specifier = false;
                } else {
                    // The run is added even when nothing was collected since the last specifier.
                    parts.add(text);
                    specifier = true;
                    text = decrypt_string.decrypt(new int[]{11404});
                }
            } else {
                text += c;
            }
        }

        // Trailing text is added only if it differs from the initial decoded value.
        if (!text.equals(decrypt_string.decrypt(new int[]{11404}))) {
            parts.add(text);
        }
        return parts;
    }

    private void update() {
        if (!ready) return;
        int argPos = 0;
        StringBuffer buffer = new StringBuffer();
        buffer.append(decrypt_string.decrypt(new int[]{18671}));
        for (String item : parts) {
            String str;
            if (item.equals(decrypt_string.decrypt(new int[]{31641, 188, 253}))) {
                // The argument index advances only for argument tokens, never for literal parts.
                Expression e = (Expression)args.get(argPos++);
                // Numeric arguments are truncated to int, so 7.9 prints as 7.
                int argValue = (int)e.getValue();
                // For two specific decoded expression names, values of 100 or more are replaced by
                // a fixed decoded string instead of the number.
                if (e.name != null &&
                    (e.name.equals(decrypt_string.decrypt(new int[]{2534, 197, 149, 139, 149, 185, 147, 136, 148, 131, 135, 130, 185, 133, 137, 147, 136, 146}))
                ||   e.name.equals(decrypt_string.decrypt(new int[]{46720, 163, 227, 225, 236, 236, 223, 237, 233, 243, 243, 229, 228, 223, 227, 239, 245, 238, 244}))) && argValue >= 100) {
                    buffer.append(decrypt_string.decrypt(new int[]{48006, 191, 191, 173}));
                } else {
                    buffer.append(argValue);
                }
            } else if (item.equals(decrypt_string.decrypt(new int[]{1901, 72, 30}))) {
                buffer.append(((Expression2)args.get(argPos++)).getText());
            } else {
                buffer.append(item);
            }
        }
        // The listener gets the full rebuilt string on every update.
        listener.onTextReady(buffer.toString());
    }

    /* 构建参数列表 */
    private ArrayList<Object> buildArgs(String vars) {
        ArrayList<Object> args = new ArrayList<Object>();
        // A null variable list yields no arguments; the template then may contain only literal
        // parts.
        if (vars != null) {
            ArrayList<String> argArray = Expression.splitArgs(vars);
            for (String arg : argArray) {
                // Arguments containing a decoded marker become text expressions, all others
                // numeric ones. Both report changes to this object.
                if (arg.contains(decrypt_string.decrypt(new int[]{56841, 73}))) {
                    args.add(new Expression2(context, arg, this));
                } else {
                    args.add(new Expression(context, null, arg, 0, this, false));
                }
            }
        }
        return args;
    }

    /* 参数值改变时重新格式化 */
    @Override
    public void onValueChanged(String name, float value) {
        // Any numeric argument change rebuilds the whole string.
        update();
    }

    /* 文本内容修改 */
    @Override
    public void onTextReady(String text) {
        // Called by Expression2 arguments when their text changes; the text passed in is ignored
        // and all parts are reformatted.
        update();
    }
}
