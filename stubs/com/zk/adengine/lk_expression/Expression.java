// Stand-in for the Zk ad engine's numeric expression, bound to the layout's variables.
package com.zk.adengine.lk_expression;

import com.zk.adengine.lk_sdk.LayoutEngine;
import com.zk.adengine.lk_variable.VariableListener;

import java.util.ArrayList;

/**
 * Numbers, variables (a name, optionally prefixed with '#'), parentheses, unary minus and '!',
 * the operators * / % + - < <= > >= == != && ||, and the functions min, max, abs, sqrt, sin, cos,
 * int, round and ifelse. A variable's change re-evaluates the expression and tells the listeners.
 */
public class Expression implements VariableListener {
    public interface ExpressionListener {
        void onValueChanged(String name, float value);
    }

    public String name;
    public String text;
    public String expressionText;
    public Float overrideValue;
    public String groupIdent;

    private final LayoutEngine engine;
    private final float defaultValue;
    private final ArrayList<ExpressionListener> listeners = new ArrayList<>();
    private float value;
    private String source;
    private int pos;

    public Expression(LayoutEngine engine, String name, String text, float defaultValue, ExpressionListener listener, boolean bindVariables) {
        this.engine = engine;
        this.name = name;
        this.text = text;
        this.expressionText = text;
        this.defaultValue = defaultValue;
        if (listener != null) {
            listeners.add(listener);
        }
        if (bindVariables && engine != null && text != null) {
            for (String variable : variableNames(text)) {
                engine.setVariable(variable, this);
            }
        }
        this.value = compute();
    }

    public float getValue() {
        return overrideValue != null ? overrideValue : value;
    }

    public float evaluate() {
        value = compute();
        return getValue();
    }

    public void setValue(float newValue) {
        overrideValue = newValue;
        notifyListeners();
    }

    public void setValue(int newValue) {
        setValue((float) newValue);
    }

    /** The names of the variables the expression reads. */
    public java.util.HashSet<String> getDependencies() {
        return new java.util.HashSet<>(text == null ? new ArrayList<String>() : variableNames(text));
    }

