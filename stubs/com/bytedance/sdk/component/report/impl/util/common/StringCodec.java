// Stand-in for the Pangle SDK's StringCodec.
package com.bytedance.sdk.component.report.impl.util.common;

public class StringCodec {
    public static String decode(String a0) {
        return null;
    }

    public static byte[] encode(String a0) {
        return null;
    }
}
