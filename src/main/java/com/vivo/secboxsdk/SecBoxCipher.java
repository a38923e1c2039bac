/*
 * Encrypts and decrypts bytes, strings, parameter maps, JSON text and URLs, with the AES and RSA
 * work done in SecBoxNative and the packet layout in EncryptedPacket and PacketParser. Encryption
 * uses a random 16-byte IV, encrypts under the caller's key, RSA-encrypts that key and packs
 * everything into one byte array. Decryption checks a status code in the packet, parses it and
 * decrypts its body with the caller's key and the packet's IV. The map, JSON and URL helpers all
 * pass through aesEncrypt and carry the result as URL-safe Base64. Most public methods log
 * failures and rethrow them as SecBoxCipherException, wrapping unexpected errors with code -1000.
 */
package com.vivo.secboxsdk;

import android.text.TextUtils;
import android.util.Base64;

import com.common.decrypt_string;
import com.vivo.secboxsdk.crypto.HashUtil;
import com.vivo.secboxsdk.crypto.QueryCodec;
import com.vivo.secboxsdk.crypto.SecLog;
import com.vivo.secboxsdk.jni.SecBoxNative;
import com.vivo.secboxsdk.protocol.CryptoHeader;
import com.vivo.secboxsdk.protocol.EncryptedPacket;
import com.vivo.secboxsdk.protocol.PacketParser;
import com.vivo.secboxsdk.protocol.ProtocolUtil;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class has no instance fields. getInstance hands out one shared object, but because no
 * constructor is declared, the default public constructor still lets callers create more.
 */
public class SecBoxCipher {

    /**
     * Public log tag. Most methods below shadow it with a local TAG built at run time, so changing
     * this constant does not change their log output.
     */
    public static final String TAG = "secbox";

    /**
     * Flag set passed to android.util.Base64. 11 is URL_SAFE (8) plus NO_WRAP (2) plus NO_PADDING
     * (1), so encoded text uses '-' and '_', has no line breaks and no trailing '='.
     */
    public static final int BASE64_FLAG = 11;
    /**
     * Set on first use by getInstance and returned to every later caller of it.
     */
    private static SecBoxCipher secBoxCipher;

