package app.net.http;

import java.util.Collections;
import java.util.Map;

/**
 * The raw answer of a request: status, body bytes and headers.
 */
public class DialogBuilder {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;

    public DialogBuilder(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        // Null headers become an empty map that cannot be added to, so readers need no null check.
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
    }
}
