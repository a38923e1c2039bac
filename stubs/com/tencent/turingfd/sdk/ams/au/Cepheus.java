// Stand-in for the Turing risk SDK's scan line parser.
package com.tencent.turingfd.sdk.ams.au;

public class Cepheus {
    public static String parseLine(String line) {
        String entry = line == null ? null : line.trim();
        return entry == null || entry.isEmpty() ? null : entry;
    }
}
