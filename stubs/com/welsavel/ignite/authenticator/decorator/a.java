// Stand-in for the Ignite authenticator's receiver of the token request outcome.
package com.welsavel.ignite.authenticator.decorator;

public interface a {
    void a(String error);

    void c(String token);
}
