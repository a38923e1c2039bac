// Stand-in for the mediation SDK's controller load event (status and message of one load stage).
package com.valnezo;

public class LoadEvent {
    private final LoadStatus status;
    private final String message;

    public LoadEvent(LoadStatus status, String message) {
        this.status = status;
        this.message = message;
    }

    public LoadStatus getStatus() { return status; }
    public String getMessage() { return message; }
}
