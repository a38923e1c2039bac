// Stand-in for the Kuaishou ad SDK class CommercialLogEvent (members from its callers).
package com.kwad.sdk.commercial;

public class CommercialLogEvent {
    public CommercialLogEvent() {
    }
    public static com.kwad.sdk.commercial.CommercialLogEvent obtain() { return null; }
    public com.kwad.sdk.commercial.CommercialLogEvent setAdInfo(java.lang.Object adInfo) { return null; }
    public com.kwad.sdk.commercial.CommercialLogEvent setEventName(java.lang.String eventName) { return null; }
    public com.kwad.sdk.commercial.CommercialLogEvent setMessage(com.kwad.sdk.commercial.report.ReportMsg message) { return null; }
    public com.kwad.sdk.commercial.CommercialLogEvent setModuleInfo(java.lang.String env, java.lang.String prod) { return null; }
    public com.kwad.sdk.commercial.CommercialLogEvent setSampleRate(double sampleRate) { return null; }
}
