// Stand-in for the Kuaishou ad SDK class NetworkInfo2 (members from its callers).
package com.kwad.sdk.core.network;

public class NetworkInfo2 extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.lang.Object channel;
    public java.lang.String errorMsg;
    public int extraCode;
    public java.lang.String extraDetail;
    public java.lang.String extraInfo;
    public java.lang.String host;
    public int httpCode;
    public java.lang.Object statusFlag;
    public java.lang.String url;
    public java.lang.Object userAgent;
    public NetworkInfo2() {
    }
}
