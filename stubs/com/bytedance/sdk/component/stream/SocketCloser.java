// Stand-in for the Pangle SDK's SocketCloser.
package com.bytedance.sdk.component.stream;

public class SocketCloser {
    public java.io.IOException newTimeoutException(java.io.IOException cause) {
        return null;
    }

    public com.bytedance.sdk.component.stream.Sink sink(com.bytedance.sdk.component.stream.Sink sink) {
        return null;
    }

    public com.bytedance.sdk.component.stream.Source source(com.bytedance.sdk.component.stream.Source source) {
        return null;
    }

    public void timedOut() {
    }
}
