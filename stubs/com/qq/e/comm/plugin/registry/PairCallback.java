// Stand-in for the GDT SDK's host-bound event callback (silent once its host is destroyed).
package com.qq.e.comm.plugin.registry;

public abstract class PairCallback<T> {
    private final ViewHolderHost host;

    public PairCallback(ViewHolderHost host) {
        this.host = host;
        if (host != null && host.getCallbackRegistry() != null) {
            host.getCallbackRegistry().add(this);
        }
    }

    public abstract void onEvent(T value);

    void deliver(T value) {
        if (host == null || !host.isDestroyed()) {
            onEvent(value);
        }
    }
}
