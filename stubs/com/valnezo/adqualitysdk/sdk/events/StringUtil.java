// Stand-in for the ad quality SDK's version string comparison.
package com.valnezo.adqualitysdk.sdk.events;

public final class StringUtil {
    private StringUtil() {
    }

    // Compares dotted versions part by part as numbers; a missing part counts as 0.
    public static int compareVersions(String first, String second) {
        String[] a = first != null ? first.split("\\.") : new String[0];
        String[] b = second != null ? second.split("\\.") : new String[0];
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        int n = 0;
        for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)); i++) {
            n = n * 10 + (part.charAt(i) - '0');
        }
        return n;
    }
}
