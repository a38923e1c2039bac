package app.net.http.support;

import java.util.HashMap;
import java.util.Map;

import app.net.http.DialogBuilder;

/**
 * Reads what the headers of an answer say about its body.
 */
public class HeaderParser {

    /**
     * The charset named in Content-Type, or the default when there is none.
     */
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        String contentType = null;
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // Matched ignoring case; if several keys match, the one iterated last wins.
            if ("Content-Type".equalsIgnoreCase(entry.getKey())) {
                contentType = entry.getValue();
            }
        }
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                // Splits at the first '=' only, so "text/html; charset=utf-8" yields "utf-8".
                String[] pair = param.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    return pair[1].trim();
                }
            }
        }
        return defaultCharset;
    }

    /**
     * The headers kept with a cached answer.
     */
    public static Map<String, String> parseCacheHeaders(DialogBuilder response) {
        // A copy, so changes to it leave the response's headers alone.
        return new HashMap<>(response.headers);
    }
}
