// Stand-in for the Ignite authenticator's AuthenticatorHost.
package com.welsavel.ignite.authenticator.decorator;

public class AuthenticatorHost {
}
