/*
 * Sends HTTP requests through HttpURLConnection and packs each outcome into an HttpResponse,
 * exposed as one shared instance through InstanceHolder. Every request starts in createConnection,
 * which fixes the timeouts and copies the caller's headers. A method-specific path then writes any
 * body and hands the connection to readResponse, which records the status code and reads the body
 * as text. GET is tried up to three times, while the byte-array POST and the multipart POSTs are
 * tried once. No exception reaches the caller: an unknown host sets code -2, a timeout sets -3,
 * other errors are only logged, and every request path disconnects in a finally block.
 */
package com.efs.sdk.base.core.util.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.efs.sdk.base.core.util.FileUtil;
import com.efs.sdk.base.core.util.Log;
import com.efs.sdk.base.http.HttpResponse;
import com.efs.sdk.base.http.IHttpUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Map;

public final class HttpUtil implements IHttpUtil {
    // Used by InstanceHolder to create the shared instance.
    public HttpUtil(byte b) {
        this();
    }

    /**
     * Opens the connection without connecting it, with a 15000 ms connect timeout and a 10000 ms
     * read timeout, and treats a null header map as empty. Caller headers are applied first, so a
     * header that a calling method later sets under the same name replaces the caller's value.
     */
    private static HttpURLConnection createConnection(String url, Map<String, String> map) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        httpURLConnection.setConnectTimeout(15000);
        httpURLConnection.setReadTimeout(10000);
        httpURLConnection.setDoInput(true);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setUseCaches(false);
        if (map == null) {
            map = Collections.emptyMap();
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
        }
        return httpURLConnection;
    }

    /**
     * Disconnects first and then closes the input stream, swallowing any Throwable from
     * getInputStream so that cleanup never throws. A null connection is skipped, which is the case
     * when createConnection itself failed.
     */
    private static void disconnectQuietly(HttpURLConnection httpURLConnection) {
        if (httpURLConnection != null) {
            httpURLConnection.disconnect();
            try {
                FileUtil.safeClose(httpURLConnection.getInputStream());
            } catch (Throwable ignored) {
            }
        }
    }

    private static HttpResponse readResponse(HttpURLConnection httpURLConnection) {
        HttpResponse httpResponse = new HttpResponse();
        if (httpURLConnection == null) {
            return httpResponse;
        }
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            // The status code is stored before the body is read, so a reply whose body cannot be
            // read (getInputStream throws for error statuses such as 404) still carries its code.
            httpResponse.setHttpCode(httpURLConnection.getResponseCode());
            inputStream = httpURLConnection.getInputStream();
            byte[] buffer = new byte[1024];
            // available() only sizes the starting buffer and may be 0. The buffer grows as chunks
            // of up to 1024 bytes are appended until read returns -1.
            byteArrayOutputStream = new ByteArrayOutputStream(inputStream.available());
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            // data is assigned only after the whole body has been read, so a failure mid-read
            // leaves it unset. toString decodes the bytes with the platform default charset.
            httpResponse.data = byteArrayOutputStream.toString();
        } catch (Throwable e) {
            // Read errors are logged here and not rethrown, so callers get a response that has a
            // code but no data.
            Log.e(decrypt_string.decrypt(new int[]{44738, 167, 164, 177, 236, 183, 182, 171, 174, 236, 170, 182, 182, 178}), decrypt_string.decrypt(new int[]{33080, 95, 93, 76, 24, 74, 93, 75, 72, 87, 86, 75, 93, 24, 93, 74, 74, 87, 74}), e);
        } finally {
            FileUtil.safeClose(inputStream);
            FileUtil.safeClose(byteArrayOutputStream);
        }
        return httpResponse;
    }

    /**
     * Builds one multipart POST. Body bytes win over the file when both are given. With no body
     * and a null or missing file, it returns a fresh response without writing anything and without
     * setting reqUrl, though the finally block still runs.
     */
    @NonNull
    private static HttpResponse postMultipart(@NonNull String url, @Nullable Map<String, String> map, @Nullable File file, @Nullable byte[] body) {
        HttpResponse httpResponse = new HttpResponse();
        HttpURLConnection httpURLConnection = null;
        OutputStream outputStream = null;
        DataOutputStream dataOutputStream = null;
        InputStream inputStream = null;
        try {
            httpURLConnection = createConnection(url, map);
            httpURLConnection.setRequestMethod("POST");
            // Headers must be set before getOutputStream, because that call connects, and
            // HttpURLConnection refuses header changes once it is connected.
            httpURLConnection.setRequestProperty(decrypt_string.decrypt(new int[]{38929, 82, 126, 127, 127, 116, 114, 101, 120, 126, 127}), decrypt_string.decrypt(new int[]{51697, 146, 157, 158, 130, 148}));
            httpURLConnection.setRequestProperty(decrypt_string.decrypt(new int[]{54782, 189, 145, 144, 138, 155, 144, 138, 211, 170, 135, 142, 155}), decrypt_string.decrypt(new int[]{28913, 156, 132, 157, 133, 152, 129, 144, 131, 133, 222, 151, 158, 131, 156, 220, 149, 144, 133, 144, 202, 147, 158, 132, 159, 149, 144, 131, 136, 204, 220, 220, 220, 220, 166, 148, 147, 186, 152, 133, 183, 158, 131, 156, 179, 158, 132, 159, 149, 144, 131, 136, 161, 193, 163, 151, 139, 157, 151, 194, 195, 152, 163, 158, 188, 153, 156, 147}));
            outputStream = httpURLConnection.getOutputStream();
            dataOutputStream = new DataOutputStream(outputStream);
            // The stream is written in a fixed order: this opening text, a part header for the
            // bytes or the file, sharedPart, the content, sharedPart again, then the closing text.
            // writeBytes keeps only the low byte of each char.
            dataOutputStream.writeBytes(decrypt_string.decrypt(new int[]{20318, 115, 115, 115, 115, 115, 115, 9, 59, 60, 21, 55, 42, 24, 49, 44, 51, 28, 49, 43, 48, 58, 63, 44, 39, 14, 110, 12, 56, 36, 50, 56, 109, 108, 55, 12, 49, 19, 54, 51, 60, 83, 84}));
            String sharedPart = decrypt_string.decrypt(new int[]{20897, 172, 171});
            if (body != null) {
                dataOutputStream.writeBytes(decrypt_string.decrypt(new int[]{4894, 93, 113, 112, 106, 123, 112, 106, 51, 90, 119, 109, 110, 113, 109, 119, 106, 119, 113, 112, 36, 62, 120, 113, 108, 115, 51, 122, 127, 106, 127, 37, 112, 127, 115, 123, 35, 60, 120, 119, 114, 123, 60, 37, 120, 119, 114, 123, 112, 127, 115, 123, 35, 60, 120, 60, 19, 20}));
                dataOutputStream.writeBytes(sharedPart);
                dataOutputStream.write(body, 0, body.length);
            } else if (file != null && file.exists()) {
                // The file's own name is placed between the two decrypt_string pieces of the part
                // header.
                dataOutputStream.writeBytes(new StringBuilder(decrypt_string.decrypt(new int[]{21777, 82, 126, 127, 101, 116, 127, 101, 60, 85, 120, 98, 97, 126, 98, 120, 101, 120, 126, 127, 43, 49, 119, 126, 99, 124, 60, 117, 112, 101, 112, 42, 127, 112, 124, 116, 44, 51, 119, 120, 125, 116, 51, 42, 119, 120, 125, 116, 127, 112, 124, 116, 44, 51})).append(file.getName()).append(decrypt_string.decrypt(new int[]{40308, 86, 121, 126})).toString());
                dataOutputStream.writeBytes(sharedPart);
                FileInputStream fileInputStream = new FileInputStream(file);
                inputStream = fileInputStream;
                // Copies the file in 4096-byte chunks, so a large file is never held in memory all
                // at once.
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    dataOutputStream.write(buffer, 0, read);
                }
            } else {
                // Neither bytes nor an existing file: nothing to upload.
                return httpResponse;
            }
            dataOutputStream.writeBytes(sharedPart);
            dataOutputStream.writeBytes(decrypt_string.decrypt(new int[]{44938, 167, 167, 167, 167, 167, 167, 221, 239, 232, 193, 227, 254, 204, 229, 248, 231, 200, 229, 255, 228, 238, 235, 248, 243, 218, 186, 216, 236, 240, 230, 236, 185, 184, 227, 216, 229, 199, 226, 231, 232, 167, 167, 135, 128}));
            // readResponse logs its own errors internally, so the catches below see failures from
            // opening, connecting or writing the request.
            httpResponse = readResponse(httpURLConnection);
        } catch (UnknownHostException e) {
            // -2 marks a host that cannot be resolved and -3 marks a timeout. A Throwable of any
            // other type is only logged, and this method sets no code for it.
            httpResponse.setHttpCode(-2);
            Log.e(decrypt_string.decrypt(new int[]{4575, 186, 185, 172, 241, 170, 171, 182, 179, 241, 183, 171, 171, 175}), new StringBuilder(decrypt_string.decrypt(new int[]{22498, 146, 141, 145, 150, 194, 132, 139, 142, 135, 194, 197})).append(url).append(decrypt_string.decrypt(new int[]{6555, 188, 187, 254, 233, 233, 244, 233, 124567, 187, 246, 250, 226, 249, 254, 187, 245, 254, 239, 236, 244, 233, 240, 187, 242, 232, 187, 255, 242, 232, 248, 244, 245, 245, 254, 248, 239})).toString(), e);
        } catch (SocketTimeoutException e) {
            httpResponse.setHttpCode(-3);
            Log.e(decrypt_string.decrypt(new int[]{4575, 186, 185, 172, 241, 170, 171, 182, 179, 241, 183, 171, 171, 175}), new StringBuilder(decrypt_string.decrypt(new int[]{22498, 146, 141, 145, 150, 194, 132, 139, 142, 135, 194, 197})).append(url).append(decrypt_string.decrypt(new int[]{47953, 118, 113, 52, 35, 35, 62, 35})).toString(), e);
        } catch (Throwable e) {
            Log.e(decrypt_string.decrypt(new int[]{4575, 186, 185, 172, 241, 170, 171, 182, 179, 241, 183, 171, 171, 175}), new StringBuilder(decrypt_string.decrypt(new int[]{22498, 146, 141, 145, 150, 194, 132, 139, 142, 135, 194, 197})).append(url).append(decrypt_string.decrypt(new int[]{47953, 118, 113, 52, 35, 35, 62, 35})).toString(), e);
        } finally {
            // The connection is disconnected before the streams are closed. All of these calls
            // tolerate null, so the finally block is correct however early the try block failed.
            disconnectQuietly(httpURLConnection);
            FileUtil.safeClose(outputStream);
            FileUtil.safeClose(dataOutputStream);
            FileUtil.safeClose(inputStream);
        }
        httpResponse.setReqUrl(url);
        return httpResponse;
    }

    /**
     * Returns the single shared instance held by InstanceHolder.
     */
    public static HttpUtil getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Uploads the file as the only multipart part, with no retry.
     */
    @Override
    @NonNull
    public final HttpResponse post(@NonNull String url, @Nullable Map<String, String> map, @NonNull File file) {
        return postMultipart(url, map, file, null);
    }

    /**
     * Uses the same multipart framing as the file upload, but the bytes become the part content
     * under a fixed part header, and no file name is sent.
     */
    @Override
    @NonNull
    public final HttpResponse postAsFile(String url, Map<String, String> map, byte[] body) {
        return postMultipart(url, map, null, body);
    }

    private HttpUtil() {
    }

    /**
     * The same HttpResponse object is reused across failed attempts and is replaced only when
     * readResponse runs. Example: attempt one times out and sets -3. Attempts two and three fail
     * with some other exception, which leaves the -3 in place, so the caller gets -3 and no data
     * after three tries.
     */
    @Override
    @NonNull
    public final HttpResponse get(String url, Map<String, String> map) {
        HttpResponse httpResponse = new HttpResponse();
        int i = 0;
        // Up to three attempts; the first one that gets through ends the loop.
        while (i < 3) {
            HttpURLConnection httpURLConnection = null;
            try {
                httpURLConnection = createConnection(url, map);
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setInstanceFollowRedirects(true);
                httpURLConnection.setRequestProperty(decrypt_string.decrypt(new int[]{35868, 95, 115, 114, 114, 121, 127, 104, 117, 115, 114}), decrypt_string.decrypt(new int[]{29711, 108, 99, 96, 124, 106}));
                // Calling connect() explicitly makes network errors surface here, inside the retry
                // block. Once connect succeeds, any later read error is swallowed by readResponse,
                // and the loop still ends.
                httpURLConnection.connect();
                httpResponse = readResponse(httpURLConnection);
                break;
            } catch (UnknownHostException e) {
                httpResponse.setHttpCode(-2);
                Log.e(decrypt_string.decrypt(new int[]{29642, 175, 172, 185, 228, 191, 190, 163, 166, 228, 162, 190, 190, 186}), new StringBuilder(decrypt_string.decrypt(new int[]{31752, 111, 109, 124, 40, 122, 109, 121, 125, 109, 123, 124, 40, 47})).append(url).append(decrypt_string.decrypt(new int[]{58462, 121, 126, 59, 44, 44, 49, 44, 72530, 126, 51, 63, 39, 60, 59, 126, 48, 59, 42, 41, 49, 44, 53, 126, 55, 45, 126, 58, 55, 45, 61, 49, 48, 48, 59, 61, 42})).toString(), e);
            } catch (SocketTimeoutException e) {
                httpResponse.setHttpCode(-3);
                Log.e(decrypt_string.decrypt(new int[]{29642, 175, 172, 185, 228, 191, 190, 163, 166, 228, 162, 190, 190, 186}), new StringBuilder(decrypt_string.decrypt(new int[]{10846, 46, 49, 45, 42, 126, 56, 55, 50, 59, 126, 121})).append(url).append(decrypt_string.decrypt(new int[]{28022, 81, 86, 19, 4, 4, 25, 4})).toString(), e);
            } catch (Throwable e) {
                Log.e(decrypt_string.decrypt(new int[]{29642, 175, 172, 185, 228, 191, 190, 163, 166, 228, 162, 190, 190, 186}), new StringBuilder(decrypt_string.decrypt(new int[]{31752, 111, 109, 124, 40, 122, 109, 121, 125, 109, 123, 124, 40, 47})).append(url).append(decrypt_string.decrypt(new int[]{28022, 81, 86, 19, 4, 4, 25, 4})).toString(), e);
            } finally {
                disconnectQuietly(httpURLConnection);
            }
            // Only reached after a failed attempt, because success leaves the loop with break.
            i++;
        }
        // reqUrl is set whether the attempts succeeded or all three failed.
        httpResponse.setReqUrl(url);
        return httpResponse;
    }

    /**
     * Writes the bytes as the raw request entity with no framing and then reads the reply, all in
     * a single attempt. A null body fails inside the try block and is only logged.
     */
    @Override
    @NonNull
    public final HttpResponse post(@NonNull String url, @Nullable Map<String, String> map, @NonNull byte[] body) {
        HttpURLConnection httpURLConnection = null;
        OutputStream outputStream = null;
        HttpResponse httpResponse = new HttpResponse();
        try {
            httpURLConnection = createConnection(url, map);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty(decrypt_string.decrypt(new int[]{28623, 140, 160, 161, 161, 170, 172, 187, 166, 160, 161}), decrypt_string.decrypt(new int[]{31057, 50, 61, 62, 34, 52}));
            outputStream = httpURLConnection.getOutputStream();
            outputStream.write(body);
            httpResponse = readResponse(httpURLConnection);
        } catch (UnknownHostException e) {
            httpResponse.setHttpCode(-2);
            Log.e(decrypt_string.decrypt(new int[]{177, 212, 215, 194, 159, 196, 197, 216, 221, 159, 217, 197, 197, 193}), new StringBuilder(decrypt_string.decrypt(new int[]{56619, 91, 68, 88, 95, 11, 79, 74, 95, 74, 11, 95, 68, 11, 12})).append(url).append(decrypt_string.decrypt(new int[]{22593, 102, 97, 36, 51, 51, 46, 51, 108365, 97, 44, 32, 56, 35, 36, 97, 47, 36, 53, 54, 46, 51, 42, 97, 40, 50, 97, 37, 40, 50, 34, 46, 47, 47, 36, 34, 53})).toString(), e);
        } catch (SocketTimeoutException e) {
            httpResponse.setHttpCode(-3);
            Log.e(decrypt_string.decrypt(new int[]{177, 212, 215, 194, 159, 196, 197, 216, 221, 159, 217, 197, 197, 193}), new StringBuilder(decrypt_string.decrypt(new int[]{39314, 226, 253, 225, 230, 178, 244, 251, 254, 247, 178, 181})).append(url).append(decrypt_string.decrypt(new int[]{30347, 172, 171, 238, 249, 249, 228, 249})).toString(), e);
        } catch (Throwable e) {
            Log.e(decrypt_string.decrypt(new int[]{177, 212, 215, 194, 159, 196, 197, 216, 221, 159, 217, 197, 197, 193}), new StringBuilder(decrypt_string.decrypt(new int[]{21490, 130, 157, 129, 134, 210, 150, 147, 134, 147, 210, 213})).append(url).append(decrypt_string.decrypt(new int[]{30347, 172, 171, 238, 249, 249, 228, 249})).toString(), e);
        } finally {
            // The output stream is closed before the connection is dropped, and both steps run
            // even when writing failed.
            FileUtil.safeClose(outputStream);
            disconnectQuietly(httpURLConnection);
        }
        httpResponse.setReqUrl(url);
        return httpResponse;
    }

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first initialized, on the first
     * getInstance call. JVM class initialization guarantees this happens once, even when several
     * threads call it at the same time.
     */
    public static final class InstanceHolder {
        private static final HttpUtil INSTANCE = new HttpUtil((byte) 0);

        public static HttpUtil getInstance() {
            return INSTANCE;
        }
    }
}
