// Stand-in for the Kuaishou ad SDK class RangerInfo (members from its callers).
package com.kwad.sdk.ranger.model;

public class RangerInfo {
    public com.kwad.sdk.ranger.model.RangerInfo child;
    public java.lang.String description;
    public RangerInfo.RangerDetail detail;
    public boolean enabled;
    public java.lang.String subtitle;
    public java.lang.String title;
    public RangerInfo() {
    }
    public void parseJson(org.json.JSONObject json) {}
    public static class Argument extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.util.List children;
        public java.lang.String className;
        public java.lang.String fieldName;
        public java.lang.String listType;
        public java.util.List listValues;
        public java.lang.String type;
        public java.lang.String value;
        public Argument() {
        }
    }
    public static class RangerDetail extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.util.List args;
        public boolean isStatic;
        public java.lang.String name;
        public RangerDetail() {
        }
    }
}
