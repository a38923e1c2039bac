// Stand-in for the GDT SDK's HTTP response interface (status, headers and body of one response).
package com.qq.e.comm.plugin.http;

import java.io.IOException;
import java.io.InputStream;

public interface QuicResponse {

    int getStatusCode();

    String getHeader(String header);

    String readString() throws IOException;

    byte[] readBytes() throws IOException;

    InputStream openStream() throws IOException;

    void close() throws IOException;

    /**
     * The body as text.
     */
    default String getBody() throws IOException {
        return readString();
    }
}
