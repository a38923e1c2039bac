// Stand-in for the Turing risk SDK's resource key table (its entries are not in the repo, so each reads empty).
package com.tencent.turingfd.sdk.ams.au;

public class ResourceKeys {
    public static final int PERMISSION = 0;
    public static final int META_DATA = 1;
    public static final int PERMISSION_CHECK = 2;
    public static final int PACKAGE_MANAGER_FIELD = 3;
    public static final int INIT_VALUE = 4;
    public static final int SCAN_FILE = 5;
    public static final int FIRST_FALLBACK = 6;
    public static final int SECOND_FALLBACK = 7;

    private static final String[] ENTRIES = {"", "", "", "", "", "", "", ""};

    public static String get(int id) {
        return ENTRIES[id];
    }
}