    /**
     * Checks and parses a packet produced in the EncryptedPacket layout, then decrypts its body.
     * Decryption uses the caller's key together with the ciphertext and IV taken from the packet.
     */
    private byte[] aesDecryptImpl(byte[] input, byte[] key) throws SecBoxCipherException {
        if (HashUtil.isEmptyBytes(input) || HashUtil.isEmptyBytes(key)) {
            // Input or key that HashUtil reports as empty fails with code -1 before any parsing.
            throw new SecBoxCipherException(decrypt_string.decrypt(new int[]{51402, 163, 164, 186, 191, 190, 234, 163, 185, 234, 164, 191, 166, 166}), -1);
        }
        byte[] codebyte = new byte[2];
        // 12 bytes is the least that holds the status field read next: offset 10 plus 2 bytes. A
        // shorter packet fails with -20, the same code used below for a missing header or key
        // token.
        if (input.length < 12) {
            throw new SecBoxCipherException(decrypt_string.decrypt(new int[]{48654, 109, 124, 119, 126, 122, 97, 46, 102, 107, 111, 106, 107, 124, 46, 126, 124, 97, 108, 98, 107, 99}), -20);
        }
        // two-byte status code at offset 10 of the packet
        System.arraycopy(input, 10, codebyte, 0, 2);
        // The packet is decrypted only when this status code is 500. Any other value fails with
        // -21, and the code is appended to the message, so a read code of 200 gives a -21
        // exception whose text contains 200.
        int code = ProtocolUtil.readCode(codebyte);
        if (code != 500) {
            throw new SecBoxCipherException(new StringBuilder(decrypt_string.decrypt(new int[]{9021, 104, 83, 78, 72, 77, 77, 82, 79, 73, 88, 89, 29, 77, 79, 82, 73, 82, 94, 82, 81, 29, 75, 88, 79, 78, 84, 82, 83, 29, 91, 82, 79, 29, 126, 79, 68, 77, 73, 82, 120, 83, 73, 79, 68, 7}))
                    .append(code)
                    .append(decrypt_string.decrypt(new int[]{27853, 247, 237, 229, 153, 165, 164, 190, 237, 169, 172, 185, 172, 237, 164, 190, 237, 164, 161, 161, 168, 170, 172, 161, 237, 174, 164, 189, 165, 168, 191, 185, 168, 181, 185, 242, 237, 189, 161, 168, 172, 190, 168, 237, 174, 165, 168, 174, 166, 236, 228}))
                    .toString(), -21);

        }
        // PacketParser splits the whole packet into header, body, IV, session key, tag, extra and
        // nonce. The checks below require a header with a non-empty key token and a non-null body.
        PacketParser packetParser = new PacketParser(input);
        CryptoHeader cryptoHeader = packetParser.getHeader();
        // Local tag for this method's log lines; it shadows the class constant.
        String TAG = decrypt_string.decrypt(new int[]{877, 30, 8, 14, 15, 2, 21});
        if (cryptoHeader == null) {
            SecLog.logError(TAG, decrypt_string.decrypt(new int[]{42467, 129, 150, 138, 143, 135, 179, 145, 140, 151, 140, 128, 140, 143, 179, 130, 128, 136, 130, 132, 134, 195, 139, 134, 130, 135, 195, 138, 144, 195, 141, 150, 143, 143, 194}));
            throw new SecBoxCipherException(decrypt_string.decrypt(new int[]{48654, 109, 124, 119, 126, 122, 97, 46, 102, 107, 111, 106, 107, 124, 46, 126, 124, 97, 108, 98, 107, 99}), -20);
        }
        String tokenId = cryptoHeader.getKeyToken();
        if (TextUtils.isEmpty(tokenId)) {
            SecLog.logError(TAG, decrypt_string.decrypt(new int[]{38710, 84, 67, 95, 90, 82, 102, 68, 89, 66, 89, 85, 89, 90, 102, 87, 85, 93, 87, 81, 83, 22, 70, 87, 85, 93, 87, 81, 83, 120, 87, 91, 83, 22, 95, 69, 22, 83, 91, 70, 66, 79, 23}));
            throw new SecBoxCipherException(decrypt_string.decrypt(new int[]{48654, 109, 124, 119, 126, 122, 97, 46, 102, 107, 111, 106, 107, 124, 46, 126, 124, 97, 108, 98, 107, 99}), -20);
        }

        // A missing body fails with its own code -23, unlike the header and token failures, which
        // use -20.
        byte[] bytes = packetParser.getBody();
        if (bytes == null) {
            SecLog.logError(TAG, decrypt_string.decrypt(new int[]{49732, 38, 49, 45, 40, 32, 20, 54, 43, 48, 43, 39, 43, 40, 20, 37, 39, 47, 37, 35, 33, 100, 38, 43, 32, 61, 100, 45, 55, 100, 42, 49, 40, 40, 101}));
            throw new SecBoxCipherException(decrypt_string.decrypt(new int[]{44898, 1, 16, 27, 18, 22, 13, 66, 0, 13, 6, 27, 66, 18, 16, 13, 0, 14, 7, 15}), -23);

        }
        // The parsed fields are gathered into an EncryptedPacket. The native call below reads the
        // ciphertext and IV back out of it, and the tag, extra and nonce are copied onto it as
        // well.
        EncryptedPacket encryptedPacket =
                new EncryptedPacket(tokenId, cryptoHeader.getKeyVersion(), cryptoHeader.getEncryptType(),
                        bytes, packetParser.getIv(), packetParser.getSessionKey());
        encryptedPacket.setTag(packetParser.getTag());
        encryptedPacket.setExtra(packetParser.getExtra());
        encryptedPacket.setNonce(packetParser.getNonce());

        // Decrypts with the key passed in by the caller, not with the session key carried in the
        // packet. The native result is returned as it is, with no further checks.
        return SecBoxNative.aesDecrypt(encryptedPacket.getCiphertext(), key, encryptedPacket.getIv());
    }

    /**
     * Builds a self-contained packet. The data is encrypted under key with a new 16-byte IV, and
     * key itself is passed through SecBoxNative.rsaEncrypt and stored as the session key. Callers
     * reach this only through aesEncrypt, which has already rejected empty input and key.
     */
    private byte[] aesEncryptImpl(byte[] input, byte[] key) throws SecBoxCipherException {
        // A fresh random IV on each call means encrypting the same input twice gives different
        // packets.
        byte[] iv = generateRandom(16);
        byte[] ciphertext = SecBoxNative.aesEncrypt(input, key, iv);
        byte[] sessionKey = SecBoxNative.rsaEncrypt(key);
        EncryptedPacket encryptedPacket =
                new EncryptedPacket(decrypt_string.decrypt(new int[]{25639, 77, 73, 78, 84, 66, 68, 69, 72, 95, 103, 84, 66, 68, 69, 72, 95}), 1, 19, ciphertext, iv, sessionKey);
        return encryptedPacket.toBytes();
    }


