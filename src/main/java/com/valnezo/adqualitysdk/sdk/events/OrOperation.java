package com.valnezo.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

public final class OrOperation extends BinaryExpression {
    private static char[] alphabet = {124};
    private static int phase = 1;
    private static char shiftChar = '\u0001';
    private static int rowCounter;

    public OrOperation(final Expression left, final Expression right, final CodedToken token) {
        super(left, right, token);
    }

    @Override
    public final String operator() {
        final int n = OrOperation.rowCounter + 15;
        OrOperation.phase = n % 128;
        final String probe = decrypt_string.decrypt(new int[]{4239});
        final byte b;
        final int length;
        if (n % 2 == 0) {
            b = (byte)((ViewConfiguration.getWindowTouchSlop() >> 81) + 75);
            TextUtils.indexOf(probe, '=');
            length = 0;
        }
        else {
            b = (byte)((ViewConfiguration.getWindowTouchSlop() >> 8) + 63);
            length = 1 - TextUtils.indexOf(probe, '0');
        }
        return decodePairs(b, decrypt_string.decrypt(new int[]{14580, 79, 79}), length).intern();
    }

    // Decodes a string pair by pair against the alphabet grid.
    private static String decodePairs(final byte b, final String s, int length) {
        final char[] input = s != null ? s.toCharArray() : (char[])(Object)s;
        synchronized (Constants.lock) {
            final char[] alphabet = OrOperation.alphabet;
            final char shiftChar = OrOperation.shiftChar;
            final char[] result = new char[length];
            try {
                if (length % 2 != 0) {
                    --length;
                    result[length] = (char)(input[length] - b);
                }
            }
            catch (final Throwable t) {
                throw new IllegalMonitorStateException();
            }
            if (length > 1) {
                for (Constants.flag = 0; Constants.flag < length; Constants.flag += 2) {
                    Constants.size = input[Constants.flag];
                    Constants.offset = input[Constants.flag + 1];
                    if (Constants.size == Constants.offset) {
                        result[Constants.flag] = (char)(Constants.size - b);
                        result[Constants.flag + 1] = (char)(Constants.offset - b);
                    }
                    else {
                        Constants.firstRow = Constants.size / shiftChar;
                        Constants.firstColumn = Constants.size % shiftChar;
                        Constants.secondRow = Constants.offset / shiftChar;
                        Constants.secondColumn = Constants.offset % shiftChar;
                        if (Constants.firstColumn == Constants.secondColumn) {
                            Constants.firstRow = (Constants.firstRow + shiftChar - 1) % shiftChar;
                            Constants.secondRow = (Constants.secondRow + shiftChar - 1) % shiftChar;
                            result[Constants.flag] = alphabet[Constants.firstRow * shiftChar + Constants.firstColumn];
                            result[Constants.flag + 1] = alphabet[Constants.secondRow * shiftChar + Constants.secondColumn];
                        }
                        else if (Constants.firstRow == Constants.secondRow) {
                            Constants.firstColumn = (Constants.firstColumn + shiftChar - 1) % shiftChar;
                            Constants.secondColumn = (Constants.secondColumn + shiftChar - 1) % shiftChar;
                            result[Constants.flag] = alphabet[Constants.firstRow * shiftChar + Constants.firstColumn];
                            result[Constants.flag + 1] = alphabet[Constants.secondRow * shiftChar + Constants.secondColumn];
                        }
                        else {
                            result[Constants.flag] = alphabet[Constants.firstRow * shiftChar + Constants.secondColumn];
                            result[Constants.flag + 1] = alphabet[Constants.secondRow * shiftChar + Constants.firstColumn];
                        }
                    }
                }
            }
            return new String(result);
        }
    }

    @Override
    public final Result2 evaluate(final EventBus eventBus, final AdEventDispatcher adEventDispatcher) {
        final int phase = OrOperation.phase + 103;
        OrOperation.rowCounter = phase % 128;
        if (phase % 2 != 0) {
            this.getLeft().execute(eventBus, adEventDispatcher).isTruthy();
            throw null;
        }
        final Result2 left = this.getLeft().execute(eventBus, adEventDispatcher);
        if (left.isTruthy()) {
            final int phase2 = OrOperation.rowCounter + 59;
            OrOperation.phase = phase2 % 128;
            if (phase2 % 2 == 0) {
                throw null;
            }
            return left;
        }
        return this.getRight().execute(eventBus, adEventDispatcher);
    }
}
