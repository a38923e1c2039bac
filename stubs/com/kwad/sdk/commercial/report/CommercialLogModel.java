// Stand-in for the Kuaishou ad SDK class CommercialLogModel (members from its callers).
package com.kwad.sdk.commercial.report;

public class CommercialLogModel extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.lang.String downloadId;
    public long downloadTime;
    public long endTime;
    public int errorCode;
    public java.lang.String errorMsg;
    public java.lang.String fileName;
    public int installStatus;
    public int installType;
    public java.lang.String packageName;
    public long startTime;
    public int status;
    public java.lang.String taskId;
    public java.lang.String url;
    public CommercialLogModel() {
    }
}
