/*
 * Literal node holding a Boolean; evaluating it yields that Boolean unchanged.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class BooleanLiteral extends Literal<Boolean> {
    public BooleanLiteral(final Boolean b, final CodedToken codedToken) {
        super(b, codedToken);
    }
}