    /**
     * Double-checked creation. The first test skips locking once the instance exists. The second
     * test, inside the lock, stops a thread that waited on the lock from making a second instance.
     */
    public static SecBoxCipher getInstance() {
        if (secBoxCipher == null) {
            synchronized (SecBoxCipher.class) {
                if (secBoxCipher == null) {
                    secBoxCipher = new SecBoxCipher();
                }
            }
        }
        return secBoxCipher;
    }

    /**
     * Encrypts the whole JSON text as one string and returns a one-entry map whose value is the
     * URL-safe Base64 ciphertext. Returns null if aesEncrypt returns null or an empty array.
     * Failures: empty json gives -19, an unsupported charset gives -26 and any other unexpected
     * error gives -1000.
     */
    private Map<String, String> json2SecurityMap(String json, byte[] key) throws SecBoxCipherException {
        String TAG = decrypt_string.decrypt(new int[]{39392, 147, 133, 131, 130, 143, 152});
        if (TextUtils.isEmpty(json)) {
            throw new SecBoxCipherException(decrypt_string.decrypt(new int[]{9087, 22, 17, 9, 30, 19, 22, 27, 95, 22, 17, 15, 10, 11, 95, 15, 30, 13, 30, 18, 12, 94}), -19);
        }

        try {
            // The text is turned into bytes with a named charset rather than the platform default;
            // this call is what can raise UnsupportedEncodingException.
            byte[] bytes = aesEncrypt(json.getBytes(decrypt_string.decrypt(new int[]{21767, 114, 115, 97, 42, 63})), key);
            if (bytes != null && bytes.length != 0) {
                Map<String, String> map = new HashMap<>();
                map.put(decrypt_string.decrypt(new int[]{38292, 254, 226, 229, 203, 228, 245, 230, 245, 249}), Base64.encodeToString(bytes, BASE64_FLAG));
                return map;
            }
            return null;
        } catch (UnsupportedEncodingException e) {
            SecLog.logError(TAG, new StringBuilder(decrypt_string.decrypt(new int[]{5723, 14, 53, 40, 46, 43, 43, 52, 41, 47, 62, 63, 30, 53, 56, 52, 63, 50, 53, 60, 30, 35, 56, 62, 43, 47, 50, 52, 53, 97}))
                    .append(e.getMessage())
                    .toString());
            throw new SecBoxCipherException(e.getMessage(), e, -26);
        } catch (SecBoxCipherException e2) {
            // A SecBoxCipherException from aesEncrypt keeps its own code; it is logged here and
            // then rethrown unchanged.
            SecLog.logError(TAG, new StringBuilder(decrypt_string.decrypt(new int[]{10720, 179, 133, 131, 162, 143, 152, 163, 137, 144, 136, 133, 146, 165, 152, 131, 133, 144, 148, 137, 143, 142, 218}))
                    .append(e2.getMessage())
                    .toString());
            throw e2;
        } catch (Throwable th) {
            SecLog.logError(TAG, new StringBuilder(decrypt_string.decrypt(new int[]{53600, 37, 24, 3, 5, 16, 20, 9, 15, 14, 90})).append(th.getMessage()).toString());
            throw new SecBoxCipherException(th.getMessage(), th, -1000);
        }
    }

    /**
     * Builds a JSON object from the map, inserting entries in sorted key order when sort is true
     * and in key-set order otherwise. A JSONException is logged, and a fixed fallback string is
     * returned instead of an exception.
     */
    private String map2Json(Map<String, String> strMap, boolean sort) {
        try {
            // Keys are copied into a new list, so sorting them never changes the caller's map.
            List<String> keys = new ArrayList<>(strMap.keySet());
            if (sort) {
                Collections.sort(keys);
            }
            JSONObject mJsonObject = new JSONObject();
            for (int i = 0; i < keys.size(); i++) {
                String key = keys.get(i);
                String value = strMap.get(key);
                mJsonObject.put(key, value);
            }
            return mJsonObject.toString();
        } catch (JSONException e) {
            String message = new StringBuilder(decrypt_string.decrypt(new int[]{4436, 17, 38, 38, 59, 38, 110, 116}))
                    .append(e.getMessage())
                    .toString();
            SecLog.logErrorWithCause(decrypt_string.decrypt(new int[]{38364, 175, 185, 191, 190, 179, 164}), message, e);
            return decrypt_string.decrypt(new int[]{10472});
        }
    }

