/*
 * Wraps an HttpURLConnection and caches its response code, which the constructor reads at once, so
 * any IOException from that call escapes the constructor. readBytes drains the connection's input
 * stream only when the status is exactly 200 and returns null otherwise, and readString decodes
 * those bytes with a charset picked per call. close opens and closes the input stream, then
 * disconnects.
 */
package com.qq.e.comm.plugin.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;

/**
 * 封装连接后的响应信息
 */
public abstract class ConnectionResponse implements QuicResponse {
    private int statusCode = 0;
    private final HttpURLConnection connection;

    public ConnectionResponse(HttpURLConnection connection) throws IOException {
        if (connection == null) {
            throw new IOException(com.common.decrypt_string.decrypt(new int[]{17691, 90, 121, 104, 111, 105, 122, 120, 111, 73, 126, 104, 107, 116, 117, 104, 126, 59, 107, 122, 105, 122, 118, 126, 111, 126, 105, 59, 114, 104, 59, 117, 110, 119, 119}));
        }
        this.connection = connection;
        statusCode = connection.getResponseCode();
    }

    /**
     * Each call asks the connection for its input stream again; readBytes and close both close the
     * stream they get.
     */
    public InputStream openStream() throws IllegalStateException, IOException {
        return connection.getInputStream();
    }

    @Override
    public void close() throws IllegalStateException, IOException {
        // The input stream is opened only to close it, and then the connection is dropped even if
        // opening the stream fails.
        try {
            openStream().close();
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public String getHeader(String header) {
        return connection.getHeaderField(header);
    }

    @Override
    public String readString() throws IOException {
        byte[] data = readBytes();

        if (data == null) {
            return null;
        }

        String charset = null;
        if (data.length == 0) {
            return com.common.decrypt_string.decrypt(new int[]{61608});
        }
        try {
            // Any failure to read the content encoding, or a name that is no supported charset
            // (a compression scheme such as gzip), leaves the fixed default below.
            charset = connection.getContentEncoding();
            if (charset != null && !Charset.isSupported(charset)) {
                charset = null;
            }
        } catch (Throwable e) {

        }
        if (null == charset) {
            charset = com.common.decrypt_string.decrypt(new int[]{42353, 36, 37, 55, 92, 73});
        }
        return new String(data, charset);
    }

    public byte[] readBytes() throws IllegalStateException, IOException {
        // Any status other than 200, such as 204 or 206, yields null, which readString passes on
        // as null.
        if (200 != getStatusCode()) {
            return null;
        }
        InputStream is = openStream();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int len;
            // Reading into a non-empty buffer gives at least one byte or -1, so the loop ends only
            // at end of stream.
            while ((len = is.read(buffer)) > 0) {
                bos.write(buffer, 0, len);
            }
        } finally {
            // The stream is closed even when a read throws, and in that case the bytes already
            // read are discarded as the exception propagates.
            is.close();
        }
        return bos.toByteArray();
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

}
