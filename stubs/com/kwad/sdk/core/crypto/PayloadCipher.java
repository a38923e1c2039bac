// Stand-in for the Kuaishou ad SDK class PayloadCipher (members from its callers).
package com.kwad.sdk.core.crypto;

public interface PayloadCipher {
    default void appendSignature(java.lang.String p0, java.util.Map<java.lang.String, java.lang.String> p1, java.lang.String p2) {}
    default java.lang.String encryptRequest(java.lang.String p0) { return null; }
    default void fillHeaders(java.util.Map<java.lang.String, java.lang.String> p0) {}
    default java.lang.String getResponseData(java.lang.String p0) { return null; }
    public static class Base64Codec {
        public Base64Codec() {
        }
        public static com.kwad.sdk.core.crypto.PayloadCipher.Base64Codec.Decoder getDecoder() { return null; }
        public static com.kwad.sdk.core.crypto.PayloadCipher.Base64Codec.Encoder getEncoder() { return null; }
        public static class Decoder {
            public Decoder() {
            }
            public byte[] decode(byte[] p0) { return null; }
        }
        public static class Encoder {
            public Encoder() {
            }
            public byte[] encode(byte[] p0) { return null; }
        }
    }
}
