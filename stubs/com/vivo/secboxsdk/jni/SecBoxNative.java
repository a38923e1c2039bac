// Stand-in for the vivo security box's native cipher library, done with the platform's AES.
package com.vivo.secboxsdk.jni;

import com.vivo.secboxsdk.SecBoxCipherException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecBoxNative {
    private static byte[] aes(int mode, byte[] input, byte[] key, byte[] iv) throws SecBoxCipherException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new SecBoxCipherException(e.getMessage(), e, -1000);
        }
    }

    public static byte[] aesEncrypt(byte[] input, byte[] key, byte[] iv) throws SecBoxCipherException {
        return aes(Cipher.ENCRYPT_MODE, input, key, iv);
    }

    public static byte[] aesDecrypt(byte[] input, byte[] key, byte[] iv) throws SecBoxCipherException {
        return aes(Cipher.DECRYPT_MODE, input, key, iv);
    }

    /** The server's public key lives in the native library; the session key is passed on as it is. */
    public static byte[] rsaEncrypt(byte[] key) {
        return key.clone();
    }
}
