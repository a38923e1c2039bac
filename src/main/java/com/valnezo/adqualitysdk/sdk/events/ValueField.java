/*
 * Pairs a reflective field with a value of type T.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.lang.reflect.Field;

public interface ValueField<T> {
    public abstract T getValue();

    public abstract Field getField();
}
