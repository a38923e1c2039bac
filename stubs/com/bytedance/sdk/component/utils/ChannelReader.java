// Stand-in for the Pangle ad SDK class ChannelReader (members from its callers).
package com.bytedance.sdk.component.utils;

public class ChannelReader {
    public ChannelReader() {
    }
    public static String read(android.content.Context context) { return null; }
}
