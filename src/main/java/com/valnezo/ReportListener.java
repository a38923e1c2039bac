/*
 * Builds parameter maps for ad lifecycle events, several of them taking LevelPlay error or info
 * objects, and passes each map to the shared ManagerState through sendEvent, with one AdEvent per
 * method. Several methods first render their numbers into one formatted string, either through
 * describeInterval or through String.format with Locale.ENGLISH, and store that string instead of
 * the raw values. No key here is guarded by an emptiness check: every argument is stored as given,
 * nulls included. Methods that call methods on their arguments throw NullPointerException when
 * those arguments are null. The dispatcher set in the constructor is the only state.
 */
package com.valnezo;

import com.common.decrypt_string;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ReportListener {

    /**
     * Target of every event built in this class; it is final and set once.
     */
    private final ManagerState dispatcher;

    /**
     * Stored without a null check; a null dispatcher fails only on the first report call.
     */
    public ReportListener(ManagerState dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * Joins three fixed decoded strings with start, end and duration in that order, each long
     * written in decimal. For example, start 100, end 250 and duration 150 give the first fixed
     * text, "100", the second text, "250", the third text, then "150". duration is taken as given
     * and is never checked against end minus start.
     */
    private String describeInterval(long start, long end, long duration) {
        return new StringBuilder(decrypt_string.decrypt(new int[] {17664, 105, 110, 116, 101, 114, 118, 97, 108, 58, 32}))
                .append(start)
                .append(decrypt_string.decrypt(new int[] {29344, 140, 128, 210, 197, 205, 193, 201, 206, 201, 206, 199, 244, 201, 205, 197, 154, 128}))
                .append(end)
                .append(decrypt_string.decrypt(new int[] {30958, 194, 206, 154, 135, 131, 139, 190, 143, 157, 157, 139, 138, 212, 206}))
                .append(duration)
                .toString();
    }

    public void reportPlain() {
        // A null map is passed through, so this event has no parameters.
        dispatcher.sendEvent(AdEvent.PLAIN_ONE, null);
    }

    public void reportCodeMessage(int code, String message) {
        Map<String, Object> params = new HashMap<>();
        // code is boxed to an Integer; message may be null and is then stored as a null value.
        params.put(decrypt_string.decrypt(new int[] {60492, 41, 62, 62, 35, 62, 15, 35, 40, 41}), code);
        params.put(decrypt_string.decrypt(new int[] {28301, 255, 232, 236, 254, 226, 227}), message);
        dispatcher.sendEvent(AdEvent.CODE_MESSAGE, params);
    }

    public void reportTriple(int code, String message, String extra) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[] {25161, 44, 59, 59, 38, 59, 10, 38, 45, 44}), code);
        params.put(decrypt_string.decrypt(new int[] {58977, 19, 4, 0, 18, 14, 15}), message);
        // extra is stored even when null or empty, unlike the optional extra keys in
        // GeneralEvents.
        params.put(decrypt_string.decrypt(new int[] {41215, 154, 135, 139, 206}), extra);
        dispatcher.sendEvent(AdEvent.TRIPLE, params);
    }

    public void reportLong(long value) {
        Map<String, Object> params = new HashMap<>();
        // The primitive value is boxed to a Long, so this key always holds a number.
        params.put(decrypt_string.decrypt(new int[] {30331, 31, 14, 9, 26, 15, 18, 20, 21}), value);
        dispatcher.sendEvent(AdEvent.LONG_VALUE, params);
    }

    public void reportFormattedTriple(long val1, long val2, String message) {
        Map<String, Object> params = new HashMap<>();
        // Locale.ENGLISH keeps digit formatting the same whatever the device locale is. The format
        // string must take val1, val2 and message in that order. If its specifiers do not match
        // these argument types or count, String.format throws an IllegalFormatException before any
        // event is sent.
        String formatted = String.format(Locale.ENGLISH, decrypt_string.decrypt(new int[] {41533, 79, 88, 91, 79, 88, 78, 85, 121, 72, 79, 92, 73, 84, 82, 83, 0, 24, 89, 6, 83, 82, 73, 107, 84, 78, 84, 95, 81, 88, 121, 72, 79, 92, 73, 84, 82, 83, 0, 24, 89, 6, 79, 88, 92, 78, 82, 83, 0, 24, 78}), val1, val2, message);
        params.put(decrypt_string.decrypt(new int[] {61333, 240, 237, 225, 164}), formatted);
        dispatcher.sendEvent(AdEvent.FORMATTED_TRIPLE, params);
    }

    public void reportAdError(LevelPlayAdError error) {
        Map<String, Object> params = new HashMap<>();
        // error must be non-null, because both getters are called on it directly and a null would
        // throw NullPointerException.
        params.put(decrypt_string.decrypt(new int[] {41324, 9, 30, 30, 3, 30, 47, 3, 8, 9}), error.getErrorCode());
        params.put(decrypt_string.decrypt(new int[] {33996, 190, 169, 173, 191, 163, 162}), error.getErrorMessage());
        dispatcher.sendEvent(AdEvent.AD_ERROR, params);
    }

    public void reportAdInfoPair(LevelPlayAdInfo info1, LevelPlayAdInfo info2) {
        Map<String, Object> params = new HashMap<>();
        // Both infos must be non-null. The nine arguments fill the format in order: network,
        // instance id, revenue and precision of info1, then the same four of info2, then info2's
        // revenue minus info1's. Revenues of 2 and 5 give 3 as the last value, and a drop in
        // revenue gives a negative one.
        String pairText = String.format(Locale.ENGLISH,
                decrypt_string.decrypt(new int[] {15183, 32, 35, 43, 14, 43, 1, 42, 59, 56, 32, 61, 36, 114, 106, 60, 116, 32, 35, 43, 6, 33, 60, 59, 46, 33, 44, 42, 6, 43, 114, 106, 60, 116, 32, 35, 43, 29, 42, 57, 42, 33, 58, 42, 114, 106, 97, 124, 41, 116, 32, 35, 43, 31, 61, 42, 44, 38, 60, 38, 32, 33, 114, 106, 60, 116, 33, 42, 56, 14, 43, 1, 42, 59, 56, 32, 61, 36, 114, 106, 60, 116, 33, 42, 56, 6, 33, 60, 59, 46, 33, 44, 42, 6, 43, 114, 106, 60, 116, 33, 42, 56, 29, 42, 57, 42, 33, 58, 42, 114, 106, 97, 124, 41, 116, 33, 42, 56, 31, 61, 42, 44, 38, 60, 38, 32, 33, 114, 106, 60, 116, 43, 42, 35, 59, 46, 114, 106, 97, 124, 41}),
                info1.getAdNetwork(), info1.getInstanceId(), info1.getRevenue(), info1.getPrecision(),
                info2.getAdNetwork(), info2.getInstanceId(), info2.getRevenue(), info2.getPrecision(),
                info2.getRevenue() - info1.getRevenue());
        params.put(decrypt_string.decrypt(new int[] {31660, 201, 212, 216, 157}), pairText);
        dispatcher.sendEvent(AdEvent.AD_INFO_PAIR, params);
    }

    public void reportBoxedLong(Long value) {
        Map<String, Object> params = new HashMap<>();
        // A null Long is stored as a null value, unlike reportLong, whose primitive argument
        // always yields a number.
        params.put(decrypt_string.decrypt(new int[] {54816, 68, 85, 82, 65, 84, 73, 79, 78}), value);
        dispatcher.sendEvent(AdEvent.BOXED_LONG, params);
    }

    public void reportText(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[] {13208, 234, 253, 249, 235, 247, 246}), text);
        dispatcher.sendEvent(AdEvent.TEXT_EVENT, params);
    }

    public void reportTextWithTime(String text, long time) {
        Map<String, Object> params = new HashMap<>();
        // text must be non-null, because isEmpty is called on it. Empty text yields a single fixed
        // decoded character; otherwise text is wrapped between a fixed prefix and suffix. In both
        // cases a further fixed string and time, in decimal, are appended.
        String entry = (text.isEmpty() ? decrypt_string.decrypt(new int[]{20719}) : new StringBuilder(decrypt_string.decrypt(new int[] {12200, 216, 218, 199, 222, 193, 204, 205, 218, 149})).append(text).append(decrypt_string.decrypt(new int[] {60107, 240})).toString())
                + decrypt_string.decrypt(new int[] {15468, 9, 20, 28, 5, 30, 13, 24, 5, 3, 2, 40, 25, 30, 13, 24, 5, 3, 2, 81}) + time;
        params.put(decrypt_string.decrypt(new int[] {2128, 53, 40, 36, 97}), entry);
        // reportText also sends AdEvent.TEXT_EVENT, so the map built here is the only thing that
        // sets this call apart.
        dispatcher.sendEvent(AdEvent.TEXT_EVENT, params);
    }

    public void reportInterval(String label, long start, long end, long duration) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[] {16139, 121, 110, 106, 120, 100, 101}), label);
        // The interval is flattened into one string, so start, end and duration never appear as
        // separate numeric values.
        String intervalText = describeInterval(start, end, duration);
        params.put(decrypt_string.decrypt(new int[] {62592, 229, 248, 244, 177}), intervalText);
        dispatcher.sendEvent(AdEvent.INTERVAL, params);
    }

    public void reportFlagAndTime(boolean flag, long time) {
        Map<String, Object> params = new HashMap<>();
        // flag is written as 1 or 0 after a fixed prefix; e.g. true gives the prefix followed by
        // "1".
        String flagText = decrypt_string.decrypt(new int[] {46177, 8, 18, 32, 15, 8, 12, 0, 21, 4, 5, 91}) + (flag ? 1 : 0);
        params.put(decrypt_string.decrypt(new int[] {34886, 35, 62, 50, 119}), flagText);
        // time is stored separately as a boxed Long, not folded into the text.
        params.put(decrypt_string.decrypt(new int[] {10988, 136, 153, 158, 141, 152, 133, 131, 130}), time);
        dispatcher.sendEvent(AdEvent.FLAG_TIME, params);
    }

    public void reportAltPlain() {
        // Sends a null map, as reportPlain does, but under a different AdEvent.
        dispatcher.sendEvent(AdEvent.ALT_PLAIN, null);
    }

    public void reportAltCodeMessage(int code, String message) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[] {60804, 225, 246, 246, 235, 246, 199, 235, 224, 225}), code);
        params.put(decrypt_string.decrypt(new int[] {15022, 220, 203, 207, 221, 193, 192}), message);
        dispatcher.sendEvent(AdEvent.ALT_CODE_MESSAGE, params);
    }

    public void reportAltText(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[] {10521, 107, 124, 120, 106, 118, 119}), text);
        dispatcher.sendEvent(AdEvent.ALT_TEXT, params);
    }

    public void reportAltInterval(String label, long start, long end, long duration) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[] {52084, 6, 17, 21, 7, 27, 26}), label);
        // Formatted exactly as in reportInterval; only the key arrays and the AdEvent differ.
        String intervalText = describeInterval(start, end, duration);
        params.put(decrypt_string.decrypt(new int[] {32263, 98, 127, 115, 54}), intervalText);
        dispatcher.sendEvent(AdEvent.ALT_INTERVAL, params);
    }

    /**
     * The state methods come in pairs: the bare form sends a null map, and the Text form stores
     * its text unmodified under one key.
     */
    public void reportStateC() {
        dispatcher.sendEvent(AdEvent.STATE_C, null);
    }

    public void reportStateCText(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[] {36555, 185, 174, 170, 184, 164, 165}), text);
        dispatcher.sendEvent(AdEvent.STATE_C_TEXT, params);
    }

    public void reportStateD() {
        dispatcher.sendEvent(AdEvent.STATE_D, null);
    }

    public void reportStateDText(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[] {21833, 59, 44, 40, 58, 38, 39}), text);
        dispatcher.sendEvent(AdEvent.STATE_D_TEXT, params);
    }

    public void reportStateE() {
        dispatcher.sendEvent(AdEvent.STATE_E, null);
    }

    public void reportStateEText(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[] {7586, 208, 199, 195, 209, 205, 204}), text);
        dispatcher.sendEvent(AdEvent.STATE_E_TEXT, params);
    }

    /**
     * From here on each method has the same shape: one text argument is stored as given, null
     * included, under one key, and sent with that method's own AdEvent.
     */
    public void reportStateFText(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[] {15228, 14, 25, 29, 15, 19, 18}), text);
        dispatcher.sendEvent(AdEvent.STATE_F_TEXT, params);
    }

    public void reportStateGText(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[] {6024, 250, 237, 233, 251, 231, 230}), text);
        dispatcher.sendEvent(AdEvent.STATE_G_TEXT, params);
    }

    public void reportStateHText(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[] {55933, 15, 24, 28, 14, 18, 19}), text);
        dispatcher.sendEvent(AdEvent.STATE_H_TEXT, params);
    }

    public void reportStateIText(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[] {64989, 175, 184, 188, 174, 178, 179}), text);
        dispatcher.sendEvent(AdEvent.STATE_I_TEXT, params);
    }

    public void reportStateJText(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[] {32661, 231, 240, 244, 230, 250, 251}), text);
        dispatcher.sendEvent(AdEvent.STATE_J_TEXT, params);
    }

    public void reportStateKText(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[] {46076, 142, 153, 157, 143, 147, 146}), text);
        dispatcher.sendEvent(AdEvent.STATE_K_TEXT, params);
    }

    public void reportStateLText(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[] {22070, 68, 83, 87, 69, 89, 88}), text);
        dispatcher.sendEvent(AdEvent.STATE_L_TEXT, params);
    }

    public void reportStateMText(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[] {29467, 105, 126, 122, 104, 116, 117}), text);
        dispatcher.sendEvent(AdEvent.STATE_M_TEXT, params);
    }

    public void reportStateNText(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[] {55419, 9, 30, 26, 8, 20, 21}), text);
        dispatcher.sendEvent(AdEvent.STATE_N_TEXT, params);
    }

    public void reportStateOText(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[] {41269, 71, 80, 84, 70, 90, 91}), text);
        dispatcher.sendEvent(AdEvent.STATE_O_TEXT, params);
    }

    public void reportStatePText(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[] {15180, 62, 41, 45, 63, 35, 34}), text);
        dispatcher.sendEvent(AdEvent.STATE_P_TEXT, params);
    }

    public void reportStateQText(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[] {53301, 71, 80, 84, 70, 90, 91}), text);
        dispatcher.sendEvent(AdEvent.STATE_Q_TEXT, params);
    }

    public void reportStateRText(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[] {56569, 139, 156, 152, 138, 150, 151}), text);
        dispatcher.sendEvent(AdEvent.STATE_R_TEXT, params);
    }

    public void reportStateSText(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[] {32769, 115, 100, 96, 114, 110, 111}), text);
        dispatcher.sendEvent(AdEvent.STATE_S_TEXT, params);
    }

    public void reportStateTText(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[] {30727, 117, 98, 102, 116, 104, 105}), text);
        dispatcher.sendEvent(AdEvent.STATE_T_TEXT, params);
    }

    public void reportStateUText(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[] {19132, 206, 217, 221, 207, 211, 210}), text);
        dispatcher.sendEvent(AdEvent.STATE_U_TEXT, params);
    }

    public void reportStateVText(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[] {45317, 119, 96, 100, 118, 106, 107}), text);
        dispatcher.sendEvent(AdEvent.STATE_V_TEXT, params);
    }
}
