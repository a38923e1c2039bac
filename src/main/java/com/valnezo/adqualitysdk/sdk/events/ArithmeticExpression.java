package com.valnezo.adqualitysdk.sdk.events;

/**
 * Performs a binary operation on numbers.
 */
public abstract class ArithmeticExpression extends BinaryExpression {

    public ArithmeticExpression(final Expression left, final Expression right, final CodedToken codedToken) {
        super(left, right, codedToken);
    }

    /**
     * Computes the result of the operation on the two arguments.
     *
     * @param left is the left argument
     * @param right is the right argument
     * @return The result of expression's evaluation
     */
    public abstract Number compute(final Number left, final Number right);

    /**
     * {@inheritDoc}
     */
    @Override
    public final Result2 evaluate(final EventBus context, final AdEventDispatcher dispatcher) {
        // Left is evaluated before right, and both are converted with getNumber before compute
        // sees them.
        return new Result2(compute(getLeft().evaluate(context, dispatcher).getNumber(),
                getRight().evaluate(context, dispatcher).getNumber()));
    }

}
