// Stand-in for the Ignite authenticator's ExceptionEventUtils.
package com.welsavel.ignite.authenticator.utils.events;

public class ExceptionEventUtils {
    public static void createEventParams(Exception exception, Object object) {
    }
}
