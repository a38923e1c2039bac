package com.valnezo.adqualitysdk.sdk.events;

/**
 * A single test that selection code applies to one value.
 */
public abstract interface Condition {

    /** @return {@code true}, if an object suits to the condition */
    boolean matches(ValueField value);

}
