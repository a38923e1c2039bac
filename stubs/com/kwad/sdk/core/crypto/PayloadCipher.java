// Stand-in for the Kuaishou ad SDK class PayloadCipher (members from its callers).
package com.kwad.sdk.core.crypto;

public interface PayloadCipher {
    default void appendSignature(java.lang.String url, java.util.Map<java.lang.String, java.lang.String> params, java.lang.String timestamp) {}
    default java.lang.String encryptRequest(java.lang.String requestData) { return null; }
    default void fillHeaders(java.util.Map<java.lang.String, java.lang.String> headers) {}
    default java.lang.String getResponseData(java.lang.String encryptedData) { return null; }
    public static class Base64Codec {
        public Base64Codec() {
        }
        public static com.kwad.sdk.core.crypto.PayloadCipher.Base64Codec.Decoder getDecoder() { return null; }
        public static com.kwad.sdk.core.crypto.PayloadCipher.Base64Codec.Encoder getEncoder() { return null; }
        public static class Decoder {
            public Decoder() {
            }
            public byte[] decode(byte[] data) { return null; }
        }
        public static class Encoder {
            public Encoder() {
            }
            public byte[] encode(byte[] data) { return null; }
        }
    }
}
