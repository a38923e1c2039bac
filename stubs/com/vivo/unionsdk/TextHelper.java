// Stand-in for the vivo union SDK's escaped-text reader.
package com.vivo.unionsdk;

public class TextHelper {
    public static String resolveText(String escaped) {
        if (escaped == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(escaped.length());
        int i = 0;
        while (i < escaped.length()) {
            char c = escaped.charAt(i);
            if (c == '\\' && i + 5 < escaped.length() && escaped.charAt(i + 1) == 'u') {
                try {
                    sb.append((char) Integer.parseInt(escaped.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException e) {
                    // not an escape: keep the backslash
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }
}
