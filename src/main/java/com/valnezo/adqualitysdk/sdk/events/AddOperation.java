/*
 * Evaluates addition nodes of the expression tree. evaluate runs the left operand and then the
 * right through execute. If either value is a String it joins them as text; otherwise it adds them
 * as double, long or int, depending on the operand types. operator supplies the node's symbol text
 * by decoding a fixed pair of ints through decryptBlocks. Each call also updates the static
 * counters cursor and phase, which every instance shares.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;

import com.common.decrypt_string;

public final class AddOperation extends BinaryExpression {
    /**
     * Eighteen keys, read through a working copy: indices 0 to 15 feed the sixteen rounds, and 16
     * and 17 are XORed into the two halves after the final swap.
     */
    private static int[] keyTable3 = {157822940, 140848806, 769652177, -1918744382, -916689888, -1095108688, -105142993, -1596767769, 507829862, -844264215, -743920771, 715680362, 108893299, 632655647, -958221877, 182036771, -963384138, -84021013};
    private static int cursor = 1;
    private static int phase;

    // Feistel block decryption of the encoded ints
    private static String decryptBlocks(final int[] intData, final int outputLength) {
        // The round state lives in static fields of XteaState, so the whole decode holds
        // XteaState.lock to keep concurrent callers from mixing each other's halves.
        synchronized (XteaState.lock) {
            final char[] inputBuffer = new char[4];
            // Each pair of ints yields four chars, so the buffer is twice the int count. roundA
            // advances by two per block, once in the loop header and once at the end of the body,
            // so intData needs an even length or intData[roundA + 1] goes out of bounds.
            final char[] outputBuffer = new char[intData.length << 1];
            // The rounds work on a clone, so the reverseArray calls act on that copy and keyTable3
            // stays as declared.
            final int[] keyTable = AddOperation.keyTable3.clone();
            for (XteaState.roundA = 0; XteaState.roundA < intData.length; ++XteaState.roundA) {
                inputBuffer[0] = (char)(intData[XteaState.roundA] >> 16);
                inputBuffer[1] = (char)intData[XteaState.roundA];
                inputBuffer[2] = (char)(intData[XteaState.roundA + 1] >> 16);
                inputBuffer[3] = (char)intData[XteaState.roundA + 1];
                XteaState.roundC = (inputBuffer[0] << 16) + inputBuffer[1];
                XteaState.roundB = (inputBuffer[2] << 16) + inputBuffer[3];
                XteaState.reverseArray(keyTable);
                for (int i = 0; i < 16; ++i) {
                    XteaState.roundC ^= keyTable[i];
                    XteaState.roundB = XteaState.tableMix(XteaState.roundC) ^ XteaState.roundB;
                    final int temp = XteaState.roundC;
                    XteaState.roundC = XteaState.roundB;
                    XteaState.roundB = temp;
                }
                final int temp2 = XteaState.roundC;
                XteaState.roundC = XteaState.roundB;
                XteaState.roundB = temp2;
                XteaState.roundB ^= keyTable[16];
                XteaState.roundC ^= keyTable[17];
                inputBuffer[0] = (char)(XteaState.roundC >>> 16);
                inputBuffer[1] = (char)XteaState.roundC;
                inputBuffer[2] = (char)(XteaState.roundB >>> 16);
                inputBuffer[3] = (char)XteaState.roundB;
                XteaState.reverseArray(keyTable);
                outputBuffer[XteaState.roundA << 1] = inputBuffer[0];
                outputBuffer[(XteaState.roundA << 1) + 1] = inputBuffer[1];
                outputBuffer[(XteaState.roundA << 1) + 2] = inputBuffer[2];
                outputBuffer[(XteaState.roundA << 1) + 3] = inputBuffer[3];
                ++XteaState.roundA;
            }
            // outputLength trims the block output down to the chars the caller wants.
            return new String(outputBuffer, 0, outputLength);
        }
    }

    public AddOperation(final Expression left, final Expression right, final CodedToken token) {
        super(left, right, token);
    }

    @Override
    public final Result2 evaluate(final EventBus eventBus, final AdEventDispatcher adEventDispatcher) {
        AddOperation.cursor = (AddOperation.phase + 117) % 128;
        final Result2 evaluate = this.getLeft().execute(eventBus, adEventDispatcher);
        final Result2 evaluate2 = this.getRight().execute(eventBus, adEventDispatcher);
        // A String on either side takes priority over numbers: "a" plus 1 gives "a1", and a null
        // value on the other side is appended as the text null.
        if (evaluate.getValue() instanceof String || evaluate2.getValue() instanceof String) {
            return new Result2(new StringBuilder().append(evaluate.getValue()).append(evaluate2.getValue()).toString());
        }
        // Past the phase check, promotion follows the instanceof tests. Integer 2 plus Long 3
        // passes both Double tests, finds a Long and returns long 5. Integer 2 plus Double 1.5
        // falls through to the double sum 3.5.
        final Number number = evaluate.getNumber();
        final Number number2 = evaluate2.getNumber();
        if (!(number instanceof Double)) {
            final int phase = AddOperation.phase + 59;
            AddOperation.cursor = phase % 128;
            if (phase % 2 == 0) {
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{4919, 83, 94, 65, 94, 83, 82, 23, 85,
                        78, 23, 77, 82, 69, 88}));
            }
            if (!(number2 instanceof Double)) {
                if (!(number instanceof Long) && !(number2 instanceof Long)) {
                    return new Result2(number.intValue() + number2.intValue());
                }
                final Result2 result3 = new Result2(number.longValue() + number2.longValue());
                final int phase2 = AddOperation.phase + 31;
                AddOperation.cursor = phase2 % 128;
                if (phase2 % 2 == 0) {
                    throw null;
                }
                return result3;
            }
        }
        // Reached when either operand is a Double; both are widened with doubleValue.
        return new Result2(number.doubleValue() + number2.doubleValue());
    }

    @Override
    public final String operator() {
        AddOperation.phase = (AddOperation.cursor + 11) % 128;
        final int green = Color.green(0);
        // Color.green(0) takes bits 8 to 15 of 0, which is 0, so exactly one char is kept. intern
        // returns the shared canonical copy of that string.
        final String s = decryptBlocks(new int[]{ -248223439, -1179483682 }, green + 1).intern();
        final int phase = AddOperation.phase + 23;
        AddOperation.cursor = phase % 128;
        if (phase % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{26532, 192, 205, 210, 205, 192, 193, 132,
                    198, 221, 132, 222, 193, 214, 203}));
        }
        return s;
    }
}
