/*
 * Exposes Ogury ad classes and two listener-setting operations to the WebBridge base through a
 * string-keyed handler map and a name-to-class lookup. getHandlers builds a map with two entries
 * whose keys are computed at run time from encoded text by transformString or decodeString; each
 * handler casts its first two arguments to an ad and a listener and forwards them to the matching
 * public setter, which calls setListener on the ad through a private helper. resolveClass switches
 * on the hash code of the requested name, confirms the match with equals against a decoded name,
 * and turns the resulting index into one of the Ogury classes. getSdkVersion asks the Ogury SDK
 * for its version and falls back to null if that call throws. The static counters flowState and
 * flowCounter are shared by many of the methods and rewritten without synchronization.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;
import com.ogury.ad.OguryInterstitialAd;
import com.ogury.ad.OguryInterstitialAdListener;
import com.ogury.ad.OguryReward;
import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;
import com.ogury.ad.interstitial.ui.InterstitialActivity;
import com.ogury.sdk.Ogury;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OguryBridge extends WebBridge {
    /**
     * Subtracted from every char in transformString on top of the per-call shift n3, so the net
     * shift per char is n3 - 110.
     */
    private static int shiftOffset = 110;
    private static int flowCounter = 1;
    /**
     * Passed to PackageNameProbe.decode and also multiplied into each XOR step of decodeString, so
     * both stages depend on it.
     */
    private static long decodeKey = -477283186974895620L;
    /**
     * Paired with flowCounter; each updating method derives one from the other plus a constant,
     * reduced modulo 128.
     */
    private static int flowState;

    public OguryBridge(String checkUrl) {
        super(checkUrl);
    }

    // Decodes an obfuscated string with a position-dependent XOR key; the first four chars are the key prefix.
    private static String decodeString(String str, int seed) {
        char[] chars = str != null ? str.toCharArray() : null;
        // The loop uses static counters on PackageNameProbe as its index, so the lock keeps
        // concurrent callers from interleaving.
        synchronized (PackageNameProbe.lock) {
            char[] decoded = PackageNameProbe.decode(decodeKey, chars, seed);
            // Starting at index 4 leaves the first four chars untouched as the key; the result
            // drops them.
            PackageNameProbe.counterB = 4;
            while (true) {
                int position = PackageNameProbe.counterB;
                if (position >= decoded.length) {
                    return new String(decoded, 4, decoded.length - 4);
                }
                position -= 4;
                PackageNameProbe.counterA = position;
                int current = PackageNameProbe.counterB;
                // Each char is XORed with the key char at position % 4 and with (position - 4) *
                // decodeKey, truncated to 16 bits; at position 5 that is decoded[1] and 1 *
                // decodeKey.
                decoded[current] = (char) (int) (decoded[current] ^ decoded[current % 4]
                        ^ PackageNameProbe.counterA * decodeKey);
                PackageNameProbe.counterB++;
            }
        }
    }

    /**
     * Only called from setInterstitialListener; it installs the listener on the given ad.
     */
    private static void applyInterstitialListener(OguryInterstitialAd ad, OguryInterstitialAdListener listener) {
        int state = flowState + 53;
        flowCounter = state % 128;
        ad.setListener(listener);
        if (state % 2 == 0) {
            throw null;
        }
    }

    // Shifts each char, optionally rotates the array by n1 places and optionally reverses it.
    private static String transformString(int n1, int n2, int n3, String str, boolean reverse) {
        char[] chars = str != null ? str.toCharArray() : null;
        // Shares static counters on SyncCounters as loop state, so all transforms run one at a
        // time under this lock.
        synchronized (SyncCounters.lock) {
            // The output has n2 chars, so str must hold at least n2 chars or the read below goes
            // out of bounds.
            char[] cArr = new char[n2];
            SyncCounters.counterB = 0;
            while (true) {
                int index = SyncCounters.counterB;
                if (index >= n2) {
                    break;
                }
                SyncCounters.counterA = chars[index];
                // With n3 = 215 the net change is 215 - 110 = +105 per char, wrapping within the
                // 16-bit char range.
                cArr[SyncCounters.counterB] = (char) (SyncCounters.counterA + n3);
                int next = SyncCounters.counterB;
                cArr[next] -= shiftOffset;
                SyncCounters.counterB = next + 1;
            }
            // Rotates left by n1, which must not exceed n2: with n2 = 5 and n1 = 2, "abcde"
            // becomes "cdeab".
            if (n1 > 0) {
                SyncCounters.counterC = n1;
                char[] cArr2 = new char[n2];
                System.arraycopy(cArr, 0, cArr2, 0, n2);
                int rotation = SyncCounters.counterC;
                System.arraycopy(cArr2, 0, cArr, n2 - rotation, rotation);
                int rotationAgain = SyncCounters.counterC;
                System.arraycopy(cArr2, rotationAgain, cArr, 0, n2 - rotationAgain);
            }
            // Reversal runs after the rotation, so the "cdeab" above would become "baedc".
            if (reverse) {
                char[] cArr3 = new char[n2];
                SyncCounters.counterB = 0;
                while (true) {
                    int index = SyncCounters.counterB;
                    if (index >= n2) {
                        break;
                    }
                    cArr3[index] = cArr[n2 - index - 1];
                    index++;
                    SyncCounters.counterB = index;
                }
                cArr = cArr3;
            }
            return new String(cArr);
        }
    }

    /**
     * Public entry used by the rewarded handler in getHandlers; it updates flowState and delegates
     * to applyRewardedListener.
     */
    public static void setRewardedListener(OguryRewardedAd ad, OguryRewardedAdListener listener) {
        int state = flowCounter + 67;
        flowState = state % 128;
        applyRewardedListener(ad, listener);
        if (state % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{37130, 110, 99, 124, 99, 110, 111, 42, 104,
                    115, 42, 112, 111, 120, 101}));
        }
    }

    /**
     * Public entry used by the interstitial handler in getHandlers; it updates flowCounter and
     * delegates to applyInterstitialListener.
     */
    public static void setInterstitialListener(OguryInterstitialAd ad, OguryInterstitialAdListener listener) {
        int state = flowState + 119;
        flowCounter = state % 128;
        applyInterstitialListener(ad, listener);
        if (state % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{46699, 15, 2, 29, 2, 15, 14, 75, 9, 18, 75,
                    17, 14, 25, 4}));
        }
    }

    private static void applyRewardedListener(OguryRewardedAd ad, OguryRewardedAdListener listener) {
        int state = flowCounter + 37;
        flowState = state % 128;
        ad.setListener(listener);
        if (state % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{49921, 101, 104, 119, 104, 101, 100, 33, 99,
                    120, 33, 123, 100, 115, 110}));
        }
    }

    @Override
    public final Map<String, WebBridge.Handler2> getHandlers() {
        // A new map is built on each call, so every caller gets its own handler set.
        Map<String, WebBridge.Handler2> handlers = new HashMap<>();
        // The key is rebuilt from encoded text with length, shift and rotation arguments taken
        // from platform calls plus constants, then interned so equal keys share one instance.
        handlers.put(transformString(11 - TextUtils.lastIndexOf(decrypt_string.decrypt(new int[]{56821}), '0', 0),
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 25, ImageFormat.getBitsPerPixel(0) + 215,
                decrypt_string.decrypt(new int[]{60097, 70968, 197, 70936, 70973, 70949, 192, 202, 205, 70972, 199,
                70972, 203, 202, 70972, 205, 70944, 199, 205, 70972, 203, 202, 205, 192, 205, 192}), false).intern(),
                new WebBridge.Handler2() {
            // Expects the ad at index 0 and its listener at index 1; fewer or wrongly typed
            // arguments raise an exception here, and the context is not used.
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                OguryBridge.setInterstitialListener((OguryInterstitialAd) args.get(0),
                        (OguryInterstitialAdListener) args.get(1));
                return null;
            }
        });
        // Time since boot is positive in practice, so Long.compare returns 1 and the decode seed
        // below becomes 0.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        handlers.put(decodeString(decrypt_string.decrypt(new int[]{57775, 102241, 94243, 102162, 74170, 117429, 114238,
                116980, 125368, 98992, 92473, 84888, 95758, 65765, 102810, 88709, 118285, 88277, 88483, 70296, 99887,
                102613, 66042, 109295, 89673, 125091}), Long.compare(elapsedRealtime, 0L) - 1)
                .intern(), new WebBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                // Same contract as the interstitial handler, but for rewarded ads and their
                // listeners.
                OguryBridge.setRewardedListener((OguryRewardedAd) args.get(0), (OguryRewardedAdListener) args.get(1));
                return null;
            }
        });
        flowState = (flowCounter + 49) % 128;
        return handlers;
    }

    @Override
    public final Class resolveClass(String className) {
        // The hash only narrows the candidates; each case still checks equals so a colliding name
        // is not accepted. A null name throws here.
        int hashCode = className.hashCode();
        // Starts at 3 because the 1789379091 case breaks on a match without assigning, which
        // leaves 3 and returns OguryInterstitialAd.
        int match = 3;
        // A one-char string that several cases feed into TextUtils calls to derive their transform
        // arguments.
        String seed = decrypt_string.decrypt(new int[]{11138});
        switch (hashCode) {
            case -1704786309:
                if (className.equals(transformString(5 - (ViewConfiguration.getScrollBarSize() >> 8),
                        19 - TextUtils.lastIndexOf(seed, '0'),
                        TextUtils.lastIndexOf(seed, '0', 0, 0) + 217,
                        decrypt_string.decrypt(new int[]{32034, 42, 99033, 40, 38, 99069, 45, 40, 99037, 46, 99037, 40,
                        99035, 99061, 32, 99029, 99037, 40, 99037, 40, 43}), true).intern())) {
                    flowState = (flowCounter + 41) % 128;
                    match = 1;
                    break;
                }
                // A name with a known hash that fails equals gets -1, which the second switch
                // turns into null.
                match = -1;
                break;
            case -734879533:
                if (className.equals(transformString(11 - TextUtils.indexOf(seed, seed, 0),
                        11 - Gravity.getAbsoluteGravity(0, 0),
                        Drawable.resolveOpacity(0, 0) + 214,
                        decrypt_string.decrypt(new int[]{37920, 93127, 93151, 45, 42, 49, 93130, 93149, 47, 93145, 42,
                        93148}), false).intern())) {
                    flowCounter = (flowState + 55) % 128;
                    match = 7;
                    break;
                }
                match = -1;
                break;
            case 76142724:
                {
                    int rotation = (ViewConfiguration.getWindowTouchSlop() >> 8) + 3;
                    // Linux caps process ids below 2^22, so the shift gives 0 and the length is 5.
                    int length = 5 - (android.os.Process.myPid() >> 22);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // Long.compare returns -1, 0 or 1, so the char shift passed is between 215 and
                    // 217.
                    if (className.equals(transformString(rotation, length,
                            Long.compare(packedPositionForGroup, 0L) + 216,
                            decrypt_string.decrypt(new int[]{55335, 44, 75738, 75714, 40, 47}), true).intern())) {
                        match = 2;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 82913255:
                {
                    // The fling velocity shifted right by 16 bits is the decode seed handed to
                    // decodeString.
                    int decodeSeed = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                    if (className.equals(decodeString(decrypt_string.decrypt(new int[]{45049, 90141, 80456, 90194,
                            93139, 130709, 109295, 75668, 107501, 112286, 89368, 89961, 90873, 126872, 121830, 93875,
                            121545, 112548, 70640, 75449, 103116, 98225, 84917, 106180, 84625, 67524, 99223, 87748,
                            66216, 118739, 80817, 69362}), decodeSeed).intern())) {
                        flowCounter = (flowState + 83) % 128;
                        match = 4;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 186993737:
                {
                    int decodeSeed = ViewConfiguration.getFadingEdgeLength() >> 16;
                    if (className.equals(decodeString(decrypt_string.decrypt(new int[]{19171, 97555, 79041, 97628,
                            91482, 128231, 100001, 80538, 109951, 113895, 87914, 95015, 85684, 127634, 120175, 91350,
                            128662, 109223, 73036, 76998, 114351, 90810, 83214, 103590, 91894, 72397, 101640, 89264}),
                            decodeSeed).intern())) {
                        flowState = (flowCounter + 99) % 128;
                        match = 6;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 1169123445:
                if (className.equals(transformString(Color.alpha(0) + 5, MotionEvent.axisFromString(seed) + 16,
                        Color.green(0) + 210,
                        decrypt_string.decrypt(new int[]{25201, 113, 112, 113, 105900, 113, 105882, 114, 96, 127, 100,
                        105887, 112, 98, 105868, 127}), false).intern())) {
                    match = 5;
                    break;
                }
                match = -1;
                break;
            case 1789379091:
                if (className.equals(transformString(16 - Color.argb(0, 0, 0, 0),
                        (ViewConfiguration.getScrollBarSize() >> 8) + 19,
                        (ViewConfiguration.getEdgeSlop() >> 16) + 213,
                        decrypt_string.decrypt(new int[]{39035, 92033, 121, 118, 121, 118, 119, 112, 92037, 118, 124,
                        92057, 105, 112, 117, 123, 92051, 92038, 92065, 126}), true).intern())) {
                    // No match assignment here, so the initial 3 remains.
                    flowState = (flowCounter + 67) % 128;
                    break;
                }
                match = -1;
                break;
            case 1866202823:
                if (className.equals(transformString((ViewConfiguration.getScrollBarSize() >> 8) + 11,
                        TextUtils.lastIndexOf(seed, '0', 0) + 50, 210 - TextUtils.indexOf(seed, '0', 0, 0),
                        decrypt_string.decrypt(new int[]{2205, 153, 128865, 154, 128833, 128867, 146, 153, 140, 153,
                        146, 137, 128867, 151, 149, 128852, 151, 159, 141, 144, 137, 128852, 128865, 128866, 128852,
                        153, 148, 146, 157, 144, 147, 146, 153, 146, 153, 128865, 154, 128852, 141, 153, 128852, 128889,
                        148, 146, 157, 144, 147, 146, 153, 146}), false).intern())) {
                    match = 0;
                    break;
                }
                match = -1;
                break;
            default:
                match = -1;
                break;
        }
        // Maps the index to a class; 0 and 1 both resolve to InterstitialActivity, and -1 means
        // the name is not recognized.
        switch (match) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
                return Ogury.class;
            case 3:
                return OguryInterstitialAd.class;
            case 4:
                return OguryInterstitialAdListener.class;
            case 5:
                return OguryRewardedAd.class;
            case 6:
                return OguryRewardedAdListener.class;
            case 7:
                return OguryReward.class;
            default:
                return null;
        }
    }

    @Override
    public final String getSdkVersion() {
        flowState = (flowCounter + 21) % 128;
        String sdkVersion;
        // Catching Throwable also covers linkage errors, so a missing or failing Ogury SDK yields
        // null instead of an exception.
        try {
            sdkVersion = Ogury.getSdkVersion();
        } catch (Throwable e) {
            return null;
        }
        // Reached only when the version call succeeded; the counter is updated before returning
        // its value.
        flowState = (flowCounter + 61) % 128;
        return sdkVersion;
    }
}
