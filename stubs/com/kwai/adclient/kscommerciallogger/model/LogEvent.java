// Stand-in for the Kuaishou ad SDK class LogEvent (members from its callers).
package com.kwai.adclient.kscommerciallogger.model;

public class LogEvent {
    public java.lang.Object eventId;
    public java.lang.String tag;
    public com.kwai.adclient.kscommerciallogger.model.LogEvent.Type type;
    public com.kwai.adclient.kscommerciallogger.model.LogEvent.Type subType;
    public com.kwai.adclient.kscommerciallogger.model.LogEvent.BizType bizType;
    public org.json.JSONObject data;
    public org.json.JSONObject extra;
    public LogEvent() {
    }
    public com.kwai.adclient.kscommerciallogger.model.LogEvent.BizType getBizType() { return bizType; }
    public void getContent() {}
    public org.json.JSONObject getData() { return data; }
    public java.lang.Object getEventId() { return eventId; }
    public org.json.JSONObject getExtra() { return extra; }
    public com.kwai.adclient.kscommerciallogger.model.LogEvent.Type getSubType() { return subType; }
    public java.lang.String getTag() { return tag; }
    public com.kwai.adclient.kscommerciallogger.model.LogEvent.Type getType() { return type; }
    public static class Type {
        public java.lang.String value;
        public Type(java.lang.String name) {
            value = name;
        }
    }
    public static class BizType {
        public java.lang.String value;
        public BizType() {
        }
        public java.lang.String getValue() { return value; }
    }
}
