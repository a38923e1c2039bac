// Stand-in for the Ignite authenticator's event codes.
package com.welsavel.ignite.authenticator.events;

public enum EventCode {
    FAILED_INIT_ENCRYPTION("failed_init_encryption"),
    IGNITE_SERVICE_UNAVAILABLE("ignite_service_unavailable"),
    IGNITE_SERVICE_INVALID_SESSION("ignite_service_invalid_session"),
    ONE_DT_EMPTY_ENTITY("one_dt_empty_entity");

    private final String value;

    EventCode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
