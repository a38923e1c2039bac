// Stand-in for the Kuaishou ad SDK class EventReporter (members from its callers).
package com.kwai.adclient.kscommerciallogger.delegate;

public class EventReporter {
    public EventReporter() {
    }
    public void report(java.lang.Object eventId, java.lang.String message) {}
}
