/*
 * Turns a textual blend-mode setting into an Android PorterDuffXfermode. indexOfMode resolves the
 * text to a position in one of two ways: a number is used directly, and any other text is looked
 * up in modeNames. createXfermode then uses that position in a parallel array of the twelve
 * PorterDuff modes, and null or unmatched text falls back to position 6.
 */
package com.zk.adengine.lk_util;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.common.decrypt_string;

public class XfermodeUtil {

    /**
     * Order matters: the name at position i selects modes[i] in createXfermode, so both arrays
     * must keep the same order and length.
     */
    private static String[] modeNames = {decrypt_string.decrypt(new int[]{44159,28,19,26,30,13}), decrypt_string.decrypt(new int[]{1588,71,70,87}), decrypt_string.decrypt(new int[]{34911,59,44,43}),
            decrypt_string.decrypt(new int[]{62425,170,171,186,134,182,175,188,171}),
            decrypt_string.decrypt(new int[]{9424,180,163,164,143,191,166,181,162}),
            decrypt_string.decrypt(new int[]{44681,250,251,234,214,224,231}),
            decrypt_string.decrypt(new int[]{26036,208,199,192,235,221,218}),
            decrypt_string.decrypt(new int[]{1515,152,153,136,180,132,158,159}),
            decrypt_string.decrypt(new int[]{60886,178,165,162,137,185,163,162}),
            decrypt_string.decrypt(new int[]{52750,125,124,109,81,111,122,97,126}),
            decrypt_string.decrypt(new int[]{24523,175,184,191,148,170,191,164,187}),
            decrypt_string.decrypt(new int[]{51997,101,114,111})};

    public static PorterDuffXfermode createXfermode(String mode) {
        int index = indexOfMode(mode);

        PorterDuff.Mode[] modes = {PorterDuff.Mode.CLEAR, PorterDuff.Mode.SRC,
                PorterDuff.Mode.DST, PorterDuff.Mode.SRC_OVER, PorterDuff.Mode.DST_OVER, PorterDuff.Mode.SRC_IN,
                PorterDuff.Mode.DST_IN, PorterDuff.Mode.SRC_OUT, PorterDuff.Mode.DST_OUT,
                PorterDuff.Mode.SRC_ATOP, PorterDuff.Mode.DST_ATOP, PorterDuff.Mode.XOR};

        // index is not range-checked here, so a numeric mode outside 0 to 11 makes this array
        // access throw.
        return new PorterDuffXfermode(modes[index]);
    }

    private static int indexOfMode(String mode) {
        if (mode == null) {
            return 6; // DST_IN
        }

        // a numeric value is taken as the index itself, otherwise the name is looked up
        try {
            // A value like "3.7" parses and is truncated to 3, selecting SRC_OVER; non-numeric
            // text throws and falls through to the name search below.
            return (int)Float.parseFloat(mode);
        } catch (Exception ex) { }

        for (int i = 0; i < modeNames.length; i++) {
            if (modeNames[i].equals(mode)) {
                return i;
            }
        }

        return 6; // DST_IN
    }

}
