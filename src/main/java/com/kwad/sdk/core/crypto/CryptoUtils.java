/*
 * Byte-level helpers for the payload pipeline: gzip compression and decompression of in-memory
 * arrays, and AES-style encryption and decryption with a raw key. The public gzip methods wrap the
 * input in a ByteArrayInputStream and stream it through a private helper in 1024-byte chunks into
 * a ByteArrayOutputStream, then return the collected bytes. Their IO failures propagate as
 * IOException. Both AES methods share one private routine that builds the key spec and cipher from
 * fixed algorithm strings. That routine returns an empty array instead of throwing when anything
 * fails.
 */
package com.kwad.sdk.core.crypto;

import com.common.decrypt_string;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.utils.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {
    /**
     * Charset used by aesDecrypt to turn its String key into bytes.
     */
    public static final Charset UTF_8 = Charset.forName(decrypt_string.decrypt(new int[]{
            11457, 148, 149, 135, 236, 249
    }));

    /**
     * mode is the javax.crypto Cipher constant: 1 is ENCRYPT_MODE (passed by aesEncrypt) and 2 is
     * DECRYPT_MODE (passed by aesDecrypt).
     */
    private static byte[] aesCipher(byte[] key, byte[] input, int mode) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, decrypt_string.decrypt(new int[]{
                    50993, 112, 116, 98
            }));
            Cipher cipher = Cipher.getInstance(decrypt_string.decrypt(new int[]{
                    12823, 86, 82, 68, 56, 82, 84, 85, 56, 71, 92,
                    84, 68, 34, 71, 118, 115, 115, 126, 121, 112
            }));
            // Any failure in getInstance, init or doFinal, such as an unusable key or malformed
            // input, is caught, logged and turned into an empty result.
            cipher.init(mode, secretKeySpec);
            return cipher.doFinal(input);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
        // An empty array is the only failure signal; callers get no exception.
        return new byte[0];
    }

    public static byte[] aesEncrypt(byte[] key, byte[] input) {
        return aesCipher(key, input, 1);
    }


    /**
     * Closing the GZIPOutputStream in finally also closes the wrapped outputStream, as
     * GZIPOutputStream.close does.
     */
    private static void gzipWrite(InputStream inputStream, OutputStream outputStream) throws IOException {
        GZIPOutputStream gzipOutputStream = null;
        try {
            gzipOutputStream = new GZIPOutputStream(outputStream);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer, 0, 1024)) != -1) {
                gzipOutputStream.write(buffer, 0, length);
            }
            // finish writes the gzip trailer; without it the output would lack its CRC and size
            // fields and would not decompress.
            gzipOutputStream.finish();
            gzipOutputStream.flush();
        } finally {
            IoUtils.closeQuietly(gzipOutputStream);
        }
    }

    public static byte[] gzipCompress(byte[] data) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = null;
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(data);
            byteArrayOutputStream = new ByteArrayOutputStream();
            gzipWrite(byteArrayInputStream, byteArrayOutputStream);
            // Bytes are copied after gzipWrite has finished the gzip stream, so the trailer is
            // included. The later flush and close do not change result.
            byte[] result = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.flush();
            return result;
        } finally {
            IoUtils.closeQuietly(byteArrayOutputStream);
            IoUtils.closeQuietly(byteArrayInputStream);
        }
    }

    /**
     * Input must be complete gzip data. A bad or missing header, including an empty array, makes
     * GZIPInputStream throw an IOException, which propagates to the caller.
     */
    public static byte[] gzipUncompress(byte[] data) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = null;
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(data);
            byteArrayOutputStream = new ByteArrayOutputStream();
            gzipRead(byteArrayInputStream, byteArrayOutputStream);
            byte[] result = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.flush();
            return result;
        } finally {
            IoUtils.closeQuietly(byteArrayOutputStream);
            IoUtils.closeQuietly(byteArrayInputStream);
        }
    }

    /**
     * The String key is converted to bytes with UTF_8 before decryption, whereas aesEncrypt takes
     * key bytes directly.
     */
    public static byte[] aesDecrypt(String key, byte[] encryptedData) {
        byte[] keyBytes = key.getBytes(UTF_8);
        return aesCipher(keyBytes, encryptedData, 2);
    }

    private static void gzipRead(InputStream inputStream, OutputStream outputStream) throws IOException {
        GZIPInputStream gzipInputStream = null;
        try {
            gzipInputStream = new GZIPInputStream(inputStream);
            byte[] buffer = new byte[1024];
            while (true) {
                // Copies decompressed data chunk by chunk until read returns -1 at end of stream.
                int length = gzipInputStream.read(buffer, 0, 1024);
                if (length == -1) {
                    return;
                }
                outputStream.write(buffer, 0, length);
            }
        } finally {
            IoUtils.closeQuietly(gzipInputStream);
        }
    }
}
