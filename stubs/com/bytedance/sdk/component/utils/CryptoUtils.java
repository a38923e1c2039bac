// Stand-in for the Pangle ad SDK class CryptoUtils (members from its callers).
package com.bytedance.sdk.component.utils;

// decrypt and encrypt come from EncryptUtils.
public class CryptoUtils extends EncryptUtils {
    public CryptoUtils() {
    }
}
