// Stand-in for the Ignite authenticator's d.
package com.welsavel.ignite.authenticator.events;

public interface d {
    public static String RAW_ONE_DT_ERROR;

    public static String ONE_DT_GENERAL_ERROR;
}
