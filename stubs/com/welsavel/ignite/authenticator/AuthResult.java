// Stand-in for the Ignite authenticator's token result.
package com.welsavel.ignite.authenticator;

public class AuthResult {
    public final String token;
    /** Expiry in epoch seconds; -1 when unknown. */
    public final long expiry;

    public AuthResult(String token, long expiry) {
        this.token = token;
        this.expiry = expiry;
    }
}
