package com.valnezo.adqualitysdk.sdk.events;

import java.math.BigDecimal;

/**
 * Compares the values of two expressions.
 */
public abstract class ComparisonExpression extends BinaryExpression {

    public ComparisonExpression(final Expression left, final Expression right, final CodedToken codedToken) {
        super(left, right, codedToken);
    }

    /**
     * Compares the expressions' result for order. Abstract method.
     *
     * @param order the order between left and right expressions
     * @return true if the order is good
     */
    public abstract boolean testOrder(int order);

    /**
     * Compares the expressions' non-numeric, non-string results. Abstract method.
     *
     * @param left  the left object to compare
     * @param right the right object to compare
     * @return true if the comparison goes successfully
     */
    public abstract boolean compareObjects(Object left, Object right);

    /**
     * Compares the expressions' string result. Abstract method.
     *
     * @param left  the left string to compare
     * @param right the right string to compare
     * @return true if the comparison goes successfully
     */
    public abstract boolean compareStrings(String left, String right);

    /**
     * {@inheritDoc}
     */
    @Override
    public final Result2 evaluate(final EventBus context, final AdEventDispatcher dispatcher) {
        // Both sides are evaluated, left first, before any comparison, so side effects of both
        // always happen.
        final Object leftObject = getLeft().evaluate(context, dispatcher).getValue();
        final Object rightObject = getRight().evaluate(context, dispatcher).getValue();
        // Values whose text parses as BigDecimal are compared numerically, so "2" and 2.0 compare
        // as equal order 0; a null value lands in the catch through toString.
        try {
            final BigDecimal leftBigDecimal = new BigDecimal(leftObject.toString());
            final BigDecimal rightBigDecimal = new BigDecimal(rightObject.toString());
            return new Result2(testOrder(leftBigDecimal.compareTo(rightBigDecimal)));
        } catch (Exception ignored) {
            // not numeric: fall back to string or object comparison
        }


        // String comparison is used only when both values are Strings; mixed or null values go to
        // compareObjects.
        if ((leftObject instanceof String) && (rightObject instanceof String)) {
            return new Result2(compareStrings((String) leftObject, (String) rightObject));
        } else {
            return new Result2(compareObjects(leftObject, rightObject));
        }
    }

}
