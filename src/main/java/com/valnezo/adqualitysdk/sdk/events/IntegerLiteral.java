/*
 * Literal node holding an Integer; evaluating it yields that Integer unchanged.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class IntegerLiteral extends Literal<Integer>
{
    public IntegerLiteral(final Integer n, final CodedToken codedToken) {
        super(n, codedToken);
    }
}
