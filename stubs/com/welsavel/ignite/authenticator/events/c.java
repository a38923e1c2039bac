// Stand-in for the Ignite authenticator's c.
package com.welsavel.ignite.authenticator.events;

public interface c {
    public static String ONE_DT_EMPTY_ENTITY;
}
