/*
 * Runs download HTTP requests through OkHttp and wraps each response as a ConnectionResponse for
 * the downloader to read. downloadWithConnection copies the caller's name-value pairs into request
 * headers. The one exception is the first pair whose name equals an encoded key: its value becomes
 * an address to pin the URL's host to. With such an address, getHostClient returns a client from
 * clientCache, or builds and caches one, whose Dns resolves that host only to that address.
 * Otherwise the shared client from Downloader2 is used.
 */
package com.ss.android.socialbase.downloader.impls;

import android.net.Uri;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.model.NameValue;
import com.ss.android.socialbase.downloader.network.ConnectionResponse;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.network.IDownloadHttpService;
import com.ss.android.socialbase.downloader.query.ConcurrentTaskMap;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPInputStream;

import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpDownloadService implements IDownloadHttpService {
    /**
     * Shared by all calls and threads, so every get and put happens inside synchronized
     * (clientCache).
     */
    private final ConcurrentTaskMap<String, OkHttpClient> clientCache = new ConcurrentTaskMap<>(4, 8);

    /**
     * Falls back to the shared Downloader2 client when the URL has no host, the address is empty,
     * or any step throws, so callers always get a client unless that shared one is null.
     */
    private OkHttpClient getHostClient(String url, String hostAddress) {
        String in;
        try {
            String host = Uri.parse(url).getHost();
            if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(hostAddress)) {
                // Clients are cached per host and resolved address pair
                StringBuilder sb = new StringBuilder();
                sb.append(host);
                // The key joins host, an encoded separator and the address, so the same host
                // pinned to two different addresses gets two separate clients.
                sb.append(decrypt_string.decrypt(new int[]{23828, 75}));
                sb.append(hostAddress);
                in = sb.toString();
                synchronized (clientCache) {
                    OkHttpClient okHttpClient = clientCache.get(in);
                    if (okHttpClient != null) {
                        return okHttpClient;
                    }
                }
                // The lock covers only the lookup and the put, not this build. Two threads that
                // miss the same key at once each build a client, and the later put is the one
                // cached.
                OkHttpClient.Builder builder = Downloader2.createOkHttpBuilder();
                builder.dns(new Dns() {
                    @Override
                    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                        // Only the exact host parsed from the URL is pinned; any other hostname,
                        // such as one reached after a redirect, goes through system DNS.
                        if (TextUtils.equals(host, hostname)) {
                            return Collections.singletonList(InetAddress.getByName(hostAddress));
                        }
                        return Dns.SYSTEM.lookup(hostname);
                    }
                });
                OkHttpClient client = builder.build();
                synchronized (clientCache) {
                    clientCache.put(in, client);
                }
                return client;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return Downloader2.getOkHttpClient();
    }

    /**
     * Returns null when the response has no body, and throws IOException when no client is
     * available or execute yields no response.
     */
    @Override
    public HttpConnection downloadWithConnection(int downloadId, String url, List<NameValue> headList) throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        String hostAddress = null;
        if (headList != null && headList.size() > 0) {
            for (NameValue entity : headList) {
                String key = entity.getName();
                // Only the first matching pair sets hostAddress. A later pair with the same name
                // fails the null check and is sent as an ordinary header. A matching pair with a
                // null value leaves hostAddress null, so the next match is taken.
                if (hostAddress == null && decrypt_string.decrypt(new int[]{63673, 202, 202, 230, 221, 230, 203, 220, 200, 204, 220, 202, 205, 230, 209, 214, 202, 205, 230, 208, 201, 230, 136, 136, 141}).equals(key)) {
                    hostAddress = entity.getValue();
                } else {
                    builder.addHeader(key, DownloadNetworkUtils.toHeaderValue(entity.getValue()));
                }
            }
        }
        OkHttpClient httpClient;
        // An empty address counts as absent and uses the shared client.
        if (!TextUtils.isEmpty(hostAddress)) {
            httpClient = getHostClient(url, hostAddress);
        } else {
            httpClient = Downloader2.getOkHttpClient();
        }
        if (httpClient == null) {
            throw new IOException(decrypt_string.decrypt(new int[]{25403, 88, 90, 85, 28, 79, 27, 92, 94, 79, 27, 83, 79, 79, 75, 120, 87, 82, 94, 85, 79}));
        }
        final Call call = httpClient.newCall(builder.build());
        // execute blocks the calling thread until the response headers arrive.
        final Response response = call.execute();
        if (response == null) {
            throw new IOException(decrypt_string.decrypt(new int[]{46797, 174, 172, 163, 234, 185, 237, 170, 168, 185, 237, 191, 168, 190, 189, 162, 163, 190, 168}));
        }
        ResponseBody body = response.body();
        if (body != null) {
            InputStream inputStream = body.byteStream();
            String contentEncoding = response.header(decrypt_string.decrypt(new int[]{44146, 49, 29, 28, 6, 23, 28, 6, 95, 55, 28, 17, 29, 22, 27, 28, 21}));
            // The instanceof check keeps an already decoding stream from being wrapped twice. A
            // header that does not match leaves the raw stream as is.
            if (contentEncoding != null && decrypt_string.decrypt(new int[]{44014, 137, 148, 135, 158}).equalsIgnoreCase(contentEncoding) && !(inputStream instanceof GZIPInputStream)) {
                inputStream = new GZIPInputStream(inputStream);
            }
            final InputStream downloadInputStream = inputStream;
            final ResponseBody responseBody = body;
            return new ConnectionResponse() {
                @Override
                public InputStream getInputStream() throws IOException {
                    return downloadInputStream;
                }

                @Override
                public int getStatusCode() throws IOException {
                    return response.code();
                }

                @Override
                public void cancel() {
                    // cancel only aborts the call and leaves the body open; close releases both.
                    if (call != null && !call.isCanceled()) {
                        call.cancel();
                    }
                }

                @Override
                public void close() {
                    try {
                        if (responseBody != null) {
                            responseBody.close();
                        }
                        // The body is closed before the call is canceled, and any failure in
                        // either step is swallowed, so close never throws.
                        if (call != null && !call.isCanceled()) {
                            call.cancel();
                        }
                    } catch (Throwable th) {
                    }
                }

                @Override
                public String getHeader(String key) {
                    return response.header(key);
                }

                @Override
                public String getType() {
                    return decrypt_string.decrypt(new int[]{2000});
                }
            };
        }
        // A response without a body yields null rather than a connection.
        return null;
    }
}
