// Stand-in for the Kuaishou ad SDK class AdReport (members from its callers).
package com.kwad.sdk.core.report;

public class AdReport {
    public AdReport() {
    }
    public static class ClientParams {
        public java.lang.Object playDuration;
        public ClientParams() {
        }
    }
}
