// Stand-in for the Kuaishou ad SDK class KCLogReporter (members from its callers).
package com.kwad.sdk.commercial;

public class KCLogReporter {
    public KCLogReporter() {
    }
    public static void report(java.lang.Object p0) {}
    public static void report(java.lang.String p0, com.kwad.sdk.core.response.base.ParsableModel p1) {
        android.util.Log.d("KCLogReporter", p0 + " " + p1);
    }
    public static void reportEvent(com.kwad.sdk.commercial.ReportAction p0) {}
    public static void reportImmediately(java.lang.String p0, com.kwad.sdk.commercial.model.HybridLoadMsg p1) {}
    public static void reportUsage(java.lang.Object p0) {}
    public static com.kwai.adclient.kscommerciallogger.model.BusinessType toBusinessType(int p0) { return com.kwai.adclient.kscommerciallogger.model.BusinessType.DEFAULT; }
    public static class ReportClient {
        public ReportClient() {
        }
        public static class CORE_CONVERT {
            public CORE_CONVERT() {
            }
            public static com.kwad.sdk.commercial.KCLogReporter.ReportClient.CORE_CONVERT.MethodCheck buildMethodCheck(com.kwai.adclient.kscommerciallogger.model.BusinessType p0, java.lang.String p1) {
                com.kwad.sdk.commercial.KCLogReporter.ReportClient.CORE_CONVERT.MethodCheck check = new com.kwad.sdk.commercial.KCLogReporter.ReportClient.CORE_CONVERT.MethodCheck();
                check.businessType = p0;
                check.method = p1;
                return check;
            }
            public static class MethodCheck {
                public com.kwai.adclient.kscommerciallogger.model.BusinessType businessType;
                public java.lang.String method;
                public boolean fromJson;
                public MethodCheck() {
                }
                public void report() {
                    android.util.Log.d("KCLogReporter", "method check " + businessType + " " + method + " fromJson=" + fromJson);
                }
                public com.kwad.sdk.commercial.KCLogReporter.ReportClient.CORE_CONVERT.MethodCheck setFromJson(boolean p0) {
                    fromJson = p0;
                    return this;
                }
            }
        }
    }
}
