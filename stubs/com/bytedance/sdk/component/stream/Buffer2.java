// Stand-in for the Pangle SDK's Buffer2.
package com.bytedance.sdk.component.stream;

public class Buffer2 {
    public com.bytedance.sdk.component.stream.Segment head;

    public long size;

    public void skip(long byteCount) {
    }

    public com.bytedance.sdk.component.stream.Segment writableSegment(int minimumCapacity) {
        return null;
    }
}