    /**
     * Rejects empty input with code -1 and otherwise returns the string that HashUtil.digestBytes
     * produces.
     */
    private String sha256Impl(byte[] input) throws SecBoxCipherException {
        if (HashUtil.isEmptyBytes(input)) {
            throw new SecBoxCipherException(decrypt_string.decrypt(new int[]{62849, 232, 239, 247, 224, 237, 232, 229, 161, 232, 239, 241, 244, 245, 161, 241, 224, 243, 224, 236, 242, 160}), -1);
        }
        return HashUtil.digestBytes(input);
    }

    /**
     * Joins the parameters into one string with QueryCodec.encodeParams, encrypts it as a whole,
     * and returns a one-entry map holding the URL-safe Base64 ciphertext, or null when encryption
     * gives nothing. Error codes match json2SecurityMap: -19 for null or empty params, -26 for the
     * charset and -1000 for other unexpected errors.
     */
    private Map<String, String> toSecurityMapImpl(Map<String, String> params, byte[] key) throws SecBoxCipherException {
        String TAG = decrypt_string.decrypt(new int[]{56498, 193, 215, 209, 208, 221, 202});
        if (params == null || params.size() == 0) {
            throw new SecBoxCipherException(decrypt_string.decrypt(new int[]{64484, 141, 138, 146, 133, 136, 141, 128, 196, 141, 138, 148, 145, 144, 196, 148, 133, 150, 133, 137, 151, 197}), -19);
        }

        try {
            String paramsStr = QueryCodec.encodeParams(params);
            byte[] bytes = aesEncrypt(paramsStr.getBytes(decrypt_string.decrypt(new int[]{2311, 114, 115, 97, 42, 63})), key);
            if (bytes != null && bytes.length != 0) {
                Map<String, String> map = new HashMap<>();
                map.put(decrypt_string.decrypt(new int[]{10698, 160, 188, 187, 149, 186, 171, 184, 171, 167}), Base64.encodeToString(bytes, BASE64_FLAG));
                return map;
            }
            return null;
        } catch (UnsupportedEncodingException e) {
            SecLog.logError(TAG, new StringBuilder(decrypt_string.decrypt(new int[]{57318, 179, 136, 149, 147, 150, 150, 137, 148, 146, 131, 130, 163, 136, 133, 137, 130, 143, 136, 129, 163, 158, 133, 131, 150, 146, 143, 137, 136, 220}))
                    .append(e.getMessage())
                    .toString());
            throw new SecBoxCipherException(e.getMessage(), e, -26);
        } catch (SecBoxCipherException e2) {
            SecLog.logError(TAG, new StringBuilder(decrypt_string.decrypt(new int[]{8633, 234, 220, 218, 251, 214, 193, 250, 208, 201, 209, 220, 203, 252, 193, 218, 220, 201, 205, 208, 214, 215, 131}))
                    .append(e2.getMessage())
                    .toString());
            throw e2;
        } catch (Throwable th) {
            SecLog.logError(TAG, new StringBuilder(decrypt_string.decrypt(new int[]{28709, 96, 93, 70, 64, 85, 81, 76, 74, 75, 31})).append(th.getMessage()).toString());
            throw new SecBoxCipherException(th.getMessage(), th, -1000);
        }
    }


