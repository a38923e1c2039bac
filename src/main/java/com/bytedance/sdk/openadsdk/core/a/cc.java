/*
 * Splits and rebuilds URLs with query-style parameters. f cuts a URL at a marker string. u(String)
 * parses the query of a rebuilt URL into an insertion-ordered map, and u(String, Map) appends a
 * map of parameters to the cut URL. In both directions, two specific keys have their key and value
 * URL-coded, while every other pair passes through as raw text. z is the private helper that turns
 * an input string into a java.net.URL for parsing.
 */
package com.bytedance.sdk.openadsdk.core.a;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class cc {

    /**
     * Returns everything before the first occurrence of the marker, or the input unchanged when
     * the marker is absent. The rebuild method relies on this, so any existing tail after the
     * marker is dropped before new parameters are appended.
     */
    public static String f(String originalUrl) {
        if (originalUrl.contains(decrypt_string.decrypt(new int[]{18588,163}))) {
            return originalUrl.substring(0, originalUrl.indexOf(decrypt_string.decrypt(new int[]{18588,163})));
        }

        return originalUrl;
    }

    /**
     * Never returns null. A missing, unparseable or empty query gives an empty map, and an
     * exception part-way through returns whatever pairs were already stored. The LinkedHashMap
     * keeps pairs in the order they appear in the query.
     */
    public static Map<String, String> u(String originalUrl) {


        Map<String, String> outParams = new LinkedHashMap<String, String>();
        URL url = z(originalUrl);
        if (url == null) {
            return outParams;
        }

        try {
            String query = url.getQuery();
            if (query == null) {
                return outParams;
            }


            // When this marker appears, the text four characters past its start, through the end
            // of the query, is decoded as one value under a fixed key. The query is then cut
            // before the marker, so only the part in front of it is split into pairs.
            if (query.contains(decrypt_string.decrypt(new int[]{7189,96,103,121,40}))) {

                // everything after the marker is decoded as a single value
                int index = query.indexOf(decrypt_string.decrypt(new int[]{7189,96,103,121,40}));
                String tmpQuery = query.substring(index + 4);
                outParams.put(decrypt_string.decrypt(new int[]{6769,4,3,29}), URLDecoder.decode(tmpQuery, decrypt_string.decrypt(new int[]{51916,153,152,138,225,244})));
                query = query.substring(0, index);
            }

            if (query.length() <= 0) {
                return outParams;
            }
            String[] tmpAQuery = query.split(decrypt_string.decrypt(new int[]{48385,39}));

            String key;
            String value;
            for (String pairQuery : tmpAQuery) {
                int index = pairQuery.indexOf(decrypt_string.decrypt(new int[]{57474,191}));

                // The index check rejects three kinds of pair: a pair with no separator (index
                // -1), one with an empty key (index 0), and one with an empty value (separator is
                // the last character). For example, in a five-character pair, a separator at index
                // 2 is kept, while a separator at 0 or 4 skips the pair.
                if (index <=0 || index >= (pairQuery.length() - 1)) {
                    continue;
                }

                key = pairQuery.substring(0, index);
                value = pairQuery.substring(index + 1);

                // Only these two keys are URL-decoded, both key and value. Every other pair is
                // stored exactly as it appeared. A later duplicate key overwrites the earlier
                // value.
                if (decrypt_string.decrypt(new int[]{1825,77,72,87,68,126,82,73,78,83,85,126,85,78,84,66,73,126,81,64,83,64,76,82}).equals(key)||decrypt_string.decrypt(new int[]{17537,228,249,245,243,224,222,241,224,239,230,237,228,222,242,226,233,228,236,228,222,241,224,243,224,236,242}).equals(key)) {
                    outParams.put(URLDecoder.decode(pairQuery.substring(0, index), decrypt_string.decrypt(new int[]{51916,153,152,138,225,244})), URLDecoder.decode(pairQuery.substring(index + 1), decrypt_string.decrypt(new int[]{51916,153,152,138,225,244})));
                } else {
                    outParams.put(key, value);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return outParams;
    }

    /**
     * Returns null for null or empty input, for input without the marker, or when URL construction
     * throws. Otherwise it prepends a fixed prefix to the substring that starts at the marker and
     * parses the result.
     */
    private static URL z(final String originalUrl) {
        if ((originalUrl == null) || originalUrl.length() == 0) {
            return null;
        } else if (originalUrl.contains(decrypt_string.decrypt(new int[]{33451,145,132,132}))) {
            String urlString = decrypt_string.decrypt(new int[]{2812,148,136,136,140}) + originalUrl.substring(originalUrl.indexOf(decrypt_string.decrypt(new int[]{33451,145,132,132})));
            try {
                return new URL(urlString);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Empty input URL or an empty or null map yields a fixed constant instead of a URL. Entries
     * are written in the map's iteration order. A separator follows every pair except the last,
     * which is why the loop checks hasNext before writing each entry. Any exception is swallowed
     * and the partly built string is returned.
     */
    public static String u(String originalUrl, Map<String, String> params) {
        if (TextUtils.isEmpty(originalUrl) || (params == null) || params.size() <= 0) {
            return decrypt_string.decrypt(new int[]{46827});
        }

        String strippedOriginalUrl = f(originalUrl);
        StringBuilder finalUrl = new StringBuilder(strippedOriginalUrl);
        finalUrl.append(decrypt_string.decrypt(new int[]{7573,170}));
        try {
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                final String key = next.getKey();
                final String value = next.getValue();
                boolean bHasNext = iterator.hasNext();

                // Last entry: written without a trailing separator. The same two keys as in
                // parsing are URL-encoded here; all other keys and values are appended raw.
                if (!bHasNext) {
                    if (decrypt_string.decrypt(new int[]{506,150,147,140,159,165,137,146,149,136,142,165,142,149,143,153,146,165,138,155,136,155,151,137}).equals(key) || decrypt_string.decrypt(new int[]{64827,94,67,79,73,90,100,75,90,85,92,87,94,100,72,88,83,94,86,94,100,75,90,73,90,86,72}).equals(key)) {
                        finalUrl.append(URLEncoder.encode(next.getKey(), decrypt_string.decrypt(new int[]{12997,144,145,131,232,253}))
                                + decrypt_string.decrypt(new int[]{42468,217})
                                + URLEncoder.encode(next.getValue(), decrypt_string.decrypt(new int[]{12997,144,145,131,232,253})));
                    } else {
                        finalUrl.append(key + decrypt_string.decrypt(new int[]{42468,217}) + value);
                    }
                } else {
                    if (decrypt_string.decrypt(new int[]{506,150,147,140,159,165,137,146,149,136,142,165,142,149,143,153,146,165,138,155,136,155,151,137}).equals(key) || decrypt_string.decrypt(new int[]{64827,94,67,79,73,90,100,75,90,85,92,87,94,100,72,88,83,94,86,94,100,75,90,73,90,86,72}).equals(key)) {
                        finalUrl.append(URLEncoder.encode(next.getKey(), decrypt_string.decrypt(new int[]{12997,144,145,131,232,253}))
                                + decrypt_string.decrypt(new int[]{42468,217})
                                + URLEncoder.encode(next.getValue(), decrypt_string.decrypt(new int[]{12997,144,145,131,232,253}))
                                + decrypt_string.decrypt(new int[]{17752,126}));
                    } else {
                        finalUrl.append(key + decrypt_string.decrypt(new int[]{42468,217}) + value + decrypt_string.decrypt(new int[]{17752,126}));
                    }
                }
            }
        } catch (Exception e) {
        }
        return finalUrl.toString();
    }
}
