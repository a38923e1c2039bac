/*
 * Runs an ordered array of rules over one newly built event bus and stops at the first result that
 * is terminal, consumed or complete. That result is returned; otherwise the last rule's result is
 * returned. The array is filled once by the constructor, and equals, hashCode and toString all
 * work on it. toString joins each rule's own text with short fragments decoded through a
 * two-character table lookup. The static counter and lastIndex are shared by all instances and
 * rewritten as methods run, and their parity can make equals and hashCode throw.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;

import com.common.decrypt_string;

import java.util.List;

public final class RuleChain extends Rule {

    /**
     * These counters are shared by every instance, and equals and hashCode branch on counter's
     * parity, so any call that changes them can change how those methods behave.
     */
    private static int counter = 1;
    private static char radix = 2;
    /**
     * This is the lookup table for decode: with radix 2 it is read as a 2 by 2 grid at index row *
     * 2 + column.
     */
    private static char[] alphabet = {'{', '\n', ' ', '}'};
    static private int lastIndex;

    private Rule[] rules;

    public RuleChain(final List<Rule> rules) {
        // The list is copied into a new array of its exact size, so later changes to the caller's
        // list do not reach the chain; a null list throws on size().
        this.rules = new Rule[rules.size()];
        rules.toArray(this.rules);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o != null) {
            final int step = counter + 71;
            lastIndex = step % 128;
            // With counter at its initial 1, step is 72, even, so the comparison goes on; an odd
            // step throws NullPointerException.
            if (step % 2 != 0) {
                throw null;
            }
            if (RuleChain.class == o.getClass()) {
                RuleChain that = (RuleChain) o;

                // For arrays, equals is reference identity, so this matches only when both chains
                // hold the very same array object.
                if (rules != null)
                    return rules.equals(that.rules);
                else if (that.rules == null) {
                    lastIndex = (counter + 13) % 128;
                    return true;
                } else {
                    return false;
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        final int step = counter + 119;
        lastIndex = step % 128;
        // With counter at 1, step is 120, even, so the hash is computed; an odd step throws
        // ArithmeticException with a decoded message.
        if (step % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{6191, 75, 70, 89, 70, 75, 74, 15, 77, 86, 15, 85, 74, 93, 64 }));
        }
        if (rules != null) {
            counter = (lastIndex + 47) % 128;
            // As in equals, this is the array's identity hash, not a hash of the rules it holds.
            return rules.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {

        final StringBuilder builder = new StringBuilder();
        final float length = PointF.length(0, 0);
        final String marker = decrypt_string.decrypt(new int[]{22415});
        // PointF.length(0, 0) is 0, so the sign term is 0 and the leading fragment decodes with
        // shift 42.
        builder.append(decode((byte) (42 - (length > 0 ? 1 : length == 0 ? 0 : -1)), decrypt_string.decrypt(new int[]{3225, 152, 153}), 2 - TextUtils.getOffsetBefore(marker, 0)).intern());
        for (final Rule rule : rules) {
            lastIndex = (counter + 73) % 128;
            // TextUtils.indexOf(marker, marker) finds marker at position 0, so this fragment uses
            // shift 13 and length 4 and is decoded fully in pairs.
            builder.append(decode((byte) (13 - TextUtils.indexOf(marker, marker)), decrypt_string.decrypt(new int[]{55923, 94, 94, 94, 94}), 4 - TextUtils.indexOf(marker, marker, 0)).intern());
            builder.append(rule.toString());
            final float maxVolume = AudioTrack.getMaxVolume();
            // View.resolveSizeAndState(0, 0, 0) is 0 here, so the length is 1: odd, so decode
            // shifts just that one character and skips the pair loop.
            builder.append(decode( (byte) (75 - (maxVolume > 0 ? 1 : maxVolume == 0 ? 0 : -1)), decrypt_string.decrypt(new int[]{61669, 177}), View.resolveSizeAndState(0, 0, 0) + 1).intern());
        }
        builder.append(decode( (byte) (View.resolveSizeAndState(0, 0, 0) + 38), decrypt_string.decrypt(new int[]{59604, 119}), -TextUtils.indexOf(marker, '0')).intern());
        lastIndex = (counter + 21) % 128;
        return builder.toString();

    }

    @Override
    public final Result2 process(final EventBus bus, final AdEventDispatcher dispatcher) {

        Result2 result = new Result2(null);
        // Every rule gets this same EventBus built from the caller's bus, not the caller's bus
        // itself.
        final EventBus commonBus = new EventBus(bus);

        //逐个执行规则
        for (final Rule rule : rules) {
            result = rule.process(commonBus, dispatcher);

            // The checks run in the order terminal, consumed, complete, and any one of them ends
            // the loop; an empty chain returns the initial result with a null value.
            if (result.isTerminal()) {
                break;
            }
            counter = (lastIndex + 9) % 128;
            if (result.isConsumed()) {
                break;
            }
            counter = (lastIndex + 47) % 128;
            if (result.isComplete()) {
                break;
            }
            lastIndex = (counter + 89) % 128;
        }

        return result;
    }

    // Decodes an obfuscated string pairwise through the character table.
    private static String decode(byte shift, String input, int length) {
        final char[] chars = input == null ? null : input.toCharArray();
        int size = length;
        // Constants keeps the loop position and the pair parts in static fields, so this lock
        // keeps concurrent decodes apart.
        synchronized (Constants.lock) {
            final char[] table = alphabet;
            final char width = radix;
            final char[] r = new char[size];

            try {
                // An odd length handles its last character alone by subtracting shift; for length
                // 1 that is the whole decode, as size drops to 0 and the pair loop is skipped. A
                // null input or a length past its end becomes IllegalMonitorStateException.
                if ((size % 2) != 0) {
                    size--;
                    r[size] = (char)(chars[size] - shift);
                }
            } catch(Throwable x) {
                throw new IllegalMonitorStateException();
            }

            if (size > 1) {
                Constants.length = 0;
                while (true) {
                    int position = Constants.length;
                    if (position >= size) break;

                    Constants.delimiter  = chars[Constants.length];
                    Constants.separator = chars[Constants.length + 1];

                    // Equal characters in a pair are only shifted; unequal ones are mapped through
                    // the table by row (value / width) and column (value % width).
                    if (Constants.delimiter == Constants.separator) {
                        r[Constants.length] = (char)(Constants.delimiter - shift);
                        r[Constants.length + 1] = (char)(Constants.separator - shift);
                    } else {
                        Constants.cursor = Constants.delimiter / width;
                        Constants.offset = Constants.delimiter % width;
                        Constants.stride = Constants.separator / width;
                        Constants.counter = Constants.separator % width;
                        // Same column: both rows move back one with wraparound, so with width 2 a
                        // row of 0 becomes (0 + 2 - 1) % 2 = 1.
                        if (Constants.offset == Constants.counter) {
                            Constants.cursor = (Constants.cursor + width - 1) % width;
                            Constants.stride = (Constants.stride + width - 1) % width;

                            int firstRow = Constants.cursor;
                            int firstCol = Constants.offset;
                            int secondRow = Constants.stride;
                            int secondCol = Constants.counter;
                            int pos = Constants.length;

                            r[pos] = table[firstRow * width + firstCol];
                            r[pos + 1] = table[secondRow * width + secondCol];
                        } else if (Constants.cursor == Constants.stride) {
                            Constants.offset = (Constants.offset + width - 1) % width;
                            Constants.counter = (Constants.counter + width - 1) % width;

                            int firstRow = Constants.cursor;
                            int firstCol = Constants.offset;
                            int secondRow = Constants.stride;
                            int secondCol = Constants.counter;
                            int pos = Constants.length;

                            r[pos] = table[firstRow * width + firstCol];
                            r[pos + 1] = table[secondRow * width + secondCol];
                        } else {
                            // Otherwise the columns swap: the first char takes its own row with
                            // the second's column, and the second takes its row with the first's
                            // column.
                            int firstRow = Constants.cursor;
                            int secondCol = Constants.counter;
                            int secondRow = Constants.stride;
                            int firstCol = Constants.offset;
                            int pos = Constants.length;

                            r[pos] = table[firstRow * width + secondCol];
                            r[pos + 1] = table[secondRow * width + firstCol];
                        }
                    }
                    Constants.length += 2;
                }
            }

            return new String(r);
        }
    }
}
