/*
 * Turns raw JSON values into ActionValue trees and caches them. Strings and JSON arrays containing
 * an expression marker are cut by splitTokens into references, conditional blocks and plain text.
 * parseExpression then builds one tree per token with explicit stacks, and several tokens are
 * wrapped in a ConcatExpression. Values without a marker, or whose parsing fails, become
 * LiteralExpression. parse, parseExpressionOrNull and parseLiteral all read and write the shared
 * cache, keyed by the raw value, while path nodes live apart in pathCache.
 */
package com.qq.e.dl.value;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExpressionParser {

    /**
     * Keyed by the raw input object, so lookups depend on its equals and hashCode.
     * ConcurrentHashMap rejects null keys.
     */
    private static final Map<Object, ActionValue> cache =
            new ConcurrentHashMap<Object, ActionValue>(20);

    /**
     * Path expressions are kept apart from the shared cache so plain values with the same text
     * are not resolved as paths.
     */
    private static final Map<String, PathExpression> pathCache =
            new ConcurrentHashMap<String, PathExpression>(20);

    public static ActionValue parse(Object value) {
        // JSONObject.NULL.equals also returns true for a plain null, so null input returns here
        // before reaching the map.
        if (JSONObject.NULL.equals(value)) {
            return null;
        }

        ActionValue result = cache.get(value);
        if (result != null) {

            // Cache hits go through self(), which lets a cached node choose the instance it hands
            // out; ConcatExpression and PathExpression return themselves.
            result = result.self();
        } else {
            if (value instanceof String) {
                result = parseTemplate((String) value);
            }

            if (value instanceof JSONArray) {
                result = parseTemplate(value.toString());
            }

            // Non-string values, and templates that are not expressions or fail to parse, are
            // cached as literals, so the same text is not parsed again.
            if (result == null) {
                result = new LiteralExpression(value);
            }

            cache.put(value, result);
        }
        return result;
    }

    /**
     * Returns true when either of two marker substrings appears; an empty or null string has none.
     */
    public static boolean containsExpression(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        } else if (value.contains(decrypt_string.decrypt(new int[]{46970, 94, 1}))
                || value.contains(decrypt_string.decrypt(new int[]{54929, 170, 234}))) {
            return true;
        }

        return false;
    }

    public static Expression parseExpressionOrNull(Object value) {
        ActionValue result = cache.get(value);
        // A cached non-expression means the value was already seen as a literal, so null is
        // returned without reparsing.
        if (result instanceof Expression) {
            return (Expression) result;
        } else if (result != null) {
            return null;
        }
        if (value instanceof String) {
            String expression = (String) value;
            result = parseTemplate(expression);
        } else if (value instanceof JSONArray) {
            result = parseTemplate(value.toString());
        }

        // Only successful parses are cached; a failing value is parsed again on every call.
        if (result != null) {

            cache.put(value, result);
        }

        return (Expression) result;
    }

    public static PathExpression parsePath(String expression) {
        if (expression == null) {
            return null;
        }

        // The check and the insert are not atomic: two threads can each build a PathExpression for
        // the same text, and the later put replaces the earlier one.
        ActionValue result = pathCache.get(expression);
        if (result instanceof PathExpression) {
            return (PathExpression) result;
        }
        result = new PathExpression(expression);
        pathCache.put(expression, (PathExpression) result);

        return (PathExpression) result;
    }

    public static LiteralExpression parseLiteral(Object value) {
        if (JSONObject.NULL.equals(value)) {
            // Null values get a fresh NullExpression on each call and are never cached.
            return new NullExpression();
        }

        // Values other than strings and numbers are wrapped anew each time and not cached.
        if (!(value instanceof String) && !(value instanceof Number)) {
            return new LiteralExpression(value);
        } else {
            ActionValue result = cache.get(value);
            // If parse stored an expression under the same string, a literal replaces it here, and
            // later parse calls for that string then return the literal.
            if (result instanceof LiteralExpression) {
                return (LiteralExpression) result;
            }
            result = new LiteralExpression(value);
            cache.put(value, result);

            return (LiteralExpression) result;
        }
    }

    /**
     * 将模板拆分为 ${...} 引用、;{...} 条件块以及它们之间的普通文本，例如：
     * "${Test}}" -> "${Test}", "}"
     * "${Test}_${value}" -> "${Test}", "_", "${value}"
     */
    private static List<String> splitTokens(String template) {
        List<String> result = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        int start = 0;
        boolean inExp = false;
        int leftBraceNum = 0;
        int i = 0;
        for (int len = template.length(); i < len; i++) {
            char cur = template.charAt(i);
            // A reference runs to the first closing brace after it, so references do not nest, and
            // one with no closing brace falls through as text. Inside a conditional block the
            // characters are instead copied one at a time.
            if (cur == '$' && i + 1 < len && template.charAt(i + 1) == '{' && !inExp) {
                int end = template.indexOf('}', i + 2);
                if (end != -1) {
                    if (sb.length() > 0) {
                        result.add(sb.toString());
                        sb.setLength(0);
                    }
                    result.add(template.substring(i, end + 1));
                    i = end;
                    continue;
                }
            }
            // Starts a conditional block. start records where it begins, so the whole block,
            // nested references included, can be cut out as one token.
            if (cur == ';' && i + 1 < len && template.charAt(i + 1) == '{') {
                if (sb.length() > 0) {
                    // Flushes the text collected before the block; sb is then cleared.
                    result.add(sb.toString());
                    sb.setLength(0);
                }
                sb.append(cur);
                start = i;
                inExp = true;
                continue;
            }
            // leftBraceNum counts the open braces inside the block, its own and those of nested
            // references, so the block closes only on its matching brace.
            if (cur == '{' && inExp) {
                leftBraceNum ++;
                sb.append(cur);
                continue;
            }
            if (cur == '}' && inExp && leftBraceNum > 1) {
                leftBraceNum--;
                sb.append(cur);
                continue;
            }
            // A closing brace at depth 1 ends the block, and the token is cut from the template
            // between start and i instead of being taken from sb.
            if (cur == '}' && inExp && leftBraceNum == 1) {
                leftBraceNum--;
                sb.append(cur);
                if (sb.length() > 0) {
                    result.add(template.substring(start, i + 1));
                    sb.setLength(0);
                }
                inExp = false;
                continue;
            }
            sb.append(cur);
        }
        // Trailing text, or a block that never closed, is emitted as one last plain token.
        if (sb.length() > 0) {
            result.add(sb.toString());
        }

        return result;
    }

    /**
     * 列表长度 == 1 时，直接使用 parseExpression 解析整个模板；
     * 列表长度 > 1 时，例如 "111${a}999${b}bbb" 拆分为 ["111", "${a}", "999", "${b}", "bbb"]，
     * 每个元素再使用 parseExpression 解析，返回一个 ConcatExpression 对象。
     */

    private static ActionValue parseTemplate(String template) {
        // Returning null here makes parse store the value as a literal.
        if (!containsExpression(template)) {
            return null;
        }

        List<String> parts = splitTokens(template);
        if (parts.isEmpty()) {
            return null;
        } else if (parts.size() == 1) {
            // A single token is the whole template, so the template is parsed directly.
            return parseExpression(template);
        }

        List<ActionValue> actionValues = new ArrayList<>();
        for (int i = 0, size = parts.size(); i < size; i++) {
            ActionValue actionValue = parseExpression(parts.get(i));
            if (actionValue == null) {
                // One malformed token rejects the whole template.
                return null;
            }
            actionValues.add(actionValue);
        }
        return new ConcatExpression(actionValues);
    }


    private static ActionValue parseExpression(String expression) {
        if (TextUtils.isEmpty(expression)) {
            return null;
        }

        if (!containsExpression(expression)) {
            return new LiteralExpression(expression);
        }

        int len = expression.length();
        // Any valid form needs a marker, two braces and at least one character between them, so
        // shorter text is kept as a literal.
        if (len < 4) {
            return new LiteralExpression(expression);
        }

        // actionValues is an operand stack of parsed nodes, and tokens stacks the kinds of the
        // enclosing blocks while end holds the kind of the innermost one. member is the start
        // index of the current text segment, and last is the marker seen just before a brace.
        Deque<ActionValue> actionValues = new LinkedList<>();
        Deque<Character> tokens = new LinkedList<>();
        Integer member = null;
        Character last = null;
        Character end = null;
        for (int i = 0; i < len; i++) {
            char cur = expression.charAt(i);
            switch (cur) {
                case '$':
                    last = cur;
                    break;
                case ';':
                    last = cur;
                    break;
                case '{':
                    // A brace must come right after a marker, because any ordinary character in
                    // between clears last.
                    if (last == null) {
                        return null;
                    }
                    member = i + 1;
                    if (end != null) {
                        tokens.offerFirst(end);
                    }
                    end = last;
                    last = null;
                    break;
                case ':':
                    // Inside a conditional block ':' ends the success branch. An empty branch is
                    // pushed as null, so success may be missing.
                    if (end != null && ';' == end) {
                        if (member != null) {
                            actionValues.offerFirst(member == i ? null
                                    : parseLiteral(expression.substring(member, i)));
                        }
                        member = i + 1;
                    } else {
                        return null;
                    }
                    break;
                case '?':
                    // '?' is accepted only right after a nested block has closed, when member is
                    // null, so a condition must be an expression such as a reference and never
                    // plain text.
                    if (member != null || end == null || end != ';') {
                        return null;
                    }
                    member = i + 1;
                    break;
                case '}':
                    if (end == null) {
                        return null;
                    } else {
                        if ('$' == end) {
                            // An empty reference such as ${} is rejected.
                            if (member == null || member == i) {
                                return null;
                            }
                            actionValues.offerFirst(parsePath(expression.substring(member, i)));
                        } else if (';' == end) {
                            if (member != null) {
                                if (member == i) {
                                    return null;
                                }
                                actionValues.offerFirst(parseLiteral(expression.substring(member, i)));
                            }

                            // Pops in reverse push order. For ;{${a}?x:y} the stack holds path a,
                            // literal x and literal y, which become the condition, success and
                            // fail of the TernaryExpression.
                            ActionValue fail = actionValues.pollFirst();
                            ActionValue success = actionValues.pollFirst();
                            ActionValue condition = actionValues.pollFirst();
                            // Condition and fail are required; success may be null when its branch
                            // was empty.
                            if (condition == null || fail == null) {
                                return null;
                            }
                            actionValues.offerFirst(new TernaryExpression(condition, success, fail,
                                    expression));
                        }
                    }
                    // Returns to the kind of the enclosing block. At the top level tokens is
                    // empty, so end becomes null.
                    end = tokens.pollFirst();
                    member = null;
                    break;
                default:
                    last = null;
                    break;
            }
        }

        // Unclosed blocks or leftover operands, such as two adjacent references in one token, make
        // the token invalid.
        if (!tokens.isEmpty() || actionValues.size() != 1) {
            return null;
        }

        return actionValues.pollFirst();
    }

}
