/*
 * Builds a named event handler from a JSON object: the constructor reads an ordered list of
 * parameter keys and a rule text, parses the text into event records, and builds a rule from them.
 * On each call, execute pairs the incoming raw values with those keys by position into a map. It
 * wraps that map with the previous bus's context in a fresh EventBus and hands it, with the
 * dispatcher, to the built rule. If parsing or building fails, the error is logged and the rule
 * stays null, so execute logs and returns null.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventHandler {
    /**
     * Counters that the methods below keep in 0..127 by taking each sum modulo 128.
     */
    private static int stepSeed;
    private static boolean  useBytes = true;
    private static boolean  useCharArray = true;

    /**
     * Lookup table for decode: an index computed from the input plus an offset selects an entry,
     * and that entry minus shiftKey is the output char; indices outside 0..22 throw.
     */
    private static char[]   charTable;

    private static int stepState;


    /**
     * Subtracted from every table entry that decode reads.
     */
    private static int      shiftKey = 0x118;


    private String name;
    /**
     * Parameter names in the order the raw values arrive; execute maps the value at index i to
     * keys[i].
     */
    private String[] keys;
    /**
     * Rule built in the constructor; null when parsing or building threw.
     */
    private Rule parser;

    static {

        charTable = new char[]{0x0179,0x018a,0x017f,0x018b,0x017a,0x0187,0x017c,0x0191,0x015d,0x0138,0x0188,0x0181,0x0186,0x0185,0x017d,0x018c,0x0180,0x0165,0x018d,0x0184,0x0190,0x017b,0x018e};
        stepState = 1;
    }

    // Decodes an obfuscated string by reversing it and mapping each code through the substitution table.
    private static String decode(String s, int[] codes, int v, String s2) {
        try {
            byte[] keys = s2 != null ? s2.getBytes(decrypt_string.decrypt(new int[]{30598,207,213,201,171,190,190,179,191,171,183})):null;
            char[] keyChars = s != null ? s.toCharArray():null;
            // The loop counter and length live in shared CipherState fields, so the lock keeps
            // concurrent callers from overwriting each other's position.
            synchronized (CipherState.lock) {
                char[] table = charTable;
                int key = shiftKey;
                // useBytes starts true and nothing in this file reassigns it, so the byte branch
                // runs and s2 must be non-null.
                if (useBytes) {
                    CipherState.sequence = keys.length;
                    char[] buf = new char[CipherState.sequence];
                    for(CipherState.flag = 0; CipherState.flag < CipherState.sequence; CipherState.flag ++) {
                        // Output is built back to front: for input bytes b0, b1, b2, buf[0] =
                        // table[b2 + v] - shiftKey and buf[2] = table[b0 + v] - shiftKey, so n
                        // input bytes give n chars.
                        buf[CipherState.flag] = (char)(table[keys[CipherState.sequence - 1 - CipherState.flag] + v] - key);
                    }
                    return new String(buf);
                } else if (useCharArray) {
                    CipherState.sequence = keyChars.length;
                    char[] buf = new char[CipherState.sequence];
                    for(CipherState.flag = 0; CipherState.flag < CipherState.sequence; CipherState.flag ++) {
                        buf[CipherState.flag] = (char)(table[keyChars[CipherState.sequence - 1 - CipherState.flag] - v] - key);
                    }
                    return new String(buf);
                } else {
                    CipherState.sequence = codes.length;
                    char[] buf = new char[CipherState.sequence];
                    for(CipherState.flag = 0; CipherState.flag < CipherState.sequence; CipherState.flag ++) {
                        buf[CipherState.flag] = (char)(table[codes[CipherState.sequence - 1 - CipherState.flag] - v] - key);
                    }
                    return new String(buf);
                }
            }
        } catch (Throwable t) {
            // Any failure, including an index outside the table, leaves through rethrow with its
            // original type.
            throw rethrow(t);
        }
    }
    public EventHandler(String type, String name, JSONObject obj) {

        // Interned through KeyCodec so equal names share one instance.
        this.name = KeyCodec.intern(name);
        // The offset expressions evaluate to fixed values on a normal device, e.g. Color.alpha(0)
        // is 0, giving 127; each array element is read as a string and interned.
        List keys = JsonUtils.toList(obj.optJSONArray(decode(null, null, Color.alpha(0) + 127, decrypt_string.decrypt(new int[]{7994,190,185,184,187})).intern()), new JsonUtils.ItemFactory() {
            @Override
            public final Object create(JSONArray arr, int index) {
                return KeyCodec.intern(arr.optString(index));
            }
        });
        this.keys = new String[keys.size()];
        keys.toArray(this.keys);
        try {

            // optString yields an empty string when the key is absent, so parsing still receives a
            // non-null text.
            List<EventRecord> records =
                    EventParser.parse(type, name, obj.optString(decode(null, null, 128 - Long.signum(SystemClock.elapsedRealtime()), decrypt_string.decrypt(new int[]{64060,180,187,186,185})).intern()));
            parser = new RuleBuilder(type, name).build(records);
        } catch (Throwable t) {
            // The handler is still created; only the rule is left null, and later execute calls
            // report that.
            EventLogger.logError(type, (decode(null, null, View.MeasureSpec.getMode(0) + 127, decrypt_string.decrypt(new int[]{63733,127,114,115,100,101,122,123,127,118,120,121,113,119,116,126,127,119,115,119,119,124})).intern()) + this.name, t);
        }
    }
    /**
     * Returns a key-to-value map, or null after logging both sizes when the counts differ; e.g.
     * keys [a, b] with values [1, 2] give {a=1, b=2}, while values [1] give null. A repeated key
     * keeps the later value because HashMap.put overwrites.
     */
    private Map<String, Object> buildParams(AdEventDispatcher capture, List<Object> rawValues, List<String> keys) {
        if (rawValues.size() != keys.size()) {
            EventLogger.logError(capture.buildSessionId(),
                    (this.name + (decode(null, null, KeyEvent.getDeadChar(0, 0) + 127, decrypt_string.decrypt(new int[]{6371,105,100,108,115,117,108,104,118,108,105,100,101,114,115,108,109,105})).intern()) + keys.size() + (decode(null, null, 127 - View.MeasureSpec.getSize(0), decrypt_string.decrypt(new int[]{43882,224,237,229,253,230,229,252,229,232,224,250,249,239,224,238,250,231,229,228,249,233,232,235,224})).intern()) + rawValues.size()),
                    null
            );
            return null;
        }

        Map<String, Object> map = new HashMap<>();

        EventHandler.stepSeed = stepState + 81;
        EventHandler.stepSeed %= 128;

        for (int i = 0; i < rawValues.size(); i++) {

            EventHandler.stepSeed = stepState + 123;
            EventHandler.stepSeed %= 128;

            map.put(keys.get(i), rawValues.get(i));
        }

        return map;
    }

    public final String getName() {
        int state = stepState;

        EventHandler.stepSeed = state + 25;
        EventHandler.stepSeed %= 128;
        if (stepSeed % 2 != 0) {
            throw null;
        }
        String result = name;
        stepSeed = state + 95;
        stepSeed %= 128;
        return result;
    }

    public final Result2 invoke(EventBus prev, AdEventDispatcher capture, List<Object> rawValues) {
        return execute(prev, capture, rawValues);
    }

    public final Result2 execute(EventBus prev, AdEventDispatcher capture, List<Object> rawValues) {
        // A new bus per call, so parameters from one call do not carry into the next; only the
        // context is taken from prev.
        EventBus current = new EventBus(
                buildParams(capture, rawValues, Arrays.asList(this.keys)),
                prev.getContext()
        );

        if (this.parser != null) {
            EventHandler.stepState = stepSeed + 39;
            EventHandler.stepState %= 128;

            Result2 result = parser.process(current, capture);

            EventHandler.stepSeed = stepState + 57;
            EventHandler.stepSeed %= 128;

            return result;
        }

        // No rule: the error names this handler, and the caller receives null.
        EventLogger.logError(
                capture.buildSessionId(),
                (decode(null, null, (ViewConfiguration.getLongPressTimeout() >> 16) + 127, decrypt_string.decrypt(new int[]{55222,60,49,48,39,38,57,36})).intern() + this.name + (decode(null, null, MotionEvent.axisFromString(decrypt_string.decrypt(new int[]{3690})) + 128, decrypt_string.decrypt(new int[]{4536,48,63,62,61,50,44,44,43,53,50,60,57,41,50})).intern())),
                null
        );

        return null;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so checked exceptions pass through without a
        // throws clause; the RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
