// Stand-in for the ad quality SDK's substitution tables of its string cipher.
package com.valnezo.adqualitysdk.sdk.events;

public final class AesTables {
    public static final AesTables instance = new AesTables();

    public final int[][] tables = new int[4][256];

    private AesTables() {
        int value = 0x9e3779b9;
        for (int t = 0; t < 4; t++) {
            for (int i = 0; i < 256; i++) {
                value = value * 1103515245 + 12345;
                tables[t][i] = value;
            }
        }
    }

    // Mixes the key into a copy of the chars, one step per position.
    static char[] mix(long key, char[] chars, int seed) {
        char[] out = new char[chars.length];
        for (int i = 0; i < chars.length; i++) {
            out[i] = (char) (chars[i] ^ (key + (long) seed * i));
        }
        return out;
    }

    // Rotates each key word by its position.
    static void schedule(int[] keys) {
        for (int i = 0; i < keys.length; i++) {
            keys[i] = Integer.rotateLeft(keys[i], i & 31);
        }
    }
}
