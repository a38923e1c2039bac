/*
 * Decodes a URL and runs a regular expression over the text after its first '?'. Each match's
 * first group becomes a key and its second group the value in a JSONObject, which is returned even
 * when empty.
 */
package com.bytedance.sdk.component.oe.lb;

import com.common.decrypt_string;

import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class f {
    // Decodes the given URL and collects the key/value pairs of its query part.
    public static JSONObject u(String url) {
        JSONObject result = new JSONObject();
        try {
            url = URLDecoder.decode(url, decrypt_string.decrypt(new int[]{25880, 77, 76, 94, 53, 32}));
            int index = url.indexOf('?');
            // Without a '?', the empty object is returned.
            if (index == -1) {
                return result;
            }
            Matcher matcher = Pattern.compile(decrypt_string.decrypt(new int[]{29007, 103, 20, 17, 105, 114, 18, 100, 102, 114, 103, 19, 107, 19, 52, 20, 17, 50, 18, 100, 19, 50, 102})).matcher(url.substring(index + 1));
            while (matcher.find()) {
                // put replaces an earlier value, so for a repeated key the last match wins.
                result.put(matcher.group(1), matcher.group(2));
            }
        } catch (Throwable th) {
            // Any failure, including one in decoding, ends parsing and returns the pairs put so
            // far; the result is never null.
            th.toString();
        }
        return result;
    }
}
