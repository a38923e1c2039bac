// Stand-in for the Kuaishou ad SDK class LogEvent (members from its callers).
package com.kwai.adclient.kscommerciallogger.model;

public class LogEvent {
    public LogEvent() {
    }
    public com.kwai.adclient.kscommerciallogger.model.LogEvent.BizType getBizType() { return null; }
    public void getContent() {}
    public org.json.JSONObject getData() { return null; }
    public java.lang.Object getEventId() { return null; }
    public org.json.JSONObject getExtra() { return null; }
    public java.lang.String getSubType() { return null; }
    public java.lang.String getTag() { return null; }
    public java.lang.String getType() { return null; }
    public static class BizType {
        public BizType() {
        }
        public void getValue() {}
    }
}
