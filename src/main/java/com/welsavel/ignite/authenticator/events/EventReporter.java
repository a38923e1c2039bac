/*
 * Forwards typed events with their parameters to an event-sending chain, but only after a reporter
 * has been assigned on the shared singleton. reportException turns an exception into event
 * parameters and then takes the same path as report. report always writes a debug line first, then
 * maps the event type through t.a. If that mapping is null, the event is only logged through
 * IAlog. Otherwise a new w is built from the mapping result and its a methods are called, first
 * with the params and then with a null String.
 */
package com.welsavel.ignite.authenticator.events;

import com.common.decrypt_string;
import com.welsavel.ignite.authenticator.logger.Logger2;
import com.welsavel.ignite.authenticator.utils.events.ExceptionEventUtils;
import com.fyber.inneractive.sdk.network.t;
import com.fyber.inneractive.sdk.network.w;
import com.fyber.inneractive.sdk.util.IAlog;

public final class EventReporter {
    /**
     * This is the single shared instance, and report reads its reporter field, so the field must
     * be set on this object for any event to go out.
     */
    public static final EventReporter INSTANCE = new EventReporter();

    /**
     * Here it works only as a gate: report checks it for null and reads nothing else from it.
     */
    public CharDecoderState reporter;

    public static void reportException(EventType eventType, Exception exception) {
        // Builds the parameter list from the exception with a null second argument, then continues
        // like any other event.
        report(eventType, ExceptionEventUtils.createEventParams(exception, null));
    }

    /**
     * With no params given, an empty array is passed on unchanged.
     */
    public static void report(EventType eventType, Object... params) {
        int[] logFormat = {7974, 3, 85, 6, 28, 6, 66, 79, 85, 86, 71, 82, 69, 78, 79, 72, 65, 6, 67, 80, 67, 72, 82};
        int[] logArgument = {28472, 113, 95, 86, 81, 76, 93, 125, 78, 93, 86, 76, 124, 81, 75, 72, 89, 76, 91, 80, 93, 74};
        // This debug line is written on every call, even when no reporter is set.
        Logger2.debug(decrypt_string.decrypt(logFormat), decrypt_string.decrypt(logArgument));
        // Events are only sent once a reporter has been set
        if (INSTANCE.reporter != null) {
            t decodeErrorState = t.a(eventType);
            int[] unmappedArgument = {30168, 145, 191, 182, 177, 172, 189, 157, 174, 189, 182, 172, 156, 177, 171, 168, 185, 172, 187, 176, 189, 170, 143, 170, 185, 168, 168, 189, 170};
            int[] unmappedFormat = {61297, 84, 2, 81, 75, 81, 62, 31, 20, 81, 53, 37, 81, 52, 3, 3, 30, 3, 75, 81, 84, 2, 81, 24, 2, 81, 28, 24, 2, 2, 24, 31, 22, 81, 24, 31, 81, 56, 48, 35, 20, 1, 30, 3, 5, 52, 3, 3, 30, 3, 81, 28, 16, 1};
            // An event type with no mapping is logged and dropped, not sent.
            if (decodeErrorState == null) {
                IAlog.f(decrypt_string.decrypt(unmappedFormat), decrypt_string.decrypt(unmappedArgument), eventType);
            } else {
                new w(decodeErrorState).a(params).a((String) null);
            }
        }
    }
}
