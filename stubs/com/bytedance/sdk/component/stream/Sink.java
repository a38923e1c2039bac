// Stand-in for the Pangle SDK's Sink.
package com.bytedance.sdk.component.stream;

public class Sink {
    public void close() {
    }

    public void flush() {
    }

    public com.bytedance.sdk.component.stream.Timeout timeout() {
        return null;
    }

    public void write(com.bytedance.sdk.component.stream.Buffer2 source, long byteCount) {
    }
}
