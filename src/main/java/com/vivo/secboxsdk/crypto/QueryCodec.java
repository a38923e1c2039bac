/*
 * Converts between string maps and URL query text. encodeParams joins the entries in the map's
 * iteration order as key, separator, value, with a delimiter between entries. It percent-encodes
 * each nonempty key and value, then encodes the whole joined string again. parseQuery works the
 * other way on the text after a marker: it keeps pairs in the order they first appear and rejects
 * duplicate keys. It logs any failure through SecLog and returns null.
 */
package com.vivo.secboxsdk.crypto;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.secboxsdk.SecBoxCipherException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public final class QueryCodec {
    /**
     * Keys are copied into a list so the index can tell when the last entry is reached; a null map
     * throws. Because the joined text is encoded again, a space in a value becomes "+" and then
     * "%2B".
     */
    public static String encodeParams(Map<String, String> params) throws UnsupportedEncodingException {
        List<String> keys = new ArrayList<>(params.keySet());
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            // A null value is not encoded and is appended by StringBuilder as the text "null".
            String value = params.get(key);
            // empty keys and values are appended unencoded
            if (!TextUtils.isEmpty(key)) {
                key = URLEncoder.encode(key, decrypt_string.decrypt(new int[]{
                        20177,
                        164,
                        165,
                        183,
                        252,
                        233
                }));
            }
            if (!TextUtils.isEmpty(value)) {
                value = URLEncoder.encode(value, decrypt_string.decrypt(new int[]{
                        20177,
                        164,
                        165,
                        183,
                        252,
                        233
                }));
            }
            // The last entry omits the trailing delimiter, so there is no dangling delimiter at
            // the end.
            if (i == keys.size() - 1) {
                stringBuilder.append(key).append(decrypt_string.decrypt(new int[]{
                        28536,
                        69
                })).append(value);
            } else {
                stringBuilder.append(key).append(decrypt_string.decrypt(new int[]{
                        28536,
                        69
                })).append(value).append(decrypt_string.decrypt(new int[]{
                        17021,
                        91
                }));
            }
        }
        // UnsupportedEncodingException from any of the encode calls propagates to the caller.
        return URLEncoder.encode(stringBuilder.toString(), decrypt_string.decrypt(new int[]{
                20177,
                164,
                165,
                183,
                252,
                233
        }));
    }

    /**
     * Returns an empty map for empty input and null when the query cannot be parsed.
     */
    public static Map<String, String> parseQuery(String query) {
        // LinkedHashMap keeps the pairs in the order they appear in the query.
        Map<String, String> map = new LinkedHashMap<>();
        if (TextUtils.isEmpty(query)) {
            return map;
        }
        String queryPart = null;
        // Without the marker, queryPart stays null and an empty map is returned.
        if (query.contains(decrypt_string.decrypt(new int[]{
                25950,
                97
        }))) {
            // The limit of 2 splits only at the first match, so later occurrences of the marker
            // stay inside the query part.
            String[] parts = query.split(decrypt_string.decrypt(new int[]{
                    3852,
                    87,
                    51,
                    81
            }), 2);
            if (parts != null && 2 == parts.length) {
                queryPart = parts[1];
            }
        }
        // An empty query part, for example when the marker ends the string, also returns an empty
        // map.
        if (!TextUtils.isEmpty(queryPart)) {
            Scanner scanner = null;
            try {
                scanner = new Scanner(queryPart);
                // The Scanner splits the query part into one token per pair on the delimiter
                // pattern.
                scanner.useDelimiter(decrypt_string.decrypt(new int[]{
                        3450,
                        92
                }));
                while (scanner.hasNext()) {
                    // The limit of 2 keeps any further separators inside the value.
                    String[] pair = scanner.next().split(decrypt_string.decrypt(new int[]{
                            52883,
                            174
                    }), 2);
                    if (pair.length > 2) {
                        throw new SecBoxCipherException(decrypt_string.decrypt(new int[]{
                                15205,
                                7,
                                4,
                                1,
                                69,
                                21,
                                4,
                                23,
                                4,
                                8,
                                0,
                                17,
                                0,
                                23
                        }), -1000);
                    }
                    String key = pair[0];
                    String value;
                    // A token without a separator becomes a key with the fixed default value.
                    if (pair.length == 1) {
                        value = decrypt_string.decrypt(new int[]{
                                6812
                        });
                    } else {
                        value = pair[1];
                    }
                    // A key that appears twice throws, and the catch below discards the whole map
                    // instead of keeping either value.
                    if (!map.containsKey(key)) {
                        map.put(key, value);
                    } else {
                        throw new SecBoxCipherException(decrypt_string.decrypt(new int[]{
                                5298,
                                209,
                                221,
                                220,
                                198,
                                211,
                                219,
                                220,
                                146,
                                193,
                                211,
                                223,
                                215,
                                146,
                                217,
                                215,
                                203
                        }), -1000);
                    }
                }
            } catch (Exception e) {
                SecLog.logError(decrypt_string.decrypt(new int[]{
                        57321,
                        154,
                        140,
                        138,
                        139,
                        134,
                        145
                }), new StringBuilder(decrypt_string.decrypt(new int[]{
                        30151,
                        183,
                        166,
                        181,
                        180,
                        162,
                        149,
                        162,
                        182,
                        178,
                        162,
                        180,
                        179,
                        151,
                        166,
                        181,
                        166,
                        170
                })).append(e.getMessage()).toString());
                // Null signals a parse failure, which callers can tell apart from the empty map
                // returned for empty input.
                map = null;
            } finally {
                // The scanner is closed whether parsing succeeds or throws.
                if (scanner != null) {
                    scanner.close();
                }
            }
        }
        return map;
    }
}
