/*
 * An expression made of an ordered array of child expressions. Evaluating it runs each child
 * against the same bus and dispatcher and collects the children's values into one list wrapped in
 * a Result2. Equality and hashing compare the child arrays element by element. toString places the
 * joined children between two texts produced by decryptBlocks, a 16-round Feistel decoder over
 * pairs of 32-bit words.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ExpressionList extends Expression {

    private static int opIndex = 1;
    private static int opCounter;
    /**
     * Fixed at construction; element order matters for equals, hashCode and evaluation.
     */
    private Expression[] children;

    private static int[] keyTable;

    static {

        // Eighteen words: sixteen round keys followed by two final whitening words.
        keyTable = new int[]{1887979786, -1335051371, 661157473, -1453609702, -2060153849, 507214364, 1040902610, -300864089, -1772527112, 1737736699, -1795836688, 1715385225, 2030379516, 612648369, -407088790, -1163277759, 188810067, -620259010};
    }

    // Decodes a string stored as pairs of 32-bit blocks with a 16-round Feistel cipher.
    private static String decryptBlocks(int[] sequence, int length) {
        // Block halves and the block index live in shared XteaState fields, so the lock serializes
        // callers.
        synchronized(XteaState.lock) {
            char[] buffer = new char[4];
            // Each input int supplies two chars, so the array holds twice as many chars as there
            // are ints.
            char[] array = new char[sequence.length << 1];
            // Cloned because the schedule is reversed in place for every block.
            int[] keysSchedule = keyTable.clone();
            XteaState.roundA = 0;
            // Two ints form one block, so the input length must be even, or reading roundA + 1
            // runs past the end.
            while(XteaState.roundA < sequence.length) {

                buffer[0] = (char)(sequence[XteaState.roundA] >> 16);
                buffer[1] = (char)(sequence[XteaState.roundA]);
                buffer[2] = (char)(sequence[XteaState.roundA + 1] >> 16);
                buffer[3] = (char)(sequence[XteaState.roundA + 1]);
                // Each int is split into two 16-bit chars and rejoined into the 32-bit halves C
                // and B.
                XteaState.roundC = (buffer[0]<<16)+buffer[1];
                XteaState.roundB = (buffer[2]<<16)+buffer[3];
                // After reversal, the rounds use the original entries 17 down to 2 and the
                // whitening uses entries 1 and 0; reversing again after the block restores the
                // order for the next one.
                XteaState.reverseArray(keysSchedule);
                for(int i = 0; i < 16; i ++) {
                    // One round: C is XORed with the round key, B is XORed with the mixed C, then
                    // the halves swap.
                    XteaState.roundB = XteaState.tableMix(XteaState.roundC ^= keysSchedule[i]) ^ XteaState.roundB;
                    int swap = XteaState.roundC;
                    XteaState.roundC = XteaState.roundB;
                    XteaState.roundB = swap;
                }
                // Undoes the swap left by the final round before whitening.
                int swap = XteaState.roundC;
                XteaState.roundC = XteaState.roundB;
                XteaState.roundB = swap;
                XteaState.roundB ^= keysSchedule[16];
                XteaState.roundC ^= keysSchedule[17];
                buffer[0] = (char)(XteaState.roundC >>> 16);
                buffer[1] = (char)(XteaState.roundC);
                buffer[2] = (char)(XteaState.roundB >>> 16);
                buffer[3] = (char)(XteaState.roundB);

                XteaState.reverseArray(keysSchedule);

                array[XteaState.roundA << 1] = buffer[0];
                array[(XteaState.roundA << 1) + 1] = buffer[1];
                array[(XteaState.roundA << 1) + 2] = buffer[2];
                array[(XteaState.roundA << 1) + 3] = buffer[3];
                XteaState.roundA += 2;
            }
            // length cuts off padding: two ints give four chars, and length 1 keeps only the
            // first.
            return new String(array, 0, length);
        }
    }

    public ExpressionList(List<Expression> children, CodedToken token) {
        super(token);
        this.children = new Expression[children.size()];
        children.toArray(this.children);
    }

    @Override
    public boolean equals(Object o) {
        int counter = ExpressionList.opCounter;

        ExpressionList.opIndex = counter + 19;
        ExpressionList.opIndex %= 128;
        if (this == o) {
            ExpressionList.opCounter = ExpressionList.opIndex + 109;
            ExpressionList.opCounter %= 128;
            return true;
        }
        if (o == null) {
            return false;
        }

        ExpressionList.opIndex = counter + 65;
        ExpressionList.opIndex %= 128;


        // Exact class match, so only another ExpressionList can be equal.
        if (ExpressionList.class != o.getClass()) {
            return false;
        }
        ExpressionList other = (ExpressionList) o;
        // Arrays.equals compares children pairwise with their own equals, so the same children in
        // another order are not equal.
        return Arrays.equals(children, other.children);
    }

    @Override
    public int hashCode() {

        ExpressionList.opIndex = ExpressionList.opCounter + 77;
        ExpressionList.opIndex %= 128;
        // Built from the same array as equals, so equal lists hash alike.
        int result = Arrays.hashCode(children);

        ExpressionList.opIndex = ExpressionList.opCounter + 5;
        ExpressionList.opIndex %= 128;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int longPressTimeout = ViewConfiguration.getLongPressTimeout();
        // The prefix length is (long-press timeout >> 16) + 1, which is 1 for any timeout under
        // 65536 ms.
        StringBuilder prefixed = builder.append(decryptBlocks(new int[]{1622603482, 2026269840}, (longPressTimeout >> 16) + 1).intern()).append(Expression.join(children));
        int suffixLength = -android.os.Process.getGidForName(decrypt_string.decrypt(new int[]{38097}));
        String text = prefixed.append(decryptBlocks(new int[]{-1123341230, -382096324}, suffixLength).intern()).toString();
        ExpressionList.opCounter = ExpressionList.opIndex + 63;
        ExpressionList.opCounter %= 128;
        if (ExpressionList.opCounter % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{24094,122,119,104,119,122,123,62,124,103,62,100,123,108,113}));
        }
        return text;
    }

    @Override
    public Result2 evaluate(EventBus prev, AdEventDispatcher capture) {
        // Values are appended in child order; a child whose value is null adds a null entry.
        List<Object> values = new ArrayList<Object>();
        Expression[] expressions = children;
        int length = expressions.length;
        int i = 0;
        while (i < length) {
            ExpressionList.opIndex = ExpressionList.opCounter + 29;
            ExpressionList.opIndex %= 128;
            if (ExpressionList.opIndex % 2 == 0) {
                values.add(expressions[i].run(prev, capture).getValue());
                i += 81;
            } else {
                values.add(expressions[i].run(prev, capture).getValue());
                i++;
            }
            ExpressionList.opCounter = ExpressionList.opIndex + 51;
            ExpressionList.opCounter %= 128;
        }
        return new Result2(values);
    }
}
