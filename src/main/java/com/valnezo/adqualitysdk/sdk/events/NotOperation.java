package com.valnezo.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

import com.common.decrypt_string;

public final class NotOperation extends Expression {
    private static char shiftChar = '\u0001';
    private static char[] alphabet = {33};
    private static int rowCounter = 1;
    private static int phase;
    private Expression operand;

    public NotOperation(final Expression operand, final CodedToken token) {
        super(token);
        this.operand = operand;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        final byte b = (byte)(22 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        final int length = 1 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        final String s = builder.append(decodePairs(b, decrypt_string.decrypt(new int[]{25847, 192}), length).intern()).append(this.operand)
                .toString();
        NotOperation.rowCounter = (NotOperation.phase + 45) % 128;
        return s;
    }

    // Decodes a string pair by pair against the alphabet grid.
    private static String decodePairs(final byte b, final String s, int length) {
        final char[] input = s != null ? s.toCharArray() : (char[])(Object)s;
        synchronized (Constants.lock) {
            final char[] alphabet = NotOperation.alphabet;
            final char shiftChar = NotOperation.shiftChar;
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
        return new Result2(!this.operand.execute(eventBus, adEventDispatcher).isTruthy());
    }
}
