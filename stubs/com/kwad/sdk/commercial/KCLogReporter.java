// Stand-in for the Kuaishou ad SDK class KCLogReporter (members from its callers).
package com.kwad.sdk.commercial;

public class KCLogReporter {
    public KCLogReporter() {
    }
    public static void report(java.lang.Object p0) {}
    public static void report(java.lang.String p0, com.kwad.sdk.commercial.model.HybridLoadMsg p1) {}
    public static void reportEvent(com.kwad.sdk.commercial.ReportAction p0) {}
    public static void reportImmediately(java.lang.String p0, com.kwad.sdk.commercial.model.HybridLoadMsg p1) {}
    public static void reportUsage(java.lang.Object p0) {}
    public static com.kwai.adclient.kscommerciallogger.model.BusinessType toBusinessType(int p0) { return null; }
    public static class ReportClient {
        public ReportClient() {
        }
        public static class CORE_CONVERT {
            public CORE_CONVERT() {
            }
            public com.kwad.sdk.commercial.KCLogReporter.ReportClient.CORE_CONVERT.MethodCheck buildMethodCheck(com.kwai.adclient.kscommerciallogger.model.BusinessType p0, java.lang.String p1) { return null; }
            public static class MethodCheck {
                public MethodCheck() {
                }
                public void report() {}
                public com.kwad.sdk.commercial.KCLogReporter.ReportClient.CORE_CONVERT.MethodCheck setFromJson(boolean p0) { return null; }
            }
        }
    }
}
