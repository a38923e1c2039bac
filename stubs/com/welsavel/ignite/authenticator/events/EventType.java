// Stand-in for the Ignite authenticator's event types.
package com.welsavel.ignite.authenticator.events;

public enum EventType {
    ONE_DT_PARSE_ERROR, ENCRYPTION_EXCEPTION, ONE_DT_REQUEST_ERROR, ONE_DT_BROADCAST_ERROR, ONE_DT_GENERAL_ERROR,
    RAW_ONE_DT_ERROR
}
