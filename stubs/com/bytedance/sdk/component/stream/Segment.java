// Stand-in for the Pangle SDK's Segment.
package com.bytedance.sdk.component.stream;

public class Segment {
    public byte[] data;

    public int limit;

    public int pos;

    public com.bytedance.sdk.component.stream.Segment pop() {
        return null;
    }
}
