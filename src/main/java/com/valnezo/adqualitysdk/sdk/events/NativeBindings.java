/*
 * Resolves lookup names to myTarget SDK classes and exposes a few SDK values to callers. findClass
 * runs two switches: the first compares the name's hash and then the name itself against a decoded
 * string to pick an index, and the second maps that index to a class, or to null when nothing
 * matches. getVersion reads the SDK version through reflection, and getFunctions offers one
 * handler that returns a Reward's type. Decoded strings come from decodeEntry and decodeString,
 * which serialize on the static locks of ShiftState and CharPermuter. The static counters
 * rewardSeedA and rewardSeedB are shared by most methods and change on each call.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.common.decrypt_string;
import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Обёртка для доступа к классам myTarget.
 * Расшифровывает имена динамически.
 */
public final class NativeBindings extends AdUnitData {

    /**
     * Every update stores (other counter + constant) % 128, so both counters stay in 0..127. In
     * three findClass branches the parity of such a sum picks the returned class, so results there
     * depend on the order of earlier calls.
     */
    private static int rewardSeedA = 0;
    private static int rewardSeedB = 1;

    /**
     * Passed to CharPermuter.permuteChars and multiplied per position in decodeString's XOR. Only
     * the low 16 bits survive the char cast.
     */
    private static long keyMask;
    /**
     * Source characters for decodeEntry, which copies the slice starting at tree[0] with length
     * tree[1]. That slice must lie inside this array.
     */
    private static char[] charTable;

    static {
        keyMask = -9112507224635534966L;
        charTable = new char[0];
    }

    /**
     * The script string is only handed to AdUnitData.
     */
    public NativeBindings(String script) {
        super(script);
    }

