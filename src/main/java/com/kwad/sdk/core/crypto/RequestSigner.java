/*
 * Signs outgoing requests by building a base string and adding the signature to the params map
 * under a fixed key. The base string is the URL path, its query pieces in sorted order, and the
 * timestamp, joined by a fixed separator. That string is passed with the app Context to
 * KWEGIDDFP.doSign. If no Context is available or doSign returns null, a fixed fallback value is
 * stored instead.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.velbeno.kuaishou.addfp.KWEGIDDFP;

import java.util.Arrays;
import java.util.Map;

public final class RequestSigner {
    private static String buildSignBase(String rawUrl, String timestamp) {
        Uri parsed = Uri.parse(rawUrl);
        String path = parsed.getPath();
        String sep = decrypt_string.decrypt(new int[]{53173, 147});
        String query = sortQuery(parsed.getQuery());

        // The signature covers this exact string, so the order path, query, timestamp must match
        // what the receiving side rebuilds.
        return path + sep + query + sep + timestamp;
    }

    public static void addSignature(String rawUrl, Map<String, String> params, String timestamp) {
        String base = buildSignBase(rawUrl, timestamp);
        String sig = signUrl(base);
        String key = decrypt_string.decrypt(new int[]{
                9602, 201, 241, 175, 209, 235, 229, 179
        });

        params.put(key, sig);
    }

    private static String sortQuery(String rawQuery) {
        // A null or empty query skips splitting and sorting.
        if (TextUtils.isEmpty(rawQuery)) {
            return emptyIfNull(rawQuery);
        }

        String delim = decrypt_string.decrypt(new int[]{58304, 230});
        String[] parts = rawQuery.split(delim);
        // Pieces are sorted in natural String order, so parameter order in the URL does not change
        // the signature. For example, pieces b and a become a then b.
        Arrays.sort(parts);

        return TextUtils.join(delim, parts);
    }

    private static String signUrl(String input) {
        Context context = ServiceProvider.get(ContextService.class).getContext();

        String defaultEmpty = decrypt_string.decrypt(new int[]{18996});

        // A missing Context gives the fallback signature rather than an exception.
        if (context == null) {
            return defaultEmpty;
        }

        String signed = KWEGIDDFP.doSign(context, input);

        return (signed == null) ? defaultEmpty : signed;
    }

    private static String emptyIfNull(String raw) {
        // Only null is replaced; an empty string is returned as it is.
        return (raw == null) ? decrypt_string.decrypt(new int[]{50334}) : raw;
    }
}
