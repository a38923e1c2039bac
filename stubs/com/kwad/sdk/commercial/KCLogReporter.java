// Stand-in for the Kuaishou ad SDK class KCLogReporter (members from its callers).
package com.kwad.sdk.commercial;

public class KCLogReporter {
    public KCLogReporter() {
    }
    public static void report(java.lang.Object event) {}
    public static void report(java.lang.String event, com.kwad.sdk.core.response.base.ParsableModel message) {
        android.util.Log.d("KCLogReporter", event + " " + message);
    }
    public static void reportEvent(com.kwad.sdk.commercial.ReportAction action) {}
    public static void reportImmediately(java.lang.String event, com.kwad.sdk.commercial.model.HybridLoadMsg message) {}
    public static void reportUsage(java.lang.Object usage) {}
    public static com.kwai.adclient.kscommerciallogger.model.BusinessType toBusinessType(int adStyle) { return com.kwai.adclient.kscommerciallogger.model.BusinessType.DEFAULT; }
    public static class ReportClient {
        public ReportClient() {
        }
        public static class CORE_CONVERT {
            public CORE_CONVERT() {
            }
            public static com.kwad.sdk.commercial.KCLogReporter.ReportClient.CORE_CONVERT.MethodCheck buildMethodCheck(com.kwai.adclient.kscommerciallogger.model.BusinessType businessType, java.lang.String method) {
                com.kwad.sdk.commercial.KCLogReporter.ReportClient.CORE_CONVERT.MethodCheck check = new com.kwad.sdk.commercial.KCLogReporter.ReportClient.CORE_CONVERT.MethodCheck();
                check.businessType = businessType;
                check.method = method;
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
                public com.kwad.sdk.commercial.KCLogReporter.ReportClient.CORE_CONVERT.MethodCheck setFromJson(boolean value) {
                    fromJson = value;
                    return this;
                }
            }
        }
    }
}
