// Stand-in for the Ignite authenticator's IgniteManager.
package com.welsavel.ignite.authenticator;

public class IgniteManager {
    public Object authResult;

    public Object b_3;
}
