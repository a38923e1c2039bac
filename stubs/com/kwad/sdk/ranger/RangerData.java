// Stand-in for the Kuaishou ad SDK class RangerData (members from its callers).
package com.kwad.sdk.ranger;

public class RangerData {
    public java.util.List dataItems;
    public long interval;
    public java.util.List rangerInfos;
    public double ratio;
    public java.util.List stringValues;
    public long version;
    public RangerData() {
    }
    public static class RangerDataItem {
        public java.lang.String subText;
        public java.lang.String text;
        public RangerDataItem() {
        }
        public void parseJson(org.json.JSONObject json) {}
    }
}
