/*
 * Downloads the resource at url as raw bytes with a GET request, either asynchronously through a
 * DownloadCallback (applyHeaders) or synchronously (execute). Both paths tag the request with
 * getRequestId(), add one fixed header, copy the inherited headers onto the builder, send it
 * through client, copy the response headers into a map and read the body with readBody. A body
 * shorter than its declared length becomes an unsuccessful DownloadResponse with a fixed message
 * instead of partial bytes. url, client and the header helpers come from BaseRequest, so url has
 * to be set before either call.
 */
package com.bytedance.sdk.component.download;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.component.net.DownloadResponse;
import com.bytedance.sdk.component.network.callback.DownloadCallback;
import com.bytedance.sdk.component.net.helper.SdkLogger;
import com.bytedance.sdk.component.net.http.Call;
import com.bytedance.sdk.component.net.http.Callback;
import com.bytedance.sdk.component.net.http.HttpResponse;
import com.bytedance.sdk.component.net.http.Headers;
import com.bytedance.sdk.component.net.http.HttpClient;
import com.bytedance.sdk.component.net.http.Request2;
import com.common.decrypt_string;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Binary counterpart of a text request: every successful result carries bytes via setBytes, and
 * the body string passed to DownloadResponse is always null.
 */
public class BinaryLoader extends BaseRequest {

    public BinaryLoader(HttpClient httpClient) {
        super(httpClient);
    }

