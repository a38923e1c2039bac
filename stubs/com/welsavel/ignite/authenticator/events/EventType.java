// Stand-in for the Ignite authenticator's EventType.
package com.welsavel.ignite.authenticator.events;

public class EventType {
    public static String ONE_DT_PARSE_ERROR;

    public static String ENCRYPTION_EXCEPTION;

    public static String ONE_DT_REQUEST_ERROR;

    public static String ONE_DT_BROADCAST_ERROR;
}
