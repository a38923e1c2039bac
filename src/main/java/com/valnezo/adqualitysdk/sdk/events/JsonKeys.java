/*
 * Fills fifty-five public string fields once, while the class is initialised, by passing encoded
 * strings through one of two private decoders. The static initialiser first calls initTables to
 * set the shared tables and key. For each field it then uses either decodeByPairs, a pair-wise
 * table substitution driven by a byte delta and an output length, or decodeShifted, a table slice
 * with optional bit mixing, rotation, reversal and subtraction. Both decoders keep their loop
 * state in static fields of another class and hold that class's lock meanwhile. An exception
 * thrown during initialisation reaches the first user of the class as ExceptionInInitializerError.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;

/**
 * Holds string values that are decoded once when the class is loaded.
 */
public final class JsonKeys {

    /**
     * Read only in the last step of the initialiser; no shown code assigns it, so it keeps its
     * default of 0.
     */
    private static int stateSeed;
    /**
     * Source characters for decodeShifted; each call copies a slice of it, so start plus count
     * must stay within its length.
     */
    private static char[] shiftTable;
    /**
     * Square lookup table for decodeByPairs, read as rows of tableKey characters; a decoded pair
     * indexes it as row * tableKey + column.
     */
    private static char[] substitutionTable;
    /**
     * Side length of the substitution square; initTables sets it to 6, so codes split into rows 0
     * to 5 and columns 0 to 5.
     */
    private static char tableKey;
    /**
     * Each value is assigned once in the static initialiser; the fields are public and not final,
     * so any code can overwrite them later.
     */
    public static String decodedString01;
    public static String decodedString02;
    public static String decodedString03;
    public static String decodedString04;
    public static String decodedString05;
    public static String decodedString06;
    public static String decodedString07;
    public static String decodedString08;
    public static String decodedString09;
    public static String decodedString10;
    public static String decodedString11;
    public static String decodedString12;
    public static String decodedString13;
    public static String decodedString14;
    public static String decodedString15;
    public static String decodedString16;
    public static String decodedString17;
    public static String decodedString18;
    public static String decodedString19;
    public static String decodedString20;
    public static String decodedString21;
    public static String decodedString22;
    public static String decodedString23;
    public static String decodedString24;
    public static String decodedString25;
    public static String decodedString26;
    public static String decodedString27;
    public static String decodedString28;
    public static String decodedString29;
    public static String decodedString30;
    public static String decodedString31;
    public static String decodedString32;
    public static String decodedString33;
    public static String decodedString34;
    public static String decodedString35;
    public static String decodedString36;
    public static String decodedString37;
    public static String decodedString38;
    public static String decodedString39;
    public static String decodedString40;
    public static String decodedString41;
    public static String decodedString42;
    public static String decodedString43;
    public static String decodedString44;
    public static String decodedString45;
    public static String decodedString46;
    public static String decodedString47;
    public static String decodedString48;
    public static String decodedString49;
    public static String decodedString50;
    public static String decodedString51;
    public static String decodedString52;
    public static String decodedString53;
    public static String decodedString54;
    public static String decodedString55;
    /**
     * Set to 1 before decoding and overwritten at the end with a value derived from stateSeed; no
     * shown code reads it.
     */
    private static int stateIndex;

