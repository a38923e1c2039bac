// Stand-in for the Turing risk SDK's string constants (the entry is not in the repo, so it reads empty).
package com.tencent.turingfd.sdk.ams.au;

public class StringConstants {
    public static final int inputFile = 0;

    private static final String[] ENTRIES = {""};

    public static String decode(int id) {
        return ENTRIES[id];
    }
}
