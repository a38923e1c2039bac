/*
 * Decides whether a URL points at a blocked host: the URL is parsed, its host is checked first
 * against a fixed keyword list and then against the blocked-host list from ConfigManager. Both
 * checks match substrings, so an entry also matches any longer host that contains it.
 */
package com.kwad.sdk.core.config;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.net.URI;

public final class UrlHostFilter {

    private static final String[] blockedHostKeywords = new String[]{
            decrypt_string.decrypt(new int[]{47783, 192, 206, 193, 212, 207, 200, 208, 137, 196, 200, 202}),
            decrypt_string.decrypt(new int[]{40551, 12, 18, 6, 14, 20, 15, 8, 18, 73, 4, 8, 10}),
            decrypt_string.decrypt(new int[]{63619, 240, 247, 226, 247, 234, 224, 173, 250, 251, 234, 238, 228, 240, 173, 224, 236, 238})
    };

    public static boolean isBlockedUrl(String urlString) {
        if (TextUtils.isEmpty(urlString)) {
            return false;
        }
        try {
            String host = new URI(urlString).getHost();
            // A relative or scheme-less string such as "foo/bar" has no host, so both checks
            // return false; a string URI can't parse throws, is caught, and also gives false.
            return containsBlockedKeyword(host) || containsConfiguredHost(host);
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean containsBlockedKeyword(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String keyword : blockedHostKeywords) {
            // Substring match: a keyword "ads" would match both "cdn.ads.net" and "loads.org".
            if (host.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static boolean containsConfiguredHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // Read straight from the config item, not through getConfigValue, so it doesn't trigger
        // the on-demand load.
        for (String blockedHost : ConfigManager.getBlockedHostList()) {
            if (host.contains(blockedHost)) {
                return true;
            }
        }
        return false;
    }
}
