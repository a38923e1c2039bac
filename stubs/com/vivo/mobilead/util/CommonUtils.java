// Stand-in for the vivo ad SDK's common helpers (reads one bit, counted from 1, of a flag value).
package com.vivo.mobilead.util;

public class CommonUtils {
    public static int getFlagBit(int value, int bit) {
        return (value >> (bit - 1)) & 1;
    }
}
