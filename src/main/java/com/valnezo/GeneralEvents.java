/*
 * Turns typed arguments into a string-keyed parameter map and hands it to the shared ManagerState,
 * with one fixed AdEvent type per method. Each call builds a fresh HashMap, so no map is shared
 * between calls, and the only state held is the dispatcher given at construction. Keys come from
 * decrypt_string.decrypt over int arrays. Most string arguments are checked with
 * TextUtils.isEmpty, so null or zero-length values leave their key out. reportFullEvent alone goes
 * through sendTimedEvent with a delay; the others use sendEvent, and reportEmpty sends a null map.
 */
package com.valnezo;

import android.app.Activity;
import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class GeneralEvents {

    /**
     * Receives every event built in this class; it is set once in the constructor and never
     * replaced.
     */
    private final ManagerState dispatcher;

    /**
     * The dispatcher is stored without a null check, so a null one fails only when the first
     * report method calls sendEvent on it.
     */
    public GeneralEvents(ManagerState dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * No map is built; null is passed straight through, so this event carries no parameters at
     * all.
     */
    public void reportEmpty() {
        dispatcher.sendEvent(AdEvent.EMPTY, null);
    }

    public void reportActivity(Activity activity, String label) {
        Map<String, Object> params = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so either case leaves the key absent
        // rather than mapped to null.
        if (!TextUtils.isEmpty(label)) {
            params.put(decrypt_string.decrypt(new int[] {10667, 219, 199, 202, 200, 206, 198, 206, 197, 223}), label);
        }
        // Only whether an Activity is present is checked. The Activity itself is never stored; a
        // fixed decoded string goes under the second key instead.
        if (activity != null) {
            params.put(decrypt_string.decrypt(new int[] {19901, 216, 197, 201, 140}),
                    decrypt_string.decrypt(new int[] {62921, 160, 167, 160, 189, 150, 170, 166, 167, 189, 172, 177, 189, 150, 175, 165, 166, 190}));
        }
        // sendEvent is reached even when both checks fail, carrying an empty map rather than the
        // null that reportEmpty sends.
        dispatcher.sendEvent(AdEvent.ACTIVITY, params);
    }

    public void reportMessage(String message) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(message)) {
            params.put(decrypt_string.decrypt(new int[] {49103, 191, 163, 174, 172, 170, 162, 170, 161, 187}), message);
        }
        dispatcher.sendEvent(AdEvent.MESSAGE, params);
    }

    public void reportCodeDetail(String label, int code, String message, String extra) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(label)) {
            params.put(decrypt_string.decrypt(new int[] {8715, 123, 103, 106, 104, 110, 102, 110, 101, 127}), label);
        }
        // code and message are put unconditionally: code is boxed to an Integer, and a null
        // message is stored as a null value, which HashMap permits.
        params.put(decrypt_string.decrypt(new int[] {39581, 248, 239, 239, 242, 239, 222, 242, 249, 248}), code);
        params.put(decrypt_string.decrypt(new int[] {44620, 62, 41, 45, 63, 35, 34}), message);
        if (!TextUtils.isEmpty(extra)) {
            params.put(decrypt_string.decrypt(new int[] {64908, 233, 244, 248, 189}), extra);
        }
        dispatcher.sendEvent(AdEvent.CODE_DETAIL, params);
    }

    /**
     * Each argument is checked on its own, so the map can hold zero, one or two keys depending on
     * which strings are non-empty.
     */
    public void reportPair(String first, String second) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(first)) {
            params.put(decrypt_string.decrypt(new int[] {9379, 211, 207, 194, 192, 198, 206, 198, 205, 215}), first);
        }
        if (!TextUtils.isEmpty(second)) {
            params.put(decrypt_string.decrypt(new int[] {27525, 224, 253, 241, 180}), second);
        }
        dispatcher.sendEvent(AdEvent.PAIR, params);
    }

    public void reportFullEvent(String category, String action, int level, long delay,
                                String name, long score, Map<String, Object> extras, String misc) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(category)) {
            params.put(decrypt_string.decrypt(new int[] {47769, 233, 245, 248, 250, 252, 244, 252, 247, 237}), category);
        }
        // action, level and name are stored even when null; only category, score, extras and misc
        // are conditional.
        params.put(decrypt_string.decrypt(new int[] {25247, 237, 250, 232, 254, 237, 251, 209, 254, 242, 250}), action);
        params.put(decrypt_string.decrypt(new int[] {23775, 173, 186, 168, 190, 173, 187, 158, 178, 176, 170, 177, 171}), level);
        params.put(decrypt_string.decrypt(new int[] {39433, 125, 123, 104, 103, 122, 64, 109}), name);
        // A score of exactly 0 is left out, so a receiver cannot tell 0 from absent; e.g. score 0
        // adds nothing, while score 5 stores the Long 5.
        if (score != 0) {
            params.put(decrypt_string.decrypt(new int[] {39765, 49, 32, 39, 52, 33, 60, 58, 59}), score);
        }
        // putAll runs after the fixed keys, so an extras entry with the same key replaces the
        // value set above. misc is put afterwards and in turn overrides an extras entry under its
        // key.
        if (extras != null) {
            params.putAll(extras);
        }
        if (!TextUtils.isEmpty(misc)) {
            params.put(decrypt_string.decrypt(new int[] {49182, 122, 103, 112, 127, 115, 119, 125, 75, 109, 123, 108, 87, 122}), misc);
        }
        // delay is not placed in the map; it travels only as the third argument of sendTimedEvent.
        dispatcher.sendTimedEvent(AdEvent.FULL_EVENT, params, delay);
    }

    public void reportWithFlag(String category, String action, boolean fromHistory) {
        Map<String, Object> params = new HashMap<>();
        // The Integer 1 is stored on every call, whatever the arguments.
        params.put(decrypt_string.decrypt(new int[] {39106, 171, 177, 143, 183, 174, 182, 171, 178, 174, 167, 131, 166, 151, 172, 171, 182, 177}), 1);
        params.put(decrypt_string.decrypt(new int[] {47336, 152, 132, 137, 139, 141, 133, 141, 134, 156}), category);
        if (!TextUtils.isEmpty(action)) {
            params.put(decrypt_string.decrypt(new int[] {21922, 208, 199, 195, 209, 205, 204}), action);
        }
        // fromHistory only selects which of two fixed decoded strings is stored; the boolean
        // itself does not go into the map.
        params.put(decrypt_string.decrypt(new int[] {61854, 251, 230, 234, 175}),
                fromHistory ? decrypt_string.decrypt(new int[] {26872, 140, 138, 141, 157}) : decrypt_string.decrypt(new int[] {27646, 152, 159, 146, 141, 155}));
        params.put(decrypt_string.decrypt(new int[] {63922, 194, 192, 221, 196, 219, 214, 215, 192}),
                decrypt_string.decrypt(new int[] {23186, 223, 247, 246, 251, 243, 230, 251, 253, 252}));
        dispatcher.sendEvent(AdEvent.WITH_FLAG, params);
    }

    public void reportBool(boolean flag) {
        Map<String, Object> params = new HashMap<>();
        // flag is mapped to one of two fixed decoded strings rather than to a Boolean value.
        params.put(decrypt_string.decrypt(new int[] {47266, 209, 214, 195, 214, 215, 209}),
                flag ? decrypt_string.decrypt(new int[] {16783, 251, 253, 250, 234}) : decrypt_string.decrypt(new int[] {27529, 239, 232, 229, 250, 236}));
        dispatcher.sendEvent(AdEvent.BOOL, params);
    }

    public void reportSimpleText(String text) {
        // Delegates with a null second value, which reportPair drops through its isEmpty check, so
        // this sends a PAIR event with at most one key.
        reportPair(text, null);
    }

    public void reportOptionalPair(String origin, String extra) {
        Map<String, Object> params = new HashMap<>();
        // origin is stored unconditionally, unlike extra, so a null origin becomes a null map
        // value.
        params.put(decrypt_string.decrypt(new int[] {6958, 94, 66, 79, 77, 75, 67, 75, 64, 90}), origin);
        if (!TextUtils.isEmpty(extra)) {
            params.put(decrypt_string.decrypt(new int[] {51372, 222, 201, 205, 223, 195, 194}), extra);
        }
        dispatcher.sendEvent(AdEvent.OPTIONAL_PAIR, params);
    }

    public void reportCategory(String content) {
        Map<String, Object> params = new HashMap<>();
        // There is no emptiness check here, so null or empty content is stored as given.
        params.put(decrypt_string.decrypt(new int[] {27322, 202, 214, 219, 217, 223, 215, 223, 212, 206}), content);
        dispatcher.sendEvent(AdEvent.CATEGORY, params);
    }

    public void reportOptional(String value) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(value)) {
            params.put(decrypt_string.decrypt(new int[] {25380, 84, 72, 69, 71, 65, 73, 65, 74, 80}), value);
        }
        dispatcher.sendEvent(AdEvent.OPTIONAL, params);
    }

    public void reportNotice(String text) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(text)) {
            params.put(decrypt_string.decrypt(new int[] {62928, 160, 188, 177, 179, 181, 189, 181, 190, 164}), text);
        }
        dispatcher.sendEvent(AdEvent.NOTICE, params);
    }

    public void reportLabel(String value) {
        Map<String, Object> params = new HashMap<>();
        // Stored without a check, as in reportCategory; a null value becomes a null map entry.
        params.put(decrypt_string.decrypt(new int[] {46934, 38, 58, 55, 53, 51, 59, 51, 56, 34}), value);
        dispatcher.sendEvent(AdEvent.LABEL, params);
    }

    public void reportWarning(String message) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(message)) {
            params.put(decrypt_string.decrypt(new int[] {3343, 127, 99, 110, 108, 106, 98, 106, 97, 123}), message);
        }
        dispatcher.sendEvent(AdEvent.WARNING, params);
    }

    public void reportTag(String description) {
        Map<String, Object> params = new HashMap<>();
        // Stored without a check, so null and empty descriptions reach the dispatcher unchanged.
        params.put(decrypt_string.decrypt(new int[] {30076, 12, 16, 29, 31, 25, 17, 25, 18, 8}), description);
        dispatcher.sendEvent(AdEvent.TAG, params);
    }

    public void reportHint(String info) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(info)) {
            params.put(decrypt_string.decrypt(new int[] {34931, 3, 31, 18, 16, 22, 30, 22, 29, 7}), info);
        }
        dispatcher.sendEvent(AdEvent.HINT, params);
    }

    public void reportTitle(String name) {
        Map<String, Object> params = new HashMap<>();
        // Stored without a check; compare reportHint and reportSource, which drop empty values.
        params.put(decrypt_string.decrypt(new int[] {984, 168, 180, 185, 187, 189, 181, 189, 182, 172}), name);
        dispatcher.sendEvent(AdEvent.TITLE, params);
    }

    /**
     * Same shape as reportTarget below; the two differ only in the key array and the AdEvent sent.
     */
    public void reportSource(String value) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(value)) {
            params.put(decrypt_string.decrypt(new int[] {1784, 136, 148, 153, 155, 157, 149, 157, 150, 140}), value);
        }
        dispatcher.sendEvent(AdEvent.SOURCE, params);
    }

    public void reportTarget(String value) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(value)) {
            params.put(decrypt_string.decrypt(new int[] {39782, 22, 10, 7, 5, 3, 11, 3, 8, 18}), value);
        }
        dispatcher.sendEvent(AdEvent.TARGET, params);
    }
}
