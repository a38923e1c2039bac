// Stand-in for the vivo ad SDK's raw HTTP response (body stream and first header values).
package com.vivo.mobilead.http;

import java.io.InputStream;
import java.util.Map;

public class RawResponse {
    public final InputStream inputStream;
    public final Map<String, String> headers;

    public RawResponse(InputStream inputStream, Map<String, String> headers) {
        this.inputStream = inputStream;
        this.headers = headers;
    }
}
