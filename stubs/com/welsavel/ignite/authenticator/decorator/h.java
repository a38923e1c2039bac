// Stand-in for the Ignite authenticator's h.
package com.welsavel.ignite.authenticator.decorator;

public class h {
    public Object k;

    public Object d_3;

    public Object e;

    public Object g;
}
