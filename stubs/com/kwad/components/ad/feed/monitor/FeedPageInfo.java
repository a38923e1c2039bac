// Stand-in for the Kuaishou ad SDK class FeedPageInfo (members from its callers).
package com.kwad.components.ad.feed.monitor;

public class FeedPageInfo {
    public java.lang.String abParams;
    public int adNum;
    public int callbackType;
    public long convertDuration;
    public int errorCode;
    public java.lang.String errorMsg;
    public int expectedRenderType;
    public java.lang.String extMsg;
    public long loadDataDuration;
    public int loadStatus;
    public long loadType;
    public java.util.List materialInfoList;
    public int materialType;
    public java.lang.String materialUrl;
    public long renderDuration;
    public int renderType;
    public long resourceLoadDuration;
    public int status;
    public int type;
    public FeedPageInfo() {
    }
    public static class MaterialInfo {
        public long creativeId;
        public int materialType;
        public java.lang.String materialUrl;
        public MaterialInfo() {
        }
        public void parseJson(org.json.JSONObject json) {}
    }
}
