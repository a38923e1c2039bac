// Stand-in for the Ignite authenticator's InternalListener.
package com.welsavel.ignite.authenticator.listeners.internal;

public class InternalListener {
}
