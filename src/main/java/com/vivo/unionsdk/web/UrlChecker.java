/*
 * Decides whether a URL may receive cookies. isAllowedUrl requires one of two scheme prefixes and
 * then calls matchesHostList, which checks a third prefix, parses the URL with java.net.URI and
 * compares the host against two fixed suffixes. encodeSpecialChars first replaces the characters
 * listed in charReplacements so that they do not break URI parsing.
 */
package com.vivo.unionsdk.web;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.unionsdk.utils.LOG;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;

public final class UrlChecker {
    private static final HashMap<Character, String> charReplacements;

    /**
     * The prefix tested here is a separate constant from the two in isAllowedUrl, so a URL can
     * pass that check and still fail this one. A null or empty host returns false, and an
     * unparseable URL throws URISyntaxException to the caller.
     */
    public static boolean matchesHostList(String url, ArrayList<String> hostList)
            throws URISyntaxException {
        if (!url.startsWith(decrypt_string.decrypt(new int[]{56732, 244, 232, 232, 236, 239, 166,
                179, 179}))) {
            return false;
        }
        String host = new URI(encodeSpecialChars(url)).getHost();
        if (!TextUtils.isEmpty(host)) {
            String prefix = decrypt_string.decrypt(new int[]{24584, 38});
            // The same prefix goes in front of the host and of any entry that lacks it, so an
            // entry matches only when prefix+host ends with prefix+entry. With P as the prefix,
            // host a.b checks whether P+a.b ends with P+b.
            String dottedHost = prefix + host;
            for (int i = 0; i < hostList.size(); i++) {
                String suffix = hostList.get(i);
                if (!suffix.startsWith(prefix)) {
                    suffix = prefix + suffix;
                }
                // Entries shorter than two characters after prefixing never match.
                if (dottedHost.endsWith(suffix) && suffix.length() >= 2) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String encodeSpecialChars(String s) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (charReplacements.containsKey(c)) {
                result.append(charReplacements.get(c));
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

    /**
     * A null or empty URL returns false before any parsing happens. Any exception thrown while
     * matching is logged and treated as not allowed.
     */
    public static boolean isAllowedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith(decrypt_string.decrypt(new int[]{4676, 44, 48, 48, 52, 126, 107, 107})) || url.startsWith(decrypt_string.decrypt(new int[]{46519, 223, 195, 195, 199, 196, 141, 152, 152}))) {
            ArrayList<String> hostList = new ArrayList<>();
            hostList.add(decrypt_string.decrypt(new int[]{45664, 78, 22, 9, 22, 15, 78, 3, 15, 13, 78, 3, 14}));
            hostList.add(decrypt_string.decrypt(new int[]{11415, 185, 225, 254, 225, 248, 185, 244, 248, 250}));
            try {
                return matchesHostList(url, hostList);
            } catch (Exception e) {
                LOG.e(decrypt_string.decrypt(new int[]{537, 93, 118, 116, 120, 112, 119, 90, 113, 124, 122, 114, 124, 107}), decrypt_string.decrypt(new int[]{25141, 92, 70, 97, 71, 64, 70, 65, 80, 81, 113, 90, 88, 84, 92, 91}), e);
                return false;
            }
        }
        return false;
    }

    static {
        // The table is filled once at class load; characters not in it are copied unchanged by
        // encodeSpecialChars.
        charReplacements = new HashMap<>();
        charReplacements.put('|', decrypt_string.decrypt(new int[]{13755, 158, 140, 248}));
        charReplacements.put('>', decrypt_string.decrypt(new int[]{41903, 138, 156, 234}));
        charReplacements.put('<', decrypt_string.decrypt(new int[]{31405, 136, 158, 238}));
        charReplacements.put('%', decrypt_string.decrypt(new int[]{42504, 45, 58, 61}));
        charReplacements.put('{', decrypt_string.decrypt(new int[]{57122, 7, 21, 96}));
        charReplacements.put('}', decrypt_string.decrypt(new int[]{27879, 194, 208, 163}));
        charReplacements.put('^', decrypt_string.decrypt(new int[]{56773, 224, 240, 128}));
        charReplacements.put('`', decrypt_string.decrypt(new int[]{49359, 234, 249, 255}));
        charReplacements.put(' ', decrypt_string.decrypt(new int[]{42240, 37, 50, 48}));
        charReplacements.put('\"', decrypt_string.decrypt(new int[]{41379, 134, 145, 145}));
    }
}
