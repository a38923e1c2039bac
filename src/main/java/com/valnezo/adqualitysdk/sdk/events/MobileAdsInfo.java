/*
 * Describes the Google Mobile Ads SDK with four things: a name string, a function string,
 * MobileAds as the class to look for, and an ad-unit bridge. Both strings come from a four-lane
 * multiply-and-carry decoder whose state is XORed with three static keys. createBridge first calls
 * isClassPresent to choose between MobileAdsAdUnitData and its Alternate subclass. The static
 * flowCounter and flowMarker decide by parity whether getName, getTargetClass and createBridge
 * throw.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.common.decrypt_string;
import com.google.android.gms.ads.MobileAds;

public final class MobileAdsInfo extends SdkInfo {

    // Counters that only steer the branch checks below
    private static int flowCounter = 1;
    private static char charKey = '\u60a8';
    private static int intKey;
    private static int flowMarker;
    private static long longKey;

    // True when Prode reports it, or when the decoded class name can be loaded
    private static boolean isClassPresent() {
        flowCounter = (flowMarker + 115) % 128;
        boolean renamed;
        try {
            renamed = Prode.isClassRenamed();
        } catch (Throwable e) {
            // A failing Prode check is reported as absent, not propagated.
            return false;
        }
        if (renamed) {
            flowMarker = (flowCounter + 69) % 128;
            return true;
        }
        String probe = decrypt_string.decrypt(new int[]{});
        int shift;
        int defaultSize;
        try {
            // indexOf returns -1 when '0' is missing, which makes shift 0.
            shift = TextUtils.indexOf(probe, '0') + 1;
            // getDefaultSize(0, 0) returns 0, so mask is 0.
            defaultSize = View.getDefaultSize(0, 0);
        } catch (Throwable e) {
            return false;
        }
        char mask = (char) defaultSize;
        String stateSource = decrypt_string.decrypt(new int[]{});
        String data = decrypt_string.decrypt(new int[]{});
        String payloadSource = decrypt_string.decrypt(new int[]{});
        try {
            // Loading the decoded name proves the class is present; any throwable, including
            // ClassNotFoundException, falls through to false.
            Class.forName(decrypt(shift, mask, stateSource, data, payloadSource).intern());
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    private static String decrypt(int shift, char mask, String stateSource, String data, String payloadSource) {
        char[] payloadChars = (char[]) (payloadSource != null ? payloadSource.toCharArray() : payloadSource);
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        char[] stateChars = (char[]) (stateSource != null ? stateSource.toCharArray() : stateSource);

        synchronized (SharedState.lock) {
            // Copies both arrays so that the seed changes below never touch the caller's data;
            // state and payload each need at least four chars.
            char[] state = stateChars.clone();
            char[] payload = payloadChars.clone();
            try {
                state[0] = (char) (mask ^ state[0]);
                payload[2] += (char) shift;
            } catch (Throwable e) {
                // An index error while seeding, for example a payload shorter than three chars, is
                // turned into an IllegalMonitorStateException.
                throw new IllegalMonitorStateException();
            }
            int length = dataChars.length;
            char[] result = new char[length];
            SharedState.counter = 0;
            while (true) {
                int step = SharedState.counter;
                if (step >= length) {
                    return new String(result);
                }
                // Step s mixes state[s % 4] with payload[(s + 2) % 4]. The remainder becomes
                // state[(s + 3) % 4] and the quotient becomes the carry in payload[(s + 3) % 4].
                // At step 0 this reads state[0] and payload[2] and writes lane 3.
                int second = (step + 2) % 4;
                int third = (step + 3) % 4;
                char mixed = SharedState.mixed = (char) ((state[step % 4] * 32718 + payload[second]) % 65535);
                payload[third] = (char) ((state[third] * 32718 + payload[second]) / 65535);
                state[third] = mixed;
                int current = SharedState.counter;
                // longKey and intKey are never assigned in this file, so here only charKey changes
                // the value besides the state.
                result[current] = (char) (int) (dataChars[current] ^ state[third] ^ longKey ^ intKey ^ charKey);
                SharedState.counter = current + 1;
            }
        }
    }

    @Override
    public final String getName() {
        int next = flowCounter + 5;
        flowMarker = next % 128;
        int parity = next % 2;
        String groupName = decrypt_string.decrypt(new int[]{});
        int shift;
        int absoluteGravity;
        if (parity != 0) {
            // An unknown group name yields -1 and a shift of 0 in both branches. Only the gravity
            // differs: 1 for odd next and 0 for even next.
            shift = -1 - android.os.Process.getGidForName(groupName);
            absoluteGravity = Gravity.getAbsoluteGravity(1, 0);
        } else {
            shift = -1 - android.os.Process.getGidForName(groupName);
            absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
        }
        String text = decrypt(shift, (char) absoluteGravity,
                decrypt_string.decrypt(new int[]{}),
                decrypt_string.decrypt(new int[]{}),
                decrypt_string.decrypt(new int[]{})).intern();
        int after = flowCounter + 27;
        flowMarker = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return text;
    }

    @Override
    public final String getFunctions() {
        flowCounter = (flowMarker + 39) % 128;
        // '0' has no mirror character, so getMirror returns it unchanged and the shift is 78065199
        // - 48.
        String text = decrypt(78065199 - AndroidCharacter.getMirror('0'),
                (char) (46605 - TextUtils.lastIndexOf(decrypt_string.decrypt(new int[]{}), '0', 0)),
                decrypt_string.decrypt(new int[]{}),
                decrypt_string.decrypt(new int[]{}),
                decrypt_string.decrypt(new int[]{})).intern();
        flowCounter = (flowMarker + 61) % 128;
        return text;
    }

    @Override
    public final Class getTargetClass() {
        int next = flowCounter + 97;
        flowMarker = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }
        return MobileAds.class;
    }

    @Override
    public final AdUnitData createBridge() {
        int next = flowMarker + 31;
        flowCounter = next % 128;
        // When flowMarker + 31 is even, the probe still runs before the throw.
        if (next % 2 == 0) {
            isClassPresent();
            throw null;
        }
        // Picks the Alternate bridge when the probe succeeds and the plain MobileAdsAdUnitData
        // otherwise; both wrap the same function string.
        if (isClassPresent()) {
            MobileAdsAdUnitData.Alternate data = new MobileAdsAdUnitData.Alternate(getFunctions());
            flowCounter = (flowMarker + 85) % 128;
            return data;
        }
        return new MobileAdsAdUnitData(getFunctions());
    }
}
