// Stand-in for the Ignite authenticator's AuthResult.
package com.welsavel.ignite.authenticator;

public class AuthResult {
    public Object expiry;
}
