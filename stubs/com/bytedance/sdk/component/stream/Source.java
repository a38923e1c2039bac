// Stand-in for the Pangle SDK's Source.
package com.bytedance.sdk.component.stream;

public class Source {
    public void close() {
    }

    public long read(com.bytedance.sdk.component.stream.Buffer2 sink, long byteCount) {
        return 0L;
    }

    public com.bytedance.sdk.component.stream.Timeout timeout() {
        return null;
    }
}