    /**
     * Rewrites a URL so that its parameters travel encrypted. The text before the first split
     * match is kept as key1, and the parameters parsed from the URL are re-encoded, encrypted and
     * formatted together with key1. An empty url fails with -1. A URL without the marker, with
     * nothing before it, or with no parsable parameters fails with -19.
     */
    private String toSecurityUrlImpl(String url, byte[] key) throws SecBoxCipherException {
        String TAG = decrypt_string.decrypt(new int[]{10605, 30, 8, 14, 15, 2, 21});
        if (TextUtils.isEmpty(url)) {
            throw new SecBoxCipherException(decrypt_string.decrypt(new int[]{28043, 226, 229, 253, 234, 231, 226, 239, 171, 226, 229, 251, 254, 255, 171, 251, 234, 249, 234, 230, 248, 170}), -1);
        }
        String key1 = null;
        // The URL is split only when it contains the marker string. Otherwise key1 stays null and
        // the check below rejects the URL.
        if (!TextUtils.isEmpty(url) && url.contains(decrypt_string.decrypt(new int[]{31661, 146}))) {
            // The limit of 2 means the URL is split only at the first match. For a URL shaped A,
            // match, B, match, C, the first element is A. If the pattern does not match at all,
            // the first element is the whole URL.
            String[] strings = url.split(decrypt_string.decrypt(new int[]{19292, 7, 99, 1}), 2);
            key1 = strings[0];
        }
        if (TextUtils.isEmpty(key1)) {
            throw new SecBoxCipherException(decrypt_string.decrypt(new int[]{30802, 59, 60, 34, 39, 38, 114, 39, 32, 62, 114, 59, 33, 114, 59, 60, 36, 51, 62, 59, 54, 115, 114, 28, 61, 38, 114, 59, 60, 49, 62, 39, 54, 55, 114, 34, 51, 32, 51, 63, 55, 38, 55, 32, 33, 109}), -19);
        }
        // Parameters are parsed from the full URL, not from the text left after the split.
        Map<String, String> params = QueryCodec.parseQuery(url);
        if (params == null || params.size() == 0) {
            throw new SecBoxCipherException(decrypt_string.decrypt(new int[]{9565, 52, 51, 43, 60, 49, 52, 57, 125, 47, 56, 44, 40, 56, 46, 41, 125, 45, 60, 47, 60, 48, 46, 124}), -19);
        }

        try {
            String map = QueryCodec.encodeParams(params);
            byte[] bytes = aesEncrypt(map.getBytes(decrypt_string.decrypt(new int[]{14418, 39, 38, 52, 127, 106})), key);
            // An empty encryption result gives a fixed fallback string rather than an exception.
            if (bytes == null || bytes.length == 0) {
                return decrypt_string.decrypt(new int[]{24321});
            }
            // Combines key1 with the URL-safe Base64 ciphertext of all parameters to build the
            // returned string.
            return String.format(decrypt_string.decrypt(new int[]{30802, 119, 33, 109, 56, 36, 35, 13, 34, 51, 32, 51, 63, 111, 119, 33}), key1, Base64.encodeToString(bytes, BASE64_FLAG));
        } catch (UnsupportedEncodingException e) {
            SecLog.logError(TAG, new StringBuilder(decrypt_string.decrypt(new int[]{15785, 252, 199, 218, 220, 217, 217, 198, 219, 221, 204, 205, 236, 199, 202, 198, 205, 192, 199, 206, 236, 209, 202, 204, 217, 221, 192, 198, 199, 147}))
                    .append(e.getMessage())
                    .toString());
            throw new SecBoxCipherException(e.getMessage(), e, -26);
        } catch (SecBoxCipherException e2) {
            SecLog.logError(TAG, new StringBuilder(decrypt_string.decrypt(new int[]{6445, 126, 72, 78, 111, 66, 85, 110, 68, 93, 69, 72, 95, 104, 85, 78, 72, 93, 89, 68, 66, 67, 23})).append(e2.getMessage()).toString());
            throw e2;
        } catch (Throwable th) {
            SecLog.logError(TAG, new StringBuilder(decrypt_string.decrypt(new int[]{13080, 93, 96, 123, 125, 104, 108, 113, 119, 118, 34})).append(th.getMessage()).toString());
            throw new SecBoxCipherException(th.getMessage(), th, -1000);
        }
    }

    /**
     * Public decryption entry point. A SecBoxCipherException from aesDecryptImpl is logged and
     * rethrown with its code unchanged. Any other Throwable is logged and wrapped with code -1000,
     * keeping the original as the cause.
     */
    public byte[] aesDecrypt(byte[] input, byte[] key) throws SecBoxCipherException {
        String TAG = decrypt_string.decrypt(new int[]{5667, 80, 70, 64, 65, 76, 91});
        try {
            return aesDecryptImpl(input, key);
        } catch (SecBoxCipherException e) {
            SecLog.logError(TAG, new StringBuilder(decrypt_string.decrypt(new int[]{36507, 200, 254, 248, 217, 244, 227, 216, 242, 235, 243, 254, 233, 222, 227, 248, 254, 235, 239, 242, 244, 245, 161})).append(e.getMessage()).toString());
            throw e;
        } catch (Throwable th) {
            SecLog.logError(TAG, new StringBuilder(decrypt_string.decrypt(new int[]{4131, 102, 91, 64, 70, 83, 87, 74, 76, 77, 25})).append(th.getMessage()).toString());
            throw new SecBoxCipherException(th.getMessage(), th, -1000);
        }
    }

