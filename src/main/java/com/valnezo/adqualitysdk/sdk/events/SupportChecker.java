/*
 * Builds, once at class load, a list of three names and an insertion-ordered, unmodifiable map
 * from decoded string keys to lists of AdCallback checks, then reports which checks find their SDK
 * at run time. Each key and name comes from a decrypt_string table passed through decodeXor or
 * decodeShifted, whose numeric arguments are computed from platform calls. getDetectorMap walks
 * the map and keeps only the checks for which isPresent succeeds. Every public method moves
 * guardCounter or guardMirror, so the parity tests depend on the order of earlier calls.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SupportChecker {

    // Control-flow counters; an unexpected parity aborts the call.
    private static int guardCounter = 1;
    /**
     * Subtracted from every char by decodeShifted; set by initKeys.
     */
    private static int shiftKey;
    /**
     * Multiplied by the position offset in decodeXor to build each char's mask; set by initKeys.
     */
    private static long xorKey;
    /**
     * Fixed-size list of the three decoded names, returned as is by getNames.
     */
    private static List<String> names;
    /**
     * Maps each decoded key to the one or two checks tried for it, in the order the entries were
     * put.
     */
    private static Map<String, List<? extends AdCallback>> detectors;
    /**
     * Partner of guardCounter: methods set one from the other plus a constant, mod 128, so once
     * assigned both stay in 0..127.
     */
    private static int guardMirror;

    static {
        // Must run first, because both decoders read xorKey and shiftKey.
        initKeys();
        String[] classNames = new String[3];
        // complexToFraction with a zero value gives 0, so the sign test below is 0 and
        // classNames[0] is decoded with mode 1.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // Used only as an input to the platform calls that compute decoder arguments below.
        String probe = decrypt_string.decrypt(new int[]{57380});
        String[] encodedNames = {
                decrypt_string.decrypt(new int[]{8730, 67384, 67449, 101246, 117081, 114262, 123399, 72498, 99666,
                        107300, 99982, 114565, 90616, 85940, 80174, 119311, 80384, 125448, 122228}),
                decrypt_string.decrypt(new int[]{4642, 86683, 86746, 77271, 117917, 85977, 83118, 73462, 95453,
                        128647, 73767, 113217, 102519, 72215, 106392, 120812}),
                decrypt_string.decrypt(new int[]{28433, 76483, 76418, 71673, 124150, 127651, 97920, 79517, 117159,
                        102111, 72201, 102954, 77069, 90703, 107965, 130992, 95978, 116700, 82420, 88854})
        };
        // Holds 26 encoded keys, consumed by index 0 to 25 in the same order as the put calls
        // below, one key per entry.
        String[] encodedKeys = {
                decrypt_string.decrypt(new int[]{54577, 76482, 59, 76502, 57, 36}),
                decrypt_string.decrypt(new int[]{40314, 90759, 108, 113, 112, 90791, 118, 117, 90791, 115}),
                decrypt_string.decrypt(new int[]{3638, 71743, 71806, 93783, 91374, 124112, 67386, 112292, 122827,
                        113700, 91056, 70185, 80757}),
                decrypt_string.decrypt(new int[]{39220, 54, 48, 91861, 44, 39, 48, 91863, 52, 57}),
                decrypt_string.decrypt(new int[]{59832, 96556, 96622, 90557, 85602, 127685, 67785, 105532, 117215,
                        122169, 93263, 80036, 77159, 78250, 119773}),
                decrypt_string.decrypt(new int[]{61868, 117725, 117662, 99174, 107639, 89033, 125459, 95788, 90348,
                        94173, 102037, 119478, 99437, 99142, 78103}),
                decrypt_string.decrypt(new int[]{48758, 118391, 118321, 121463, 129986, 101791, 111371, 76187,
                        112301, 92769, 120713, 101635, 86591}),
                decrypt_string.decrypt(new int[]{18373, 208, 201, 193, 112684, 194, 201, 112672}),
                decrypt_string.decrypt(new int[]{5004, 125984, 126054, 123822, 68508, 91428, 101082, 121296, 89622,
                        83989, 126555}),
                decrypt_string.decrypt(new int[]{30022, 92903, 92847, 83319, 99948, 102733, 76819, 87078, 109160,
                        118494, 84158}),
                decrypt_string.decrypt(new int[]{15057, 100735, 100662, 86618, 124726, 117102, 80681, 79169,
                        127574, 77161, 90018}),
                decrypt_string.decrypt(new int[]{16815, 72030, 71959, 124565, 116087, 82663, 102374, 71459, 96725,
                        114008, 125797, 111546, 105816, 86495, 87270, 122416}),
                decrypt_string.decrypt(new int[]{58486, 80761, 80688, 90579, 109665, 69173, 67772, 97844, 79116,
                        106334, 93229, 121530, 119180, 95218, 119731}),
                decrypt_string.decrypt(new int[]{10349, 117266, 117343, 111520, 130825, 104699, 121564, 77146,
                        107459}),
                decrypt_string.decrypt(new int[]{58851, 101902, 101955, 84011, 120082, 117116, 74079, 67398,
                        127583, 76319, 83421, 107470, 71382, 116362}),
                decrypt_string.decrypt(new int[]{60905, 109111, 109178, 95202, 117940, 106981, 72336, 73442,
                        105181, 69152, 97820}),
                decrypt_string.decrypt(new int[]{19337, 94176, 94125, 86210, 125943, 112525, 80294, 80281, 101563,
                        117734, 89396, 105788, 92210}),
                decrypt_string.decrypt(new int[]{50755, 76, 80294, 80318, 72, 75}),
                decrypt_string.decrypt(new int[]{14522, 116563, 116551, 170, 116561, 186, 171, 190, 181, 116550}),
                decrypt_string.decrypt(new int[]{29561, 96958, 97005, 121309, 127873, 70734, 110765, 74202, 77688,
                        122558, 119843}),
                decrypt_string.decrypt(new int[]{64666, 146, 151, 66417, 66407, 159, 157, 145, 66407, 149, 66371,
                        144, 66407}),
                decrypt_string.decrypt(new int[]{34606, 47, 40, 62, 96453, 96470, 41}),
                decrypt_string.decrypt(new int[]{39097, 91988, 91975, 190, 91973, 91975, 190, 180}),
                decrypt_string.decrypt(new int[]{24598, 93005, 92952, 122423, 94451, 121083, 112452, 107168,
                        123864, 118592, 119783, 67129, 67395}),
                decrypt_string.decrypt(new int[]{61852, 126655, 126697, 115362, 128847, 125259, 109514, 75035,
                        119419, 84647, 118614}),
                decrypt_string.decrypt(new int[]{8467, 104341, 104396, 125606, 124973, 79149, 99290, 80505, 69150,
                        78724, 124751})
        };
        classNames[0] = decodeXor(encodedNames[0],
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1).intern();
        classNames[1] = decodeXor(encodedNames[1], 1 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
        classNames[2] = decodeXor(encodedNames[2], -TextUtils.indexOf(probe, '0')).intern();
        // Arrays.asList wraps classNames, so the list cannot grow or shrink.
        names = Arrays.asList(classNames);

        // A LinkedHashMap keeps the put order, so getDetectorMap sees the keys in that order; a
        // decoded key equal to an earlier one would replace that entry instead of adding one.
        Map<String, List<? extends AdCallback>> list = new LinkedHashMap<>();
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the rotation argument is 3; intern makes each key the
        // canonical String instance.
        list.put(decodeShifted(3 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), 5 - KeyEvent.keyCodeFromString(probe),
                125 - KeyEvent.normalizeMetaState(0), encodedKeys[0], true).intern(), listOf(new FirstAdapterCheck()));
        list.put(decodeShifted((ViewConfiguration.getScrollBarSize() >> 8) + 7, TextUtils.lastIndexOf(probe, '0', 0) + 10,
                (KeyEvent.getMaxKeyCode() >> 16) + 135, encodedKeys[1], false).intern(),
                listOf(new SecondAdapterCheck()));
        // Color.alpha(0) is 0, so this key is decoded with mode 1.
        list.put(decodeXor(encodedKeys[2], Color.alpha(0) + 1).intern(), listOf(new ThirdAdapterCheck()));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        list.put(decodeShifted(3 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), 9 - Color.alpha(0),
                KeyEvent.keyCodeFromString(probe) + 132, encodedKeys[3], false).intern(),
                listOf(new FourthAdapterChecks.Primary(), new FourthAdapterChecks.Secondary()));
        list.put(decodeXor(encodedKeys[4], (KeyEvent.getMaxKeyCode() >> 16) + 1).intern(),
                listOf(new BidMachineAdapter()));
        // View.combineMeasuredStates(0, 0) is 0, so the mode is 1.
        list.put(decodeXor(encodedKeys[5], View.combineMeasuredStates(0, 0) + 1).intern(),
                listOf(new ChartboostAdapter()));
        list.put(decodeXor(encodedKeys[6], -MotionEvent.axisFromString(probe)).intern(), listOf(new FacebookAdapter()));
        // Color.red(0) and View.resolveSize(0, 0) are both 0, giving a length of 7 and an offset
        // of 128.
        list.put(decodeShifted(4 - (ViewConfiguration.getJumpTapTimeout() >> 16), Color.red(0) + 7,
                View.resolveSize(0, 0) + 128, encodedKeys[7], true).intern(), listOf(new FairBidAdapter()));
        list.put(decodeXor(encodedKeys[8], -MotionEvent.axisFromString(probe)).intern(),
                listOf(new FiveCorpAdapterInfo()));
        list.put(decodeXor(encodedKeys[9], 1 - TextUtils.getOffsetAfter(probe, 0)).intern(),
                listOf(new HyprMxAdapterInfo()));
        list.put(decodeXor(encodedKeys[10], 1 - TextUtils.getOffsetAfter(probe, 0)).intern(),
                listOf(new InMobiAdapterInfo()));
        float maxVolume = AudioTrack.getMaxVolume();
        list.put(decodeXor(encodedKeys[11], maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1).intern(),
                listOf(new TwelfthAdapterCheck()));
        list.put(decodeXor(encodedKeys[12], (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1).intern(),
                listOf(new IronSourceAdapterInfo()));
        list.put(decodeXor(encodedKeys[13], TextUtils.getOffsetBefore(probe, 0) + 1).intern(),
                listOf(new MaioAdapterInfo()));
        // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so adding 16777217 gives mode 1.
        list.put(decodeXor(encodedKeys[14], Color.rgb(0, 0, 0) + 16777217).intern(),
                listOf(new SdkAdapters.MIntegralAdapter(), new SdkAdapters.MBridgeAdapter()));
        list.put(decodeXor(encodedKeys[15], -TextUtils.indexOf(probe, '0', 0, 0)).intern(),
                listOf(new MolocoAdapter()));
        list.put(decodeXor(encodedKeys[16], 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(),
                listOf(new MyTargetAdapter()));
        int fadeRotation = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        list.put(decodeShifted(fadeRotation, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 4,
                141 - (android.os.Process.myPid() >> 22), encodedKeys[17], false).intern(),
                listOf(new PresageAdapter(), new PresageAdapter.OguryAdapter()));
        list.put(decodeShifted(4 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 9 - TextUtils.indexOf(probe, probe, 0),
                (android.os.Process.myPid() >> 22) + 136, encodedKeys[18], true).intern(), listOf(new HyBidAdapter()));
        long laterCpuTime = android.os.Process.getElapsedCpuTime();
        list.put(decodeXor(encodedKeys[19], laterCpuTime < 0L ? -1 : laterCpuTime == 0L ? 0 : 1).intern(),
                listOf(new SmaatoAdapter()));
        int indexRotation = TextUtils.indexOf(probe, probe) + 3;
        // View.combineMeasuredStates(0, 0) is 0, so the decoded key is 12 chars long.
        int fixedLength = 12 - View.combineMeasuredStates(0, 0);
        float laterMaxVolume = AudioTrack.getMaxVolume();
        list.put(decodeShifted(indexRotation, fixedLength,
                140 - (laterMaxVolume > 0.0F ? 1 : laterMaxVolume == 0.0F ? 0 : -1), encodedKeys[20], true).intern(),
                listOf(new AwesomeAdsAdapter()));
        // Color.green(0) and View.MeasureSpec.getMode(0) are 0, so rotation is 3 and the offset is
        // 140.
        list.put(decodeShifted(3 - Color.green(0), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6,
                140 - View.MeasureSpec.getMode(0), encodedKeys[21], false).intern(), listOf(new TapjoyAdapter()));
        // View.resolveSize(0, 0) is 0, so the rotation is 7.
        list.put(decodeShifted(View.resolveSize(0, 0) + 7, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 7,
                138 - TextUtils.getOffsetAfter(probe, 0), encodedKeys[22], false).intern(), listOf(new GdtAdapter()));
        long laterZoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        list.put(decodeXor(encodedKeys[23], laterZoomTimeout < 0L ? -1 : laterZoomTimeout == 0L ? 0 : 1).intern(),
                listOf(new UnityAdsTarget(), new UnityAdsTarget.UnityAdUnitTarget()));
        list.put(decodeXor(encodedKeys[24], (ViewConfiguration.getJumpTapTimeout() >> 16) + 1).intern(),
                listOf(new VungleAdapterBase.VungleWarrenAdapter(), new VungleAdapterBase.VungleAdsAdapter()));
        list.put(decodeXor(encodedKeys[25], (ViewConfiguration.getWindowTouchSlop() >> 8) + 1).intern(),
                listOf(new MobileAdsTarget()));
        // Wrapped so no caller can add, remove or replace entries after class load.
        detectors = Collections.unmodifiableMap(list);
        // With guardCounter still at its initial 1, next is 124, which is even, so class loading
        // completes and guardMirror becomes 124.
        int next = guardCounter + 123;
        guardMirror = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Sets the two keys read by decodeXor and decodeShifted; the static block calls it before any
     * decoding.
     */
    public static void initKeys() {
        xorKey = -3797466717238892259L;
        shiftKey = 35;
    }

    // Shifts each char, then optionally rotates left by `rotation` and reverses.
    private static String decodeShifted(int rotation, int length, int offset, String encoded, boolean reverse) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (ShiftCipherState.lock) {
            // Only the first length chars of encoded are read, so encoded must hold at least that
            // many; the lock keeps concurrent calls from sharing the index.
            char[] decoded = new char[length];
            ShiftCipherState.index = 0;
            while (true) {
                int index = ShiftCipherState.index;
                if (index >= length) {
                    break;
                }
                ShiftCipherState.current = chars[index];
                // Each output char is the input char plus offset minus shiftKey, kept to 16 bits;
                // for example 'A' (65) with offset 128 gives 65 + 128 - 35 = 158.
                decoded[ShiftCipherState.index] = (char) (ShiftCipherState.current + offset);
                int position = ShiftCipherState.index;
                decoded[position] -= shiftKey;
                ShiftCipherState.index = position + 1;
            }
            // A rotation of 0 or less leaves the order unchanged; a positive rotation must not
            // exceed length.
            if (rotation > 0) {
                ShiftCipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int amount = ShiftCipherState.rotation;
                // The first amount chars move to the end and the rest move to the front, so
                // "abcde" with rotation 2 becomes "cdeab".
                System.arraycopy(copy, 0, decoded, length - amount, amount);
                int start = ShiftCipherState.rotation;
                System.arraycopy(copy, start, decoded, 0, length - start);
            }
            // Reversal comes after rotation, so the "cdeab" example ends as "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                ShiftCipherState.index = 0;
                while (true) {
                    int index = ShiftCipherState.index;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = decoded[length - index - 1];
                    index++;
                    ShiftCipherState.index = index;
                }
                decoded = reversed;
            }
            return new String(decoded);
        }
    }

    public static List<String> getNames() {
        // Reads guardMirror once, so both counter updates below start from the same value.
        int mirror = guardMirror;
        guardCounter = (mirror + 121) % 128;
        List<String> result = names;
        int next = mirror + 93;
        guardCounter = next % 128;
        // If the previous guardMirror plus 93 is even the call throws instead of returning; with
        // guardMirror at 124 the sum is 217, so the list is returned and guardCounter ends at 89.
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    public static List<AdCallback> getChecks() {
        // Builds a new list with the same three checks on every call; Arrays.asList makes it
        // fixed-size.
        List<AdCallback> checks = Arrays.asList(new AdCallback[]{new IronSourceAdapter(), new QualityInfo(),
                new IronSourceAdQualityInfo()});
        int next = guardCounter + 111;
        guardMirror = next % 128;
        // With guardCounter at 1 the sum is 112, even, so the list is returned.
        if (next % 2 != 0) {
            throw null;
        }
        return checks;
    }

    public static AdCallback createCheck() {
        // Unlike the other accessors there is no parity test here; the call only advances
        // guardCounter.
        GenericCheck check = new GenericCheck();
        guardCounter = (guardMirror + 113) % 128;
        return check;
    }

    // The first four chars of the prepared buffer mask the rest.
    private static String decodeXor(String encoded, int mode) {
        // mode is passed only to XorCipherState.prepare, and the result has four chars fewer than
        // the buffer prepare returns.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (XorCipherState.lock) {
            char[] buffer = XorCipherState.prepare(xorKey, chars, mode);
            XorCipherState.index = 4;
            while (true) {
                int index = XorCipherState.index;
                if (index >= buffer.length) {
                    return new String(buffer, 4, buffer.length - 4);
                }
                index -= 4;
                XorCipherState.offset = index;
                int position = XorCipherState.index;
                // The long product means the mask mixes in (position - 4) * xorKey, and the cast
                // keeps only the low 16 bits; position 5, for example, XORs with buffer[1] and
                // with 1 * xorKey.
                buffer[position] = (char) (buffer[position] ^ buffer[position % 4] ^ XorCipherState.offset * xorKey);
                XorCipherState.index++;
            }
        }
    }

    private static List<? extends AdCallback> listOf(AdCallback... checks) {
        // With guardCounter at its initial 1 the sum is 16, even, so the list is returned and
        // guardMirror becomes 16.
        int next = guardCounter + 15;
        guardMirror = next % 128;
        // Arrays.asList wraps the varargs array, giving a fixed-size list in argument order.
        List<? extends AdCallback> result = Arrays.asList(checks);
        if (next % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{7525, 1, 12, 19, 12, 1, 0, 69, 7, 28, 69,
                    31, 0, 23, 10}));
        }
        return result;
    }

    public static Map<String, List<AdCallback>> getDetectorMap() {
        // Copying the key set keeps the walk independent of the map while the result is built.
        List<String> detectorNames = new ArrayList<>(detectors.keySet());
        // The result is a HashMap, so it does not keep the key order of detectors, and each call
        // returns a new mutable map.
        Map<String, List<AdCallback>> result = new HashMap<>();
        for (String entry : detectorNames) {
            int next = guardMirror + 25;
            guardCounter = next % 128;
            List<? extends AdCallback> all = detectors.get(entry);
            // The parity test runs before the null check for every key, so one bad sum aborts the
            // whole call.
            if (next % 2 == 0) {
                throw null;
            }
            if (all != null) {
                List<AdCallback> filtered = new ArrayList<>();
                guardMirror = (guardCounter + 1) % 128;
                // Checks keep their listed order, and only those that isPresent accepts are added.
                for (AdCallback checker : all) {
                    guardCounter = (guardMirror + 53) % 128;
                    if (isPresent(checker)) {
                        guardMirror = (guardCounter + 73) % 128;
                        filtered.add(checker);
                        guardCounter = (guardMirror + 23) % 128;
                    }
                }
                // A key whose checks all fail isPresent still appears, mapped to an empty list.
                result.put(entry, filtered);
            }
        }
        guardCounter = (guardMirror + 9) % 128;
        return result;
    }

    public static boolean isPresent(AdCallback checker) {
        guardCounter = (guardMirror + 7) % 128;
        try {
            // When Prode.isClassRenamed() is false, presence means the class named by getSdkName
            // can be loaded; Class.forName also initializes that class.
            if (!Prode.isClassRenamed()) {
                Class.forName(checker.getSdkName());
                return true;
            }
            // In the other case, presence means getNetworkClass returns without throwing; its
            // return value is not used.
            checker.getNetworkClass();
        } catch (Throwable e) {
            return false;
        }
        guardCounter = (guardMirror + 119) % 128;
        return true;
    }

    public static String key() {
        int next = guardCounter + 67;
        guardMirror = next % 128;
        int mode;
        // An odd sum decodes with mode 0; an even sum uses 1 minus the high 16 bits of the
        // jump-tap timeout.
        if (next % 2 != 0) {
            int scaledTimeout = ViewConfiguration.getJumpTapTimeout() / 71;
            mode = 0;
        } else {
            mode = 1 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        }
        // The table is decoded again on every call, and intern returns the same String instance
        // each time the decoded text matches.
        String value = decodeXor(decrypt_string.decrypt(new int[]{26103, 121242, 121307, 87546, 123275, 66607, 81027,
                78816, 81677, 97679, 88071, 104268, 121744, 102667, 124844, 129729, 98417, 79028, 66534, 89721}),
                mode).intern();
        guardMirror = (guardCounter + 99) % 128;
        return value;
    }
}
