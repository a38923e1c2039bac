/*
 * Measures request bodies and buffers response streams so that their size, and under config some
 * of their text, reach the NetMetrics for the url. wrapResponse reads the whole response into
 * memory through readBody, then returns a new ByteArrayInputStream over the same bytes so the
 * caller still gets the full body. requestTimes is filled by NetMonitor.onRequest with a start
 * time per url.
 */
package com.efs.sdk.net.monitor;

import com.common.decrypt_string;
import com.efs.sdk.base.core.util.Log;
import com.efs.sdk.net.NetManager;
import com.efs.sdk.net.model.NetMetrics;
import com.efs.sdk.net.model.NetMetricsManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public final class BodyCollector {
    /**
     * Maps url to System.currentTimeMillis at request start; a second request for the same url
     * overwrites the earlier time.
     */
    public Map<String, Long> requestTimes = new HashMap<>();

    /**
     * The size is the length of requestData.body(); a null body, an IOException or an
     * OutOfMemoryError all count as 0.
     */
    public static long getBodySize(NetEventListener.RequestData requestData) {
        try {
            byte[] body = requestData.body();
            if (body != null) {
                return body.length;
            }
            return 0;
        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static InputStream wrapResponse(String url, String contentType, String encoding, InputStream inputStream) {
        String tag = decrypt_string.decrypt(new int[]{8376, 246, 221, 204, 236, 202, 217, 219, 221, 149, 241, 214, 204, 221, 202, 219, 221, 200, 204, 215, 202});
        Log.i(tag, decrypt_string.decrypt(new int[]{244, 135, 149, 130, 145, 212, 157, 154, 128, 145, 134, 132, 134, 145, 128, 212, 134, 145, 135, 132, 155, 154, 135, 145, 212, 135, 128, 134, 145, 149, 153}));
        NetMetrics metrics = NetMetricsManager.getInstance().getMetrics(url);
        // contentType is recorded before the check below, so it is kept even for streams that are
        // passed through.
        metrics.contentType = contentType;
        // Only responses with a body whose content type contains one of two markers are buffered.
        // All others pass through untouched with responseSize 0.
        if (inputStream != null && contentType != null && (contentType.contains(decrypt_string.decrypt(new int[]{7409, 133, 148, 137, 133})) || contentType.contains(decrypt_string.decrypt(new int[]{37444, 46, 55, 43, 42})))) {
            ByteArrayOutputStream readBody = readBody(inputStream, metrics, encoding);
            // The returned stream carries the raw bytes as read, not the decoded text, so the
            // caller sees the body as delivered.
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(readBody.toByteArray());
            try {
                // The original stream has been read to its end and closing a ByteArrayOutputStream
                // has no effect, so a failure here is only logged.
                readBody.close();
                inputStream.close();
            } catch (IOException e) {
                Log.e(tag, decrypt_string.decrypt(new int[]{32193, 178, 160, 183, 164, 225, 168, 175, 181, 164, 179, 177, 179, 164, 181, 225, 179, 164, 178, 177, 174, 175, 178, 164, 225, 178, 181, 179, 164, 160, 172, 237, 225, 164, 225, 168, 178, 225}).concat(String.valueOf(e)));
            }
            return byteArrayInputStream;
        }
        metrics.responseSize = 0;
        return inputStream;
    }

    /**
     * Copies the stream into memory in 1024-byte chunks, then decodes a copy of those bytes into
     * text line by line to size it and possibly keep it. Either return path gives back the buffer
     * of undecoded bytes read so far.
     */
    private static ByteArrayOutputStream readBody(InputStream inputStream, NetMetrics netMetrics, String encoding) {
        BufferedReader bufferedReader;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read < 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            String gzipEncoding = decrypt_string.decrypt(new int[]{59927, 112, 109, 126, 103});
            // When encoding equals this constant the copy is read through GZIPInputStream; any
            // other value, null included, is read as is with the platform charset.
            if (gzipEncoding.equals(encoding)) {
                bufferedReader = new BufferedReader(new InputStreamReader(new GZIPInputStream(byteArrayInputStream)));
            } else {
                bufferedReader = new BufferedReader(new InputStreamReader(byteArrayInputStream));
            }
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Each line gets a trailing newline, so responseSize counts this rebuilt text, not
                // the bytes read: a body "ab" becomes "ab\n", 3 bytes instead of 2.
                sb.append(readLine + "\n");
            }
            String body = sb.toString();
            // failures while deciding whether to keep the body are ignored
            try {
                // The text is kept only when response body collection is on, it encodes to fewer
                // than 10240 bytes, and the content type contains one of three constants.
                if (NetManager.getNetConfigManager().getNetResponseBodyCollectState() && body.getBytes().length < 10240) {
                    if (netMetrics.contentType.contains(decrypt_string.decrypt(new int[]{9948, 189, 172, 172, 176, 181, 191, 189, 168, 181, 179, 178, 243, 182, 175, 179, 178})) || netMetrics.contentType.contains(decrypt_string.decrypt(new int[]{56086, 119, 102, 102, 122, 127, 117, 119, 98, 127, 121, 120, 57, 110, 59, 97, 97, 97, 59, 112, 121, 100, 123, 59, 99, 100, 122, 115, 120, 117, 121, 114, 115, 114})) || netMetrics.contentType.contains(decrypt_string.decrypt(new int[]{5933, 89, 72, 85, 89, 2, 93, 65, 76, 68, 67}))) {
                        netMetrics.responseBody = body;
                    }
                }
            } catch (Throwable ignored) {
            }
            netMetrics.responseSize = body.getBytes().length;
            return byteArrayOutputStream;
        } catch (IOException e) {
            // On a read or decode failure responseSize is not written, and the bytes copied up to
            // that point are still returned.
            String message = decrypt_string.decrypt(new int[]{9647, 223, 206, 221, 220, 202, 143, 206, 193, 203, 143, 220, 206, 217, 202, 143, 205, 192, 203, 214, 131, 143, 202, 143, 198, 220, 143}).concat(String.valueOf(e));
            Log.e(decrypt_string.decrypt(new int[]{10569, 7, 44, 61, 29, 59, 40, 42, 44, 100, 0, 39, 61, 44, 59, 42, 44, 57, 61, 38, 59}), message);
            return byteArrayOutputStream;
        }
    }
}
