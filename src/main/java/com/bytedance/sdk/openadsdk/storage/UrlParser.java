/*
 * Splits a URL string into a base and a key/value map, then rebuilds it with one particular key
 * moved to the front. normalizeUrl runs parseUrl, copies the priority key and then the remaining
 * keys into an insertion-ordered map, and hands that map to buildUrl. parseUrl stores parameters
 * in a HashMap, so after rebuilding the other parameters follow hash order, not input order.
 */
package com.bytedance.sdk.openadsdk.storage;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class UrlParser {

    public static String normalizeUrl(String url) {
        ParsedUrl parsedUrl = parseUrl(url);
        LinkedHashMap<String, String> newParams = new LinkedHashMap<>();

        Map<String, String> oldParams = parsedUrl.params;
        if (null != oldParams) {
            String priorityKey = decrypt_string.decrypt(new int[]{35229, 235});
            if (oldParams.containsKey(priorityKey)) {
                newParams.put(priorityKey, oldParams.get(priorityKey));
				// 将该参数放到最前面，并从原参数中移除
                oldParams.remove(priorityKey);
            }

			// 遍历其他无需移除的键值对
            for (Map.Entry<String, String> entry : parsedUrl.params.entrySet()) {
                // The priority key was removed above, so it is not appended a second time.
                newParams.put(entry.getKey(), entry.getValue());
            }
        }

        // With no parameter part, newParams stays empty and only the base is returned; a null base
        // gives an empty string.
        return buildUrl(parsedUrl.baseUrl, newParams);
    }

    /**
     * A null input, or one that trims to the fixed string, returns a ParsedUrl whose baseUrl and
     * params are both null.
     */
    public static ParsedUrl parseUrl(String urlString) {
        ParsedUrl parsedUrl = new ParsedUrl();
        if (urlString == null) {
            return parsedUrl;
        }
        urlString = urlString.trim();
        if (urlString.equals(decrypt_string.decrypt(new int[]{17111}))) {
            return parsedUrl;
        }

		// 将URL分成基本部分和参数部分
        String[] urlParts = urlString.split(decrypt_string.decrypt(new int[]{53856, 60, 95}));
		// 设置基本部分
        parsedUrl.baseUrl = urlParts[0];
        if (urlParts.length == 1) { // 没有参数部分
            return parsedUrl;
        }
		// 处理参数部分
        String[] paramParts = urlParts[1].split(decrypt_string.decrypt(new int[]{18637, 235}));
        // Only urlParts[1] is parsed, so any further pieces from the first split are dropped.
        parsedUrl.params = new HashMap<>();
        for (String paramString : paramParts) {
            String[] param = paramString.split(decrypt_string.decrypt(new int[]{27463, 122}));
            // Pieces without a value are skipped, and pieces after the second are ignored. A
            // repeated key keeps its last value.
            if (param.length >= 2) {
                parsedUrl.params.put(param[0], param[1]);
            }
        }

        return parsedUrl;
    }

    private static String buildUrl(String baseUrl, LinkedHashMap<String, String> params) {
        StringBuilder urlStringBuilder = new StringBuilder();
        if (baseUrl == null) {
            return urlStringBuilder.toString();
        }
        urlStringBuilder.append(baseUrl);

        boolean isFirstParam = false;
        String firstSeparator = decrypt_string.decrypt(new int[]{57829, 218});
        String separator = decrypt_string.decrypt(new int[]{26371, 37});
        String valueSeparator = decrypt_string.decrypt(new int[]{55526, 219});
        // If the base already contains either separator, every parameter is joined with the
        // general separator instead of the leading one.
        if (baseUrl.contains(firstSeparator) || baseUrl.contains(separator)) {
            isFirstParam = true;
        }

        if (params != null && params.size() > 0) {
            Set<String> keys = params.keySet();
            for (String key : keys) {
                if (!isFirstParam) {
                    urlStringBuilder.append(firstSeparator);
                    isFirstParam = true;
                } else {
                    urlStringBuilder.append(separator);
                }
                // Keys and values are appended as stored, with no encoding.
                urlStringBuilder.append(key).append(valueSeparator).append(params.get(key));
            }
        }

        return urlStringBuilder.toString();
    }

    /**
     * params stays null when parseUrl finds no parameter part, and baseUrl stays null for null or
     * fixed-string input.
     */
    public static class ParsedUrl {
        public String baseUrl;
        public Map<String, String> params;
    }
}
