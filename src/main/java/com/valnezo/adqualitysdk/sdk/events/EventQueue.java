/*
 * Runs ReportTask work either on the main thread or on one shared background HandlerThread,
 * choosing by whether the calling thread's Looper is the main Looper. runOnMainThread and
 * runOffMainThread run the task inline when the caller is already on the wanted side and otherwise
 * hand it to postToMainThread or postToWorkerThread, while the delayed variants always post. Both
 * Handlers are built once in the static initializer, after initTables has filled the character
 * table from which every error-log tag and message is built. An Error thrown while posting is
 * passed to ErrorLogger and the method returns, so the task is not run.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;

public final class EventQueue {
    /**
     * Two counters that the methods step into each other modulo 128, so each holds only 0 to 127;
     * no task data passes through them.
     */
    private static int stateIndex;
    private static int offsetCounter = 1;

    static {
        // Must come first: the error paths inside createWorkerHandler build their log text through
        // getScreenUnlockableMedia, which reads charTable and tableShift. The table fields are
        // declared after this block without initializers, so these assignments stick; giving those
        // fields initializers would reset them after this block has run.
        initTables();
        mainHandler = new Handler(Looper.getMainLooper());
        // Holds null if the background thread could not be started, and getWorkerHandler then
        // returns null.
        workerHandler = createWorkerHandler();
        int i = offsetCounter + 43;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    private static final Handler mainHandler;
    private static final Handler workerHandler;
    private static boolean useForwardTable;

    private static boolean useReversedTable;
    private static int tableShift;
    private static char[] charTable;

    /**
     * Returns the one worker Handler made at class load; no new thread is created per call.
     */
    public static Handler getWorkerHandler() {
        int i = stateIndex + 31;
        offsetCounter = i % 128;
        Handler handler = workerHandler;
        if (i % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{25166, 42, 39, 56, 39, 42, 43, 110, 44, 55, 110, 52, 43, 60, 33}));
        }
        return handler;
    }

    /**
     * On the main thread the task is queued and the call returns before it runs. On any other
     * thread, including the worker itself, it runs synchronously and ahead of tasks already
     * waiting in the worker queue.
     */
    public static void runOffMainThread(ReportTask task) {
        stateIndex = (offsetCounter + 107) % 128;
        if (EventQueue.isMainThread()) {
            stateIndex = (offsetCounter + 53) % 128;
            postToWorkerThread(task);
            stateIndex = (offsetCounter + 15) % 128;
        } else {
            task.run();
        }
    }

    /**
     * Posts even when the caller is already on the main thread; delay is in milliseconds, as
     * Handler.postDelayed takes it.
     */
    public static void postDelayedOnMainThread(ReportTask task, long delay) {
        int i = offsetCounter + 119;
        stateIndex = i % 128;
        try {
            if (i % 2 == 0) {
                EventQueue.getMainHandler().postDelayed(task, delay);
                return;
            }
            EventQueue.getMainHandler().postDelayed(task, delay);
        } catch (Error error) {
            // Tag and message are both built by getScreenUnlockableMedia, with a key computed at
            // call time from a system value; key plus each input byte must stay inside charTable.
            // The false flag matches the other posting methods, while the two logs in
            // createWorkerHandler pass true.
            ErrorLogger.log(
                    getScreenUnlockableMedia(
                            null,
                            127 - (ViewConfiguration.getLongPressTimeout() >> 16),
                            null,
                            decrypt_string.decrypt(new int[]{42157, 33, 38, 39, 36, 37, 42, 43, 40, 41, 46, 47, 44})
                    ).intern(),
                    getScreenUnlockableMedia(
                            null,
                            127 - (ViewConfiguration.getTouchSlop() >> 8),
                            null,
                            decrypt_string.decrypt(new int[]{23842, 160, 167, 172, 180, 183, 170, 173, 177, 165, 167, 182, 173, 177, 178, 173, 160, 172, 171, 167, 164, 172, 160, 173, 170, 176, 178, 179, 173, 178, 170, 173, 160, 172, 164, 165, 167, 175})
                    ).intern(),
                    false
            );
            return;
        }
        throw new ArithmeticException(decrypt_string.decrypt(new int[]{23029, 145, 156, 131, 156, 145, 144, 213, 151, 140, 213, 143, 144, 135, 154}));
    }

    /**
     * Calling this again only writes the same values back. tableShift is subtracted from every
     * table entry during decoding.
     */
    public static void initTables() {
        useForwardTable = true;
        useReversedTable = true;
        tableShift = 299;
        charTable = new char[]{364, 399, 380, 416, 396, 407, 404, 415, 420, 382, 367, 374, 369, 400, 331, 410, 411, 414, 409, 408, 403, 413, 402, 397, 398, 406, 383, 365, 370, 343, 345};
    }

    /**
     * Delayed tasks share the single worker thread, so a slow task holds back every later one.
     */
    public static void postDelayedOnWorkerThread(ReportTask task, long delay) {
        int i = stateIndex + 9;
        offsetCounter = i % 128;
        try {
            if (i % 2 == 0) {
                EventQueue.getWorkerHandler().postDelayed(task, delay);
                throw null;
            }
            EventQueue.getWorkerHandler().postDelayed(task, delay);
        } catch (Error error) {
            ErrorLogger.log(
                    getScreenUnlockableMedia(
                            null,
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127,
                            null,
                            decrypt_string.decrypt(new int[]{44948, 24, 31, 30, 29, 28, 19, 18, 17, 16, 23, 22, 21})
                    ).intern(),
                    getScreenUnlockableMedia(
                            null,
                            (ViewConfiguration.getScrollBarSize() >> 8) + 127,
                            null,
                            decrypt_string.decrypt(new int[]{28780, 250, 226, 234, 238, 255, 233, 249, 227, 238, 255, 232, 252, 250, 251, 246, 245, 233, 244, 227, 251, 255, 235, 228, 228, 226, 251, 227, 252, 228, 227, 238, 226, 234, 235, 233, 225})
                    ).intern(),
                    false
            );
            return;
        }
        offsetCounter = (stateIndex + 1) % 128;
    }

    /**
     * Returns the Handler bound to the main Looper, made once at class load.
     */
    public static Handler getMainHandler() {
        int i = offsetCounter;
        int i2 = i + 61;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{22958, 202, 199, 216, 199, 202, 203, 142, 204, 215, 142, 212, 203, 220, 193}));
        }
        Handler handler = mainHandler;
        i = i + 35;
        stateIndex = i % 128;
        return handler;
    }

    /**
     * Runs inline on the main thread; from any other thread it queues the task, and the call
     * returns before the task runs.
     */
    public static void runOnMainThread(ReportTask task) {
        int i = offsetCounter + 19;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            EventQueue.isMainThread();
            throw null;
        }
        if (EventQueue.isMainThread()) {
            task.run();
            return;
        }
        postToMainThread(task);
        int i2 = stateIndex + 45;
        offsetCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Starts a named HandlerThread and wraps its Looper, making up to three attempts. An Error on
     * any attempt is logged and the loop goes on; after three failures the method returns null.
     */
    private static Handler createWorkerHandler() {
        // Built once before the try because both error logs below use it as their tag source.
        String s = decrypt_string.decrypt(new int[]{52067, 239, 232, 233, 234, 235, 228, 229, 230, 231, 224, 225, 226});
        try {
            HandlerThread thread = new HandlerThread(getScreenUnlockableMedia(
                    null,
                    127 - ExpandableListView.getPackedPositionGroup(0L),
                    null,
                    decrypt_string.decrypt(new int[]{21027, 161, 166, 173, 181, 182, 184, 190, 191, 191, 184})
            ).intern());
            for (int i = 0; i < 3; i = i + 1) {
                Handler handler;
                try {
                    thread.start();
                    // getLooper waits until the started thread has prepared its Looper, so the
                    // Handler is bound to a running loop.
                    handler = new Handler(thread.getLooper());
                } catch (Error error) {
                    ErrorLogger.log(
                            getScreenUnlockableMedia(
                                    null,
                                    (ViewConfiguration.getTouchSlop() >> 8) + 127,
                                    null,
                                    s
                            ).intern(),
                            getScreenUnlockableMedia(
                                    null,
                                    TextUtils.lastIndexOf(decrypt_string.decrypt(new int[]{50750}), '0', 0, 0) + 128,
                                    null,
                                    decrypt_string.decrypt(new int[]{50405, 122, 122, 122, 114, 118, 98, 108, 115, 109, 107, 115, 106, 123, 115, 107, 99, 103, 118, 96, 112, 106, 103, 118, 97, 117, 115, 114, 127, 124, 96, 125, 106, 107, 109, 96, 107, 115, 124, 106, 117, 109, 106, 103, 107, 99, 98, 96, 104})
                            ).intern(),
                            true
                    );
                    continue;
                }
                int i2 = offsetCounter + 11;
                stateIndex = i2 % 128;
                if (i2 % 2 != 0) {
                    throw new ArithmeticException(decrypt_string.decrypt(new int[]{64311, 83, 94, 65, 94, 83, 82, 23, 85, 78, 23, 77, 82, 69, 88}));
                }
                return handler;
            }
            offsetCounter = (stateIndex + 49) % 128;
        } catch (Error error) {
            ErrorLogger.log(
                    getScreenUnlockableMedia(
                            null,
                            AndroidCharacter.getMirror('0') + 79,
                            null,
                            s
                    ).intern(),
                    getScreenUnlockableMedia(
                            null,
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 127,
                            null,
                            decrypt_string.decrypt(new int[]{8404, 66, 90, 82, 86, 71, 81, 65, 91, 86, 71, 80, 68, 66, 67, 78, 77, 81, 76, 91, 90, 92, 81, 90, 66, 77, 91, 68, 92, 91, 86, 90, 82, 83, 81, 89})
                    ).intern(),
                    true
            );
        }
        int i = offsetCounter + 53;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Always queues, even on the main thread, so the task runs after messages already waiting
     * there.
     */
    public static void postToMainThread(ReportTask task) {
        stateIndex = (offsetCounter + 99) % 128;
        try {
            EventQueue.getMainHandler().post(task);
        } catch (Error error) {
            String tag = getScreenUnlockableMedia(
                    null,
                    TextUtils.getOffsetAfter(decrypt_string.decrypt(new int[]{36942}), 0) + 127,
                    null,
                    decrypt_string.decrypt(new int[]{11524, 136, 143, 142, 141, 140, 131, 130, 129, 128, 135, 134, 133})
            ).intern();
            // The comparison below turns this value into 1, 0 or -1, which makes the key 128, 127
            // or 126.
            float minVolume = AudioTrack.getMinVolume();
            ErrorLogger.log(
                    tag,
                    getScreenUnlockableMedia(
                            null,
                            (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)) + 127,
                            null,
                            decrypt_string.decrypt(new int[]{29873, 51, 52, 63, 39, 36, 57, 62, 34, 54, 52, 37, 62, 34, 33, 62, 57, 35, 33, 32, 62, 33, 57, 62, 51, 63, 55, 54, 52, 60})
                    ).intern(),
                    false
            );
            return;
        }
        int i = stateIndex + 17;
        offsetCounter = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{61236, 80, 93, 66, 93, 80, 81, 20, 86, 77, 20, 78, 81, 70, 91}));
        }
    }

    // Decodes an obfuscated string by reading its codes back to front and mapping each one through charTable.
    private static String getScreenUnlockableMedia(int[] ans, int key, String s1, String s) {
        // Because initTables sets useReversedTable, the first branch is the one taken. It reads s
        // as bytes, and s1 and ans are unused on that path, so every caller passes null for them.
        // Each signed byte p is mapped to charTable[key + p] minus tableShift, so key + p must lie
        // in 0..30. For example, key 127 and byte -120 give index 7. A null s, or an index outside
        // the table, throws, and the catch rethrows the failure unchanged.
        try {
            byte[] data;
            char[] s2;
            if (s != null) {
                // A charset name that is not supported throws UnsupportedEncodingException, which
                // reaches the outer catch.
                data = s.getBytes(decrypt_string.decrypt(new int[]{14567, 174, 180, 168, 202, 223, 223, 210, 222, 202, 214}));
            } else {
                data = null;
            }
            if (s1 != null) {
                s2 = s1.toCharArray();
            } else {
                s2 = null;
            }
            // CipherState.sequence and flag are static and shared as the loop length and index, so
            // this lock keeps concurrent decodes from overwriting each other's position.
            synchronized (CipherState.lock) {
                char[] arr = charTable;
                int key2 = tableShift;
                if (useReversedTable) {
                    char[] result = new char[(CipherState.sequence = data.length)];
                    CipherState.flag = 0;
                    while (CipherState.flag < CipherState.sequence) {
                        int i = CipherState.flag;
                        // Reads from the end, so the output is reversed: for three bytes,
                        // result[0] comes from data[2].
                        int p = data[(CipherState.sequence - 1) - i];
                        result[i] = (char) (arr[key + p] - key2);
                        CipherState.flag = i + 1;
                    }
                    return new String(result);
                }
                // The char-array path subtracts key from each code instead of adding it.
                if (useForwardTable) {
                    char[] result = new char[(CipherState.sequence = s2.length)];
                    CipherState.flag = 0;
                    while (CipherState.flag < CipherState.sequence) {
                        int i = CipherState.flag;
                        char code = s2[(CipherState.sequence - 1) - i];
                        result[i] = (char) (arr[code - key] - key2);
                        CipherState.flag = i + 1;
                    }
                    return new String(result);
                }
                char[] result = new char[(CipherState.sequence = ans.length)];
                CipherState.flag = 0;
                while (CipherState.flag < CipherState.sequence) {
                    int i = CipherState.flag;
                    int key3 = ans[(CipherState.sequence - 1) - i];
                    result[i] = (char) (arr[key3 - key] - key2);
                    CipherState.flag = i + 1;
                }
                return new String(result);
            }
        } catch (Throwable exception) {
            // The original throwable leaves unchanged; the throw keyword only tells the compiler
            // that control ends here.
            throw EventQueue.makeError(exception);
        }
    }

    /**
     * All tasks share one worker thread, so they run one at a time in the order they were posted.
     */
    public static void postToWorkerThread(ReportTask task) {
        int i = stateIndex + 77;
        offsetCounter = i % 128;
        try {
            if (i % 2 != 0) {
                EventQueue.getWorkerHandler().post(task);
                return;
            }
            EventQueue.getWorkerHandler().post(task);
        } catch (Error error) {
            ErrorLogger.log(
                    getScreenUnlockableMedia(
                            null,
                            ExpandableListView.getPackedPositionGroup(0L) + 127,
                            null,
                            decrypt_string.decrypt(new int[]{18292, 248, 255, 254, 253, 252, 243, 242, 241, 240, 247, 246, 245})
                    ).intern(),
                    getScreenUnlockableMedia(
                            null,
                            126 - TextUtils.lastIndexOf(decrypt_string.decrypt(new int[]{61507}), '0', 0),
                            null,
                            decrypt_string.decrypt(new int[]{8650, 92, 68, 76, 72, 89, 79, 95, 69, 72, 89, 78, 90, 92, 93, 80, 83, 79, 82, 69, 93, 89, 77, 66, 66, 68, 93, 69, 90, 66, 69, 72, 68, 76, 77, 79, 71})
                    ).intern(),
                    false
            );
            return;
        }
        throw new ArithmeticException(decrypt_string.decrypt(new int[]{57768, 204, 193, 222, 193, 204, 205, 136, 202, 209, 136, 210, 205, 218, 199}));
    }

    /**
     * A thread without a Looper gets null from myLooper, which never equals the main Looper, so
     * the method returns false.
     */
    public static boolean isMainThread() {
        stateIndex = (offsetCounter + 49) % 128;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            offsetCounter = (stateIndex + 47) % 128;
            return true;
        }
        return false;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException makeError(Throwable thrown) throws T {
        // T is erased, so this cast is never checked at runtime, and a checked exception escapes
        // even though no throws clause names it.
        throw (T) thrown;
    }

}
