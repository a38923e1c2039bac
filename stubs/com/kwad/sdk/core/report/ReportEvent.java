// Stand-in for the Kuaishou ad SDK class ReportEvent (members from its callers).
// @gen
package com.kwad.sdk.core.report;

public class ReportEvent extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.lang.String actionPayload;
    public long actionType;
    public org.json.JSONObject adExtraData;
    public org.json.JSONArray adRecordList;
    public java.lang.String adStyle;
    public org.json.JSONObject appExtra;
    public java.lang.String appName;
    public java.lang.String appVersion;
    public long batchId;
    public long blockCount;
    public long blockDuration;
    public java.lang.String bundleName;
    public int bundleType;
    public java.lang.String cacheFailReason;
    public long clickTime;
    public long clientCostTime;
    public java.lang.String componentName;
    public int contentSourceType;
    public int contentType;
    public long creativeId;
    public java.lang.String customKey;
    public java.lang.String customValue;
    public int displayType;
    public long downloadDuration;
    public long effectivePlayDuration;
    public long elapsedTime;
    public int elementIndex;
    public java.lang.String elementName;
    public java.lang.String entryPageSource;
    public int errorCode;
    public java.lang.String errorMsg;
    public org.json.JSONArray excludedItems;
    public org.json.JSONObject extraData;
    public java.lang.String failReason;
    public int failureCount;
    public long feedbackTime;
    public boolean flagged;
    public long frameCount;
    public org.json.JSONArray includedItems;
    public int interactionStatus;
    public long intervalDuration;
    public int jumpType;
    public long llsid;
    public long loadDuration;
    public int loadMode;
    public int loadStatus;
    public org.json.JSONArray loadedEntries;
    public java.lang.String moduleName;
    public int operationType;
    public long ownerId;
    public org.json.JSONArray pageList;
    public java.lang.String pageName;
    public int pageType;
    public long parseEndTime;
    public long parseStartTime;
    public int pendingCount;
    public long photoId;
    public long playDuration;
    public java.lang.String pluginVersion;
    public long posId;
    public long position;
    public int realShowType;
    public com.kwad.sdk.core.scene.URLPackage referUrlPackage;
    public ReportEvent.ReportCount reportCount;
    public long requestEndTime;
    public long requestStartTime;
    public java.lang.String requestTag;
    public java.lang.String requestUrl;
    public int responseType;
    public int resultType;
    public int retryCount;
    public java.lang.String sdkVersion;
    public long sequenceNumber;
    public long serverCostTime;
    public java.lang.String sessionId;
    public int sourceFlag;
    public java.lang.String sourceTag;
    public long stageCostTime;
    public long stageEndTime;
    public long stageStartTime;
    public org.json.JSONArray stepList;
    public int successCount;
    public java.lang.String tabName;
    public java.lang.String templateName;
    public int templateVersion;
    public long timestamp;
    public long totalCostTime;
    public long totalDuration;
    public java.lang.String trace;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public ReportEvent() {
    }
    public static class ReportCount extends com.kwad.sdk.core.response.base.ParsableModel {
        public int clickCount;
        public int impressionCount;
        public ReportCount() {
        }
    }
}
