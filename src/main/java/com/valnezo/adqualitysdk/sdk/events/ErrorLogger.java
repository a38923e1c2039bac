/*
 * Routes log and error messages to Logger2 and ExceptionLogger, adding a prefix that decodeString
 * recovers from a decrypted string. The overloads lead to logMessage or logError, except
 * logThrowable, which calls Logger2.log directly. logError goes through reportError, which also
 * attaches an id derived from the path's hash. counter and scratchIndex are static values
 * rewritten modulo 128 on these calls. decodeString keeps its position in CounterLock and runs
 * under that lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.text.TextUtils;

import com.common.decrypt_string;

public final class ErrorLogger {

    /**
     * Reports the message and throwable through reportError; the log and logException overloads
     * that take a Throwable end up here.
     */
    public static void logError(String msg, String path, Throwable t) {
        int i = counter;
        scratchIndex = (i + 3) % 128;
        reportError(msg, path, t);
        int i2 = scratchIndex + 57;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
        } else {
            if (((Object[]) null)[0] == null) {
            }
        }
    }

    private static int counter = 1;
    private static int scratchIndex;
    /**
     * Four key chars that are mixed into each decodeString round.
     */
    private static char charKeyA = 20953;
    private static char charKeyB = 17357;
    private static char charKeyC = 47066;
    private static char charKeyD = 10150;

    // Decodes the input in char pairs with a 16-round block cipher and keeps the first length chars.
    private static String decodeString(String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (CounterLock.lock) {
            char[] result = new char[chars.length];
            CounterLock.counter = 0;
            char[] pair = new char[2];
            // Input is read two chars at a time, so the loop expects a string of even length.
            while (CounterLock.counter < chars.length) {
                pair[0] = chars[CounterLock.counter];
                pair[1] = chars[CounterLock.counter + 1];
                // sum starts at 58224 and drops by 40503 per round; each round first reverses one
                // step on the tail using the head, then one on the head using the updated tail.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char tail = pair[1];
                    char head = pair[0];
                    tail = (char) (tail - (((head + sum) ^ ((head << 4) + charKeyD)) ^ ((head >>> 5) + charKeyA)));
                    pair[1] = tail;
                    pair[0] = (char) (head - (((tail << 4) + charKeyB) ^ (tail + sum) ^ ((tail >>> 5) + charKeyC)));
                    sum -= 40503;
                }
                result[CounterLock.counter] = pair[0];
                result[CounterLock.counter + 1] = pair[1];
                CounterLock.counter += 2;
            }
            // Only the first length chars are returned, and the rest of the decoded buffer is
            // dropped.
            return new String(result, 0, length);
        }
    }

    public static void logMessage(String message, String path) {
        String seed = decrypt_string.decrypt(new int[]{});
        // The prefix length is 4 plus the position TextUtils.indexOf reports for the seed within
        // itself.
        int length = TextUtils.indexOf(seed, seed, 0) + 4;
        Logger2.log(decodeString(decrypt_string.decrypt(new int[]{}), length).intern() + message, path);
        counter = (scratchIndex + 7) % 128;
    }

    private static void reportError(String reason, String path, Throwable t) {
        // getOffsetBefore at offset 0 returns 0, so the prefix length here is 4.
        int length = TextUtils.getOffsetBefore(decrypt_string.decrypt(new int[]{}), 0) + 4;
        // The path's hashCode in hex is used as the report id, so the same path always gives the
        // same id; a hash of 255 gives ff.
        ExceptionLogger.reportWithJson(decodeString(decrypt_string.decrypt(new int[]{}), length).intern() + reason, path, Integer.toHexString(path.hashCode()), t, null, false);
        int i = scratchIndex + 123;
        counter = i % 128;
        if (i % 2 != 0) {
        } else {
            if (((Object[]) null)[0] == null) {
            }
        }
    }

    public static void log(String message, String path) {
        logMessage(message, path);
    }

    public static void log(String message, String path, boolean report) {
        logMessage(message, path);
    }

    public static void log(String message, String path, Throwable t) {
        logError(message, path, t);
    }

    public static void logEvent(String message, String path) {
        logMessage(message, path);
    }

    /**
     * The data object's string form is appended to the path, not to the message.
     */
    public static void logData(String message, String path, org.json.JSONObject data) {
        logMessage(message, path + data);
    }

    public static void logException(String message, String path, Throwable t) {
        logError(message, path, t);
    }

    public static void logException(String message, String path, Throwable t, boolean report) {
        logError(message, path, t);
    }

    /**
     * Unlike the other overloads, this goes straight to Logger2 with the raw message and
     * throwable, without the decoded prefix and without ExceptionLogger.
     */
    public static void logThrowable(String message, String path, Throwable t, boolean report) {
        Logger2.log(message, path, t);
    }

    public static void logMessage(String message, String path, boolean report) {
        logMessage(message, path);
    }

    /**
     * tag and message are joined with no separator before logging.
     */
    public static void logMessage(String tag, String message, String path, boolean report) {
        logMessage(tag + message, path);
    }

    public static void logError(String message, String path) {
        logMessage(message, path);
    }
}
