// Stand-in for the Ignite authenticator's internal listener of the service connection.
package com.welsavel.ignite.authenticator.listeners.internal;

public interface InternalListener {
    void onOdtRequested();
}
