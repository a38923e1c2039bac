/*
 * Literal nodes wrap one constant of type T. evaluate returns it in a new Result2 without using
 * the bus or dispatcher, and equals and hashCode follow the wrapped value.
 */
package com.valnezo.adqualitysdk.sdk.events;

public class Literal<T> extends Expression {
    private T value;

    public Literal(final T value, final CodedToken codedToken) {
        super(codedToken);
        this.value = value;
    }

    @Override
    public boolean equals(final Object o) {
        boolean b = true;

        if (this == o) {
            // same instance
        } else if (o != null && this.getClass() == o.getClass()) {
            // The classes must match exactly, so an IntegerLiteral holding 1 never equals a
            // LongLiteral holding 1L; two null values count as equal.
            final Object value = ((Literal)o).value;
            if (this.value != null) {
                b = this.value.equals(value);
            } else {
                b = value == null;
            }
        } else {
            b = false;
        }

        return b;
    }

    @Override
    public int hashCode() {
        int hashCode;
        if (this.value != null) {
            hashCode = this.value.hashCode();
        } else {
            // A null value hashes to 0, which is consistent with equals treating two nulls as
            // equal.
            hashCode = 0;
        }

        return hashCode;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }

    @Override
    public final Result2 evaluate(final EventBus eventBus, final AdEventDispatcher adEventDispatcher) {
        return new Result2(this.value);
    }
}