    /**
     * Returns the class for a lookup name, or null when the name matches no entry.
     */
    @Override
    public final Class findClass(String name) {
        rewardSeedB = (rewardSeedA + 63) % 128;
        // The hash switch narrows the name to one candidate cheaply. The equals check that follows
        // makes sure a hash collision still falls to -1 instead of returning the wrong class.
        int hash = name.hashCode();
        String key = decrypt_string.decrypt(new int[]{});
        // Index starts at 2 because a match in case -1766129765 keeps it unchanged, which maps to
        // MyTargetVersion. Every mismatch sets -1.
        int index = 2;
        // Имя сначала сравнивается по хешу, затем с расшифрованной строкой.
        switch (hash) {
            case -2103294848: {
                // lastIndexOf with start 0 returns 0 when key begins with '0' and -1 otherwise, so
                // the offset is 1 or 0.
                int offset = TextUtils.lastIndexOf(key, '0', 0) + 1;
                if (name.equals(decodeString(decrypt_string.decrypt(new int[]{}), offset).intern())) {
                    rewardSeedB = (rewardSeedA + 109) % 128;
                    index = 9;
                    break;
                }
                index = -1;
                break;
            }
            case -1850459313: {
                float length = PointF.length(0.0F, 0.0F);
                // PointF.length(0, 0) is 0, so the sign expression passes 0.
                if (name.equals(decodeString(decrypt_string.decrypt(new int[]{}), length > 0.0F ? 1 : length == 0.0F ? 0 : -1).intern())) {
                    rewardSeedB = (rewardSeedA + 75) % 128;
                    index = 13;
                    break;
                }
                index = -1;
                break;
            }
            case -1766129765:
                if (name.equals(decodeEntry(true, new int[0], decrypt_string.decrypt(new int[]{})).intern())) {
                    break;
                }
                index = -1;
                break;
            case -1282477456:
                if (name.equals(decodeEntry(true, new int[0], decrypt_string.decrypt(new int[]{})).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -958537051:
                if (name.equals(decodeEntry(true, new int[0], decrypt_string.decrypt(new int[]{})).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case -609786639:
                if (name.equals(decodeEntry(false, new int[0], decrypt_string.decrypt(new int[]{})).intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case -498709917:
                if (name.equals(decodeEntry(true, new int[0], decrypt_string.decrypt(new int[]{})).intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case -393802555:
                if (name.equals(decodeEntry(true, new int[0], decrypt_string.decrypt(new int[]{})).intern())) {
                    rewardSeedA = (rewardSeedB + 79) % 128;
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case 65555862:
                if (name.equals(decodeEntry(true, new int[0], decrypt_string.decrypt(new int[]{})).intern())) {
                    rewardSeedB = (rewardSeedA + 65) % 128;
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case 320151695:
                if (name.equals(decodeEntry(false, new int[0], decrypt_string.decrypt(new int[]{})).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case 421929408:
                if (name.equals(decodeEntry(true, new int[0], decrypt_string.decrypt(new int[]{})).intern())) {
                    rewardSeedB = (rewardSeedA + 95) % 128;
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case 448638071: {
                // Any max key code below 65536 shifts to 0.
                int offset = KeyEvent.getMaxKeyCode() >> 16;
                if (name.equals(decodeString(decrypt_string.decrypt(new int[]{}), offset).intern())) {
                    // Parity picks the class. With rewardSeedB 0, step is 103 (odd), so index 21
                    // has no entry below and the result is null. With rewardSeedB 1, step is 104,
                    // index 16, and the result is CustomParams.
                    int step = rewardSeedB + 103;
                    rewardSeedA = step % 128;
                    index = step % 2 != 0 ? 21 : 16;
                    break;
                }
                index = -1;
                break;
            }
            case 487251537:
                if (name.equals(decodeEntry(true, new int[0], decrypt_string.decrypt(new int[]{})).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 544598087: {
                // Any pid below 4194304 shifts to 0.
                int offset = android.os.Process.myPid() >> 22;
                if (name.equals(decodeString(decrypt_string.decrypt(new int[]{}), offset).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            }
            case 1125320581: {
                long threadTime = SystemClock.currentThreadTimeMillis();
                // A thread time of 0 or more gives sign 1, so the offset is 1 - 1 = 0.
                if (name.equals(decodeString(decrypt_string.decrypt(new int[]{}),
                        1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            }
            case 1146816194: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // A positive elapsed time gives sign 1, so the offset is 0.
                if (name.equals(decodeString(decrypt_string.decrypt(new int[]{}),
                        1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                    // With rewardSeedB 0, step is 89 (odd), giving index 12 and
                    // InterstitialAdListener. With rewardSeedB 1, step is 90, giving index 17 and
                    // MyTargetView.
                    int step = rewardSeedB + 89;
                    rewardSeedA = step % 128;
                    index = step % 2 != 0 ? 12 : 17;
                    break;
                }
                index = -1;
                break;
            }
            case 1413638316: {
                // With reqModes 0, getCapsMode returns 0.
                int capsMode = TextUtils.getCapsMode(key, 0, 0);
                if (name.equals(decodeString(decrypt_string.decrypt(new int[]{}), capsMode).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            }
            case 1955824356: {
                // Any tap timeout below 65536 ms shifts to 0.
                int offset = ViewConfiguration.getTapTimeout() >> 16;
                if (name.equals(decodeString(decrypt_string.decrypt(new int[]{}), offset).intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            }
            case 1982630644: {
                // Color.green(0) is 0.
                int green = Color.green(0);
                if (name.equals(decodeString(decrypt_string.decrypt(new int[]{}), green).intern())) {
                    // With rewardSeedB 0, step is 85 (odd), so index 102 has no entry and the
                    // result is null. With rewardSeedB 1, step is 86, index 6, and the result is
                    // BaseAd.
                    int step = rewardSeedB + 85;
                    rewardSeedA = step % 128;
                    index = step % 2 != 0 ? 102 : 6;
                    break;
                }
                index = -1;
                break;
            }
            case 2040577055: {
                int offset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                if (name.equals(decodeString(decrypt_string.decrypt(new int[]{}), offset).intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            }
            default:
                index = -1;
                break;
        }
        // Indexes 3 and 4 both give MyTargetActivity. Index -1 and any value without a case return
        // null.
        switch (index) {
            case 0: return MyTargetConfig.class;
            case 1: return MyTargetManager.class;
            case 2: return MyTargetVersion.class;
            case 3:
            case 4: return MyTargetActivity.class;
            case 5: return MyTargetActivity.ActivityEngine.class;
            case 6: return BaseAd.class;
            case 7: return VideoData.class;
            case 8: return ImageData.class;
            case 9: return AudioData.class;
            case 10: return BaseInterstitialAd.class;
            case 11: return InterstitialAd.class;
            case 12: return InterstitialAd.InterstitialAdListener.class;
            case 13: return Reward.class;
            case 14: return RewardedAd.class;
            case 15: return RewardedAd.RewardedAdListener.class;
            case 16: return CustomParams.class;
            case 17: return MyTargetView.class;
            case 18:
                // Only this index updates a counter before returning.
                rewardSeedA = (rewardSeedB + 117) % 128;
                return MyTargetView.AdSize.class;
            case 19: return MyTargetView.MyTargetViewListener.class;
            default:
                return null;
        }
    }

    /**
     * tree holds four values: start in charTable, length, an amount subtracted from every char,
     * and a left rotation. The slice goes through three steps in order: an optional bit-difference
     * pass driven by payload bytes, then the rotation, then an optional reversal when dynamicName
     * is set, before the subtraction.
     */
    private static String decodeEntry(boolean dynamicName, int[] tree, String payload) {
        byte[] clearData;
        try {
            // A null payload skips the bit pass. An UnsupportedEncodingException from getBytes is
            // rethrown unwrapped.
            clearData = payload != null ? payload.getBytes(decrypt_string.decrypt(new int[]{})) : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        // ShiftState.counter is a shared static loop index, so the lock keeps concurrent calls
        // from overwriting each other's position.
        synchronized (ShiftState.lock) {
            int count = tree[0];
            int immutableCount = tree[1];
            int shift = tree[2];
            int immutableShift = tree[3];
            char[] originalValuesCopy = new char[immutableCount];
            System.arraycopy(charTable, count, originalValuesCopy, 0, immutableCount);
            // payload needs at least tree[1] bytes, because the loop reads one byte per char.
            if (clearData != null) {
                char[] buffer = new char[immutableCount];
                char previous = '\0';
                // Each char becomes (source << 1) + bit - previous output. For example, sources 40
                // and 50 with bytes 1 and 0 give 81, then 100 - 81 = 19.
                for (ShiftState.counter = 0; ShiftState.counter < immutableCount; ShiftState.counter++) {
                    if (clearData[ShiftState.counter] == 1) {
                        buffer[ShiftState.counter] = (char) ((originalValuesCopy[ShiftState.counter] << 1) + 1 - previous);
                    } else {
                        buffer[ShiftState.counter] = (char) ((originalValuesCopy[ShiftState.counter] << 1) - previous);
                    }
                    previous = buffer[ShiftState.counter];
                }
                originalValuesCopy = buffer;
            }
            // Rotates left by immutableShift. With length 5 and shift 2, [a,b,c,d,e] becomes
            // [c,d,e,a,b].
            if (immutableShift > 0) {
                char[] buffer = new char[immutableCount];
                System.arraycopy(originalValuesCopy, 0, buffer, 0, immutableCount);
                System.arraycopy(buffer, 0, originalValuesCopy, immutableCount - immutableShift, immutableShift);
                System.arraycopy(buffer, immutableShift, originalValuesCopy, 0, immutableCount - immutableShift);
            }
            if (dynamicName) {
                char[] buffer = new char[immutableCount];
                for (ShiftState.counter = 0; ShiftState.counter < immutableCount; ShiftState.counter++) {
                    buffer[ShiftState.counter] = originalValuesCopy[(immutableCount - ShiftState.counter) - 1];
                }
                originalValuesCopy = buffer;
            }
            // The subtraction runs only when tree[2] is positive.
            if (shift > 0) {
                for (ShiftState.counter = 0; ShiftState.counter < immutableCount; ShiftState.counter++) {
                    originalValuesCopy[ShiftState.counter] = (char) (originalValuesCopy[ShiftState.counter] - tree[2]);
                }
            }
            return new String(originalValuesCopy);
        }
    }

    /**
     * Permutes the payload chars with keyMask and tree. It then XORs each char from index 4 onward
     * with one of the first four chars and a position-based mask. The first four chars act only as
     * key material and are dropped from the result.
     */
    private static String decodeString(String payload, int tree) {
        char[] chars = payload != null ? payload.toCharArray() : null;
        // The lock guards CharPermuter's static counters, which serve as loop indexes here.
        synchronized (CharPermuter.lock) {
            chars = CharPermuter.permuteChars(keyMask, chars, tree);
            for (CharPermuter.counterB = 4; CharPermuter.counterB < chars.length; CharPermuter.counterB++) {
                CharPermuter.counterA = CharPermuter.counterB - 4;
                // Char i is XORed with char i % 4 and with (i - 4) * keyMask, truncated to 16
                // bits. The first four chars are never changed, so they stay usable as key
                // material.
                chars[CharPermuter.counterB] = (char) (chars[CharPermuter.counterB] ^ chars[CharPermuter.counterB % 4] ^ (CharPermuter.counterA * keyMask));
            }
            // The permuted array needs at least four chars, or the length passed to the String
            // constructor is negative.
            return new String(chars, 4, chars.length - 4);
        }
    }

    /**
     * Reads the public type field, so a null reward throws NullPointerException.
     */
    private static String readRewardType(Reward reward) {
        rewardSeedA = (87 + rewardSeedB) % 128;
        String t = reward.type;
        rewardSeedB = (123 + rewardSeedA) % 128;
        return t;
    }

    /**
     * Public entry used by the getFunctions handler. It updates both counters around the read.
     */
    public static String rewardType(Reward reward) {
        rewardSeedB = (95 + rewardSeedA) % 128;
        String t = readRewardType(reward);
        rewardSeedA = (125 + rewardSeedB) % 128;
        return t;
    }

    /**
     * Tries to read a static version field first. On any failure it falls back to a cached static
     * method lookup, and it returns null if that also fails.
     */
    @Override
    public final String getVersion() {
        rewardSeedB = (87 + rewardSeedA) % 128;
        String fieldKey = decrypt_string.decrypt(new int[]{});
        String version;
        try {
            // get(null) works because the field is static. The measure spec built from (0, 0) is
            // 0, so the decode offset is 0.
            version = (String) MyTargetVersion.class.getDeclaredField(decodeString(fieldKey, View.MeasureSpec.makeMeasureSpec(0, 0)).intern()).get(null);
        } catch (Exception e) {
            try {
                // The fallback result is returned directly, skipping the counter update below.
                return ReflectionCaches.getInstance().getMethodsCache().lookupStatic(MyTargetVersion.class, decodeEntry(false, new int[0], decrypt_string.decrypt(new int[]{})).intern());
            } catch (Exception e2) {
                return null;
            }
        }
        int step = rewardSeedA + 19;
        rewardSeedB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return version;
    }

    @Override
    public final Map<String, Handler2> getFunctions() {
        // Builds a new map on each call, holding one handler keyed by a decoded name.
        Map<String, Handler2> result = new HashMap();
        result.put(decodeEntry(false, new int[0], decrypt_string.decrypt(new int[]{})).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> value, BridgeContext ctxt) {
                // Expects a Reward at index 0. An empty list throws IndexOutOfBoundsException, and
                // any other element type throws ClassCastException.
                return NativeBindings.rewardType((Reward) value.get(0));
            }
        });
        rewardSeedA = (125 + rewardSeedB) % 128;
        return result;
    }

    // Пробрасывает проверяемое исключение без обёртки.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so a checked exception passes
        // through undeclared. The RuntimeException return type lets callers write "throw
        // sneakyThrow(e)" so the compiler sees the path end.
        throw (T) thrown;
    }

}
