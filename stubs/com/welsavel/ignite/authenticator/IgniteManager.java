// Stand-in for the Ignite authenticator's holder of the latest token.
package com.welsavel.ignite.authenticator;

public class IgniteManager {
    public volatile AuthResult authResult;
}
