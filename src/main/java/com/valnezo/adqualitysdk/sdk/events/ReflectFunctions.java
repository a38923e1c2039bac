/*
 * Reflection helpers that unpack a positional argument list with getArg and hand the values to
 * MethodUtils or java.lang.reflect.Array. newInstance builds an object from a class, a constructor
 * argument list and optional explicit parameter types. When construction fails, it logs the class
 * and arguments under the dispatcher's ad manager tag and returns null. traceSelection decodes the
 * log message fragments with the static key, using CharPermuter's shared counters under
 * CharPermuter.lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.common.decrypt_string;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public final class ReflectFunctions extends BaseCommand2 {
    private static int index = 1;
    private static int state;
    private static long key = -5546091287408753775L;
    /**
     * Expects [Class, constructor arguments List?, parameter types List?]. With no third element,
     * MethodUtils.construct picks the constructor from the arguments. With a third element, the
     * types list is copied into a Class array for constructWithTypes. Any exception from either
     * call leaves the labelled block and goes to the logging path.
     */
    public static Object newInstance(AdEventDispatcher dispatcher, List<Object> arrangedParams) {
        Class<?> cls = getArg(arrangedParams, 0, Class.class);
        List<Object> argTypes = new ArrayList();
        if (arrangedParams.size() > 1) {
            state = (index + 75) % 128;
            argTypes = getArg(arrangedParams, 1, List.class);
        }
        List<Class<?>> parameterTypes = null;
        if (arrangedParams.size() > 2) {
            state = (index + 19) % 128;
            parameterTypes = getArg(arrangedParams, 2, List.class);
        }
        Exception error;
        construct:
        {
            if (parameterTypes == null) {
                Object instance;
                try {
                    instance = MethodUtils.construct(cls, argTypes);
                } catch (Exception e) {
                    error = e;
                    break construct;
                }
                int next = index + 53;
                state = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return instance;
            }
            int next = index + 89;
            state = next % 128;
            int parity = next % 2;
            try {
                Class[] types = new Class[parameterTypes.size()];
                parameterTypes.toArray(types);
                if (parity == 0) {
                    return MethodUtils.constructWithTypes(cls, argTypes, types);
                }
                MethodUtils.constructWithTypes(cls, argTypes, types);
            } catch (Exception e) {
                error = e;
                break construct;
            }
            error = new NullPointerException();
        }
        // The log message is built as decoded text plus class name, decoded text plus argument
        // list, then a suffix. firstOffset works out to 1, because thread priorities lie between
        // -20 and 19, so priority + 20 shifted right by 6 is 0.
        String tag = dispatcher.getAdManager().getTag();
        StringBuilder message = new StringBuilder();
        int firstOffset = 1 - ((android.os.Process.getThreadPriority(0) + 20) >> 6);
        message.append(traceSelection(decrypt_string.decrypt(new int[0]), firstOffset).intern()).append(cls.getName());
        String suffix = decrypt_string.decrypt(new int[0]);
        int secondOffset = -TextUtils.lastIndexOf(suffix, '0');
        message.append(traceSelection(decrypt_string.decrypt(new int[0]), secondOffset).intern()).append(argTypes);
        // normalizeMetaState(0) returns 0, so thirdOffset is 1. When parameter types were given,
        // the suffix is replaced by decoded text followed by that type list; otherwise the text
        // decrypted earlier is appended as it stands.
        if (parameterTypes != null) {
            int thirdOffset = KeyEvent.normalizeMetaState(0) + 1;
            suffix = new StringBuilder().append(traceSelection(decrypt_string.decrypt(new int[0]), thirdOffset).intern())
                    .append(parameterTypes).toString();
        }
        EventLogger.logError(tag, message.append(suffix).toString(), error);
        return null;
    }

    /**
     * Expects [target object, method name String, argument List]. Returns true when
     * MethodUtils.invokeMethod gives a non-null result, so a method that runs but returns null
     * reads as false.
     */
    public static boolean canInvoke(List<Object> arrangedParams) {
        state = (index + 65) % 128;
        boolean found;
        if (state % 2 == 0) {
            found = MethodUtils.invokeMethod(getArg(arrangedParams, 0, Object.class), getArg(arrangedParams, 1, String.class), getArg(arrangedParams, 2, List.class)) != null;
        } else {
            found = MethodUtils.invokeMethod(getArg(arrangedParams, 1, Object.class), getArg(arrangedParams, 0, String.class), getArg(arrangedParams, 5, List.class)) != null;
        }
        if (found) {
            return true;
        }
        state = (index + 83) % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return false;
    }

    /**
     * A zero-length array of the component class is made only to obtain its array class:
     * String.class yields String[].class.
     */
    public static Class getArrayClass(List<Object> arrangedParams) {
        state = (index + 101) % 128;
        Class<?> arrayClass = Array.newInstance(getArg(arrangedParams, 0, Class.class), 0).getClass();
        state = (index + 7) % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return arrayClass;
    }

    /**
     * Any Number is narrowed with intValue and then to char, keeping the low 16 bits: 65.9 becomes
     * 65 ('A'), and 65601 (65536 + 65) also becomes 'A'.
     */
    public static char toChar(List<Object> arrangedParams) {
        state = (index + 31) % 128;
        Number val = getArg(arrangedParams, 0, Number.class);
        char res = (char) val.intValue();
        state = (index + 39) % 128;

        return res;
    }

    // Decodes an obfuscated string: permutes it with the key, then unmasks every char after the 4-char header.
    private static String traceSelection(String text, int offset) {
        char[] charArray = text != null ? text.toCharArray() : null;
        // The lock is needed because counterA and counterB are shared statics used as loop state.
        synchronized (CharPermuter.lock) {
            // After permuteChars, every char from position 4 on is XORed with header char pos % 4
            // and with (pos - 4) * key truncated to a char. Position 6, for example, uses header
            // char 2 and multiplier 2. The four header chars are then dropped from the result.
            char[] buffer = CharPermuter.permuteChars(key, charArray, offset);
            CharPermuter.counterB = 4;
            while (CharPermuter.counterB < buffer.length) {
                CharPermuter.counterA = CharPermuter.counterB - 4;
                int pos = CharPermuter.counterB;
                buffer[pos] = (char) (int) (buffer[pos] ^ buffer[pos % 4] ^ CharPermuter.counterA * key);
                CharPermuter.counterB++;
            }
            return new String(buffer, 4, buffer.length - 4);
        }
    }
}
