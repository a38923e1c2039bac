/*
 * Holds a string and an int; create returns an instance only while Gate's singleton reports open,
 * and returns null otherwise. toString joins the text, a short separator and the index, where the
 * separator comes from transform. transform copies a slice of the static table and then applies,
 * in order, a byte-driven re-encoding, a left rotation, an optional reversal and a subtraction,
 * all under ShiftState.lock because its loop counter is shared static state. sneakyThrow lets
 * transform pass on checked exceptions, such as an unknown charset from getBytes, without
 * declaring them.
 */
package com.valnezo.adqualitysdk.sdk.events;

import com.common.decrypt_string;

// 一段文本和一个整数；toString 在两者之间插入一段解码出的文本。
public final class CodedToken {
    private static int stateIndex = 1;
    private static int stateCounter;
    /**
     * table has a single char, so transform's offset plus length must stay within 1; the only
     * call, from toString, uses offset 0 and length 1.
     */
    private static char[] table = {')'};
    private String text;
    private int index;

    private CodedToken(String str, int i) {
        this.text = str;
        this.index = i;
    }

    // 仅当 Gate 开启时创建实例，否则返回 null。
    public static CodedToken create(String str, int j) {
        int next = stateIndex + 73;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            Gate.getInstance().isOpen();
            throw null;
        }
        // Callers must handle null, because no token is built while the gate is closed.
        if (Gate.getInstance().isOpen()) {
            CodedToken token = new CodedToken(str, j);
            int after = stateIndex + 11;
            stateCounter = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return token;
        }
        return null;
    }

    /**
     * ints packs offset, length, shift and rotation, in that order; bl turns on the reversal step.
     */
    private static String transform(boolean bl, int[] ints, String str) {
        try {
            byte[] bytes = str != null
                    ? str.getBytes(decrypt_string.decrypt(new int[]{57680, 25, 3, 31, 125, 104, 104, 101, 105, 125, 97}))
                    : null;
            String result;
            synchronized (ShiftState.lock) {
                int offset;
                int length;
                int shift;
                int rotation;
                try {
                    // An ints array shorter than four elements fails here and is reported as
                    // IllegalMonitorStateException.
                    offset = ints[0];
                    length = ints[1];
                    shift = ints[2];
                    rotation = ints[3];
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                char[] table2 = new char[length];
                System.arraycopy(table, offset, table2, 0, length);
                // Each char becomes twice the table char, plus one when the matching byte is 1,
                // minus the previous output char, so every step depends on the one before; bytes
                // must hold at least length entries.
                if (bytes != null) {
                    char[] encodeRel = new char[length];
                    ShiftState.counter = 0;
                    char last = '\0';
                    while (ShiftState.counter < length) {
                        int pos = ShiftState.counter;
                        if (bytes[pos] == 1) {
                            encodeRel[pos] = (char) ((table2[pos] << 1) + 1 - last);
                        } else {
                            encodeRel[pos] = (char) ((table2[pos] << 1) - last);
                        }
                        last = encodeRel[pos];
                        ShiftState.counter = pos + 1;
                    }
                    table2 = encodeRel;
                }
                // Moves the first rotation chars to the end: with length 4 and rotation 1, ABCD
                // becomes BCDA.
                if (rotation > 0) {
                    char[] tempArr = new char[length];
                    System.arraycopy(table2, 0, tempArr, 0, length);
                    int split = length - rotation;
                    System.arraycopy(tempArr, 0, table2, split, rotation);
                    System.arraycopy(tempArr, rotation, table2, 0, split);
                }
                // Reverses the whole array, so position pos takes the char from position length -
                // pos - 1.
                if (bl) {
                    char[] arrayOfChar = new char[length];
                    ShiftState.counter = 0;
                    while (ShiftState.counter < length) {
                        int pos = ShiftState.counter;
                        arrayOfChar[pos] = table2[length - pos - 1];
                        ShiftState.counter = pos + 1;
                    }
                    table2 = arrayOfChar;
                }
                // Subtracts shift from every char with char wraparound; the call in toString
                // passes 25 with rotation 0 and bl false, so only this step and the re-encoding
                // apply.
                if (shift > 0) {
                    ShiftState.counter = 0;
                    while (ShiftState.counter < length) {
                        int pos = ShiftState.counter;
                        table2[pos] -= ints[2];
                        ShiftState.counter = pos + 1;
                    }
                }
                result = new String(table2);
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows whatever transform raised with its original type, checked exceptions
            // included, through the generic cast in sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        // The separator is interned, and index is appended in decimal after it.
        String tail = new StringBuilder().append(this.text)
                .append(transform(false, new int[]{0, 1, 25, 0}, decrypt_string.decrypt(new int[]{28336, 177})).intern())
                .append(this.index)
                .toString();
        stateIndex = (stateCounter + 25) % 128;
        return tail;
    }

    /**
     * Returns the int given to create.
     */
    public final int getIndex() {
        int next = stateIndex + 115;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.index;
    }

    // 不经声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave a method that does not declare
        // it; the return type lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
