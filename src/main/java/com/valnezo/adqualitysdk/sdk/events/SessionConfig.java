/*
 * Holds per-session settings: source and temp text, a hashed text, a device-id type, an extras
 * map, and enabled, ready and closed flags. The constructor fills in defaults and builds
 * hashedText from a static key table through buildString. Every accessor first advances the static
 * seqCounter/seqIndex pair shared by all instances. In most of them, the parity of the new value
 * decides whether the call returns or throws, so the outcome depends on the order of earlier calls
 * anywhere in the process. Only the hashedText accessors are synchronized.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.common.decrypt_string;
import com.valnezo.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.HashMap;
import java.util.Map;

public final class SessionConfig {
    // Rolling state shared by all instances; its parity decides which branches run.
    private static int seqCounter = 1;
    private static int seqIndex;
    private boolean closed;
    private boolean enabled;
    private Map<String, String> extras;
    private String hashedText;
    private boolean ready;
    /**
     * Stays null until setDeviceIdType is called.
     */
    private ISAdQualityDeviceIdType deviceIdType;
    private String sourceText;
    private String tempText;
    /**
     * Table read by buildString at index shift + i; its seven entries cap shift + length at seven.
     */
    private static char[] keyChars = {53450, 34557, 31932, 53881, 34831, 32719, 54676};
    private static long keySeed = -3457442536816159178L;

    public SessionConfig() {
        String text = decrypt_string.decrypt(new int[]{57616});
        this.sourceText = text;
        // sourceText and tempText start as the same decoded string; a velocity below 65536 shifted
        // right by 16 gives 0, so the table is read from its start.
        this.hashedText = buildString(TextUtils.lastIndexOf(text, '0', 0) + 8, ViewConfiguration.getMinimumFlingVelocity() >> 16, (char) (53380 - TextUtils.getOffsetBefore(text, 0))).intern();
        this.ready = true;
        this.tempText = text;
        this.enabled = false;
        this.extras = new HashMap();
        this.closed = false;
    }

    // Decodes an obfuscated string from the key table.
    private static String buildString(int length, int shift, char mask) {
        // The lock guards the static CounterHolder.counter used as the loop index.
        synchronized (CounterHolder.lock) {
            char[] out = new char[length];
            CounterHolder.counter = 0;
            while (true) {
                int i = CounterHolder.counter;
                if (i >= length) {
                    break;
                }
                // Each char XORs a table entry with the low 16 bits of i * keySeed and with the
                // mask; at i = 0 only entry ^ mask remains.
                out[i] = (char) (keyChars[shift + i] ^ (i * keySeed) ^ mask);
                CounterHolder.counter++;
            }
            return new String(out);
        }
    }

    /**
     * Never throws; closed stays true afterwards, since only the constructor sets it to false.
     */
    public final void close() {
        seqCounter = (seqIndex + 71) % 128;
        this.closed = true;
    }

    public final Map<String, String> getExtras() {
        int next = seqIndex + 89;
        seqCounter = next % 128;
        // From seqIndex 0, next is 89 (odd), so the map is returned; it is the stored map itself,
        // so a caller's edits change it.
        if (next % 2 == 0) {
            throw null;
        }
        return this.extras;
    }

    public final boolean isClosed() {
        int next = seqCounter + 105;
        seqIndex = next % 128;
        // From the initial seqCounter of 1, next is 106 (even), so the flag is returned.
        if (next % 2 != 0) {
            throw null;
        }
        return this.closed;
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        int i = seqCounter;
        // Both writes land in seqIndex; only the second one decides the throw.
        seqIndex = (i + 111) % 128;
        ISAdQualityDeviceIdType type = this.deviceIdType;
        int next = i + 89;
        seqIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return type;
    }

    public final void setSourceText(String value) {
        int next = seqCounter + 71;
        int index = next % 128;
        seqIndex = index;
        // The field is written before either throw, so the new value holds even when the call
        // fails.
        this.sourceText = value;
        if (next % 2 != 0) {
            throw null;
        }
        index += 3;
        seqCounter = index % 128;
        if (index % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{7491, 39, 42, 53, 42, 39, 38, 99, 33, 58, 99, 57, 38, 49, 44}));
        }
    }

    /**
     * Never throws; both writes derive from the same seqIndex, so the second overwrites the first.
     */
    public final boolean isEnabled() {
        int i = seqIndex;
        seqCounter = (i + 19) % 128;
        boolean value = this.enabled;
        seqCounter = (i + 105) % 128;
        return value;
    }

    public final String getSourceText() {
        int i = seqCounter;
        seqIndex = (i + 43) % 128;
        String value = this.sourceText;
        int next = i + 13;
        seqIndex = next % 128;
        // An odd seqCounter + 13 throws ArithmeticException with a decoded message; from
        // seqCounter 1, 14 is even and the text is returned.
        if (next % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{36915, 87, 90, 69, 90, 87, 86, 19, 81, 74, 19, 73, 86, 65, 92}));
        }
        return value;
    }

    public final synchronized String getHashedText() {
        int next = seqCounter + 111;
        int index = next % 128;
        seqIndex = index;
        // An odd seqCounter + 111 throws before the read; otherwise index + 29 decides a second
        // throw.
        if (next % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{34368, 36, 41, 54, 41, 36, 37, 96, 34, 57, 96, 58, 37, 50, 47}));
        }
        String value = this.hashedText;
        index += 29;
        seqCounter = index % 128;
        if (index % 2 == 0) {
            throw null;
        }
        return value;
    }

    public final void setTempText(String value) {
        int i = seqIndex;
        int next = i + 9;
        seqCounter = next % 128;
        // The value is stored first, so it persists even if either parity check then throws.
        this.tempText = value;
        if (next % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{63216, 148, 153, 134, 153, 148, 149, 208, 146, 137, 208, 138, 149, 130, 159}));
        }
        i += 37;
        seqCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public final void setExtras(Map<String, String> map) {
        int next = seqCounter + 21;
        int index = next % 128;
        seqIndex = index;
        // The map is stored as given, and before the parity check, so a throw still leaves it in
        // place.
        this.extras = map;
        if (next % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{19534, 42, 39, 56, 39, 42, 43, 110, 44, 55, 110, 52, 43, 60, 33}));
        }
        index += 51;
        seqCounter = index % 128;
    }

    public final void setEnabled(boolean value) {
        // Never throws.
        int i = seqCounter = (seqIndex + 7) % 128;
        this.enabled = value;
        seqIndex = (i + 85) % 128;
    }

    public final String getTempText() {
        int next = seqCounter + 111;
        seqIndex = next % 128;
        // From seqCounter 1, next is 112 (even), so the text is returned.
        if (next % 2 != 0) {
            throw null;
        }
        return this.tempText;
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType type) {
        int next = seqIndex + 85;
        seqCounter = next % 128;
        this.deviceIdType = type;
        if (next % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{65211, 223, 210, 205, 210, 223, 222, 155, 217, 194, 155, 193, 222, 201, 212}));
        }
    }

    public final synchronized void setHashedText(String value) {
        int i = seqIndex;
        int next = i + 97;
        seqCounter = next % 128;
        if (next % 2 == 0) {
            // Both branches store the value; the even branch then throws NullPointerException.
            this.hashedText = value;
            throw new NullPointerException();
        }
        this.hashedText = value;
        i += 119;
        seqCounter = i % 128;
    }

    public final void setReady(boolean value) {
        int i = seqCounter;
        seqIndex = (i + 67) % 128;
        // The flag is stored before the parity check on seqCounter + 105.
        this.ready = value;
        int next = i + 105;
        seqIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public final boolean isReady() {
        // From seqIndex 0, next is 59 (odd), so the flag is returned.
        int next = seqIndex + 59;
        seqCounter = next % 128;
        boolean value = this.ready;
        if (next % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{56406, 50, 63, 32, 63, 50, 51, 118, 52, 47, 118, 44, 51, 36, 57}));
        }
        return value;
    }
}
