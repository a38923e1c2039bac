/*
 * Matches a field only when its value is a String, so a null value never matches.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class StringTypeMatcher implements Condition {

    @Override
    public final boolean matches(ValueField filterValue) {
        return filterValue.getValue() instanceof String;
    }
}
