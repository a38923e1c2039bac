// Stand-in for the vivo ad SDK's request encryptor; it hands on to the security box cipher.
package com.vivo.mobilead.util;

import com.vivo.secboxsdk.SecBoxCipher;
import com.vivo.secboxsdk.SecBoxCipherException;

import java.util.Map;

public class EncryptHelper {
    private static final EncryptHelper INSTANCE = new EncryptHelper();

    public static EncryptHelper getInstance() {
        return INSTANCE;
    }

    public byte[] getKey() throws SecBoxCipherException {
        return SecBoxCipher.getInstance().generateAdvRandomKey();
    }

    public String encryptUrl(String url, byte[] key) throws SecBoxCipherException {
        return SecBoxCipher.getInstance().toSecurityUrl(url, key);
    }

    public Map<String, String> encryptParams(Map<String, String> params, byte[] key) throws SecBoxCipherException {
        return SecBoxCipher.getInstance().toSecurityMap(params, key);
    }
}
