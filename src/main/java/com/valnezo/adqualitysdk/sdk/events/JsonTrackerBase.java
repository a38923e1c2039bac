/*
 * Base for ad event trackers. Each of its eight callbacks first adds a default object key and
 * timestamp to the extras JSON. It then logs the event name together with the runtime class name,
 * and forwards the call to the delegate set through setDelegate, or to a NoOpTracker when none is
 * set. Subclasses supply keyOf, which gives the default object key. Event names and log labels are
 * decoded at call time by two private routines, each holding a class-wide lock around its shared
 * static state. Most methods also advance the static counters stateIndex and savedState.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonTrackerBase<K, T> implements JsCallback<K, T> {

    /**
     * Target used when no delegate is set, so callbacks always have somewhere to forward to.
     */
    private JsCallback<K, T> fallback = new NoOpTracker();
    /**
     * Stays null until setDelegate is called, and is read only through getDelegate.
     */
    private JsCallback<K, T> delegate;


    /**
     * Gives the value stored under StringDecoder.objectKey when extras has none; only
     * attachDefaults calls it.
     */
    public abstract String keyOf(T param);





    /**
     * Changes and returns the same extras object, which must not be null because has is called on
     * it directly. Entries already present are kept, so a caller can supply its own object key or
     * timestamp. A JSONException is logged, not rethrown, so the event still goes ahead.
     */
    private JSONObject attachDefaults(JSONObject extras, T param) {
        try {
            if (!extras.has(StringDecoder.objectKey)) {
                extras.put(StringDecoder.objectKey, keyOf(param));
            }

            if (!extras.has(StringDecoder.timestampKey)) {
                // Clock2.now supplies the timestamp only when the caller gave none.
                extras.put(StringDecoder.timestampKey, Clock2.now());
            }
            stateIndex = (savedState + 91) % 128;

        } catch (JSONException e) {
            // Color.green(0) is 0, so the label is cut to 14 chars.
            int i = 14 - Color.green(0);
            int[] decrypt = {6981, 92366, 120262, 65588, 68925, 116460, 117026, 83444, 104676, 96605, 76037, 93649, 103893, 97138, 68593};
            String intern = unscrambleText(decrypt_string.decrypt(decrypt), i).intern();
            float length = PointF.length(0.0f, 0.0f);
            int[] decrypt2 = {52374, 70320, 109584, 113154, 82438, 108368, 130120, 97795, 117131, 123213, 70107, 109144, 74842, 86814, 97259, 82249, 118941, 121955, 126589, 73361, 94052, 118645, 99504, 107710, 76763, 121769, 100631};
            // PointF.length(0,0) is 0, so the signum term is 0 and the message length is 25.
            ErrorLogger.logException(intern, unscrambleText(decrypt_string.decrypt(decrypt2), 25 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1))).intern(), e);
        }
        int state = stateIndex + 107;
        savedState = state % 128;
        if (state % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{8016, 52, 57, 38, 57, 52, 53, 112, 50, 41, 112, 42, 53, 34, 63}));
        }
        return extras;
    }

    /**
     * Not final, so subclasses may override it. The counter's parity chooses between two lengths
     * for the same decoded block array.
     */
    @Override
    public void onShow(JSONObject extras, K aObject, T bObject) {
        int state = savedState + 43;
        stateIndex = state % 128;
        int branch = state % 2;
        // Defaults are attached before logging, so the logged extras and the delegate get the same
        // filled object.
        extras = attachDefaults(extras, bObject);
        String decodeBlocks;
        if (branch == 0) {
            int resolveOpacity = Drawable.resolveOpacity(1, 0);
            decodeBlocks = decodeBlocks(new int[]{-355690244, 575201560, -1422199200, -54633889, -1326012990, -1938158944, -306656774, 1912328032, -243173556, 114591898}, resolveOpacity + 20);
        } else {
            int resolveOpacity = Drawable.resolveOpacity(0, 0);
            decodeBlocks = decodeBlocks(new int[]{-355690244, 575201560, -1422199200, -54633889, -1326012990, -1938158944, -306656774, 1912328032, -243173556, 114591898}, 19 - resolveOpacity);
        }
        logEvent(decodeBlocks.intern(), extras);
        // The delegate is looked up on each call, so a setDelegate between events takes effect
        // from the next event.
        JsCallback<K, T> delegate = getDelegate();
        delegate.onShow(extras, aObject, bObject);
    }

    @Override
    public final void onClick(JSONObject extras, K aObject, T bObject) {
        savedState = (stateIndex + 29) % 128;
        extras = attachDefaults(extras, bObject);
        // Thread priorities run from -20 to 19, so priority plus 20 stays below 64, the shift
        // gives 0 and the length is 9.
        int threadPriority = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 9;
        int[] decrypt = {63709, 101206, 79454, 130288, 81119, 116788, 118474, 109648, 84042, 73785, 116919};
        String intern = unscrambleText(decrypt_string.decrypt(decrypt), threadPriority).intern();
        logEvent(intern, extras);
        JsCallback<K, T> delegate = getDelegate();
        delegate.onClick(extras, aObject, bObject);
        savedState = (stateIndex + 43) % 128;
    }

    /**
     * Not final, so subclasses may override it.
     */
    @Override
    public void onLoad(JSONObject extras, K aObject, T bObject) {
        stateIndex = (savedState + 117) % 128;
        extras = attachDefaults(extras, bObject);
        String str = decrypt_string.decrypt(new int[]{24323});
        // Any string's indexOf in itself is 0, so decodeBlocks is given length 13.
        String decodeBlocks = decodeBlocks(new int[]{-355690244, 575201560, -1422199200, -54633889, -1326012990, -1938158944, 35782360, 123677469}, 13 - TextUtils.indexOf(str, str));
        logEvent(decodeBlocks.intern(), extras);
        JsCallback<K, T> delegate = getDelegate();
        delegate.onLoad(extras, aObject, bObject);
        savedState = (stateIndex + 31) % 128;
    }

    @Override
    public final void onLoad(JSONObject extras, K aObject, Object error, T bObject) {
        savedState = (stateIndex + 21) % 128;
        extras = attachDefaults(extras, bObject);
        // The highest key code is well below 65536, so the shift gives 0 and the length is 19.
        int maxKeyCode = (KeyEvent.getMaxKeyCode() >> 16) + 19;
        int[] decrypt = {34984, 129827, 83499, 101509, 85162, 100754, 73240, 88596, 124366, 80960, 77159, 112158, 127028, 130620, 67128, 90719, 121498, 90417, 86809, 83030, 128763};
        String intern = unscrambleText(decrypt_string.decrypt(decrypt), maxKeyCode).intern();
        logEvent(intern, extras);
        JsCallback<K, T> delegate = getDelegate();
        delegate.onLoad(extras, aObject, error, bObject);
        int next = stateIndex + 81;
        savedState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onError(JSONObject extras, K aObject, T bObject) {
        int state = stateIndex + 125;
        savedState = state % 128;
        int branch = state % 2;
        String str = decrypt_string.decrypt(new int[]{59143});
        extras = attachDefaults(extras, bObject);
        int i;
        int[] decrypt;
        String intern;
        // The counter's parity picks which expression computes the decode length.
        i = branch != 0 ? 5 << TextUtils.indexOf(str, 'C', 0) : TextUtils.indexOf(str, '0', 0) + 14;
        decrypt = new int[]{31246, 122186, 127942, 97226, 98313, 82847, 107861, 128977, 91653, 92923, 88293, 108553, 121340, 112368, 66653};
        intern = unscrambleText(decrypt_string.decrypt(decrypt), i).intern();
        logEvent(intern, extras);
        JsCallback<K, T> delegate = getDelegate();
        delegate.onError(extras, aObject, bObject);
    }

    @Override
    public final void onError(JSONObject extras, K aObject, Object error, T bObject) {
        savedState = (stateIndex + 93) % 128;
        extras = attachDefaults(extras, bObject);
        int edgeSlop = ViewConfiguration.getEdgeSlop();
        int[] decrypt = {-1812336080, -1653031124, -160148310, 1722438500, 703877969, 370300871};
        // The edge slop is a small pixel count, so the shift gives 0 and the length is 10.
        String intern = decodeBlocks(decrypt, 10 - (edgeSlop >> 16)).intern();
        logEvent(intern, extras);
        JsCallback<K, T> delegate = getDelegate();
        delegate.onError(extras, aObject, error, bObject);
        int next = savedState + 55;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onClose(JSONObject extras, K aObject, T bObject) {
        int state = stateIndex + 119;
        savedState = state % 128;
        int branch = state % 2;
        extras = attachDefaults(extras, bObject);
        // In the even branch getMode(0) is 0, giving length 14.
        int length = branch != 0 ? View.MeasureSpec.getMode(1) * 119 : 14 - View.MeasureSpec.getMode(0);
        int[] decrypt = {39029, 123423, 69130, 76371, 73697, 125653, 123785, 96721, 108721, 71511, 97231, 90162, 115551, 127447, 117574};
        String intern = unscrambleText(decrypt_string.decrypt(decrypt), length).intern();
        logEvent(intern, extras);
        JsCallback<K, T> delegate = getDelegate();
        delegate.onClose(extras, aObject, bObject);
    }

    @Override
    public final void onClose(JSONObject extras, K aObject, Object error, T bObject) {
        int state = savedState + 25;
        stateIndex = state % 128;
        int branch = state % 2;
        extras = attachDefaults(extras, bObject);
        int[] decrypt = {795643482, 1828768691, -143041691, -1041858202, -957566315, 1074401623};
        String intern;
        if (branch == 0) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Once uptime is over 1 ms the signum is 1, so this branch passes 7 and the other
            // passes 11.
            intern = decodeBlocks(decrypt, 7 / (elapsedRealtime < 1 ? -1 : (elapsedRealtime == 1 ? 0 : 1))).intern();
        } else {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            intern = decodeBlocks(decrypt, 10 + (elapsedRealtime < 0 ? -1 : (elapsedRealtime == 0 ? 0 : 1))).intern();
        }
        logEvent(intern, extras);
        JsCallback<K, T> delegate = getDelegate();
        delegate.onClose(extras, aObject, error, bObject);
        stateIndex = (savedState + 45) % 128;
    }

    /**
     * Builds the message from the runtime class name, a decoded separator and the event name, then
     * passes it with the extras to ErrorLogger.logData under a decoded label.
     */
    private void logEvent(String errorMessage, JSONObject extras) {
        // The long-press timeout is a few hundred milliseconds, so the shift gives 0 and the label
        // length is 14.
        int longPressTimeout = (ViewConfiguration.getLongPressTimeout() >> 16) + 14;
        int[] decrypt = {27378, 72057, 107633, 94595, 97418, 112475, 112789, 78915, 125267, 67818, 88242, 72806, 124002, 68293, 96838};
        String intern = unscrambleText(decrypt_string.decrypt(decrypt), longPressTimeout).intern();
        String name = getClass().getName();
        // normalizeMetaState(0) is 0, so the separator is cut to 3 chars.
        int normalizeMetaState = KeyEvent.normalizeMetaState(0) + 3;
        int[] decrypt2 = {50531, 83371, 101428, 79008, 91403};
        String str = name + unscrambleText(decrypt_string.decrypt(decrypt2), normalizeMetaState).intern() + errorMessage;
        ErrorLogger.logData(intern, str, extras);
        savedState = (stateIndex + 35) % 128;
    }

    /**
     * Accepts null, in which case later events go to the NoOpTracker fallback.
     */
    public final void setDelegate(JsCallback<K, T> delegate) {
        int state = savedState = (stateIndex + 39) % 128;
        this.delegate = delegate;
        int next = state + 67;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{48615, 131, 142, 145, 142, 131, 130, 199, 133, 158, 199, 157, 130, 149, 136}));
        }
    }

    /**
     * Returns the set delegate, or the NoOpTracker fallback when the delegate is null.
     */
    private JsCallback<K, T> getDelegate() {
        int state = stateIndex;
        int next = state + 1;
        savedState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        JsCallback<K, T> current = delegate;
        if (current != null) {
            return current;
        }
        JsCallback<K, T> fallbackCallback = fallback;
        state += 65;
        savedState = state % 128;
        return fallbackCallback;
    }

    // Round keys for decodeBlocks (placeholder values).
    private static final int[] keys = new int[]{
            0, 0, 0, 0, 0,
            0, 0, 0, 0, 0,
            0, 0, 0, 0, 0,
            0, 0, 0};

    /**
     * Each pair of ints is one 64-bit block in two 32-bit halves. A block goes through 16 Feistel
     * rounds using keys, then a final swap, and its halves are XORed with keys 16 and 17. blocks
     * must have even length, or blocks[roundA + 1] goes out of range, and len must not exceed
     * twice its length.
     */
    private static String decodeBlocks(int[] blocks, int len) {
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            char[] out = new char[blocks.length << 1];
            // Works on a copy because reverseArray changes its argument. The copy is reversed
            // before and after every block, so each block starts from the same key order.
            int[] k = keys.clone();
            BlockCipherState.roundA = 0;
            while (BlockCipherState.roundA < blocks.length) {
                block[0] = (char) (blocks[BlockCipherState.roundA] >> 16);
                block[1] = (char) blocks[BlockCipherState.roundA];
                block[2] = (char) (blocks[BlockCipherState.roundA + 1] >> 16);
                block[3] = (char) blocks[BlockCipherState.roundA + 1];
                // Rebuilds each 32-bit half from two 16-bit chars, keeping only the low 16 bits of
                // each int.
                BlockCipherState.roundC = (block[0] << 16) + block[1];
                BlockCipherState.roundB = (block[2] << 16) + block[3];
                BlockCipherState.reverseArray(k);
                for (int i = 0; i < 16; ++i) {
                    // Each round XORs the left half with the next round key, mixes it through
                    // tableMix into the right half, then swaps the halves.
                    BlockCipherState.roundB ^= BlockCipherState.tableMix(BlockCipherState.roundC ^= k[i]);
                    int t = BlockCipherState.roundC;
                    BlockCipherState.roundC = BlockCipherState.roundB;
                    BlockCipherState.roundB = t;
                }
                // Undoes the swap made in the last round, before the output XOR with the last two
                // keys.
                int t = BlockCipherState.roundC;
                BlockCipherState.roundC = BlockCipherState.roundB;
                BlockCipherState.roundB = t;
                BlockCipherState.roundB ^= k[16];
                BlockCipherState.roundC ^= k[17];
                block[0] = (char) (BlockCipherState.roundC >>> 16);
                block[1] = (char) BlockCipherState.roundC;
                block[2] = (char) (BlockCipherState.roundB >>> 16);
                block[3] = (char) BlockCipherState.roundB;
                BlockCipherState.reverseArray(k);
                // roundA steps by 2 ints, so each block's four chars start at out index 2 ×
                // roundA.
                out[BlockCipherState.roundA << 1] = block[0];
                out[(BlockCipherState.roundA << 1) + 1] = block[1];
                out[(BlockCipherState.roundA << 1) + 2] = block[2];
                out[(BlockCipherState.roundA << 1) + 3] = block[3];
                BlockCipherState.roundA = BlockCipherState.roundA + 2;
            }
            return new String(out, 0, len);
        }
    }

    /**
     * Decodes the chars in pairs over 16 rounds in the TEA pattern, with the four char masks as
     * the key. text must be non-null and of even length, and only the first len chars are
     * returned.
     */
    private static String unscrambleText(String text, int len) {
        char[] data = text != null ? text.toCharArray() : null;
        synchronized (PairCipherState.lock) {
            char[] result = new char[data.length];
            PairCipherState.counter = 0;
            while (PairCipherState.counter < data.length) {
                char[] pair = new char[]{data[PairCipherState.counter], data[PairCipherState.counter + 1]};
                // sum falls by 40503 each round, from 58224 down to 58224 - 16 × 40503 = -589824
                // after the last round.
                int sum = 58224;
                for (int i = 0; i < 16; ++i) {
                    // The second char is updated first, from the first one; the first char is then
                    // updated from the new second char.
                    pair[1] = (char)(pair[1] - ((pair[0] << 4) + charMaskA ^ pair[0] + sum ^ (pair[0] >>> 5) + charMaskC));
                    pair[0] = (char)(pair[0] - ((pair[1] << 4) + charMaskD ^ pair[1] + sum ^ (pair[1] >>> 5) + charMaskB));
                    sum -= 40503;
                }
                result[PairCipherState.counter] = pair[0];
                result[PairCipherState.counter + 1] = pair[1];
                PairCipherState.counter = PairCipherState.counter + 2;
            }
            return new String(result, 0, len);
        }

    }
    // Rolling state that selects the branches and checks in the methods above.
    private static int stateIndex = 1;
    /**
     * Every update to either counter is taken mod 128, so both stay in 0..127.
     */
    private static int savedState = 0;
    /**
     * The four masks act as the key words for unscrambleText, so changing any of them changes
     * every string it returns.
     */
    private static char charMaskA = '\uffb6';
    private static char charMaskB = '\u56e2';
    private static char charMaskC = '\ud2bf';
    private static char charMaskD = '\u73b5';
}
