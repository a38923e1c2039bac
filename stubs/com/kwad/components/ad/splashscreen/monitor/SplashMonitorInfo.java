// Stand-in for the Kuaishou ad SDK class SplashMonitorInfo (members from its callers).
package com.kwad.components.ad.splashscreen.monitor;

public class SplashMonitorInfo {
    public int actionType;
    public long beforeLoadDataTime;
    public long cacheValidTime;
    public int callbackType;
    public long checkDataTime;
    public int checkStatus;
    public long costTime;
    public int count;
    public long creativeId;
    public java.util.List creativeIds;
    public java.util.List elementTypes;
    public int errorCode;
    public java.lang.String errorMsg;
    public java.util.List ids;
    public java.lang.String interactiveStyle;
    public java.lang.String interactivityDefaultStyle;
    public boolean isRotateComposeTimeout;
    public boolean isWebTimeout;
    public long loadAndCheckDataTime;
    public long loadDataTime;
    public long loadProcessType;
    public int materialType;
    public long nativeLoadTime;
    public long offlineLoadTime;
    public int offlineSource;
    public long posId;
    public java.lang.String preloadId;
    public java.util.List preloadIds;
    public long showEndTime;
    public long size;
    public long soLoadTime;
    public int soSource;
    public int status;
    public java.lang.String templateId;
    public int templateVersionCode;
    public long tkDefaultTimeout;
    public long tkFileLoadTime;
    public long tkInitTime;
    public long tkRenderTime;
    public long tkRenderType;
    public long tkTotalTime;
    public int totalCount;
    public int type;
    public java.lang.String url;
    public int viewSource;
    public long webLoadTime;
    public SplashMonitorInfo() {
    }
}
