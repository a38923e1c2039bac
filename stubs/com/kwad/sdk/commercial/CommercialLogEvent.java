// Stand-in for the Kuaishou ad SDK class CommercialLogEvent (members from its callers).
package com.kwad.sdk.commercial;

public class CommercialLogEvent {
    public CommercialLogEvent() {
    }
    /**
     * Gives null here; the SDK returns an event.
     */
    public static com.kwad.sdk.commercial.CommercialLogEvent obtain() { return null; }
    public com.kwad.sdk.commercial.CommercialLogEvent setAdInfo(java.lang.Object p0) { return null; }
    public com.kwad.sdk.commercial.CommercialLogEvent setEventName(java.lang.String p0) { return null; }
    public com.kwad.sdk.commercial.CommercialLogEvent setMessage(com.kwad.sdk.commercial.report.ReportMsg p0) { return null; }
    public com.kwad.sdk.commercial.CommercialLogEvent setModuleInfo(java.lang.String p0, java.lang.String p1) { return null; }
    public com.kwad.sdk.commercial.CommercialLogEvent setSampleRate(double p0) { return null; }
}
