/*
 * Builds the report for a batch of events on the dispatcher's handler thread. execute calls the
 * dispatcher's buildReport without device info or screen capture, stores the events array in it
 * under a decoded key, and hands the result to EventPostTaskCallback through
 * EventQueue.postToWorkerThread, which gives it to the listener. If storing the array fails, the
 * error is logged and the report is passed on without it. Keys and log texts come from
 * decodeString, which maps input values through CHARS while holding TableCodec's lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventPostTask extends BaseTask {
    private EventDispatcher dispatcher;
    private boolean flag;
    private JSONArray events;
    public final EventDispatcher.EventListener2 listener;

    /**
     * decodeString picks an entry here and subtracts OFFSET from it to get each output char.
     */
    private static char[] CHARS = new char[]{'\u015d', '\u016e', '\u0166', '\u016c', '\u016b', '\u0139', '\u0159', '\u0164',
            '\u0171', '\u0161', '\u015b', '\u013d', '\u013f', '\u016a', '\u0167', '\u0118', '\u015f', '\u0145'};
    private static int OFFSET = 248;
    /**
     * The two flags choose the input decodeString reads: bytes when SCRAMBLE is set, otherwise
     * chars when REVERSE is set, otherwise codes.
     */
    private static boolean REVERSE = true;
    private static boolean SCRAMBLE = true;

    public EventPostTask(EventDispatcher dispatcher, boolean flag, JSONArray events, EventDispatcher.EventListener2 listener) {
        super();
        this.dispatcher = dispatcher;
        this.flag = flag;
        this.events = events;
        this.listener = listener;
    }

    // расшифровка строки по таблице CHARS, индексы берутся с конца
    private static String decodeString(String chars, int[] codes, int offset, String bytes) {
        try {
            // data is null when bytes is null; the byte path then needs non-null bytes.
            byte[] data = bytes != null
                    ? bytes.getBytes(decrypt_string.decrypt(new int[]{64827, 114, 104, 116, 22, 3, 3, 14, 2, 22, 10})) : null;
            char[] text = chars != null ? chars.toCharArray() : null;
            synchronized (TableCodec.LOCK) {
                char[] table = CHARS;
                int base = OFFSET;
                if (SCRAMBLE) {
                    // Reads data from the last byte to the first and indexes CHARS with byte plus
                    // offset, so each sum must fall within CHARS' 18 entries.
                    char[] out = new char[TableCodec.length = data.length];
                    TableCodec.position = 0;
                    while (TableCodec.position < TableCodec.length) {
                        int i = TableCodec.position;
                        out[i] = (char) (table[data[TableCodec.length - 1 - i] + offset] - base);
                        TableCodec.position = i + 1;
                    }
                    return new String(out);
                }
                if (REVERSE) {
                    char[] out = new char[TableCodec.length = text.length];
                    TableCodec.position = 0;
                    while (TableCodec.position < TableCodec.length) {
                        int i = TableCodec.position;
                        out[i] = (char) (table[text[TableCodec.length - 1 - i] - offset] - base);
                        TableCodec.position = i + 1;
                    }
                    return new String(out);
                }
                char[] out = new char[TableCodec.length = codes.length];
                TableCodec.position = 0;
                while (TableCodec.position < TableCodec.length) {
                    int i = TableCodec.position;
                    out[i] = (char) (table[codes[TableCodec.length - 1 - i] - offset] - base);
                    TableCodec.position = i + 1;
                }
                return new String(out);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void execute() throws Exception {

        stateValue = (stateCounter + 33) % 128;
        // A JSON failure inside buildReport still returns the partial report.
        JSONObject sessionData = dispatcher.buildReport((JSONObject) null, flag, false, false);

        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            // uptimeMillis counts from boot and is positive, so the sign term is 1 and offset is
            // 127. Color.argb(0, 0, 0, 0) is 0, so the log message decode below also uses 127.
            int offset = 128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            sessionData.put(decodeString(null, null, offset, decrypt_string.decrypt(new int[]{32607, 218,219,220,222,221,222})).intern(), events);

        } catch (JSONException e) {
            String TAG = decodeString(null, null, 127 - KeyEvent.keyCodeFromString(decrypt_string.decrypt(new int[]{48015})),
                    decrypt_string.decrypt(new int[]{
                    62540,194,195,200,203,194,205,207,205,193,200,207,205,206,192,201,199,198,200,197,196,203,207,202
            })).intern();
            ErrorLogger.log(TAG, decodeString(null, null, Color.argb(0, 0, 0, 0) + 127, decrypt_string.decrypt(new int[]{
                    28876,75,72,77,94,72,79,77,78,77,92,93,79,70,72,75,77,66,71,92,66,67,66,66,64
            })).intern(), e);
        }

        // Reached after both outcomes of the put, so the listener gets the report with or without
        // the events array.
        EventQueue.postToWorkerThread(new EventPostTaskCallback(this, sessionData));

        stateCounter = (stateValue + 119) % 128;
    }

    private static int stateCounter = 1;
    private static int stateValue;

    // пробрасывает проверяемые исключения без объявления
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the original Throwable unchanged; the declared return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
