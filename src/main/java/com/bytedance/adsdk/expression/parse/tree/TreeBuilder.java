/*
 * Turns the flat token list from the parser into a single expression tree. build first rejects any
 * delimiter token, then reduceLevels folds binary operators level by level, then foldTernary folds
 * conditionals. Exactly one node must remain. isTruthy is a separate helper that maps an evaluated
 * value to a boolean.
 */
package com.bytedance.adsdk.expression.parse.tree;

import com.bytedance.adsdk.expression.core.node.Expression;
import com.bytedance.adsdk.expression.core.node.TernaryParts;
import com.bytedance.adsdk.expression.node.op.Add;
import com.bytedance.adsdk.expression.node.op.And;
import com.bytedance.adsdk.expression.node.op.BinaryOperator;
import com.bytedance.adsdk.expression.node.op.Conditional;
import com.bytedance.adsdk.expression.node.op.Divide;
import com.bytedance.adsdk.expression.node.op.Equals;
import com.bytedance.adsdk.expression.node.op.GreaterOrEqual;
import com.bytedance.adsdk.expression.node.op.GreaterThan;
import com.bytedance.adsdk.expression.node.op.LessOrEqual;
import com.bytedance.adsdk.expression.node.op.LessThan;
import com.bytedance.adsdk.expression.node.op.Modulo;
import com.bytedance.adsdk.expression.node.op.Multiply;
import com.bytedance.adsdk.expression.node.op.NotEquals;
import com.bytedance.adsdk.expression.node.op.Or;
import com.bytedance.adsdk.expression.node.op.Subtract;
import com.bytedance.adsdk.expression.parse.token.Delimiter;
import com.bytedance.adsdk.expression.core.type.Operator;

import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class TreeBuilder {

    // Folds binary operators into nodes, one priority level at a time from 5 down to 1.
    private static Deque<Expression> reduceLevels(List<Expression> ts, String template, int position) {
        // Example for one level, a - b - c: now holds a, then the operator. When b arrives, the
        // operator on top folds with a into (a - b). The second operator and c then give ((a - b)
        // - c), so operators of equal priority group to the left. Level 5 folds before level 1.
        Deque<Expression> deque = new LinkedList<>(ts);
        for (int i = 5; i >= 1; i--) {
            Deque<Expression> now = new LinkedList<>();
            for (Expression t : deque) {
                if (now.isEmpty()) {
                    now.addLast(t);
                    continue;
                }
                // An operator is folded only when the element after it arrives, so a trailing
                // operator stays in the deque and makes the final size check fail.
                if (Operator.isOperator(now.peekLast().getType()) && ((Operator) now.peekLast().getType()).getPriority() == i) {
                    Expression op = now.pollLast();
                    Expression left = now.pollLast();
                    // Two operators in a row fail here, quoting the template up to the scan
                    // position.
                    if (Operator.isOperator(left.getType()) || Operator.isOperator(t.getType())) {
                        throw new IllegalArgumentException(template.substring(0, position));
                    }
                    now.addLast(createOperator(left, op, t));
                    continue;
                }
                now.addLast(t);
            }
            deque = now;
        }
        return deque;
    }

    public static Expression build(List<Expression> ts, String template, int position) {
        validateTokens(ts, template, position);
        Deque<Expression> deque = foldTernary(reduceLevels(ts, template, position));
        // Empty input, a trailing operator, or operands with no operator between them leave a
        // count other than one.
        if (deque.size() != 1) {
            throw new IllegalStateException();
        }
        return deque.getFirst();
    }

    private static void validateTokens(List<Expression> ts, String template, int position) {
        for (Expression t : ts) {
            // Any delimiter token left in the list rejects the whole template.
            if (Delimiter.isDelimiter(t.getType())) {
                throw new IllegalArgumentException(template.substring(0, position));
            }
        }
    }

    // Turns "predicate ? mid : t" sequences into conditional nodes.
    private static Deque<Expression> foldTernary(Deque<Expression> deque) {
        Deque<Expression> now = new LinkedList<>();
        // Elements are read from the end so that chained conditionals nest to the right. A
        // conditional is folded once the predicate before the question mark arrives; it expects
        // exactly ?, mid, :, else at the front of the stack.
        for (Iterator<Expression> it = deque.descendingIterator(); it.hasNext(); ) {
            // Worked example, a ? b : c ? d : e, read from e backwards: the stack grows to [?, d,
            // :, e], and when c arrives it folds to C1 = (c ? d : e). The stack then grows to [?,
            // b, :, C1], which folds with a into (a ? b : C1).
            Expression t = it.next();
            if (now.isEmpty()) {
                now.addFirst(t);
                continue;
            }
            if (now.peekFirst().getType() == Operator.QUESTION) {
                // Drops the question mark, then takes the then-branch, the colon and the
                // else-branch in that order from the front.
                now.pollFirst();
                Expression mid = now.pollFirst();
                // A question mark without a matching colon fails here.
                if (now.pollFirst().getType() != Operator.COLON) {
                    throw new IllegalStateException();
                }
                Expression otherwise = now.pollFirst();
                TernaryParts conditional = new Conditional();
                conditional.setCondition(t);
                conditional.setThen(mid);
                conditional.setElse(otherwise);
                now.addFirst(conditional);
                continue;
            }
            now.addFirst(t);
        }
        return now;
    }

    /**
     * Maps each listed operator type to a new node holding both operands. Any other type,
     * including the question mark and colon, throws UnsupportedOperationException.
     */
    private static Expression createOperator(Expression left, Expression op, Expression right) {
        BinaryOperator operator;
        switch ((Operator) op.getType()) {
            case DIVIDE:
                operator = new Divide();
                break;
            case MULTIPLY:
                operator = new Multiply();
                break;
            case MODULO:
                operator = new Modulo();
                break;
            case SUBTRACT:
                operator = new Subtract();
                break;
            case ADD:
                operator = new Add();
                break;
            case EQUALS:
                operator = new Equals();
                break;
            case NOT_EQUALS:
                operator = new NotEquals();
                break;
            case GREATER_OR_EQUAL:
                operator = new GreaterOrEqual();
                break;
            case GREATER_THAN:
                operator = new GreaterThan();
                break;
            case LESS_OR_EQUAL:
                operator = new LessOrEqual();
                break;
            case LESS_THAN:
                operator = new LessThan();
                break;
            case AND:
                operator = new And();
                break;
            case OR:
                operator = new Or();
                break;
            default:
                throw new UnsupportedOperationException(op.getType().toString());
        }
        operator.setLeft(left);
        operator.setRight(right);
        return operator;
    }

    /**
     * Null is false, and a Boolean is its own value. A Number is true unless its float value is
     * below zero, so 0 and 0.5 are true and -1 is false. Any other object, including an empty
     * string, is true.
     */
    public static boolean isTruthy(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return !(((Number) value).floatValue() < 0);
        }
        return true;
    }
}
