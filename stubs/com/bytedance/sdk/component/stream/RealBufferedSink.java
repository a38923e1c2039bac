// Stand-in for the Pangle SDK's RealBufferedSink.
package com.bytedance.sdk.component.stream;

public class RealBufferedSink {
    public RealBufferedSink(com.bytedance.sdk.component.stream.Sink sink) {
    }

    public RealBufferedSink() {
    }
}
