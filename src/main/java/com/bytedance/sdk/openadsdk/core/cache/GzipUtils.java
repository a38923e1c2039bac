/*
 * Converts between raw bytes and gzip-compressed bytes entirely in memory, copying in 4096-byte
 * chunks. gunzipToString decompresses its input and decodes the result as UTF-8; gzipCompress
 * builds a gzip byte array. Both return null instead of throwing when the input cannot be
 * processed.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
    /**
     * Null or empty input returns null. Malformed gzip data makes a read throw; the message is
     * logged and null is returned, because result is set only after the whole stream has been
     * read.
     */
    public static String gunzipToString(byte[] data) {
        if (data == null || data.length == 0) return null;

        String result = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        GZIPInputStream ungzip = null;
        try {
            ungzip = new GZIPInputStream(in);
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = ungzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            result = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Throwable throwable) {
            LogUtils.info(decrypt_string.decrypt(new int[]{26920, 79, 82, 65, 88, 8, 75, 71, 69, 88, 90, 77, 91, 91, 8, 77, 90, 90, 71, 90, 6}), throwable.getMessage());
        } finally {
            try {
                in.close();
                out.close();
                if (ungzip != null) ungzip.close();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Null input makes the ByteArrayInputStream constructor throw, which is caught and yields
     * null. Empty input still yields a valid gzip stream holding no data.
     */
    public static byte[] gzipCompress(byte[] data) {
        ByteArrayInputStream byteArrayInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        GZIPOutputStream gzipOutputStream = null;
        byte[] ret = null;

        try {
            byteArrayInputStream = new ByteArrayInputStream(data);
            byteArrayOutputStream = new ByteArrayOutputStream();
            gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);

            byte[] buffer = new byte[4096];
            int n;
            while ((n = byteArrayInputStream.read(buffer, 0, buffer.length)) > 0) {
                gzipOutputStream.write(buffer, 0, n);
            }

            // Closing the gzip stream writes its remaining compressed data and trailer, so
            // toByteArray must come after this call or the output would be incomplete.
            gzipOutputStream.close();
            byteArrayInputStream.close();

            ret = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return ret;
    }
}
