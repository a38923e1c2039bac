/*
 * Holds one listener given at construction and returns it through the ListenerProvider getter.
 */
package com.valnezo.adqualitysdk.sdk.events;

public class BaseListenerWrapper<T> implements ListenerProvider<T> {
    private T value;

    public BaseListenerWrapper(T value) {
        this.value = value;
    }

    @Override
    public final T getListener() {
        return this.value;
    }
}
