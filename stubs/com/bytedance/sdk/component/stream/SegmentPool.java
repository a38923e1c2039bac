// Stand-in for the Pangle SDK's SegmentPool.
package com.bytedance.sdk.component.stream;

public class SegmentPool {
    public static void recycle(com.bytedance.sdk.component.stream.Segment segment) {
    }
}
