// Stand-in for the Ignite authenticator's AuthenticationServiceListener.
package com.welsavel.ignite.authenticator.listeners.api;

public class AuthenticationServiceListener {
}
