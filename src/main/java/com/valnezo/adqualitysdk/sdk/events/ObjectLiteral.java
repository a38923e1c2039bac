/*
 * Evaluates a literal whose named entries are sub-expressions, collecting each entry's evaluated
 * value into a JSONObject. The constructor passes every key through KeyCodec.intern, so equals,
 * hashCode, toString and evaluation all see the interned keys. Fixed text for toString and error
 * messages is rebuilt by decodeString from slices of the class's cipherChars table under a shared
 * lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectLiteral extends Expression {
    private static int lastState;
    private static int state = 1;
    // Source characters for the encoded string literals of this class.
    private static char[] cipherChars = {};

    /**
     * Stored in a HashMap, so toString and evaluate visit entries in hash order, not in the order
     * they were written.
     */
    private Map<String, Expression> entries;

    /**
     * Copies the caller's map into a new HashMap; if two keys intern to the same string, only one
     * entry is kept.
     */
    public ObjectLiteral(Map<String, Expression> map, CodedToken codedToken) {
        super(codedToken);
        this.entries = new HashMap();
        for (String key : map.keySet()) {
            this.entries.put(KeyCodec.intern(key), map.get(key));
        }
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, leave decodeString without a
     * throws clause; callers write "throw rethrow(th)" so the compiler sees a throw, and the
     * method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    // Decodes an encoded string literal: bit-driven doubling, rotation, optional reversal and offset.
    private static String decodeString(boolean z, int[] iArr, String str) {
        try {
            // Each byte of str selects the low bit of one rebuilt char, so the byte array must be
            // at least as long as the slice.
            byte[] bytes = str != null ? str.getBytes(decrypt_string.decrypt(new int[]{})) : null;
            // ShiftState.index is shared by every decode, so the lock keeps concurrent calls from
            // sharing one loop position.
            synchronized (ShiftState.lock) {
                int i;
                int i2;
                int i3;
                int i4;
                try {
                    // The parameter layout is start offset in cipherChars, slice length, amount
                    // subtracted from each char, and rotation count; an array with fewer than four
                    // values is reported as IllegalMonitorStateException.
                    i = iArr[0];
                    i2 = iArr[1];
                    i3 = iArr[2];
                    i4 = iArr[3];
                } catch (Throwable th) {
                    throw new IllegalMonitorStateException();
                }
                char[] cArr = new char[i2];
                System.arraycopy(cipherChars, i, cArr, 0, i2);
                if (bytes != null) {
                    char[] cArr2 = new char[i2];
                    ShiftState.index = 0;
                    char previous = '\0';
                    while (ShiftState.index < i2) {
                        if (bytes[ShiftState.index] == 1) {
                            // Each char becomes twice the input plus its bit, minus the previous
                            // output: input 97 with bit 1 and previous 0 gives 195, then input 100
                            // with bit 0 gives 200 - 195 = 5.
                            cArr2[ShiftState.index] = (char) (((cArr[ShiftState.index] << 1) + 1) - previous);
                        } else {
                            cArr2[ShiftState.index] = (char) ((cArr[ShiftState.index] << 1) - previous);
                        }
                        previous = cArr2[ShiftState.index];
                        ShiftState.index++;
                    }
                    cArr = cArr2;
                }
                // Rotates left by i4 places, so "abcde" with i4 = 2 becomes "cdeab".
                if (i4 > 0) {
                    char[] cArr3 = new char[i2];
                    System.arraycopy(cArr, 0, cArr3, 0, i2);
                    System.arraycopy(cArr3, 0, cArr, i2 - i4, i4);
                    System.arraycopy(cArr3, i4, cArr, 0, i2 - i4);
                }
                if (z) {
                    char[] cArr4 = new char[i2];
                    ShiftState.index = 0;
                    while (ShiftState.index < i2) {
                        cArr4[ShiftState.index] = cArr[(i2 - ShiftState.index) - 1];
                        ShiftState.index++;
                    }
                    cArr = cArr4;
                }
                // Subtraction is applied after rotation and reversal, and it wraps within the char
                // range.
                if (i3 > 0) {
                    ShiftState.index = 0;
                    while (ShiftState.index < i2) {
                        cArr[ShiftState.index] = (char) (cArr[ShiftState.index] - i3);
                        ShiftState.index++;
                    }
                }
                return new String(cArr);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            state = (lastState + 107) % 128;
            return true;
        }
        if (obj != null && ObjectLiteral.class == obj.getClass()) {
            ObjectLiteral objectLiteral = (ObjectLiteral) obj;
            Map<String, Expression> map = this.entries;
            Map<String, Expression> map2 = objectLiteral.entries;
            if (map != null) {
                return map.equals(map2);
            }
            if (map2 == null) {
                state = (lastState + 85) % 128;
                lastState = (state + 7) % 128;
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        lastState = (state + 101) % 128;
        Map<String, Expression> map = this.entries;
        if (map != null) {
            state = (lastState + 25) % 128;
            return map.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(decodeString(false, new int[]{}, decrypt_string.decrypt(new int[]{})).intern());
        Iterator<String> iterator = this.entries.keySet().iterator();
        boolean first = true;
        while (true) {
            boolean hasNext = iterator.hasNext();
            String str = decrypt_string.decrypt(new int[]{});
            if (!hasNext) {
                return sb.append(decodeString(true, new int[]{}, str).intern()).toString();
            }
            String key = iterator.next();
            if (!first) {
                lastState = (state + 57) % 128;
                sb.append(decodeString(false, new int[]{}, decrypt_string.decrypt(new int[]{})).intern());
                state = (lastState + 69) % 128;
            }
            sb.append(decodeString(true, new int[]{}, str).intern());
            sb.append(key);
            sb.append(decodeString(true, new int[]{}, decrypt_string.decrypt(new int[]{})).intern());
            sb.append(this.entries.get(key));
            first = false;
        }
    }

    @Override
    public final Result2 evaluate(EventBus eventBus, AdEventDispatcher adEventDispatcher) {
        JSONObject object = new JSONObject();
        Iterator<String> iterator = this.entries.keySet().iterator();
        while (iterator.hasNext()) {
            state = (lastState + 11) % 128;
            String key = iterator.next();
            Result2 evaluate = this.entries.get(key).evaluate(eventBus, adEventDispatcher);
            try {
                object.put(key, evaluate.getValue());
            } catch (JSONException e) {
                EventLogger.logError(adEventDispatcher.buildSessionId(),
                        new StringBuilder()
                        .append(decodeString(false, new int[]{},
                        decrypt_string.decrypt(new int[]{})).intern()).append(describe())
                        .toString(), e);
            }
        }
        // The result wraps the JSONObject itself, so later changes to that object are visible
        // through the result.
        Result2 result2 = new Result2(object);
        int i2 = lastState + 49;
        state = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return result2;
    }
}
