// Stand-in for the mediation SDK's core HistoryEventType.
package com.valnezo;

public enum HistoryEventType {
    CANCELLED, COMPLETED, FAILED, STARTED;
}
