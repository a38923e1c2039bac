package com.valnezo.adqualitysdk.sdk.events;

public final class BlockCipher
{
    /**
     * Reverses in place, so the caller's array is changed.
     */
    private static void reverse(final int[] values) {
        int index = 0;
        for (; index < values.length / 2; index = index + 1) {
            final int tmp = values[index];
            values[index] = values[values.length - index - 1];
            values[values.length - index - 1] = tmp;
        }
    }

    /**
     * Runs a Feistel network over one block (left, right) and writes the two output words.
     * When forward is false the round keys are used in reverse order.
     */
    public static void decryptBlock(int left, int right, boolean forward, int rounds, int[] keys, int[][] sBoxes, int[] out) {
        if (!forward) {
            // Reverses the caller's array temporarily, so sharing one keys array across threads at
            // the same time gives wrong output.
            reverse(keys);
        }

        int round = 0;
        for (; round < rounds; round = round + 1) {
            final int mixed = left ^ keys[round];
            // >>> keeps the top-byte index within 0..255 even when mixed is negative.
            final int s0 = sBoxes[0][mixed >>> 24];
            final int s1 = sBoxes[1][(mixed >>> 16) & 0xFF];
            final int s2 = sBoxes[2][(mixed >>> 8) & 0xFF];
            final int s3 = sBoxes[3][mixed & 0xFF];
            left = right ^ ((s2 ^ (s0 + s1)) + s3);
            right = mixed;
        }

        // Read before the keys are restored, so in reverse mode these are the first two original
        // keys.
        final int secondLast = keys[keys.length - 2];
        final int last = keys[keys.length - 1];

        if (!forward) {
            // Restores the original key order before returning.
            reverse(keys);
        }
        // The halves come out swapped and each is XORed with one of the two trailing keys.
        out[0] = right ^ last;
        out[1] = left ^ secondLast;
    }
}
