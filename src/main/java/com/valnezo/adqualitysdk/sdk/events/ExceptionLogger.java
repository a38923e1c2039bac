/*
 * Routes SDK error reports to ErrorLogger and to an AdViewController that is held weakly and set
 * through setListener. Each report method wraps its work in a catch-all block, so a failure while
 * logging or dispatching never reaches the caller. reportMessage handles plain messages. The
 * throwable paths end in reportInternal, which forwards the stack trace and any JSON data to the
 * controller. Literal fragments come from decodeChars, which builds strings from the shared
 * keyTable while holding ShiftState.lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class ExceptionLogger {
    /**
     * Stays null until setListener runs. Before then, the get() call in a report throws
     * NullPointerException, which is swallowed after any ErrorLogger output, so the controller is
     * not called.
     */
    private static WeakReference<AdViewController> listenerRef;
    /**
     * decodeChars copies a slice of this table by start and length, so every key set must stay
     * within its bounds or arraycopy throws.
     */
    private static char[] keyTable = {};

    public static void report(String str, String str2, String str3, String str4) {
        try {
            reportMessage(str, str2, str3, str4);
        } catch (Throwable unused) {
        }
    }

    private static void reportMessage(String str, String str2, String str3, String str4) {
        try {
            // A null or empty message ends the report before anything is logged or dispatched.
            if (TextUtils.isEmpty(str3)) {
                return;
            }
            // The combined text is the message, then a decoded separator, then the tag. It is both
            // logged and passed to the controller as the message.
            String message = str3 + decodeChars(true, new int[]{}, decrypt_string.decrypt(new int[]{})).intern() + str;
            ErrorLogger.logMessage(str, decodeChars(false, new int[]{}, decrypt_string.decrypt(new int[]{})).intern() + message + decodeChars(false, new int[]{}, decrypt_string.decrypt(new int[]{})).intern(), false);
            // The second line is str2 alone, with a separator and str4 appended only when str4 is
            // non-null.
            ErrorLogger.logMessage(str, str2 + (str4 != null ? decodeChars(true, new int[]{}, decrypt_string.decrypt(new int[]{})).intern() + str4 : decrypt_string.decrypt(new int[]{})), false);
            AdViewController adViewController = listenerRef.get();
            if (adViewController != null) {
                adViewController.onMessage(str, str2, message, str4);
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Goes through reportThrowable with z2 false, which calls reportFull with z3 false.
     */
    public static void reportException(String str, String str2, Throwable throwable, boolean z) {
        try {
            reportThrowable(str, str2, throwable, z, false);
        } catch (Throwable unused) {
        }
    }

    /**
     * reportInternal is reached with z false, so ErrorLogger writes nothing and the report only
     * reaches the controller.
     */
    public static void reportError(String str, String str2, String str3, Throwable throwable) {
        try {
            reportQuiet(str, str2, str3, throwable, false);
        } catch (Throwable unused) {
        }
    }

    /**
     * The z parameter is ignored; every flag passed on is false.
     */
    private static void reportQuiet(String str, String str2, String str3, Throwable throwable, boolean z) {
        try {
            reportInternal(str, str2, str3, throwable, null, false, false, false);
        } catch (Throwable unused) {
        }
    }

    private static void reportInternal(String str, String str2, String str3, Throwable throwable, JSONObject data, boolean z, boolean z2, boolean z3) {
        // This decoded value is reused as the input for two separate decodeChars calls.
        String str4 = decrypt_string.decrypt(new int[]{});
        try {
            // When z is set, str3 gains a separator and the tag. That extended str3 is logged and
            // is also what dispatchEvent receives.
            if (z) {
                StringBuilder sb = new StringBuilder();
                sb.append(str3);
                sb.append(decodeChars(true, new int[]{}, str4).intern());
                sb.append(str);
                str3 = sb.toString();
                StringBuilder sb2 = new StringBuilder();
                sb2.append(str2);
                String str6 = decrypt_string.decrypt(new int[]{});
                sb2.append(decodeChars(false, new int[]{}, str6).intern());
                sb2.append(str3);
                sb2.append(decodeChars(false, new int[]{}, str4).intern());
                ErrorLogger.logThrowable(str, sb2.toString(), throwable, z3);
            }
            AdViewController adViewController = listenerRef.get();
            if (adViewController != null) {
                // Log.getStackTraceString gives an empty string when throwable is null, so a
                // report without a throwable still dispatches.
                adViewController.dispatchEvent(str, str2, str3, Log.getStackTraceString(throwable), data, z2);
            }
        } catch (Throwable unused) {
        }
    }

    public static void reportFull(String str, String str2, Throwable throwable, boolean z, boolean z2, boolean z3) {
        try {
            // With z set, the message and the throwable are logged separately, and the throwable
            // line is skipped when it is null. Otherwise a single logThrowable call carries both.
            if (z) {
                ErrorLogger.logMessage(str, str2, z3);
                if (throwable != null) {
                    ErrorLogger.logThrowable(str, decodeChars(true, new int[]{}, decrypt_string.decrypt(new int[]{})).intern(), throwable, z3);
                }
            } else {
                ErrorLogger.logThrowable(str, str2, throwable, z3);
            }
            StringBuilder sb = new StringBuilder();
            String str3 = decrypt_string.decrypt(new int[]{});
            sb.append(decodeChars(true, new int[]{}, str3).intern());
            sb.append(str);
            // z is false here, so reportInternal only dispatches, and the message is not logged a
            // second time.
            reportInternal(str, str2, sb.toString(), throwable, null, false, z2, z3);
        } catch (Throwable unused) {
        }
    }

    public static void reportWithJson(String str, String str2, String str3, Throwable throwable, JSONObject data, boolean z) {
        try {
            // Passes z true, so the report is logged and then dispatched together with the JSON
            // data. The caller's flag travels on as z3.
            reportInternal(str, str2, str3, throwable, data, true, false, z);
        } catch (Throwable unused) {
        }
    }

    public static void setListener(AdViewController adViewController) {
        // Replaces any earlier listener. A null argument yields a reference whose get() is null,
        // so later reports skip dispatch.
        listenerRef = new WeakReference<>(adViewController);
    }

    public static void reportThrowable(String str, String str2, Throwable throwable, boolean z, boolean z2) {
        try {
            reportFull(str, str2, throwable, z, z2, false);
        } catch (Throwable unused) {
        }
    }

    /**
     * Follows getCause to the last link; for A caused by B caused by C it returns C. There is no
     * catch here, so a null argument throws NullPointerException.
     */
    public static Throwable getRootCause(Throwable throwable) {
        Throwable current = throwable;
        while (true) {
            Throwable cause = current.getCause();
            if (cause == null) {
                return current;
            }
            current = cause;
        }
    }

    // Builds a string from a slice of keyTable: keys hold start, length, subtrahend and rotation.
    private static String decodeChars(boolean params, int[] keys, String encrypted) {
        try {
            // Gives one byte per output character, and a byte of 1 adds one extra unit in the loop
            // below. It must hold at least count bytes.
            byte[] flags = encrypted != null ? encrypted.getBytes(decrypt_string.decrypt(new int[]{})) : null;
            synchronized (ShiftState.lock) {
                int start;
                int count;
                int shift;
                int lockVal;
                try {
                    start = keys[0];
                    count = keys[1];
                    shift = keys[2];
                    lockVal = keys[3];
                } catch (Throwable e) {
                    // A short keys array becomes IllegalMonitorStateException, which sneakyThrow
                    // rethrows unchanged.
                    throw new IllegalMonitorStateException();
                }

                char[] keyChars = new char[count];
                System.arraycopy(keyTable, start, keyChars, 0, count);

                if (flags != null) {
                    char[] result = new char[count];

                    // ShiftState.idx is a shared static counter, which is why the loops run under
                    // the lock. Example: keyChars [3,5] with flags [1,0] gives 3*2+1-0=7, then
                    // 5*2-7=3.
                    ShiftState.idx = 0;
                    char prev = 0;
                    while (ShiftState.idx < count) {
                        if (flags[ShiftState.idx] == 1) {
                            result[ShiftState.idx] = (char) ((keyChars[ShiftState.idx] << 1) + 1 - prev);
                        } else {
                            result[ShiftState.idx] = (char) ((keyChars[ShiftState.idx] << 1) - prev);
                        }
                        prev = result[ShiftState.idx];
                        ShiftState.idx++;
                    }
                    keyChars = result;
                }

                // rotate, reverse, subtract
                if (lockVal > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(keyChars, 0, copy, 0, count);
                    System.arraycopy(copy, 0, keyChars, count - lockVal, lockVal);
                    System.arraycopy(copy, lockVal, keyChars, 0, count - lockVal);
                }

                if (params) {
                    char[] reversed = new char[count];
                    ShiftState.idx = 0;
                    while (ShiftState.idx < count) {
                        reversed[ShiftState.idx] = keyChars[count - ShiftState.idx - 1];
                        ShiftState.idx++;
                    }
                    keyChars = reversed;
                }

                if (shift > 0) {
                    ShiftState.idx = 0;
                    while (ShiftState.idx < count) {
                        // Subtracts keys[2], the same value as shift, from each char. Char
                        // arithmetic wraps modulo 65536.
                        keyChars[ShiftState.idx] -= keys[2];
                        ShiftState.idx++;
                    }
                }

                return new String(keyChars);
            }
        } catch (Throwable thrown) {
            // The original throwable escapes unwrapped, and the callers' catch-all blocks absorb
            // it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Same as reportException.
     */
    public static void log(String str, String str2, Throwable throwable, boolean z) {
        reportException(str, str2, throwable, z);
    }

    /**
     * Same as reportException.
     */
    public static void logException(String str, String str2, Throwable throwable, boolean z) {
        reportException(str, str2, throwable, z);
    }
}
