// Stand-in for the GDT SDK's event channel of a callback object (subscribers get each value sent).
package com.qq.e.comm.plugin.registry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CallbackChannel<T> {
    private final List<PairCallback<T>> subscribers = new CopyOnWriteArrayList<>();

    public void subscribe(PairCallback<T> callback) {
        subscribers.add(callback);
    }

    public void post(T value) {
        for (PairCallback<T> callback : subscribers) {
            callback.deliver(value);
        }
    }

    /** Sends an event that carries no value. */
    public void post() {
        post(null);
    }

    public void invoke(T value) {
        post(value);
    }

    public void observe(PairCallback<T> callback) {
        subscribe(callback);
    }

    public void register(PairCallback<T> callback) {
        subscribe(callback);
    }

    public void dispatch(T value) {
        post(value);
    }

    /** Sends an event that carries no value. */
    public void trigger() {
        post(null);
    }
}