    /**
     * Decodes URL-safe Base64 text, decrypts the packet and builds a String using the platform
     * default charset. The inner calls log their own failures, so one error can appear at several
     * levels of the log.
     */
    public String aesDecryptFromString(String input, byte[] key) throws SecBoxCipherException {
        String TAG = decrypt_string.decrypt(new int[]{37446, 53, 35, 37, 36, 41, 62});
        try {
            byte[] output = aesDecrypt(base64URLSafeDecode(input), key);
            // If aesDecrypt returned null, this constructor throws, and that error lands in the
            // Throwable branch as code -1000.
            return new String(output);
        } catch (SecBoxCipherException e) {
            SecLog.logError(TAG, new StringBuilder(decrypt_string.decrypt(new int[]{62425, 138, 188, 186, 155, 182, 161, 154, 176, 169, 177, 188, 171, 156, 161, 186, 188, 169, 173, 176, 182, 183, 227})).append(e.getMessage()).toString());
            throw e;
        } catch (Throwable th) {
            SecLog.logError(TAG, new StringBuilder(decrypt_string.decrypt(new int[]{63965, 152, 165, 190, 184, 173, 169, 180, 178, 179, 231})).append(th.getMessage()).toString());
            throw new SecBoxCipherException(th.getMessage(), th, -1000);
        }
    }

    /**
     * The empty check sits before the try block, so this -1 failure is thrown without being logged
     * by this method.
     */
    public byte[] aesEncrypt(byte[] input, byte[] key) throws SecBoxCipherException {
        String TAG = decrypt_string.decrypt(new int[]{20544, 51, 37, 35, 34, 47, 56});
        if (HashUtil.isEmptyBytes(input) || HashUtil.isEmptyBytes(key)) {
            throw new SecBoxCipherException(decrypt_string.decrypt(new int[]{1382, 15, 8, 22, 19, 18, 70, 15, 21, 70, 8, 19, 10, 10}), -1);
        }
        try {
            return aesEncryptImpl(input, key);
        } catch (SecBoxCipherException e) {
            SecLog.logError(TAG, new StringBuilder(decrypt_string.decrypt(new int[]{22982, 149, 163, 165, 132, 169, 190, 133, 175, 182, 174, 163, 180, 131, 190, 165, 163, 182, 178, 175, 169, 168, 252})).append(e.getMessage()).toString());
            throw e;
        } catch (Throwable th) {
            SecLog.logError(TAG, new StringBuilder(decrypt_string.decrypt(new int[]{12347, 126, 67, 88, 94, 75, 79, 82, 84, 85, 1})).append(th.getMessage()).toString());
            throw new SecBoxCipherException(th.getMessage(), th, -1000);
        }

    }

    /**
     * input.getBytes() uses the platform default charset, while the map, JSON and URL helpers name
     * a charset. A null input raises a NullPointerException, which is reported as code -1000.
     */
    public String aesEncryptToString(String input, byte[] key) throws SecBoxCipherException {
        String TAG = decrypt_string.decrypt(new int[]{54495, 172, 186, 188, 189, 176, 167});
        try {
            byte[] encryptedData = aesEncrypt(input.getBytes(), key);
            return base64URLSafeEncode(encryptedData);
        } catch (SecBoxCipherException e) {
            SecLog.logError(TAG, new StringBuilder(decrypt_string.decrypt(new int[]{51162, 137, 191, 185, 152, 181, 162, 153, 179, 170, 178, 191, 168, 159, 162, 185, 191, 170, 174, 179, 181, 180, 224})).append(e.getMessage()).toString());
            throw e;
        } catch (Throwable th) {
            SecLog.logError(TAG, new StringBuilder(decrypt_string.decrypt(new int[]{23864, 125, 64, 91, 93, 72, 76, 81, 87, 86, 2})).append(th.getMessage()).toString());
            throw new SecBoxCipherException(th.getMessage(), th, -1000);
        }
    }

