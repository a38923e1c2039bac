// Stand-in for the Pangle SDK's Util.
package com.bytedance.sdk.component.stream;

public class Util {
    public static void checkOffsetAndCount(Object size, int offset, long byteCount) {
    }
}
