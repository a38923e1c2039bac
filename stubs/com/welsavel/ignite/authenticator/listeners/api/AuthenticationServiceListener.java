// Stand-in for the Ignite authenticator's listener of the game side.
package com.welsavel.ignite.authenticator.listeners.api;

public interface AuthenticationServiceListener {
    void onOdtUnsupported();
}
