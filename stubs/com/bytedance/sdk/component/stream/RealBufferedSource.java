// Stand-in for the Pangle SDK's RealBufferedSource.
package com.bytedance.sdk.component.stream;

public class RealBufferedSource {
    public RealBufferedSource(com.bytedance.sdk.component.stream.Source source) {
    }

    public RealBufferedSource() {
    }
}
