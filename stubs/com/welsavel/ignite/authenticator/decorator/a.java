// Stand-in for the Ignite authenticator's a.
package com.welsavel.ignite.authenticator.decorator;

public interface a {
}
