/*
 * Supplies an array of reflective fields for a given object.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.lang.reflect.Field;

public interface FieldProvider {
    public abstract Field[] getFields(Object object);
}
