// Stand-in for the Turing risk SDK's lazy singleton holder.
package com.tencent.turingfd.sdk.ams.au;

public abstract class Bullace<T> {
    private volatile T instance;

    public abstract T create();

    public final T get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = create();
                }
            }
        }
        return instance;
    }
}
