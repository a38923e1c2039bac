// Stand-in for the Turing risk SDK's string table (its entries are not in the repo, so each reads empty).
package com.tencent.turingfd.sdk.ams.au;

public class StringTable {
    public static final int DESCRIPTOR = 0;
    public static final int QUERY_ARG = 1;
    public static final int KEY_LIST = 2;
    public static final int DEFAULT_LIST = 3;
    public static final int DEFAULT_SET = 4;
    public static final int DEFAULT_DRM_SCHEMES = 5;

    private static final String[] ENTRIES = {"", "", "", "", "", ""};

    public static String get(int id) {
        return ENTRIES[id];
    }
}
