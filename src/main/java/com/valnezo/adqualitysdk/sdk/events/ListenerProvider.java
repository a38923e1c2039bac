package com.valnezo.adqualitysdk.sdk.events;

/**
 * Позволяет взять ссылку на обертываемый объект
 *
 * @param <T> тип слушателя.
 */
public interface ListenerProvider<T> {
    T getListener();
}