    /**
     * Asynchronous download; the result arrives on the client's callback thread, so this method
     * returns before any data is read. Throwables raised while building or enqueuing are only
     * printed and never reach callback.
     */
    public void applyHeaders(final DownloadCallback callback) {
        try {
            Request2.RequestBuilder requestBuilder = new Request2.RequestBuilder();
            requestBuilder.tag(getRequestId());
            try {
                // The header is added before applyHeaders(requestBuilder) runs, so it is copied
                // onto this request together with any headers added earlier.
                addHeader(decrypt_string.decrypt(new int[]{18098,224,211,220,213,215}), decrypt_string.decrypt(new int[]{47068,190,165,168,185,175,225,236,241}));
                if (!TextUtils.isEmpty(url)) {
                    requestBuilder.url(url);
                    applyHeaders(requestBuilder);
                    client.newCall(requestBuilder.get().build()).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // A null callback means the outcome is dropped silently, both here and
                            // in onResponse.
                            if (callback != null) {
                                callback.onFailure(BinaryLoader.this, e);
                            }
                        }

                        @Override
                        public void onResponse(Call call, HttpResponse httpResponse) throws IOException {
                            if (callback != null) {
                                Map<String, String> headers = new HashMap<>();

                                if (httpResponse != null) {
                                    // Built before the status check so that a non-successful reply
                                    // can be passed on directly at the end with its code and
                                    // message and no bytes.
                                    DownloadResponse cipherUtils = new DownloadResponse(httpResponse.isSuccessful(), httpResponse.code(), httpResponse.message(), headers, null, httpResponse.sentRequestAtMillis(), httpResponse.receivedResponseAtMillis());
                                    if (httpResponse.isSuccessful()) {
                                        InputStream is = null;
                                        try {
                                            Headers headers1 = httpResponse.headers();
                                            if (headers1 != null) {
                                                // Headers are copied into a plain map by index; a
                                                // name that occurs more than once keeps only its
                                                // last value.
                                                for (int i = 0; i < headers1.size(); i++) {
                                                    headers.put(headers1.nameAt(i), headers1.valueAt(i));
                                                }
                                            }
                                            long ln = httpResponse.body().contentLength();
                                            is = httpResponse.body().byteStream();
                                            // readBody needs a known, non-negative length; an
                                            // unknown length (-1) makes it throw, which the catch
                                            // below turns into onFailure.
                                            byte[] inputBytes = readBody(is, ln);
                                            if (inputBytes != null) {
                                                cipherUtils.setBytes(inputBytes);
                                                callback.onResponse(BinaryLoader.this, cipherUtils);
                                                return;
                                            } else {
                                                // A short body replaces the response with
                                                // success=false, the same status code and timing,
                                                // and a fixed message, so callers never see
                                                // truncated bytes.
                                                cipherUtils = new DownloadResponse(false, httpResponse.code(), decrypt_string.decrypt(new int[]{10789,103,92,81,64,5,74,85,81,5,67,68,76,73}), headers, null, httpResponse.sentRequestAtMillis(), httpResponse.receivedResponseAtMillis());
                                            }
                                            callback.onResponse(BinaryLoader.this, cipherUtils);
                                            return;

                                        } catch (Throwable e) {
                                            SdkLogger.verbose(decrypt_string.decrypt(new int[]{16030,219,236,236,241,236,190,241,253,253,235,236,251,250,190,233,246,251,240,190,216,247,242,251,204,251,239,235,251,237,234,176,238,255,236,237,251,214,234,234,238,204,251,237,238,241,240,237,251}));
                                            e.printStackTrace();
                                            // Any failure while reading is reported as a fresh
                                            // IOException that carries only the original message.
                                            callback.onFailure(BinaryLoader.this, new IOException(e.getMessage()));
                                        } finally {
                                            // The finally block closes the body stream whether
                                            // reading succeeded, came up short or threw; a failed
                                            // close is only logged.
                                            if (is != null) {
                                                try {
                                                    is.close();
                                                } catch (Throwable e) {
                                                    SdkLogger.verbose(decrypt_string.decrypt(new int[]{13556,177,134,134,155,134,212,155,151,151,129,134,145,144,212,131,156,145,154,212,151,149,152,152,157,154,147,212,189,154,132,129,128,167,128,134,145,149,153,218,151,152,155,135,145}));
                                                }
                                            }
                                        }
                                        // This return is reached only after the catch has reported
                                        // onFailure, since both paths in the try already return.
                                        return;
                                    }
                                    callback.onResponse(BinaryLoader.this, cipherUtils);
                                }

                            }
                        }
                    });
                } else {
                    callback.onFailure(this, new IOException(decrypt_string.decrypt(new int[]{40127,234,205,211,159,214,204,159,250,210,207,203,198})));
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public DownloadResponse execute() {
        InputStream is = null;
        try {
            Request2.RequestBuilder requestBuilder = new Request2.RequestBuilder();
            requestBuilder.tag(getRequestId());
            try {
                addHeader(decrypt_string.decrypt(new int[]{15046,148,167,168,161,163}), decrypt_string.decrypt(new int[]{14063,141,150,155,138,156,210,223,194}));
                if (!TextUtils.isEmpty(url)) {
                    requestBuilder.url(url);
                    applyHeaders(requestBuilder);
                    HttpResponse cipherUtils = client.newCall(requestBuilder.get().build()).execute();
                    // Only a successful reply is read; any other status falls through to the null
                    // return at the end.
                    if (cipherUtils != null && cipherUtils.isSuccessful()) {
                        Map<String, String> headers = new HashMap<>();

                        Headers headers1 = cipherUtils.headers();
                        if (headers1 != null) {
                            for (int i = 0; i < headers1.size(); i++) {
                                headers.put(headers1.nameAt(i), headers1.valueAt(i));
                            }
                        }
                        long ln = cipherUtils.body().contentLength();

                        is = cipherUtils.body().byteStream();
                        byte[] inputBytes = readBody(is, ln);
                        if (inputBytes != null) {
                            DownloadResponse downloadResponse = new DownloadResponse(cipherUtils.isSuccessful(), cipherUtils.code(), cipherUtils.message(), headers, null, cipherUtils.sentRequestAtMillis(), cipherUtils.receivedResponseAtMillis());
                            downloadResponse.setBytes(inputBytes);
                            return downloadResponse;
                        }
                        // Same short-body rule as the asynchronous path: success=false with a
                        // fixed message and no bytes.
                        return new DownloadResponse(false, cipherUtils.code(), decrypt_string.decrypt(new int[]{63804,126,69,72,89,28,83,76,72,28,90,93,85,80}), headers, null, cipherUtils.sentRequestAtMillis(), cipherUtils.receivedResponseAtMillis());
                    }
                } else {
                    Log.e(decrypt_string.decrypt(new int[]{14748,222,229,232,249,216,243,235,242,240,243,253,248,217,228,249,255,233,232,243,238}), decrypt_string.decrypt(new int[]{60723,86,75,86,80,70,71,86,9,19,102,65,95,19,90,64,19,118,94,67,71,74}));
                }
                return null;
            } catch (Throwable e) {
                SdkLogger.verbose(decrypt_string.decrypt(new int[]{12034,71,112,112,109,112,34,109,97,97,119,112,103,102,34,117,106,103,108,34,68,107,110,103,80,103,115,119,103,113,118,44,114,99,112,113,103,74,118,118,114,80,103,113,114,109,108,113,103}));
                e.printStackTrace();
                return null;

            }
        } catch (Throwable e) {
            SdkLogger.verbose(decrypt_string.decrypt(new int[]{12034,71,112,112,109,112,34,109,97,97,119,112,103,102,34,117,106,103,108,34,68,107,110,103,80,103,115,119,103,113,118,44,114,99,112,113,103,74,118,118,114,80,103,113,114,109,108,113,103}));
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed in finally, so it is released on both the early returns and the
            // exceptional paths.
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable e) {
                    SdkLogger.verbose(decrypt_string.decrypt(new int[]{34673,52,3,3,30,3,81,30,18,18,4,3,20,21,81,6,25,20,31,81,18,16,29,29,24,31,22,81,56,31,1,4,5,34,5,3,20,16,28,95,18,29,30,2,20}));
                }
            }
        }
    }

    /**
     * Reads exactly length bytes from is. Example: length 20000 gives a buffer of initial size
     * 8192 and reads of at most 8192, 8192, 3616 bytes, after which remaining is 0 and the 20000
     * bytes are returned; if the stream ends after 15000 bytes, remaining stays 5000 and the
     * result is null.
     */
    private static byte[] readBody(InputStream is, long length) throws IOException {
        // The upper bound keeps the (int) casts below valid and the result within the size of a
        // single array.
        if (length < 0 || length > Integer.MAX_VALUE) {
            throw new IOException("invalid content length: " + length);
        }
        // The initial capacity is capped at 8192 so that a large declared length does not allocate
        // its full size before any byte has arrived; length 0 gives an empty array because the
        // loop never runs.
        ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.min(length, 8192));
        byte[] buffer = new byte[8192];
        long remaining = length;
        while (remaining > 0) {
            // Each read asks for no more than what is still owed, so extra bytes beyond the
            // declared length are never consumed.
            int n = is.read(buffer, 0, (int) Math.min(buffer.length, remaining));
            if (n == -1) {
                break;
            }
            out.write(buffer, 0, n);
            remaining -= n;
        }
        return remaining == 0 ? out.toByteArray() : null;
    }

}
