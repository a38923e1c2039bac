/*
 * Holds a value produced by evaluating expressions, together with three flags that statements use
 * to steer control flow. Callers read the value raw through getValue or converted through
 * asBoolean and asNumber, and the getters under other names delegate to those. The flag setters
 * return this, so a result can be created, flagged and returned in one expression. toString wraps
 * string values between two texts decoded at run time and prints other values as they are.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.common.decrypt_string;

public final class Result2 {
    private static int opIndex = 1;
    private static int opCounter;

    /**
     * Mixed into every char that decode produces; the char cast keeps only the low 16 bits of the
     * XOR, so only this key's low 16 bits affect the output.
     */
    private static long xorKey = 3675794903966310633L;

    private Object value;
    /**
     * All three flags start false; enabled can be set either way, while marked and finished are
     * only ever set to true here.
     */
    private boolean enabled;
    private boolean marked;
    private boolean finished;

    public Result2(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        Result2.opIndex = opCounter + 73;
        Result2.opIndex %= 128;
        if(value instanceof String) {
            StringBuilder builder = new StringBuilder();
            // myPid() >> 22 is 0 for any pid below 4194304, so the key is normally 55201.
            int pidKey = (android.os.Process.myPid() >> 22) + 55201;
            String encoded = decrypt_string.decrypt(new int[]{11296,85227});
            // The same encoded text is decoded with two keys, giving the text placed before the
            // value and the one placed after it.
            String text = builder.append(decode(encoded, pidKey).intern()).append(value)
                    .append(decode(encoded, 55200 - (byte) KeyEvent.getModifierMetaStateMask()).intern()).toString();
            Result2.opIndex = opCounter + 109;
            Result2.opIndex %= 128;
            if (opIndex % 2 == 0) {
                throw null;
            }
            return text;
        } else {
            StringBuilder builder = new StringBuilder();
            // StringBuilder.append prints a null value as "null".
            return builder.append(value).toString();
        }
    }

    // Decodes an obfuscated string by XOR-ing each char with a position-dependent key.
    private static String decode(String s, int v) {
        // s must be non-null; a null input fails at keyChars.length.
        char[] keyChars = s != null ? s.toCharArray():null;
        synchronized (XorState.lock) {
            XorState.key = v;
            char[] buf = new char[keyChars.length];
            for(XorState.index = 0; XorState.index < keyChars.length; XorState.index ++) {
                // Operator precedence makes this c ^ (key * index) ^ xorKey; at index 0 the
                // product is 0, so the first char is XORed with xorKey alone.
                buf[XorState.index] = (char)(keyChars[XorState.index] ^ XorState.key * XorState.index ^ xorKey);
            }
            return new String(buf);
        }
    }

    public Object getValue() {


        opIndex = opCounter + 89;
        opIndex %= 128;
        if (opIndex % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{1400,28,17,14,17,28,29,88,26,1,88,2,29,10,23}));
        }
        return this.value;
    }

    /**
     * Truthiness: null is false, a Boolean is itself, a nonzero Integer is true, a String is true
     * only when non-empty, and types not checked here are true.
     */
    public boolean asBoolean() {

        if (value == null) {
            opIndex = opCounter + 51;
            opIndex %= 128;
            if (opIndex % 2 != 0) {
                return false;
            } else {
                throw null;
            }
        }
        if (value instanceof Boolean) {
            return (boolean) value;
        }
        if (value instanceof Integer) {
            if ((int) value != 0) {
                opIndex = opCounter + 79;
                opIndex %= 128;
                return true;
            } else {
                return false;
            }
        }
        if (value instanceof Long) {
            if ((long) value != 0L) {
                opCounter = opIndex + 111;
                opCounter %= 128;
                if (opCounter % 2 == 0) {
                    return true;
                }
            }
            return false;
        }
        if (value instanceof Double) {
            opCounter = opIndex + 111;
            opCounter %= 128;
            if (opCounter % 2 != 0) {
                if ((double) value != 1.0) {
                    opCounter = opIndex + 13;
                    opCounter %= 128;
                    return true;
                } else {
                    return false;
                }
            }
            if ((double) value != 0.0) {
                opCounter = opIndex + 13;
                opCounter %= 128;
                return true;
            } else {
                return false;
            }
        }
        if (value instanceof String) {
            opCounter = opIndex + 11;
            opCounter %= 128;
            // TextUtils.isEmpty treats both null and "" as empty.
            return !TextUtils.isEmpty((String) value);
        } else {
            return true;
        }
    }

    /**
     * Returns the boxed Integer, Long or Double; any other type, including Float, String and null,
     * yields null.
     */
    public Number asNumber() {
        Number result = null;
        Result2.opIndex = opCounter + 105;
        Result2.opIndex %= 128;
        if (value instanceof Integer) {
            result = (int) value;
        } else if (value instanceof Long) {
            Result2.opCounter = opIndex + 97;
            Result2.opCounter %= 128;
            result = (long) value;
        } else if (value instanceof Double) {
            Result2.opIndex = opCounter + 67;
            Result2.opIndex %= 128;
            if (opIndex % 2 == 0) {
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{64582,34,47,48,47,34,35,102,36,63,102,60,35,52,41}));
            }
            result = (double) value;
        }
        return result;
    }

    public boolean isMarked() {

        opCounter = opIndex + 45;
        opCounter %= 128;
        boolean result = marked;
        opIndex = opCounter + 9;
        opIndex %= 128;
        return result;
    }

    /**
     * Sets marked and returns this for chaining; isConsumed reads the same flag.
     */
    public Result2 mark() {
        int counter = opCounter;

        opIndex = counter + 29;
        opIndex %= 128;
        marked = true;
        opIndex = counter + 7;
        opIndex %= 128;
        if (opIndex % 2 == 0) {
            throw null;
        }
        return this;
    }

    public boolean isFinished() {
        int counter = opCounter;

        opIndex = counter + 37;
        opIndex %= 128;
        boolean result = finished;
        opIndex = counter + 79;
        opIndex %= 128;
        return result;
    }

    /**
     * Sets finished and returns this; isComplete reads the same flag.
     */
    public Result2 finish() {

        opCounter = opIndex + 85;
        opCounter %= 128;
        finished = true;
        opIndex = opCounter + 111;
        opIndex %= 128;
        if (opIndex % 2 == 0) {
            throw null;
        }
        return this;
    }

    public boolean isEnabled() {

        opCounter = opIndex + 35;
        opCounter %= 128;
        boolean result = enabled;
        opIndex = opCounter + 97;
        opIndex %= 128;
        return result;
    }

    /**
     * Unlike mark and finish, this can also clear its flag; isTerminal reads it and markTerminal
     * sets it to true.
     */
    public Result2 setEnabled(boolean enabled) {

        opIndex = opCounter + 107;
        opIndex %= 128;
        this.enabled = enabled;
        opCounter = opIndex + 119;
        opCounter %= 128;
        return this;
    }

    public boolean isTruthy() {
        return asBoolean();
    }

    public Number getNumber() {
        return asNumber();
    }

    public Number getPosition() {
        return asNumber();
    }

    public boolean getBoolean() {
        return asBoolean();
    }

    // The flow flags under the names the statements use: terminal is "enabled" (return the
    // result), consumed is "marked" (stop the loop), complete is "finished".
    public boolean isTerminal() {
        return isEnabled();
    }

    public Result2 setTerminal(boolean terminal) {
        return setEnabled(terminal);
    }

    public Result2 markTerminal() {
        return setEnabled(true);
    }

    public boolean isConsumed() {
        return isMarked();
    }

    public boolean isComplete() {
        return isFinished();
    }
}