    public void addListener(ExpressionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setListener(ExpressionListener listener) {
        listeners.clear();
        addListener(listener);
    }

    @Override
    public void onVariableChanged(String variable, String newValue) {
        value = compute();
        notifyListeners();
    }

    private void notifyListeners() {
        for (ExpressionListener listener : new ArrayList<>(listeners)) {
            listener.onValueChanged(name, getValue());
        }
    }

    /** Splits at commas outside parentheses; each part is trimmed. */
    public static ArrayList<String> splitArgs(String args) {
        ArrayList<String> parts = new ArrayList<>();
        if (args == null) {
            return parts;
        }
        int depth = 0;
        int start = 0;
        for (int i = 0; i < args.length(); i++) {
            char c = args.charAt(i);
            if (c == '(') {
                depth++;
            } else if (c == ')') {
                depth--;
            } else if (c == ',' && depth == 0) {
                parts.add(args.substring(start, i).trim());
                start = i + 1;
            }
        }
        parts.add(args.substring(start).trim());
        return parts;
    }

    private static ArrayList<String> variableNames(String text) {
        ArrayList<String> names = new ArrayList<>();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '#' || Character.isLetter(c) || c == '_') {
                int start = c == '#' ? i + 1 : i;
                int end = start;
                while (end < text.length() && isNameChar(text.charAt(end))) {
                    end++;
                }
                boolean call = end < text.length() && text.charAt(end) == '(';
                if (!call && end > start) {
                    names.add(text.substring(start, end));
                }
                i = Math.max(end, i + 1);
            } else {
                i++;
            }
        }
        return names;
    }

    private static boolean isNameChar(char c) {
        return Character.isLetterOrDigit(c) || c == '_' || c == '.';
    }

    private float compute() {
        if (text == null || text.trim().isEmpty()) {
            return defaultValue;
        }
        try {
            source = text;
            pos = 0;
            float result = parseOr();
            skipSpaces();
            return pos == source.length() ? result : defaultValue;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    private void skipSpaces() {
        while (pos < source.length() && Character.isWhitespace(source.charAt(pos))) {
            pos++;
        }
    }

    private boolean take(String token) {
        skipSpaces();
        if (source.startsWith(token, pos)) {
            pos += token.length();
            return true;
        }
        return false;
    }

    private float parseOr() {
        float left = parseAnd();
        while (take("||")) {
            float right = parseAnd();
            left = (left != 0f || right != 0f) ? 1f : 0f;
        }
        return left;
    }

    private float parseAnd() {
        float left = parseComparison();
        while (take("&&")) {
            float right = parseComparison();
            left = (left != 0f && right != 0f) ? 1f : 0f;
        }
        return left;
    }

    private float parseComparison() {
        float left = parseSum();
        while (true) {
            if (take("<=")) {
                left = left <= parseSum() ? 1f : 0f;
            } else if (take(">=")) {
                left = left >= parseSum() ? 1f : 0f;
            } else if (take("==")) {
                left = left == parseSum() ? 1f : 0f;
            } else if (take("!=")) {
                left = left != parseSum() ? 1f : 0f;
            } else if (take("<")) {
                left = left < parseSum() ? 1f : 0f;
            } else if (take(">")) {
                left = left > parseSum() ? 1f : 0f;
            } else {
                return left;
            }
        }
    }

    private float parseSum() {
        float left = parseProduct();
        while (true) {
            if (take("+")) {
                left += parseProduct();
            } else if (take("-")) {
                left -= parseProduct();
            } else {
                return left;
            }
        }
    }

    private float parseProduct() {
        float left = parseUnary();
        while (true) {
            if (take("*")) {
                left *= parseUnary();
            } else if (take("/")) {
                left /= parseUnary();
            } else if (take("%")) {
                left %= parseUnary();
            } else {
                return left;
            }
        }
    }

    private float parseUnary() {
        if (take("-")) {
            return -parseUnary();
        }
        if (take("!")) {
            return parseUnary() == 0f ? 1f : 0f;
        }
        return parsePrimary();
    }

    private float parsePrimary() {
        skipSpaces();
        if (take("(")) {
            float inner = parseOr();
            if (!take(")")) {
                throw new IllegalArgumentException("missing )");
            }
            return inner;
        }
        int start = pos;
        char c = source.charAt(pos);
        if (Character.isDigit(c) || c == '.') {
            while (pos < source.length() && (Character.isDigit(source.charAt(pos)) || source.charAt(pos) == '.')) {
                pos++;
            }
            return Float.parseFloat(source.substring(start, pos));
        }
        if (c == '#') {
            pos++;
            start = pos;
        }
        while (pos < source.length() && isNameChar(source.charAt(pos))) {
            pos++;
        }
        if (pos == start) {
            throw new IllegalArgumentException("unexpected " + c);
        }
        String identifier = source.substring(start, pos);
        if (take("(")) {
            ArrayList<Float> args = new ArrayList<>();
            if (!take(")")) {
                do {
                    args.add(parseOr());
                } while (take(","));
                if (!take(")")) {
                    throw new IllegalArgumentException("missing )");
                }
            }
            return call(identifier, args);
        }
        return engine == null ? 0f : engine.getFloatVariable(identifier);
    }

    private static float call(String function, ArrayList<Float> args) {
        switch (function) {
            case "min":
                return Math.min(args.get(0), args.get(1));
            case "max":
                return Math.max(args.get(0), args.get(1));
            case "abs":
                return Math.abs(args.get(0));
            case "sqrt":
                return (float) Math.sqrt(args.get(0));
            case "sin":
                return (float) Math.sin(args.get(0));
            case "cos":
                return (float) Math.cos(args.get(0));
            case "int":
                return (float) (int) (float) args.get(0);
            case "round":
                return Math.round(args.get(0));
            case "ifelse":
                for (int i = 0; i + 1 < args.size(); i += 2) {
                    if (args.get(i) != 0f) {
                        return args.get(i + 1);
                    }
                }
                return args.size() % 2 == 1 ? args.get(args.size() - 1) : 0f;
            default:
                throw new IllegalArgumentException("unknown function " + function);
        }
    }
}
