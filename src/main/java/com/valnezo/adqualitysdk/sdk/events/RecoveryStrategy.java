/*
 * Wraps an AdRecord and exposes its JSON payload through ordering, equality, hashing and field
 * accessors. Payload keys are built at run time by decodeString from slices of decodeTable plus a
 * per-call string, then interned before lookup. Ordering compares a long field first and falls
 * back to an int field on ties; equality compares the record's request id, while hashCode uses the
 * payload. Most methods step the static counters stateCounter and stateToggle, which all instances
 * share without locking. getPayload and dispatchEvent lock the instance, and decodeString locks
 * ShiftState.lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import com.common.decrypt_string;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Comparable is raw, so compareTo casts its argument and any other type fails with
 * ClassCastException.
 */
public final class RecoveryStrategy implements Comparable {
    // Counters stepped on every call; their parity picks the branch taken.
    private static int stateCounter;
    private static int stateToggle = 1;
    /**
     * decodeString slices this array by start and length; the caller argument arrays {0,2}, {2,2},
     * {4,4} and {8,3} cover indices 0-1, 2-3, 4-7 and 8-10.
     */
    private static char[] decodeTable = {'9', 's', '\u007f', '\u00f9', '\u0097', '\u012c', '\u0127', '\u0128', '4', 'f', 'l'};
    /**
     * Payload and request id are read through this record on each call; nothing is cached here.
     */
    private AdRecord source;

    public RecoveryStrategy(AdRecord record) {
        this.source = record;
    }

