// Stand-in for the vivo ad SDK's flag helper (reads one bit, counted from 1, of a flag value).
package com.vivo.mobilead.util;

public class FlagUtils {
    public static int getFlag(int value, int bit) {
        return (value >> (bit - 1)) & 1;
    }
}
