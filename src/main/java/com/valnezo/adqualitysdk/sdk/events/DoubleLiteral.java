/*
 * Literal node holding a Double; evaluating it yields that Double unchanged.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class DoubleLiteral extends Literal<Double> {
    public DoubleLiteral(final Double n, final CodedToken codedToken) {
        super(n, codedToken);
    }
}