    /**
     * optLong yields 0 when the key is absent or not numeric. The counter parity decides whether
     * decodeString reverses the two-character key, so the key looked up depends on earlier calls.
     */
    private long readLongKey() {
        int n = stateCounter + 109;
        stateToggle = n % 128;
        int n2 = n % 2;
        String string2 = decrypt_string.decrypt(new int[]{44551, 6, 6});
        JSONObject payload;
        String key;
        if (n2 == 0) {
            payload = this.getPayload();
            key = decodeString(false, new int[]{0, 2, 0, 0}, string2);
        } else {
            payload = this.getPayload();
            key = decodeString(true, new int[]{0, 2, 0, 0}, string2);
        }
        long l3 = payload.optLong(key.intern());
        int n3 = stateCounter + 125;
        stateToggle = n3 % 128;
        if (n3 % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{2771, 183, 186, 165, 186, 183, 182, 243, 177,
                    170, 243, 169, 182, 161, 188}));
        }
        return l3;
    }

    /**
     * Secondary ordering that compares instead of subtracting, so values far apart cannot overflow
     * into the wrong sign.
     */
    private int compareByIntKey(RecoveryStrategy recoveryStrategy) {
        stateCounter = (stateToggle + 47) % 128;
        long l = this.readIntKey();
        long l2 = recoveryStrategy.readIntKey();
        if (l < l2) {
            stateCounter = (stateToggle + 45) % 128;
            return -1;
        }
        if (l == l2) {
            stateToggle = (stateCounter + 3) % 128;
            return 0;
        }
        return 1;
    }

    /**
     * Primary ordering; on a tie it defers to the int field, e.g. long keys 5 and 5 with int keys
     * 2 and 7 give -1.
     */
    private int compareByLongKey(RecoveryStrategy recoveryStrategy) {
        long l = this.readLongKey();
        long l2 = recoveryStrategy.readLongKey();
        if (l < l2) {
            stateCounter = (stateToggle + 51) % 128;
            return -1;
        }
        if (l == l2) {
            stateCounter = (stateToggle + 71) % 128;
            return this.compareByIntKey(recoveryStrategy);
        }
        stateToggle = (stateCounter + 31) % 128;
        return 1;
    }

    /**
     * optInt yields 0 for an absent or non-numeric key and is widened to long so both comparisons
     * use the same type.
     */
    private long readIntKey() {
        int n = stateCounter + 41;
        stateToggle = n % 128;
        int n2 = n % 2;
        String string2 = decrypt_string.decrypt(new int[]{14312, 232, 233});
        JSONObject payload;
        String key;
        if (n2 == 0) {
            payload = this.getPayload();
            key = decodeString(false, new int[]{2, 2, 144, 2}, string2);
        } else {
            payload = this.getPayload();
            key = decodeString(true, new int[]{2, 2, 144, 2}, string2);
        }
        long l3 = payload.optInt(key.intern());
        stateCounter = (stateToggle + 71) % 128;
        return l3;
    }

    /**
     * Arrays.asList returns a fixed-size view backed by the JsonKeys array, so writes through the
     * list change that array.
     */
    private static List<String> supportedKeys() {
        stateToggle = (stateCounter + 75) % 128;
        List<String> list = Arrays.asList(JsonKeys.decodedString37);
        stateToggle = (stateCounter + 97) % 128;
        return list;
    }

    @Override
    public final int compareTo(Object object) {
        int n = stateToggle + 63;
        stateCounter = n % 128;
        RecoveryStrategy other = (RecoveryStrategy) object;
        if (n % 2 != 0) {
            this.compareByLongKey(other);
            throw null;
        }
        return this.compareByLongKey(other);
    }

    @Override
    public final boolean equals(Object object) {
        int n = (stateToggle + 57) % 128;
        stateCounter = n;
        if (this == object) {
            stateToggle = (n + 45) % 128;
            n += 7;
            stateToggle = n % 128;
            return true;
        }
        // An exact class check, so null and any other type give false.
        if (object != null && RecoveryStrategy.class == object.getClass()) {
            RecoveryStrategy other = (RecoveryStrategy) object;
            boolean bl = this.getSourceLabel().equals(other.getSourceLabel());
            int n2 = stateToggle + 51;
            stateCounter = n2 % 128;
            if (n2 % 2 != 0) {
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{17121, 133, 136, 151, 136, 133, 132,
                        193, 131, 152, 193, 155, 132, 147, 142}));
            }
            return bl;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (this.getPayload() != null) {
            stateCounter = (stateToggle + 3) % 128;
            return this.getPayload().hashCode();
        }
        stateToggle = (stateCounter + 87) % 128;
        return 0;
    }

    @Override
    public final String toString() {
        stateCounter = (stateToggle + 111) % 128;
        String string2 = this.getPayload().toString();
        int n = stateToggle + 35;
        stateCounter = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        return string2;
    }

    // Builds a key from a slice of decodeTable: {start, length, offset, rotation}.
    private static String decodeString(boolean decodeFully, int[] parsedArgs, String text) {
        try {
            // The bytes of text act as flags: a byte equal to 1 adds one to the doubled character
            // in the first pass.
            byte[] bl = text != null
                    ? text.getBytes(decrypt_string.decrypt(new int[]{22468, 141, 151, 139, 233, 252, 252, 241, 253, 233,
                    245})) : null;
            String result;
            // ShiftState.index is a shared static loop index, so every pass must run under this
            // lock or concurrent decodes would overwrite each other's position.
            synchronized (ShiftState.lock) {
                int start = parsedArgs[0];
                int length = parsedArgs[1];
                int offset = parsedArgs[2];
                int rotation = parsedArgs[3];
                char[] arrc2 = new char[length];
                System.arraycopy(decodeTable, start, arrc2, 0, length);
                if (bl != null) {
                    char[] arrc3 = new char[length];
                    ShiftState.index = 0;
                    char c = '\0';
                    while (true) {
                        int n3 = ShiftState.index;
                        if (n3 >= length) {
                            break;
                        }
                        // Each output is twice the source character, plus the flag, minus the
                        // previous output; e.g. sources 10 and 12 with flags 1 and 0 give 21, then
                        // 24 - 21 = 3.
                        if (bl[n3] == 1) {
                            arrc3[n3] = (char) ((arrc2[n3] << 1) + 1 - c);
                        } else {
                            arrc3[n3] = (char) ((arrc2[n3] << 1) - c);
                        }
                        c = arrc3[n3];
                        ShiftState.index = n3 + 1;
                    }
                    arrc2 = arrc3;
                }
                // Moves the last characters to the front: "abc" with rotation 2 has split 1 and
                // becomes "cab".
                if (rotation > 0) {
                    char[] arrc = new char[length];
                    System.arraycopy(arrc2, 0, arrc, 0, length);
                    int split = length - rotation;
                    System.arraycopy(arrc, 0, arrc2, split, rotation);
                    System.arraycopy(arrc, rotation, arrc2, 0, split);
                }
                // Reverses the characters, so the true and false variants of one slice give
                // mirrored keys.
                if (decodeFully) {
                    char[] arrc = new char[length];
                    ShiftState.index = 0;
                    while (true) {
                        int n = ShiftState.index;
                        if (n >= length) {
                            break;
                        }
                        arrc[n] = arrc2[length - n - 1];
                        ShiftState.index = n + 1;
                    }
                    arrc2 = arrc;
                }
                // Subtracts the offset from every character; char arithmetic wraps modulo 65536,
                // so large offsets such as 190 still give a value.
                if (offset > 0) {
                    ShiftState.index = 0;
                    while (true) {
                        int n = ShiftState.index;
                        if (n >= length) {
                            break;
                        }
                        arrc2[n] -= parsedArgs[2];
                        ShiftState.index = n + 1;
                    }
                }
                result = new String(arrc2);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Supplies the request id that equals compares.
     */
    private String getSourceLabel() {
        int n = stateCounter + 31;
        stateToggle = n % 128;
        if (n % 2 == 0) {
            this.source.getRequestId();
            throw null;
        }
        String string2 = this.source.getRequestId();
        stateToggle = (stateCounter + 13) % 128;
        return string2;
    }

    /**
     * Returns the record's live JSONObject, so callers' changes land in the record.
     */
    public final JSONObject getPayload() {
        synchronized (this) {
            int n = stateToggle + 97;
            stateCounter = n % 128;
            if (n % 2 != 0) {
                this.source.getPayload();
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{10939, 223, 210, 205, 210, 223, 222,
                        155, 217, 194, 155, 193, 222, 201, 212}));
            }
            JSONObject payload = this.source.getPayload();
            stateToggle = (stateCounter + 61) % 128;
            return payload;
        }
    }

    /**
     * optString falls back to an empty string when the four-character key is absent.
     */
    public final String getLabel() {
        stateCounter = (stateToggle + 65) % 128;
        String object = this.getPayload()
                .optString(decodeString(false, new int[]{4, 4, 190, 0},
                decrypt_string.decrypt(new int[]{50159, 239, 239, 238, 238})).intern());
        int n = stateCounter + 55;
        stateToggle = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        return object;
    }

    public final AdRecord getSource() {
        int n = stateCounter = (stateToggle + 27) % 128;
        AdRecord adRecord = this.source;
        int n2 = n + 15;
        stateToggle = n2 % 128;
        if (n2 % 2 == 0) {
            throw null;
        }
        return adRecord;
    }

    /**
     * Under the instance lock, hands the payload, n and the key list to JsonUtils.fillFromKeys;
     * nothing happens when the payload is null.
     */
    public final void dispatchEvent(int n) {
        synchronized (this) {
            stateCounter = (stateToggle + 25) % 128;
            if (this.source.getPayload() != null) {
                int n2 = stateToggle + 73;
                stateCounter = n2 % 128;
                if (n2 % 2 != 0) {
                    JsonUtils.fillFromKeys(this.source.getPayload(), n, RecoveryStrategy.supportedKeys());
                    throw null;
                }
                JsonUtils.fillFromKeys(this.source.getPayload(), n, RecoveryStrategy.supportedKeys());
            }
        }
    }

    /**
     * Writes to the key from slice 8 with rotation 2; parity decides whether it is reversed, so it
     * matches the key getDescription reads only on the unreversed branch. A JSONException is
     * swallowed, leaving the payload unchanged.
     */
    public final void setLabel(String object) {
        int n = stateCounter + 39;
        stateToggle = n % 128;
        int n2 = n % 2;
        String object3 = decrypt_string.decrypt(new int[]{62423, 214, 214, 214});
        try {
            JSONObject payload;
            String key;
            if (n2 == 0) {
                payload = this.getPayload();
                key = decodeString(true, new int[]{8, 3, 0, 2}, object3);
            } else {
                payload = this.getPayload();
                key = decodeString(false, new int[]{8, 3, 0, 2}, object3);
            }
            payload.put(key.intern(), object);
        } catch (JSONException jSONException) {
            // ignored
        }
    }

    /**
     * Unlike getLabel, the explicit null fallback makes an absent key return null.
     */
    public final String getDescription() {
        stateCounter = (stateToggle + 7) % 128;
        String object = this.getPayload()
                .optString(decodeString(false, new int[]{8, 3, 0, 2}, decrypt_string.decrypt(new int[]{15573, 212, 212, 212}))
                .intern(), null);
        int n = stateToggle + 49;
        stateCounter = n % 128;
        if (n % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{49107, 183, 186, 165, 186, 183, 182, 243,
                    177, 170, 243, 169, 182, 161, 188}));
        }
        return object;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
