// Stand-in for the Kuaishou ad SDK class HttpDnsInfo (members from its callers).
package com.kwad.sdk.core.response.model;

public class HttpDnsInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.util.List backUpList;
    public java.util.List otherList;
    public java.util.List recommendList;
    public HttpDnsInfo() {
    }
    public static class IpInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.lang.String ip;
        public int weight;
        public IpInfo() {
        }
    }
}
