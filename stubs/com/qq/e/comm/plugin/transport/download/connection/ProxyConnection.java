// Stand-in for the GDT SDK's proxied download connection; here the request goes out over the given connection.
package com.qq.e.comm.plugin.transport.download.connection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class ProxyConnection {
    private final HttpURLConnection connection;
    private int flags;
    private String errorMessage;
    private int status = -1;
    private int responseCode;

    public ProxyConnection(HttpURLConnection connection, int flags, String errorMessage) {
        this.connection = connection;
        this.flags = flags;
        this.errorMessage = errorMessage;
    }

    public synchronized int getStatus() {
        if (status < 0) {
            try {
                responseCode = connection.getResponseCode();
                status = 0;
            } catch (IOException e) {
                status = 1;
                errorMessage = e.getMessage();
            }
        }
        return status;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public int getFlags() {
        return flags;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public long getContentLength() {
        return connection.getContentLengthLong();
    }

    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    public String getContentType() {
        return connection.getContentType();
    }

    public String getResumableHeader() {
        return connection.getHeaderField("Content-Range");
    }

    public void close() {
        connection.disconnect();
    }
}
