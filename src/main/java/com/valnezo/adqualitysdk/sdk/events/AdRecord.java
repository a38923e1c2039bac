/*
 * Holds one ad payload with a request id and turns both into a JSON object. The keys for toJson
 * come from decodeString, which builds a string from a slice of charTable shaped by a byte
 * pattern, a rotation, an optional reversal and a shift. The shared ShiftState fields are used
 * only under ShiftState.lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import com.common.decrypt_string;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *广告数据
 *
 */
public final class AdRecord {

    private JSONObject payload;
    private String requestId;

    public AdRecord(JSONObject json) {
        // Without an id, a random UUID string becomes the request id, so each such record gets its
        // own.
        this(json, UUID.randomUUID().toString());
    }

    public AdRecord(JSONObject json, String id) {
        payload = json;
        requestId = id;
    }

    /**
     * JSONException can only come from JSONObject.put; the record's fields are left as they were.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(AdRecord.decodeString(false, new int[]{0, 8, 0, 5}, decrypt_string.decrypt(new int[]{46726, 134, 134, 135, 135, 135, 135, 135, 134})).intern(), payload);
        json.put(AdRecord.decodeString(true, new int[]{8, 4, 89, 1}, decrypt_string.decrypt(new int[]{22916, 132, 133, 133, 132})).intern(), requestId);
        stateIndex = (stateCounter + 105) % 128;
        return json;
    }

    public final String getRequestId() {
        int i = stateIndex + 95;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return requestId;
    }

    public final JSONObject getPayload() {
        stateIndex = (stateCounter + 61) % 128;
        JSONObject json = payload;
        stateCounter = (stateIndex + 57) % 128;
        return json;
    }

    private static int stateIndex = 0;
    private static int stateCounter = 1;
    private static char[] charTable = { ':', '\\', 'R', 'j', 'j', 'h', 'o', 'q', 'g', '\u00c5',
    		'\u00bf', '\u00c8'
    };

    /**
     * Copies params[1] chars of charTable starting at params[0]; params[2] is the shift and
     * params[3] the rotation. A params array shorter than four elements surfaces as
     * IllegalMonitorStateException, and any other failure is rethrown unchanged.
     */
    private static String decodeString(boolean flag, int[] params, String text) {
        try {
            byte[] bytes = text == null ? null : text.getBytes(decrypt_string.decrypt(new int[]{23647, 22, 12, 16, 114, 103, 103, 106, 102, 114, 110}));
            // ShiftState.index is a static loop counter shared with other decoders, so the lock
            // keeps concurrent decodes from stepping on it.
            synchronized (ShiftState.lock) {
                int base;
                int length;
                int shift;
                int rotation;
                try {
                    base = params[0];
                    length = params[1];
                    shift = params[2];
                    rotation = params[3];
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                char[] chars = new char[length];
                System.arraycopy(charTable, base, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    ShiftState.index = 0;
                    char c = (char) 0;
                    while (ShiftState.index < length) {
                        // Each char is doubled, gets one added when the matching byte is 1, and
                        // has the previous result subtracted: chars 10 and 20 with bytes 1 and 0
                        // give 21, then 40 - 21 = 19. bytes must be at least length long.
                        if (bytes[ShiftState.index] == 1) {
                            decoded[ShiftState.index] = (char) (((chars[ShiftState.index] << 1) + 1) - c);
                        } else {
                            decoded[ShiftState.index] = (char) ((chars[ShiftState.index] << 1) - c);
                        }
                        c = decoded[ShiftState.index];
                        ShiftState.index++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (flag) {
                    char[] reversed = new char[length];
                    ShiftState.index = 0;
                    while (ShiftState.index < length) {
                        reversed[ShiftState.index] = chars[(length - ShiftState.index) - 1];
                        ShiftState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every char; params[2] holds the same value as shift.
                if (shift > 0) {
                    ShiftState.index = 0;
                    while (ShiftState.index < length) {
                        chars[ShiftState.index] = (char) (chars[ShiftState.index] - params[2]);
                        ShiftState.index++;
                    }
                }
                String result = new String(chars);
                return result;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // 以非受检方式重新抛出原异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
