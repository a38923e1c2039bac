// Stand-in for the Pangle ad SDK class HttpTiming (members from its callers).
package com.bytedance.sdk.component.image.http;

public class HttpTiming {
    public HttpTiming() {
    }
    public void setEnd(long p0) { this.vEnd = p0; }
    public void setResponseStart(long p0) { this.vResponseStart = p0; }
    public void setStart(long p0) { this.vStart = p0; }
    private long vEnd;
    private long vResponseStart;
    private long vStart;
}
