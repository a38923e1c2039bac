// Stand-in for the GDT SDK's string and bridge URI helpers.
package com.qq.ads.comm.plugin.util;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;

public class StringUtils {

    /**
     * True when the text contains any non-empty entry of the list.
     */
    public static boolean matchesAny(String text, Collection<String> patterns) {
        if (text == null || patterns == null) {
            return false;
        }
        for (String pattern : patterns) {
            if (!TextUtils.isEmpty(pattern) && text.contains(pattern)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the text contains the non-empty pattern.
     */
    public static boolean isMatch(String text, String pattern) {
        return text != null && !TextUtils.isEmpty(pattern) && text.contains(pattern);
    }

    /**
     * Every URI with a path goes on to the router, which matches the path against its own
     * pattern.
     */
    public static boolean isBridgeUri(Uri uri) {
        return uri != null && !TextUtils.isEmpty(uri.getPath());
    }

    /**
     * True for a string that is not null and not blank.
     */
    public static boolean isValid(String text) {
        return text != null && text.trim().length() > 0;
    }

    /**
     * True for an http or https url.
     */
    public static boolean isValidUrl(String url) {
        return isValid(url) && android.webkit.URLUtil.isNetworkUrl(url.trim());
    }

    /**
     * The text trimmed, or an empty string for null.
     */
    public static String normalize(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * Where a cached web resource comes from: images are kept apart from other files.
     */
    public enum StreamSource {
        IMAGE, OTHER
    }

    private static final java.util.List<String> IMAGE_TYPES =
            java.util.Arrays.asList("png", "jpg", "jpeg", "gif", "webp", "bmp", "avif");

    /**
     * The lower-case extension of the URI's last path segment, or an empty string.
     */
    public static String getTypeKey(Uri uri) {
        String segment = uri == null ? null : uri.getLastPathSegment();
        if (segment == null) {
            return "";
        }
        int dot = segment.lastIndexOf('.');
        return dot < 0 ? "" : segment.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
    }

    public static StreamSource getStreamSource(String typeKey) {
        return IMAGE_TYPES.contains(typeKey) ? StreamSource.IMAGE : StreamSource.OTHER;
    }

    /**
     * Web pages (http, https) load in the web view itself.
     */
    public static boolean shouldLoadInWebView(Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * A link without a scheme, or a script or blank page, is neither loaded nor opened.
     */
    public static boolean shouldIgnore(Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        return TextUtils.isEmpty(scheme) || "javascript".equalsIgnoreCase(scheme) || "about".equalsIgnoreCase(scheme);
    }

    /**
     * An app store link.
     */
    public static boolean isSpecialLink(String url) {
        return url != null && url.startsWith("market:");
    }

    /**
     * True when both URLs are given and equal.
     */
    public static boolean isSameUrl(String url, String other) {
        return !TextUtils.isEmpty(url) && url.equals(other);
    }

    /**
     * The text URL-encoded as UTF-8; an empty string for null.
     */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * Appends key=value (value URL-encoded) to the url's query; a null url or empty key gives the url back.
     */
    public static String appendParam(String url, String key, String value) {
        if (url == null || TextUtils.isEmpty(key)) {
            return url;
        }
        String encoded;
        try {
            encoded = value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encoded = value;
        }
        return url + (url.contains("?") ? "&" : "?") + key + "=" + encoded;
    }
}
