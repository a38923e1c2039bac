// Stand-in for the Pangle SDK's SocketCloser.
package com.bytedance.sdk.component.stream;

public class SocketCloser {
    public java.io.IOException newTimeoutException(java.io.IOException a0) {
        return null;
    }

    public com.bytedance.sdk.component.stream.Sink sink(com.bytedance.sdk.component.stream.Sink a0) {
        return null;
    }

    public com.bytedance.sdk.component.stream.Source source(com.bytedance.sdk.component.stream.Source a0) {
        return null;
    }

    public void timedOut() {
    }
}
