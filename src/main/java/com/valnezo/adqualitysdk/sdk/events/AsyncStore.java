/*
 * Key-value store over an event database, backed by one background handler thread that every
 * instance shares. Reads, counts, removals and raw writes call the database directly on the
 * caller's thread. put, the async writes and getAsync post their work to that handler, which runs
 * it in posting order, and then deliver completions or results through EventQueue.runOnMainThread.
 * A timestamped write stores the value and then a second entry, under a tag derived from the key,
 * holding the current clock reading. A small character-mixing routine produces both the handler
 * thread's name and that tag suffix.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;

import java.util.HashMap;

public class AsyncStore {
    // Counters driving the opaque branch checks; oddCounter stays odd and evenCounter stays even.
    private static int oddCounter = 1;
    private static int evenCounter;
    /**
     * These three values are XORed into every character that decodeString produces.
     */
    private static long decodeOffset;
    private static char decodeKey = '\u7443';
    private static int decodeMask;

    /**
     * Run through the main thread after a queued write has been applied; a null completion is
     * skipped.
     */
    public interface Completion {
        void run();
    }

    /**
     * Receives the value that getAsync read, delivered through the main thread.
     */
    public interface ResultCallback {
        void onResult(String value);
    }

    /**
     * Static and created lazily, so tasks posted by every AsyncStore instance queue on the same
     * single thread.
     */
    private static Handler handler;

    /**
     * Built under the class lock, so concurrent first calls still start only one thread; every
     * later call returns the same handler.
     */
    public static Handler getHandler() {
        synchronized (AsyncStore.class) {
            if (handler == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The sign of the zoom controls timeout (-1, 0 or 1) is added to a constant to
                // form the seed.
                int seed = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1071110201;
                int longPressTimeout = ViewConfiguration.getLongPressTimeout();
                char key;
                String keyText;
                String dataText;
                String stateText;
                try {
                    // Any long-press timeout below 65536 shifts to 0, which leaves the key equal
                    // to the constant.
                    key = (char) (21829 - (longPressTimeout >> 16));
                    keyText = decrypt_string.decrypt(new int[]{22157, 93294, 98645, 70578, 79064});
                    dataText = decrypt_string.decrypt(new int[]{36993, 107781, 13, 110778, 89015, 96063, 100057,
                            73827, 97166, 78279, 122427, 69174, 116042, 104836, 92665, 94202});
                    stateText = decrypt_string.decrypt(new int[]{4356, 4, 4, 4, 4});
                } catch (Throwable e) {
                    // Any failure while building the decode inputs surfaces as
                    // IllegalMonitorStateException.
                    throw new IllegalMonitorStateException();
                }
                // The decoded text becomes the thread's name.
                String name = decodeString(seed, key, keyText, dataText, stateText).intern();
                HandlerThread thread = new HandlerThread(name);
                // The thread must be started before getLooper, which waits for the looper of a
                // started thread and returns null for a thread that is not alive.
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            return handler;
        }
    }

    /**
     * Every read and write in this class ends in a call on this database.
     */
    private EventDatabase store;


    /**
     * Returns the key with a fixed decoded suffix appended, giving the entry where putTimestamped
     * stores the write time.
     */
    private static String buildTag(String key) {
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        final String keyText = decrypt_string.decrypt(new int[]{34837, 89223, 82436, 88670, 123313});
        final String dataText = decrypt_string.decrypt(new int[]{30739, 129809, 110192, 85062, 65688, 68360,
                100444, 87804, 110879, 124138, 97756, 74264});
        final String stateText = decrypt_string.decrypt(new int[]{8156, 220, 220, 220, 220});
        String tag = key + decodeString(1271534036 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                (char) View.MeasureSpec.makeMeasureSpec(0, 0), keyText, dataText, stateText).intern();
        int check = evenCounter + 53;
        oddCounter = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return tag;
    }

    /**
     * Opens the database for this SDK key and user id; the shared handler thread is not started
     * until the first asynchronous call.
     */
    public AsyncStore(Context context, String sdkKey, String userId) {
        store = new EventDatabase(context, sdkKey, userId);
    }

    /**
     * Runs on the caller's thread, so it does not wait for writes still queued on the handler.
     */
    public final int count(String key) {
        evenCounter = (oddCounter + 7) % 128;
        int result = store.count(key);
        oddCounter = (evenCounter + 87) % 128;
        return result;
    }

    /**
     * Returns at once; the handler thread later performs putTimestamped and then hands completion
     * to the main thread.
     */
    public final void putTimestampedAsync(
            final String key,
            final String value,
            final Completion completion) {
        getHandler().post(new ReportTask() {
            @Override
            public void run() {
                putTimestamped(key, value);
                finishTaskOf(AsyncStore.this, completion);
            }
        });
        int check = oddCounter + 119;
        evenCounter = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
    }

    /**
     * Both writes go straight to the database on the calling thread: the value first, then the
     * time under the tag key.
     */
    public final void putTimestamped(String key, String value) {
        oddCounter = (evenCounter + 119) % 128;
        putRaw(key, value);
        String timestampKey = buildTag(key);
        // The clock reading is stored as its decimal string; for example, a reading of 42 is
        // stored as "42".
        putRaw(timestampKey, Long.toString(Clock2.now()));
        int check = evenCounter + 123;
        oddCounter = check % 128;
        if (check % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{4569, 189, 176, 175, 176, 189, 188, 249,
                    187, 160, 249, 163, 188, 171, 182}));
        }
    }

    /**
     * Reads directly on the calling thread, so a value passed to put may not be visible until the
     * handler has run that queued write.
     */
    public final String get(String key) {
        evenCounter = (oddCounter + 37) % 128;
        String result = store.get(key);
        evenCounter = (oddCounter + 57) % 128;
        return result;
    }

    /**
     * The read runs on the handler thread after every write queued before it, and the callback
     * then receives the value through the main thread.
     */
    public final void getAsync(final String key, final ResultCallback callback) {
        getHandler().post(new ReportTask() {
            @Override
            public void run() {
                final String value = get(key);
                EventQueue.runOnMainThread(new ReportTask() {
                    @Override
                    public void run() {
                        callback.onResult(value);
                    }
                });
            }
        });
        int check = evenCounter + 95;
        oddCounter = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
    }

    /**
     * Only queues the write, with no completion; it returns before the value is stored.
     */
    public final void put(String key, String value) {
        evenCounter = (oddCounter + 73) % 128;
        putAsync(key, value, null);
        oddCounter = (evenCounter + 47) % 128;
    }

    /**
     * Queued writes run in order on the single handler thread, so two putAsync calls for the same
     * key leave the later value.
     */
    public final void putAsync(
            final String key,
            final String value,
            final Completion completion) {
        getHandler().post(new ReportTask() {
            @Override
            public void run() {
                putRaw(key, value);
                finishTaskOf(AsyncStore.this, completion);
            }
        });
        int check = oddCounter + 23;
        evenCounter = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
    }

    /**
     * Passes the prefix and limit straight to the database and returns its map.
     */
    public final HashMap<String, String> getEntries(String prefix, int limit) {
        int check = evenCounter + 55;
        oddCounter = check % 128;
        EventDatabase database = store;
        if (check % 2 == 0) {
            database.getEntries(prefix, limit);
            throw null;
        }
        return database.getEntries(prefix, limit);
    }

    /**
     * Deletes directly on the calling thread, so a put for the same key that is still queued can
     * run afterwards and store the value again.
     */
    public final void remove(String key) {
        int check = oddCounter + 5;
        evenCounter = check % 128;
        if (check % 2 != 0) {
            store.remove(key);
            throw null;
        }
        store.remove(key);
        oddCounter = (evenCounter + 119) % 128;
    }

    /**
     * Writes directly with no timestamp entry; the queued tasks run this same write on the handler
     * thread.
     */
    public final void putRaw(String key, String value) {
        int check = oddCounter + 23;
        evenCounter = check % 128;
        store.putRaw(key, value);
        if (check % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{54596, 32, 45, 50, 45, 32, 33, 100, 38,
                    61, 100, 62, 33, 54, 43}));
        }
    }

    // Mixes the key and state arrays to turn the data characters into the resulting text.
    private static String decodeString(int seed, char key, String keyText, String dataText, String stateText)
    {
        char[] state = stateText == null ? null : stateText.toCharArray();
        char[] data = dataText == null ? null : dataText.toCharArray();
        char[] keys = keyText == null ? null : keyText.toCharArray();
        // Decoding holds the DecoderState lock because the loop keeps its index and its last mixed
        // value in DecoderState's static fields.
        synchronized (DecoderState.lock)
        {
            // The working copies leave the source arrays untouched while the first key char is
            // mixed with the key and the third state char is offset by the seed.
            char[] keyChars = keys.clone();
            char[] stateChars = state.clone();
            try {
                keyChars[0] = (char) (key ^ keyChars[0]);
                stateChars[2] += (char) seed;
            } catch (Throwable e) {
                throw new IllegalMonitorStateException();
            }
            int length = data.length;
            // The output always has exactly one char for each data char.
            char[] result = new char[length];
            DecoderState.index = 0;
            while (true)
            {
                int index = DecoderState.index;
                if (index >= length) {
                    return new String(result);
                }
                // The key and state slots form a ring of four; at index 5, for example, the step
                // reads state slot 3 and overwrites slot 0.
                int middle = (index + 2) % 4;
                int last = (index + 3) % 4;
                // The remainder modulo 65535 of key times 32718 plus state becomes the new key
                // char, and the quotient of the same kind of sum becomes the new state char.
                char mixed = DecoderState.value = (char) ((keyChars[index % 4] * 32718 + stateChars[middle]) % 65535);
                stateChars[last] = (char) ((keyChars[last] * 32718 + stateChars[middle]) / 65535);
                keyChars[last] = mixed;
                int position = DecoderState.index;
                // Each output char is the data char XORed with the key char just written and with
                // the three static values.
                result[position] = (char) (data[position] ^ keyChars[last] ^ decodeOffset ^ decodeMask ^ decodeKey);
                DecoderState.index = position + 1;
            }
        }
    }

    /**
     * Static entry point that lets the queued anonymous tasks reach the private finishTask.
     */
    public static void finishTaskOf(AsyncStore asyncStore, final Completion completion) {
        int check = evenCounter + 115;
        oddCounter = check % 128;
        asyncStore.finishTask(completion);
        if (check % 2 == 0) {
            throw null;
        }
    }

    private void finishTask(final Completion completion) {
        int check = evenCounter + 63;
        oddCounter = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        // A null completion is allowed and simply skipped; otherwise the callback is handed to
        // EventQueue.runOnMainThread rather than run on the handler thread.
        if (completion != null) {
            EventQueue.runOnMainThread(new ReportTask() {
                @Override
                public void run() {
                    completion.run();
                }
            });
        }
        int next = evenCounter + 65;
        oddCounter = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{31965, 185, 180, 171, 180, 185, 184, 253,
                    191, 164, 253, 167, 184, 175, 178}));
        }
    }
}
