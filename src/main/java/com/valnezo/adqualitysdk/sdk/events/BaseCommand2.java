/*
 * Gives typed access to positional argument lists for the command classes that extend it.
 * isArgOfType checks one element's runtime class. getArg returns an element cast to a requested
 * class, or throws ClassCastException naming both classes. getList returns an element as a list,
 * falling back to a new empty ArrayList. decodeString rebuilds message text from the keyChars
 * table while holding TextUtilsex.lock, because it uses the shared TextUtilsex.counter as its loop
 * index.
 */
package com.valnezo.adqualitysdk.sdk.events;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class BaseCommand2 {
    private static char[] keyChars;
    private static int seed;
    private static int cursor;

    static {
        keyChars = new char[0];
        seed = 1;
    }
    /**
     * A null element counts as matching any class, so true comes back both for null and for an
     * element whose class is cls or a subtype; only a non-null element of an unrelated class gives
     * false. An index at or past the list size fails inside List.get with
     * IndexOutOfBoundsException.
     */
    public static <T> boolean isArgOfType(List<Object> arrangedParams, int index, Class<T> cls) {
        seed = (cursor + 31) % 128;
        Object arg = arrangedParams.get(index);
        if (arg != null) {
            int next = cursor + 109;
            seed = next % 128;
            Class<?> argClass = arg.getClass();
            if (next % 2 == 0) {
                cls.isAssignableFrom(argClass);
                throw null;
            }
            if (!cls.isAssignableFrom(argClass)) {
                return false;
            }
        }
        return true;
    }
    /**
     * A null element is returned as null without any type check, so callers that unbox the result
     * (intValue, booleanValue) get a NullPointerException for a null argument. A non-null element
     * of the wrong class raises ClassCastException whose message joins a decoded prefix, the
     * actual class name, a decoded separator and the expected class name; that check is what lets
     * the unchecked cast at the end hold.
     */
    public static <T> T getArg(List<Object> arrangedParams, int index, Class<T> cls) {
        seed = (cursor + 39) % 128;
        Object obj = arrangedParams.get(index);
        if (obj != null) {
            cursor = (seed + 37) % 128;
            if (!cls.isAssignableFrom(obj.getClass())) {
                StringBuilder sb = new StringBuilder();
                sb.append(decodeString(false, new int[0], decrypt_string.decrypt(new int[0])).intern());
                sb.append(obj.getClass().getName());
                sb.append(decodeString(true, new int[0], null).intern());
                sb.append(cls.getName());
                throw new ClassCastException(sb.toString());
            }
        }
        int next = cursor + 59;
        seed = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[0]));
        }
        return (T) obj;
    }

    /**
     * Falls back to a new empty ArrayList when index is past the end or the element is not a List.
     * Otherwise it returns the caller's own list object, so changes made to it reach the argument
     * list's element. For [handler, 500] and index 1, 500 is not a List, so the result is empty; a
     * null element passes isArgOfType and comes back as null rather than an empty list.
     */
    public static List<Object> getList(List<Object> arrangedParams, int index) {
        List<Object> arrayList = new ArrayList();
        if (arrangedParams.size() > index) {
            int next = cursor + 75;
            seed = next % 128;
            int parity = next % 2;
            String text = decrypt_string.decrypt(new int[0]);
            if (parity == 0) {
                isArgOfType(arrangedParams, index, List.class);
                throw new ArithmeticException(text);
            }
            if (isArgOfType(arrangedParams, index, List.class)) {
                int following = seed + 81;
                cursor = following % 128;
                if (following % 2 != 0) {
                    getArg(arrangedParams, index, List.class);
                    throw new ArithmeticException(text);
                }
                arrayList = getArg(arrangedParams, index, List.class);
            }
        }
        return arrayList;
    }

    // Rebuilds a string from a slice of the packed character table.
    private static String decodeString(boolean reversed, int[] shift, String text) {
        try {
            // When text is given, its bytes become per-position flags for the pairing step below;
            // a null text skips that step entirely.
            byte[] flags = text != null ? text.getBytes(decrypt_string.decrypt(new int[0])) : null;
            String result;
            // TextUtilsex.counter is a shared static used as the loop index in every pass, so two
            // decodes running at once without this lock would move each other's position.
            synchronized (TextUtilsex.lock) {
                int offset;
                int length;
                int delta;
                int rotation;
                try {
                    // shift must carry offset, length, delta and rotation in that order; a shorter
                    // array surfaces as IllegalMonitorStateException rather than an index error.
                    offset = shift[0];
                    length = shift[1];
                    delta = shift[2];
                    rotation = shift[3];
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                char[] source = keyChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (flags != null) {
                    char[] decoded = new char[length];
                    TextUtilsex.counter = 0;
                    char previous = '\0';
                    // Each output char is twice the stored char, plus one when its flag byte is 1,
                    // minus the previously decoded char, so every position depends on the one
                    // before it: stored 5, flag 1, previous 3 gives 10 + 1 - 3 = 8.
                    while (TextUtilsex.counter < length) {
                        int pos = TextUtilsex.counter;
                        if (flags[pos] == 1) {
                            decoded[pos] = (char) ((chars[pos] << 1) + 1 - previous);
                        } else {
                            decoded[pos] = (char) ((chars[pos] << 1) - previous);
                        }
                        previous = decoded[pos];
                        TextUtilsex.counter = pos + 1;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places: for "abcde" and rotation 2, split is 3, "ab"
                // moves to positions 3..4 and "cde" to 0..2, giving "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reversed) {
                    char[] mirrored = new char[length];
                    TextUtilsex.counter = 0;
                    while (TextUtilsex.counter < length) {
                        int pos = TextUtilsex.counter;
                        mirrored[pos] = chars[length - pos - 1];
                        TextUtilsex.counter = pos + 1;
                    }
                    chars = mirrored;
                }
                // Lowers every char by delta; shift[2] is the same value read into delta above.
                if (delta > 0) {
                    TextUtilsex.counter = 0;
                    while (TextUtilsex.counter < length) {
                        int pos = TextUtilsex.counter;
                        chars[pos] -= shift[2];
                        TextUtilsex.counter = pos + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable e) {
            // getBytes can throw the checked UnsupportedEncodingException; sneakyThrow passes it
            // and any other failure up without wrapping or a throws clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown unchanged whether
     * checked or not. The RuntimeException return type never yields a value; it only lets callers
     * write throw sneakyThrow(e) so the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
