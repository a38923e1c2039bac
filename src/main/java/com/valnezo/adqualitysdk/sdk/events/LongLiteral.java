/*
 * Literal node holding a Long; evaluating it yields that Long unchanged.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class LongLiteral extends Literal<Long> {
    public LongLiteral(final Long n, final CodedToken codedToken) {
        super(n, codedToken);
    }
}