    /**
     * Decodes with BASE64_FLAG, so it accepts the '-' and '_' alphabet that base64URLSafeEncode
     * produces. Empty input fails with -1 inside the try block and is logged and rethrown.
     * Malformed text makes Base64.decode throw IllegalArgumentException, which is reported with
     * code -17 and a fixed message in place of the original message.
     */
    public byte[] base64URLSafeDecode(String input) throws SecBoxCipherException {
        String TAG = decrypt_string.decrypt(new int[]{39676, 143, 153, 159, 158, 147, 132});
        try {
            if (HashUtil.isEmpty(input)) {
                throw new SecBoxCipherException(decrypt_string.decrypt(new int[]{61192, 97, 102, 120, 125, 124, 40, 97, 123, 40, 102, 125, 100, 100}), -1);
            }
            return Base64.decode(input, BASE64_FLAG);
        } catch (SecBoxCipherException e) {
            SecLog.logError(TAG, new StringBuilder(decrypt_string.decrypt(new int[]{27901, 174, 152, 158, 191, 146, 133, 190, 148, 141, 149, 152, 143, 184, 133, 158, 152, 141, 137, 148, 146, 147, 199})).append(e.getMessage()).toString());
            throw e;
        } catch (Throwable th) {
            SecLog.logError(TAG, new StringBuilder(decrypt_string.decrypt(new int[]{42727, 162, 159, 132, 130, 151, 147, 142, 136, 137, 221})).append(th.getMessage()).toString());
            throw new SecBoxCipherException(decrypt_string.decrypt(new int[]{19792, 4, 56, 57, 35, 112, 52, 49, 36, 49, 112, 57, 35, 112, 57, 60, 60, 53, 55, 49, 60, 112, 51, 57, 32, 56, 53, 34, 36, 53, 40, 36, 124, 112, 32, 60, 53, 49, 35, 53, 112, 51, 56, 53, 51, 59, 111185}), -17);
        }
    }

    /**
     * Counterpart of base64URLSafeDecode, and empty input fails with -1. For example, 16 input
     * bytes give 22 characters, because the '==' padding that standard Base64 would add is
     * dropped.
     */
    public String base64URLSafeEncode(byte[] input) throws SecBoxCipherException {
        String TAG = decrypt_string.decrypt(new int[]{24470, 229, 243, 245, 244, 249, 238});
        try {
            if (HashUtil.isEmptyBytes(input)) {
                throw new SecBoxCipherException(decrypt_string.decrypt(new int[]{15862, 159, 152, 134, 131, 130, 214, 159, 133, 214, 152, 131, 154, 154}), -1);
            }

            return Base64.encodeToString(input, BASE64_FLAG);
        } catch (SecBoxCipherException e) {
            SecLog.logError(TAG, new StringBuilder(decrypt_string.decrypt(new int[]{49091, 144, 166, 160, 129, 172, 187, 128, 170, 179, 171, 166, 177, 134, 187, 160, 166, 179, 183, 170, 172, 173, 249})).append(e.getMessage()).toString());
            throw e;
        } catch (Throwable th) {
            SecLog.logError(TAG, new StringBuilder(decrypt_string.decrypt(new int[]{3995, 222, 227, 248, 254, 235, 239, 242, 244, 245, 161})).append(th.getMessage()).toString());
            throw new SecBoxCipherException(th.getMessage(), th, -1000);
        }
    }

    /**
     * Adds nothing to aesDecryptFromString, so a response must be the URL-safe Base64 form of a
     * packet whose status code is 500.
     */
    public String decryptResponse(String input, byte[] key) throws SecBoxCipherException {
        return aesDecryptFromString(input, key);
    }

    /**
     * 16 random bytes, that is 128 bits, the same size as the IV made in aesEncryptImpl.
     */
    public byte[] generateAdvRandomKey() throws SecBoxCipherException {
        return generateRandom(16);
    }

    /**
     * Zero or negative sizes fail with code -2, with the size appended to the message. A new
     * SecureRandom is created on every call.
     */
    public byte[] generateRandom(int size) throws SecBoxCipherException {
        if (size <= 0) {
            String stringBuilder = decrypt_string.decrypt(new int[]{21200, 185, 190, 160, 165, 164, 240, 188, 181, 190, 183, 164, 184, 240, 181, 162, 162, 191, 162, 252, 188, 181, 190, 183, 164, 184, 237});
            throw new SecBoxCipherException(stringBuilder + size, -2);
        }
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[size];
        random.nextBytes(bytes);
        return bytes;
    }

    /**
     * Logs and rethrows in the same way as the other wrappers; empty input gives -1 from
     * sha256Impl.
     */
    public String sha256(byte[] input) throws SecBoxCipherException {
        String TAG = decrypt_string.decrypt(new int[]{6689, 82, 68, 66, 67, 78, 89});
        try {
            return sha256Impl(input);
        } catch (SecBoxCipherException e) {
            SecLog.logError(TAG, new StringBuilder(decrypt_string.decrypt(new int[]{21700, 151, 161, 167, 134, 171, 188, 135, 173, 180, 172, 161, 182, 129, 188, 167, 161, 180, 176, 173, 171, 170, 254})).append(e.getMessage()).toString());
            throw e;
        } catch (Throwable th) {
            SecLog.logError(TAG, new StringBuilder(decrypt_string.decrypt(new int[]{3146, 15, 50, 41, 47, 58, 62, 35, 37, 36, 112})).append(th.getMessage()).toString());
            throw new SecBoxCipherException(th.getMessage(), th, -1000);
        }
    }

