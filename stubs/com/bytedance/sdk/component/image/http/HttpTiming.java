// Stand-in for the Pangle ad SDK class HttpTiming (members from its callers).
package com.bytedance.sdk.component.image.http;

public class HttpTiming {
    public HttpTiming() {
    }
    public void setEnd(long end) { this.vEnd = end; }
    public void setResponseStart(long responseStart) { this.vResponseStart = responseStart; }
    public void setStart(long start) { this.vStart = start; }
    private long vEnd;
    private long vResponseStart;
    private long vStart;
}
