// Stand-in for the Pangle ad SDK class UrlCodec (members from its callers).
package com.bytedance.sdk.openadsdk.utils.codec;

public class UrlCodec {
    public UrlCodec() {
    }
    public static String encode(String text) { return null; }
}
