// Stand-in for the Ignite authenticator's EventCode.
package com.welsavel.ignite.authenticator.events;

public class EventCode {
    public static String FAILED_INIT_ENCRYPTION;

    public static String IGNITE_SERVICE_UNAVAILABLE;

    public static String IGNITE_SERVICE_INVALID_SESSION;
}