    // Decoder arguments are built from framework calls that yield fixed values.
    static {
        stateIndex = 1;
        // Must run before any decode call, because both decoders read the tables and key it sets;
        // until then these fields are still null and 0.
        initTables();
        // The params array supplies slice start, count, amount to subtract and rotation; false
        // leaves the order unreversed.
        decodedString01 = decodeShifted(false, new int[]{},
                decrypt_string.decrypt(new int[]{})).intern();
        // View.getDefaultSize(0, 0) yields 0, so delta02 is 81; the delta only changes characters
        // of identical pairs and an odd trailing character.
        byte delta02 = (byte) (View.getDefaultSize(0, 0) + 81);
        // reference serves only as input to the TextUtils and KeyEvent calls that build decoder
        // arguments.
        String reference = decrypt_string.decrypt(new int[]{});
        int length02 = TextUtils.lastIndexOf(reference, '0', 0, 0) + 5;
        // The third argument is the number of characters in the result, so the encoded string must
        // hold at least that many characters.
        decodedString02 = decodeByPairs(delta02, decrypt_string.decrypt(new int[]{}), length02).intern();
        decodedString03 = decodeShifted(true, new int[]{}, decrypt_string.decrypt(new int[]{})).intern();
        // MeasureSpec.getMode(0) gives 0, making delta04 equal to 33.
        byte delta04 = (byte) (View.MeasureSpec.getMode(0) + 33);
        int length04 = 5 - TextUtils.lastIndexOf(reference, '0', 0);
        decodedString04 = decodeByPairs(delta04, decrypt_string.decrypt(new int[]{}), length04).intern();
        // Framework timing constants are far below 65536, so a right shift by 16 adds 0 and
        // delta05 is 105; the touch slop is below 256, so length05 is 6.
        byte delta05 = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 105);
        int length05 = 6 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        decodedString05 = decodeByPairs(delta05, decrypt_string.decrypt(new int[]{}), length05).intern();
        // A packed position of 0 has type 0, so delta06 is 94.
        byte delta06 = (byte) (ExpandableListView.getPackedPositionType(0L) + 94);
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216 as an int, so length06 is 2,
        // a single pair.
        int length06 = Color.rgb(0, 0, 0) + 16777218;
        decodedString06 = decodeByPairs(delta06, decrypt_string.decrypt(new int[]{}), length06).intern();
        byte delta07 = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 27);
        // The maximum drawing cache size shifted right by 24 is 0, so length07 is 6.
        int length07 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6;
        decodedString07 = decodeByPairs(delta07, decrypt_string.decrypt(new int[]{}), length07).intern();
        // getDefaultSize returns 0, so delta08 is 4.
        byte delta08 = (byte) (4 - View.getDefaultSize(0, 0));
        int length08 = TextUtils.getOffsetAfter(reference, 0) + 8;
        decodedString08 = decodeByPairs(delta08, decrypt_string.decrypt(new int[]{}), length08).intern();
        // complexToFraction with a zero value gives 0.0, so the sign test in the first call below
        // yields delta 0, which leaves identical pairs and an odd tail unchanged.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // All remaining encoded inputs are fetched before decoding starts; there is no encoded44
        // because decodedString44 is decoded from null.
        String encoded09 = decrypt_string.decrypt(new int[]{});
        String encoded10 = decrypt_string.decrypt(new int[]{});
        String encoded11 = decrypt_string.decrypt(new int[]{});
        String encoded12 = decrypt_string.decrypt(new int[]{});
        String encoded13 = decrypt_string.decrypt(new int[]{});
        String encoded14 = decrypt_string.decrypt(new int[]{});
        String encoded15 = decrypt_string.decrypt(new int[]{});
        String encoded16 = decrypt_string.decrypt(new int[]{});
        String encoded17 = decrypt_string.decrypt(new int[]{});
        String encoded18 = decrypt_string.decrypt(new int[]{});
        String encoded19 = decrypt_string.decrypt(new int[]{});
        String encoded20 = decrypt_string.decrypt(new int[]{});
        String encoded21 = decrypt_string.decrypt(new int[]{});
        String encoded22 = decrypt_string.decrypt(new int[]{});
        String encoded23 = decrypt_string.decrypt(new int[]{});
        String encoded24 = decrypt_string.decrypt(new int[]{});
        String encoded25 = decrypt_string.decrypt(new int[]{});
        String encoded26 = decrypt_string.decrypt(new int[]{});
        String encoded27 = decrypt_string.decrypt(new int[]{});
        String encoded28 = decrypt_string.decrypt(new int[]{});
        String encoded29 = decrypt_string.decrypt(new int[]{});
        String encoded30 = decrypt_string.decrypt(new int[]{});
        String encoded31 = decrypt_string.decrypt(new int[]{});
        String encoded32 = decrypt_string.decrypt(new int[]{});
        String encoded33 = decrypt_string.decrypt(new int[]{});
        String encoded34 = decrypt_string.decrypt(new int[]{});
        String encoded35 = decrypt_string.decrypt(new int[]{});
        String encoded36 = decrypt_string.decrypt(new int[]{});
        String encoded37 = decrypt_string.decrypt(new int[]{});
        String encoded38 = decrypt_string.decrypt(new int[]{});
        String encoded39 = decrypt_string.decrypt(new int[]{});
        String encoded40 = decrypt_string.decrypt(new int[]{});
        String encoded41 = decrypt_string.decrypt(new int[]{});
        String encoded42 = decrypt_string.decrypt(new int[]{});
        String encoded43 = decrypt_string.decrypt(new int[]{});
        String encoded45 = decrypt_string.decrypt(new int[]{});
        String encoded46 = decrypt_string.decrypt(new int[]{});
        String encoded47 = decrypt_string.decrypt(new int[]{});
        String encoded48 = decrypt_string.decrypt(new int[]{});
        String encoded49 = decrypt_string.decrypt(new int[]{});
        String encoded50 = decrypt_string.decrypt(new int[]{});
        String encoded51 = decrypt_string.decrypt(new int[]{});
        String encoded52 = decrypt_string.decrypt(new int[]{});
        String encoded53 = decrypt_string.decrypt(new int[]{});
        String encoded54 = decrypt_string.decrypt(new int[]{});
        String encoded55 = decrypt_string.decrypt(new int[]{});
        // Length 9 is odd, so position 8 is decoded first by delta subtraction and the pair loop
        // then handles positions 0 to 7.
        decodedString09 = decodeByPairs((byte) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), encoded09,
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 9).intern();
        decodedString10 = decodeShifted(false, new int[]{}, encoded10).intern();
        // Color.green(0) is 0, so this decodes 6 characters with delta 48.
        decodedString11 = decodeByPairs((byte) (48 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), encoded11, Color.green(0) + 6).intern();
        decodedString12 = decodeByPairs((byte) (TextUtils.indexOf(reference, '0', 0, 0) + 51), encoded12, 10 - TextUtils.indexOf(reference, reference, 0, 0)).intern();
        decodedString13 = decodeShifted(true, new int[]{}, encoded13).intern();
        decodedString14 = decodeShifted(false, new int[]{}, encoded14).intern();
        decodedString15 = decodeShifted(true, new int[]{}, encoded15).intern();
        // Subtracting Color.rgb(0, 0, 0) cancels the large constants: the delta is 71 and the
        // length 7, so one trailing character plus three pairs.
        decodedString16 = decodeByPairs((byte) (-16777145 - Color.rgb(0, 0, 0)), encoded16, Color.rgb(0, 0, 0) + 16777223).intern();
        decodedString17 = decodeShifted(false, new int[]{}, encoded17).intern();
        // Color.alpha(0) and makeMeasureSpec(0, 0) are both 0, giving delta 9 and length 8.
        decodedString18 = decodeByPairs((byte) (Color.alpha(0) + 9), encoded18, View.MeasureSpec.makeMeasureSpec(0, 0) + 8).intern();
        decodedString19 = decodeShifted(true, new int[]{}, encoded19).intern();
        decodedString20 = decodeByPairs((byte) (ExpandableListView.getPackedPositionGroup(0L) + 24), encoded20, 6 - TextUtils.indexOf(reference, '0'))
                .intern();
        byte delta21 = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 53);
        // The global action key timeout is positive, so the sign term is 1 and the length is 6.
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decodedString21 = decodeByPairs(delta21, encoded21, 7 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern();
        decodedString22 = decodeByPairs((byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 77), encoded22,
                7 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
        decodedString23 = decodeShifted(false, new int[]{}, encoded23).intern();
        // The comparison with -1 yields 1 whenever the thread clock reports a non-negative time,
        // giving delta 25; View.resolveSize(0, 0) is 0, so the length is 7.
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        decodedString24 = decodeByPairs((byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 24), encoded24,
                7 - View.resolveSize(0, 0)).intern();
        decodedString25 = decodeShifted(false, new int[]{}, encoded25).intern();
        decodedString26 = decodeShifted(true, new int[]{}, encoded26).intern();
        // Elapsed CPU time is positive in a running process, so the delta is 89; the pid shifted
        // right by 22 is 0 for pids below 4194304, giving length 6.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        decodedString27 = decodeByPairs((byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 88), encoded27,
                6 - (android.os.Process.myPid() >> 22)).intern();
        // Color.blue(0) is 0, so five characters are decoded: two pairs and a trailing one.
        decodedString28 = decodeByPairs((byte) ((android.os.Process.myTid() >> 22) + 41), encoded28, 5 - Color.blue(0)).intern();
        decodedString29 = decodeShifted(true, new int[]{}, encoded29).intern();
        decodedString30 = decodeShifted(false, new int[]{}, encoded30).intern();
        byte delta31 = (byte) (39 - TextUtils.lastIndexOf(reference, '0', 0, 0));
        // A child position packs its type into the top bit, so this long is negative, the sign
        // term is -1 and the length is 5.
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        decodedString31 = decodeByPairs(delta31, encoded31, 4 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern();
        decodedString32 = decodeShifted(false, new int[]{}, encoded32).intern();
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        decodedString33 = decodeByPairs((byte) (124 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1)), encoded33,
                5 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
        // Both timeouts are positive, so the delta is 16 and the length 4, two pairs with no odd
        // tail.
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        decodedString34 = decodeByPairs((byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 15), encoded34,
                (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) + 3).intern();
        decodedString35 = decodeShifted(true, new int[]{}, encoded35).intern();
        // normalizeMetaState(0) is 0, so the length is 8.
        decodedString36 = decodeByPairs((byte) (98 - (ViewConfiguration.getFadingEdgeLength() >> 16)), encoded36,
                8 - KeyEvent.normalizeMetaState(0)).intern();
        decodedString37 = decodeByPairs((byte) (KeyEvent.keyCodeFromString(reference) + 53), encoded37, Color.alpha(0) + 9).intern();
        decodedString38 = decodeShifted(false, new int[]{}, encoded38).intern();
        decodedString39 = decodeShifted(false, new int[]{}, encoded39).intern();
        decodedString40 = decodeShifted(true, new int[]{}, encoded40).intern();
        decodedString41 = decodeByPairs((byte) (23 - View.MeasureSpec.makeMeasureSpec(0, 0)), encoded41, 11 - TextUtils.indexOf(reference, reference)).intern();
        decodedString42 = decodeByPairs((byte) (TextUtils.lastIndexOf(reference, '0', 0, 0) + 25), encoded42, Color.green(0) + 11).intern();
        decodedString43 = decodeShifted(false, new int[]{}, encoded43).intern();
        // Passing null skips the bit-mixing stage, so the result comes only from the table slice,
        // rotation, reversal and subtraction.
        decodedString44 = decodeShifted(true, new int[]{}, null).intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        // uptimeMillis is positive, giving delta 115; Gravity.getAbsoluteGravity(0, 0) is 0, so
        // the length is 14.
        decodedString45 = decodeByPairs((byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 114), encoded45,
                Gravity.getAbsoluteGravity(0, 0) + 14).intern();
        decodedString46 = decodeShifted(true, new int[]{}, encoded46).intern();
        // getBitsPerPixel returns -1 for an unknown format, so the delta is 20.
        decodedString47 = decodeByPairs((byte) (19 - ImageFormat.getBitsPerPixel(0)), encoded47, TextUtils.getOffsetBefore(reference, 0) + 10).intern();
        decodedString48 = decodeShifted(false, new int[]{}, encoded48).intern();
        byte delta49 = (byte) (TextUtils.lastIndexOf(reference, '0') + 120);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime is positive, so the length is 3: one trailing character plus one pair.
        decodedString49 = decodeByPairs(delta49, encoded49, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2).intern();
        // complexToFloat(0) is 0.0, so the delta below is 25.
        float complexToFloat = TypedValue.complexToFloat(0);
        long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
        decodedString50 = decodeByPairs((byte) (25 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)), encoded50,
                4 - (currentThreadTimeMillis2 < -1L ? -1 : currentThreadTimeMillis2 == -1L ? 0 : 1)).intern();
        decodedString51 = decodeShifted(false, new int[]{}, encoded51).intern();
        // The digit '0' has no mirror form, so getMirror returns 48 and the length is 8.
        decodedString52 = decodeByPairs((byte) (96 - KeyEvent.getDeadChar(0, 0)), encoded52, 56 - AndroidCharacter.getMirror('0')).intern();
        decodedString53 = decodeShifted(false, new int[]{}, encoded53).intern();
        // The thread id shifted right by 22 is 0 for ordinary ids, so the length is 3.
        decodedString54 = decodeByPairs((byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 99), encoded54,
                3 - (android.os.Process.myTid() >> 22)).intern();
        decodedString55 = decodeShifted(false, new int[]{}, encoded55).intern();
        // With stateSeed still 0 this stores 51; the modulus keeps the value in 0 to 127.
        stateIndex = (stateSeed + 51) % 128;
    }

    /**
     * Decodes length characters from cb; an odd length first maps its last character by
     * subtracting delta, then the rest go two at a time. Identical characters each lose delta;
     * otherwise each code splits into row = code / tableKey and column = code % tableKey and is
     * looked up in the substitution square. With key 6, codes 8 and 20 share column 2, their rows
     * 1 and 3 step back to 0 and 2, and the results are table[2] and table[14].
     */
    private static String decodeByPairs(byte delta, String cb, int length) {
        char[] cbArray = null;
        if (cb != null) {
            cbArray = cb.toCharArray();
        }
        int finalLength = length;
        // The pair loop keeps its cursor and pair values in static fields of Constants, so this
        // lock stops concurrent callers from overwriting each other's progress.
        synchronized (Constants.lock) {
            // Table and key are copied into locals once, so the whole call uses a single pair of
            // them.
            char[] static_table = substitutionTable;
            char static_key = tableKey;
            // Sized from length, not from cb, so pair positions beyond cb's end throw
            // ArrayIndexOutOfBoundsException.
            char[] encoded = new char[finalLength];
            try {
                // For length 7, index 6 is decoded here and the loop below covers 0 to 5.
                if (finalLength % 2 != 0) {
                    finalLength--;
                    encoded[finalLength] = (char) (cbArray[finalLength] - delta);
                }
            } catch (Throwable th) {
                // Any failure in the odd-tail step, such as a null or too short cb, surfaces as
                // IllegalMonitorStateException instead of the original exception.
                throw new IllegalMonitorStateException();
            }
            length = finalLength;
            // Length 0 returns an empty string and length 1 returns only its tail character.
            if (finalLength > 1) {
                Constants.length = 0;
                while (Constants.length < length) {
                    Constants.delimiter = cbArray[Constants.length];
                    Constants.separator = cbArray[Constants.length + 1];
                    if (Constants.delimiter == Constants.separator) {
                        encoded[Constants.length] = (char) (Constants.delimiter - delta);
                        encoded[Constants.length + 1] = (char) (Constants.separator - delta);
                    } else {
                        Constants.cursor = Constants.delimiter / static_key;
                        Constants.offset = Constants.delimiter % static_key;
                        Constants.stride = Constants.separator / static_key;
                        Constants.counter = Constants.separator % static_key;
                        if (Constants.offset == Constants.counter) {
                            // Adding key - 1 before the modulus steps back one row with
                            // wrap-around, so with key 6 row 0 becomes row 5.
                            Constants.cursor = (Constants.cursor + static_key - 1) % static_key;
                            Constants.stride = (Constants.stride + static_key - 1) % static_key;
                            int cursor = Constants.cursor;
                            int offset = Constants.offset;
                            int stride = Constants.stride;
                            int counter = Constants.counter;
                            int position = Constants.length;
                            encoded[position] = static_table[cursor * static_key + offset];
                            encoded[position + 1] = static_table[stride * static_key + counter];
                        } else if (Constants.cursor == Constants.stride) {
                            // Same row: both columns step back one with the same wrap, so column 0
                            // becomes column 5.
                            Constants.offset = (Constants.offset + static_key - 1) % static_key;
                            Constants.counter = (Constants.counter + static_key - 1) % static_key;
                            int cursor = Constants.cursor;
                            int offset = Constants.offset;
                            int stride = Constants.stride;
                            int counter = Constants.counter;
                            int position = Constants.length;
                            encoded[position] = static_table[cursor * static_key + offset];
                            encoded[position + 1] = static_table[stride * static_key + counter];
                        } else {
                            // Rectangle case: each character keeps its own row and takes the
                            // other's column; codes 7 (row 1, column 1) and 16 (row 2, column 4)
                            // give table[10] and table[13].
                            int cursor = Constants.cursor;
                            int counter = Constants.counter;
                            int stride = Constants.stride;
                            int offset = Constants.offset;
                            int position = Constants.length;
                            encoded[position] = static_table[cursor * static_key + counter];
                            encoded[position + 1] = static_table[stride * static_key + offset];
                        }
                    }
                    // finalLength is even by now, so stepping by two never reads a lone character.
                    Constants.length += 2;
                }
            }
            String res = new String(encoded);
            return res;
        }
    }

    /**
     * params holds four values: slice start, count, amount to subtract and rotation. The result
     * begins as count characters copied from shiftTable at start and passes in order through bit
     * mixing with cb's bytes, left rotation, optional reversal and subtraction; reordering these
     * stages changes the output.
     */
    private static String decodeShifted(boolean reverse, int[] params, String cb) {
        try {
            byte[] bytes = null;
            if (cb != null) {
                // The charset name also comes from decrypt_string; an unknown name throws, and the
                // outer catch passes that exception on unchanged.
                bytes = cb.getBytes(decrypt_string.decrypt(new int[] {}));
            }
            // ShiftState.index is the loop counter shared by all three loops, so each loop resets
            // it and the lock keeps other callers from changing it.
            synchronized (ShiftState.lock) {
                int start;
                int count;
                int delta;
                int params4;
                try {
                    // A null array or one with fewer than four params ends here with
                    // IllegalMonitorStateException.
                    start = params[0];
                    count = params[1];
                    delta = params[2];
                    params4 = params[3];
                } catch (Throwable th) {
                    throw new IllegalMonitorStateException();
                }
                char[] temp = shiftTable;
                char[] res = new char[count];
                // Throws if start or count is negative or start + count exceeds shiftTable's
                // length.
                System.arraycopy(temp, start, res, 0, count);
                if (bytes != null) {
                    temp = new char[count];
                    ShiftState.index = 0;
                    char prev = 0;
                    // Each output doubles the table character, adds 1 when the matching byte
                    // equals 1, then subtracts the previous output: values 5 and 7 with bytes 1
                    // and 0 give 11, then 14 - 11 = 3. cb must supply at least count bytes.
                    while (ShiftState.index < count) {
                        if (bytes[ShiftState.index] == 1) {
                            temp[ShiftState.index] = (char) (((res[ShiftState.index] << 1) + 1) - prev);
                        } else {
                            temp[ShiftState.index] = (char) ((res[ShiftState.index] << 1) - prev);
                        }
                        // Each step depends on the previous output, so characters must be produced
                        // in index order.
                        prev = temp[ShiftState.index];
                        ShiftState.index++;
                    }
                    res = temp;
                }
                // Rotates left by params4: for count 5 and params4 2, abcde becomes cdeab; a
                // params4 above count makes tail negative and the copies throw.
                if (params4 > 0) {
                    temp = new char[count];
                    System.arraycopy(res, 0, temp, 0, count);
                    int tail = count - params4;
                    System.arraycopy(temp, 0, res, tail, params4);
                    System.arraycopy(temp, params4, res, 0, tail);
                }
                if (reverse) {
                    temp = new char[count];
                    ShiftState.index = 0;
                    while (ShiftState.index < count) {
                        int pos = ShiftState.index;
                        // Mirrors the rotated result, so with count 5 index 0 receives index 4.
                        temp[pos] = res[(count - pos) - 1];
                        ShiftState.index = pos + 1;
                    }
                    res = temp;
                }
                // Each character is reduced by params[2]; a character smaller than that wraps
                // around within the 16-bit char range.
                if (delta > 0) {
                    ShiftState.index = 0;
                    while (ShiftState.index < count) {
                        res[ShiftState.index] = (char) (res[ShiftState.index] - params[2]);
                        ShiftState.index++;
                    }
                }
                String result = new String(res);
                return result;
            }
        } catch (Throwable th) {
            // Checked exceptions pass through rethrow untouched instead of being wrapped in a
            // RuntimeException.
            throw rethrow(th);
        }
    }

    /**
     * Sets both tables and the key; the static initialiser calls it first, and any later call
     * replaces what both decoders read on their next call.
     */
    public static void initTables() {
        shiftTable = new char[]{};
        tableKey = (char) (0x6 ^ 0);
        substitutionTable = new char[]{};
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