    /**
     * Encrypts the parameters through toSecurityMap and writes each resulting entry as key,
     * joining string and value, with a separator between entries and none after the last one. It
     * then returns the text's bytes in the platform default charset. Empty params fail with -19
     * before the try block, so that case is not logged here.
     */
    public byte[] toSecurityBytes(Map<String, String> params, byte[] key) throws SecBoxCipherException {
        String TAG = decrypt_string.decrypt(new int[]{50494, 77, 91, 93, 92, 81, 70});
        if (params == null || params.size() == 0) {
            throw new SecBoxCipherException(decrypt_string.decrypt(new int[]{55085, 68, 67, 91, 76, 65, 68, 73, 13, 68, 67, 93, 88, 89, 13, 93, 76, 95, 76, 64, 94, 12}), -19);
        }

        try {
            StringBuilder paramsStr = new StringBuilder();
            // toSecurityMap returns null when encryption gives nothing. The keySet call then
            // throws, and the error is reported as code -1000.
            Map<String, String> strMap = toSecurityMap(params, key);
            List<String> keys = new ArrayList<>(strMap.keySet());
            for (int i = 0; i < keys.size(); i++) {
                String keyS = keys.get(i);
                String value = strMap.get(keyS);
                // The last entry gets no trailing separator, so with three entries the separator
                // appears twice and with one entry not at all.
                if (i == keys.size() - 1) {
                    paramsStr.append(keyS).append(decrypt_string.decrypt(new int[]{44921, 68})).append(value);
                } else {
                    paramsStr.append(keyS).append(decrypt_string.decrypt(new int[]{44921, 68})).append(value).append(decrypt_string.decrypt(new int[]{51503, 9}));
                }
            }
            return paramsStr.toString().getBytes();
        } catch (SecBoxCipherException e) {
            SecLog.logError(TAG, new StringBuilder(decrypt_string.decrypt(new int[]{40807, 52, 2, 4, 37, 8, 31, 36, 14, 23, 15, 2, 21, 34, 31, 4, 2, 23, 19, 14, 8, 9, 93})).append(e.getMessage()).toString());
            throw e;
        } catch (Throwable th) {
            SecLog.logError(TAG, new StringBuilder(decrypt_string.decrypt(new int[]{31954, 151, 170, 177, 183, 162, 166, 187, 189, 188, 232})).append(th.getMessage()).toString());
            throw new SecBoxCipherException(th.getMessage(), th, -1000);
        }
    }

    /**
     * Encrypts the JSON text and wraps it as a JSON object with one field holding the Base64
     * ciphertext. When json2SecurityMap returns null, it logs an error and returns null instead of
     * throwing.
     */
    public String toSecurityJson(String json, byte[] key) throws SecBoxCipherException {
        Map<String, String> map = json2SecurityMap(json, key);
        if (map != null) {
            // Keys are not sorted here; with the single entry json2SecurityMap returns, order
            // makes no difference.
            return map2Json(map, false);
        }
        SecLog.logError(decrypt_string.decrypt(new int[]{35848, 123, 109, 107, 106, 103, 112}), decrypt_string.decrypt(new int[]{57309, 152, 175, 175, 178, 175, 231, 253, 183, 174, 178, 179, 239, 142, 184, 190, 168, 175, 180, 169, 164, 144, 188, 173, 253, 175, 184, 169, 168, 175, 179, 253, 179, 168, 177, 177, 253, 176, 188, 173}));
        return null;
    }

    /**
     * Adds no checks of its own; behaviour and error codes are those of toSecurityMapImpl.
     */
    public Map<String, String> toSecurityMap(Map<String, String> params, byte[] key) throws SecBoxCipherException {
        return toSecurityMapImpl(params, key);
    }

    /**
     * Adds no checks of its own; behaviour and error codes are those of toSecurityUrlImpl.
     */
    public String toSecurityUrl(String url, byte[] key) throws SecBoxCipherException {
        return toSecurityUrlImpl(url, key);
    }

    /**
     * Returns a fixed name string built at run time on each call.
     */
    public static String getSdkName() {
        return decrypt_string.decrypt(new int[]{49095, 180, 162, 164, 165, 168, 191, 180, 163, 172, 234, 177, 246, 233, 247, 233, 247, 233, 247, 234, 243, 255, 244, 241, 166, 242, 166});
    }

    /**
     * Returns a constant and does not depend on any state.
     */
    public static int getSdkVersion() {
        return 1;
    }

}
