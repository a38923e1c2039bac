// Stand-in for the Kuaishou ad SDK class EventSender (members from its callers).
package com.kwad.sdk.core.report;

public class EventSender {
    public EventSender() {
    }
    public static class TemplateInfo {
        public int templateHeight;
        public java.lang.String templateId;
        public int templateSize;
        public int templateType;
        public java.lang.String templateUrl;
        public int templateVersion;
        public int templateWidth;
        public TemplateInfo() {
        }
    }
}
