/*
 * Provides public-key encryption helpers built on javax.crypto.Cipher and Android Base64.
 * encryptAndEncode is the string entry point: it converts text to bytes, parses a Base64 X.509
 * public key with parsePublicKey, encrypts through encrypt and Base64-encodes the result. It
 * returns a fallback string instead of throwing. encrypt, decrypt and generateKeyPair instead
 * report and log a failure, then rethrow it as a RuntimeException.
 */
package com.valnezo;

import android.text.TextUtils;
import android.util.Base64;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.logger.IronLog;

import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaCrypto {
    public static final int KEY_SIZE = 2048;

    public static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    public static String encryptAndEncode(String data, String publicKeyStr) {
        String transformationEncryptAndEncode = decrypt_string.decrypt(new int[]{27193});
        // Null or empty data skips encryption and returns the same decoded fallback that is used
        // on failure. Callers therefore cannot tell empty input from an error by the result alone.
        if (TextUtils.isEmpty(data))
            return transformationEncryptAndEncode;

        String encode = decrypt_string.decrypt(new int[]{16600, 141, 140, 158, 245, 224});
        try {
            // The charset is named by a decoded string. An unknown name throws
            // UnsupportedEncodingException, which the catch below turns into the fallback.
            byte[] bytes = data.getBytes(encode);
            // Every regex match of the value of a system property is replaced with the fallback
            // string. A RuntimeException from encrypt also lands in the catch below, so one
            // failure is reported to ErrorReporter2 twice: once inside encrypt and once here.
            return Base64.encodeToString(encrypt(bytes, parsePublicKey(publicKeyStr)), Base64.DEFAULT)
                    .replaceAll(System.getProperty(decrypt_string.decrypt(new int[]{49864, 164, 161, 166, 173, 230, 187, 173, 184, 169, 186, 169, 188, 167, 186})), transformationEncryptAndEncode);
        } catch (Exception e) {
            ErrorReporter2.getInstance().reportCrash(
                    e);
            IronLog.INTERNAL.error(new StringBuilder(decrypt_string.decrypt(new int[]{16108, 137, 148, 143, 137, 156, 152, 133, 131, 130, 204, 131, 130, 204, 159, 152, 158, 133, 130, 139, 204, 137, 130, 143, 158, 149, 156, 152, 133, 131, 130, 204, 137, 158, 158, 131, 158, 214, 204}))
                    .append(e.getMessage())
                    .toString());
        }
        return transformationEncryptAndEncode;
    }

    /**
     * Generates a KEY_SIZE (2048-bit) pair. A missing algorithm is reported, then rethrown
     * unchecked rather than returning null.
     */
    public static KeyPair generateKeyPair() {
        try {
            KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(decrypt_string.decrypt(new int[]{1279, 173, 172, 190, 208, 186, 188, 189, 208, 175, 180, 188, 172, 206, 175, 158, 155, 155, 150, 145, 152}));
            // KEY_SIZE (2048) sets the key size. Each call builds a fresh pair, and nothing is
            // cached.
            keyPairGen.initialize(KEY_SIZE);
            return keyPairGen.genKeyPair();
        } catch (NoSuchAlgorithmException e) {
            ErrorReporter2.getInstance().reportCrash(
                    e);
            IronLog.INTERNAL.error(new StringBuilder(decrypt_string.decrypt(new int[]{40615, 194, 223, 196, 194, 215, 211, 206, 200, 201, 135, 200, 201, 135, 204, 194, 222, 135, 192, 194, 201, 194, 213, 198, 211, 206, 200, 201, 135, 194, 213, 213, 200, 213, 157, 135})).append(e.getMessage()).toString());
            throw new RuntimeException(e);
        }
    }

    private static RSAPublicKey parsePublicKey(String publicKeyStr) throws NoSuchAlgorithmException, InvalidKeySpecException, UnsupportedEncodingException {
        // The input must be Base64 of an X.509 public key encoding. Bad Base64 throws
        // IllegalArgumentException, and a key that is not an RSAPublicKey fails the cast with
        // ClassCastException; encryptAndEncode catches both.
        byte[] buffer = Base64.decode(publicKeyStr, Base64.DEFAULT);
        KeyFactory keyFactory = KeyFactory.getInstance(decrypt_string.decrypt(new int[]{22861, 31, 30, 12}));
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        return (RSAPublicKey) keyFactory.generatePublic(keySpec);
    }

    /**
     * Decrypts a byte array with the given private key.
     */
    public static byte[] decrypt(byte[] cipherText, PrivateKey privateKey) {
        String transformation = decrypt_string.decrypt(new int[]{64069, 23, 22, 4, 106, 0, 6, 7, 106, 21, 14, 6, 22, 116, 21, 36, 33, 33, 44, 43, 34});
        try {
            // A new Cipher is created and initialised on each call, so calls share no cipher
            // state.
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return cipher.doFinal(cipherText);
        } catch (Exception e) {
            // Any failure, including a key or ciphertext the cipher rejects, is reported and
            // logged, then rethrown unchecked, so callers never receive null.
            ErrorReporter2.getInstance().reportCrash(
                    e);
            IronLog.INTERNAL.error(new StringBuilder(decrypt_string.decrypt(new int[]{41177, 188, 161, 186, 188, 169, 173, 176, 182, 183, 249, 182, 183, 249, 189, 188, 186, 171, 160, 169, 173, 176, 182, 183, 249, 188, 171, 171, 182, 171, 227, 249})).append(e.getMessage()).toString());
            throw new RuntimeException(e);
        }
    }

    /**
     * Encrypts a byte array with the given public key.
     */
    public static byte[] encrypt(byte[] plainBytes, PublicKey publicKey) {
        String transformation = decrypt_string.decrypt(new int[]{14254, 252, 253, 239, 129, 235, 237, 236, 129, 254, 229, 237, 253, 159, 254, 207, 202, 202, 199, 192, 201});
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            // Encryption uses the public key, and decrypt above uses the matching private key.
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(plainBytes);
        } catch (Exception e) {
            ErrorReporter2.getInstance().reportCrash(
                    e);
            IronLog.INTERNAL.error(new StringBuilder(decrypt_string.decrypt(new int[]{15731, 22, 11, 16, 22, 3, 7, 26, 28, 29, 83, 28, 29, 83, 22, 29, 16, 1, 10, 3, 7, 26, 28, 29, 83, 22, 1, 1, 28, 1, 73, 83})).append(e.getMessage()).toString());
            throw new RuntimeException(e);
        }
    }
}
