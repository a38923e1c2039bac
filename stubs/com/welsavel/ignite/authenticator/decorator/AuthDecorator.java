// Stand-in for the Ignite authenticator's AuthDecorator.
package com.welsavel.ignite.authenticator.decorator;

public class AuthDecorator {
    public String getContext() {
        return null;
    }
}
