// Stand-in for the GDT SDK's id, session and number parsing helper.
package com.qq.ads.comm.plugin.util;

import android.text.TextUtils;

import java.util.UUID;

public class IdUtil {
    private static final String SESSION_ID = UUID.randomUUID().toString();

    /**
     * One id per process run.
     */
    public static String getSessionId() {
        return SESSION_ID;
    }

    /**
     * Without the SDK's string key, which lives in its native library, the text is handed back
     * as it is.
     */
    public static String decode(String text) {
        return text;
    }

    public static String join(String separator, String[] parts) {
        return TextUtils.join(separator, parts);
    }

    public static int parseIntOrDefault(String value, int defaultValue) {
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * True when the text starts with any non-empty prefix of the list.
     */
    public static boolean startsWithAny(String text, String[] prefixes) {
        if (text == null || prefixes == null) {
            return false;
        }
        for (String prefix : prefixes) {
            if (!TextUtils.isEmpty(prefix) && text.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    public static String decodeBase64(String text) {
        return new String(android.util.Base64.decode(text, android.util.Base64.DEFAULT), java.nio.charset.StandardCharsets.UTF_8);
    }

    public static float parseFloat(String value, float defaultValue) {
        try {
            return Float.parseFloat(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Splits a dotted name at its last dot: the part before it and the part after it.
     */
    public static android.util.Pair<String, String> split(String text) {
        if (text == null) {
            return new android.util.Pair<String, String>(null, null);
        }
        int dot = text.lastIndexOf('.');
        if (dot < 0) {
            return new android.util.Pair<String, String>(text, "");
        }
        return new android.util.Pair<String, String>(text.substring(0, dot), text.substring(dot + 1));
    }

    /**
     * Puts a zero-width space between characters so long text can wrap anywhere; null stays null.
     */
    public static String insertZeroWidthSpaces(String text) {
        if (text == null || text.length() < 2) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length() * 2);
        for (int i = 0; i < text.length(); i++) {
            if (i > 0) {
                sb.append('\u200B');
            }
            sb.append(text.charAt(i));
        }
        return sb.toString();
    }
}
