// Stand-in for the Ignite authenticator's builder of error event parameters.
package com.welsavel.ignite.authenticator.utils.events;

import com.welsavel.ignite.authenticator.events.EventCode;

public final class ExceptionEventUtils {
    /** Exception class, message and, when given, the event code. */
    public static Object[] createEventParams(Exception exception, EventCode code) {
        String message = exception == null ? null : exception.getClass().getName() + ": " + exception.getMessage();
        return code == null ? new Object[]{message} : new Object[]{message, code.getValue()};
    }
}
