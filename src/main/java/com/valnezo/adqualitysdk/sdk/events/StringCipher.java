/*
 * Encrypts strings to Base64 text and decrypts them back with one symmetric key and a fixed
 * 16-byte IV. The constructor derives the key bytes from a salt and three code strings by
 * password-based derivation, falling back to a message digest, then wraps them in a SecretKeySpec
 * and calls initCiphers. initCiphers builds the paired encrypt and decrypt Cipher objects from one
 * transformation string. encrypt prepends a fixed marker string before encrypting, and decrypt
 * requires that marker at position 0 and strips it. Algorithm, charset and message strings are
 * built at runtime by decodeString, a Feistel pass over keyTable, and by shiftString, a character
 * shift, rotation and optional reversal; both keep loop state in static fields of other classes
 * and hold those classes' locks.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class StringCipher {
    /**
     * Built once in the constructor and must be set before initCiphers runs, because both ciphers
     * are initialized with it.
     */
    private SecretKey secretKey;
    /**
     * Reused by every decrypt call and rebuilt by initCiphers after a failed decryption, which is
     * why the public methods synchronize on this.
     */
    private Cipher decryptCipher;
    /**
     * Shared by both ciphers; assigned once during class initialization.
     */
    private static final byte[] iv;
    private Cipher encryptCipher;

    /**
     * The static initializer calls this before anything else, so keyTable and charOffset are
     * filled before any decodeString or shiftString call; calling it again only reassigns the same
     * values.
     */
    public static void initTables(){
        keyTable = new int[]{-1896214613, 2127242605, -1536685129, -1657588159, -976414816, 1732588032, 161688155
                , -1403771074, -354302858, -217287067, -1657287664, -1068741588, 2096767000, -258481901, 867071361
                , 2066291674, 7280096, 1165247082};

        charOffset = 167;
    }

    /**
     * Eighteen entries: decodeString XORs indexes 0 to 15 in its rounds and 16 and 17 into the
     * final halves, so it needs at least 18.
     */
    private static int[] keyTable;

    /**
     * Subtracted from every character in shiftString after charShift is added, so the net shift
     * per character is charShift minus charOffset.
     */
    private static int charOffset;

    private static int guardState = 1;
    private static int guardNext;

    static {
        initTables();
        // Exactly 16 bytes; IvParameterSpec receives it unchanged in both cipher initializations.
        iv = new byte[]{16, 74, 71, -80, 32, 101, -47, 72, 117, -14, 0, -29, 70, 65, -12, 74};
        int latch = guardNext + 111;
        guardState = latch % 128;
        if (latch % 2 == 0) {
            throw null;
        }
    }

    /**
     * Each pair of ints is one 64-bit block that yields four chars, so keys must have even length,
     * or keys[roundA + 1] goes out of bounds, and length must not exceed twice keys.length. For
     * example, 20 ints give 40 chars and a length of 40 keeps them all.
     */
    private static String decodeString(int[] keys, int length) {
        synchronized (XteaState.lock) {
            int i = 0;
            // Works on a clone, so the reordering done by reverseArray never changes the shared
            // keyTable.
            int[] keyArr = StringCipher.keyTable.clone();
            char[] data = new char[keys.length << 1];
            char[] block = new char[4];
            XteaState.roundA = 0;
            while (XteaState.roundA < keys.length) {
                block[0] = (char) (keys[XteaState.roundA] >> 16);
                block[1] = (char) keys[XteaState.roundA];
                block[2] = (char) (keys[XteaState.roundA + 1] >> 16);
                block[3] = (char) keys[XteaState.roundA + 1];
                // Splitting each int into its high and low 16 bits as unsigned chars and adding
                // them back rebuilds the original int bits, so roundC and roundB are simply the
                // two input ints.
                XteaState.roundC = (block[0] << 16) + block[1];
                XteaState.roundB = (block[2] << 16) + block[3];

                // Feistel rounds driven by the key table
                XteaState.reverseArray(keyArr);
                // Each round XORs the left half with one table entry, XORs the right half with
                // tableMix of the new left, then swaps the halves.
                for (i = 0; i < 16; i++) {
                    XteaState.roundC ^= keyArr[i];
                    XteaState.roundB = XteaState.tableMix(XteaState.roundC) ^ XteaState.roundB;
                    int temp = XteaState.roundB;
                    XteaState.roundB = XteaState.roundC;
                    XteaState.roundC = temp;
                }
                // Undoes the swap from the last round before the final two table entries are XORed
                // in.
                i = XteaState.roundB;
                XteaState.roundB = XteaState.roundC;
                XteaState.roundC = i;
                XteaState.roundB ^= keyArr[16];
                XteaState.roundC ^= keyArr[17];
                block[0] = (char) (XteaState.roundC >>> 16);
                block[1] = (char) XteaState.roundC;
                block[2] = (char) (XteaState.roundB >>> 16);
                block[3] = (char) XteaState.roundB;
                XteaState.reverseArray(keyArr);
                // roundA advances by 2, so block k lands at chars 4k to 4k+3; for example, roundA
                // 2 writes data[4] to data[7].
                data[XteaState.roundA << 1] = block[0];
                data[(XteaState.roundA << 1) + 1] = block[1];
                data[(XteaState.roundA << 1) + 2] = block[2];
                data[(XteaState.roundA << 1) + 3] = block[3];
                XteaState.roundA = XteaState.roundA + 2;
            }
            // Truncates the decoded chars to the requested length, dropping padding in the final
            // block.
            return new String(data, 0, length);
        }
    }


    /**
     * Null codes concatenate as the text null rather than failing, and key length depends on the
     * path taken: 32 bytes from derivation, or the digest's output size on the fallback.
     */
    public StringCipher(byte[] salt, String clientCode, String middleCode, String heuCode) {
        byte[] key;
        final String probe;

        // A decoded one-char string used only as input to platform calls that produce numeric
        // arguments below.
        probe = decrypt_string.decrypt(new int[]{63600});
        try {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            SecretKeyFactory fac = SecretKeyFactory.getInstance(
                    decodeString(new int[]{1280114910, 1420891292, -1865340549, 502981028,
                            -1252897821, -1563289652, -1538229356, -2018333098, -6739012, 207910317,
                            -955188114, -1785488789, 1684180172, -520588770, -792884385, 365993992},
                            28 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern());
            // Derives a 256-bit key from the three codes joined in order, with the given salt and
            // 1024 iterations.
            PBEKeySpec spec = new PBEKeySpec((clientCode + middleCode + heuCode).toCharArray(),
                    salt, 0x400, 256);
            SecretKey tmp = fac.generateSecret(spec);
            key = tmp.getEncoded();
        } catch (GeneralSecurityException gse) {
            // Reports the derivation failure through MonitorLoggingService with two decoded
            // strings, then continues with the digest path instead of failing.
            MonitorLoggingService.forward(decodeString(new int[]{-797859919, 29006907, -364579138, -599361732,
                            -767105784, 962955254, 1878500287, 324931926, -1807945289, -1529637017}
                            , Color.red(0) + 19).intern()
                    , decodeString(new int[]{-1158636369, -682445850, -1986295584, -651027725, -124578501,
                            -1963469623, 414187190, -1644409252, 929283396, 742870093, -1709360850, 2061825394,
                            -1482378200, -108856390, -1852403290, 2091529383, 1509637337, -1427421085,
                            -1467314460, -65279691, 1824829871, 1079424286, -865738892, -1352773047, 432177559,
                            -845127875, 1814619009, 702209289, 1288234021, -1424151640}
                            , 22 + 37).intern());

            // Fall back to a digest of the combined codes
            try {
                MessageDigest digest = MessageDigest
                        .getInstance(decodeString(new int[]{-93192216, 220965352},
                                (android.os.Process.myPid() >> 22) + 3).intern());
                char[] input = (clientCode + middleCode + heuCode).toCharArray();
                // Feeds one byte per char, keeping only the low 8 bits, so 'é' (233) becomes byte
                // -23 and U+0100 hashes the same as U+0000.
                for (int i = 0; i < input.length; i++) {
                    digest.update((byte) input[i]);
                }
                byte[] hash = digest.digest();
                key = hash;
            } catch (NoSuchAlgorithmException innerE) {
                // Construction only fails when both the derivation and the digest algorithm are
                // unavailable.
                throw new RuntimeException(decodeString(new int[]{-702031709, -1014692929, 175812535, -2117623434,
                        1368231396, 650266192, -1695395992, -1593879238, 1261838370, 910808940}
                        , 18 - MotionEvent.axisFromString(probe)).intern(), innerE);
            }
        }
        // Produces the algorithm name for SecretKeySpec from a four-char decoded source, without
        // reversal.
        String transform = shiftString(View.resolveSizeAndState(0, 0, 0) + 2
                , 3 - TextUtils.getCapsMode(probe, 0, 0)
                , 239 - TextUtils.getTrimmedLength(probe)
                , decrypt_string.decrypt(new int[]{5176, 125893, 51, 125889}), false);
        secretKey = new SecretKeySpec(key, transform.intern());
        // Must follow the secretKey assignment, since initCiphers reads it.
        initCiphers();
    }

    /**
     * Requires length no greater than source's length and rotateBy no greater than length;
     * otherwise the array access or arraycopy throws, and a null source with positive length
     * throws NullPointerException. Only the first length chars of source are used.
     */
    private static String shiftString(int rotateBy, int length, int charShift, String source, boolean reverse) {
        char[] chars = source != null ? source.toCharArray() : null;
        // AdInfoCache.index and rotation are static and shared, so this lock keeps concurrent
        // calls from corrupting each other's loop state.
        synchronized (AdInfoCache.lock) {
            char[] suffix = new char[length];
            // Shift every character
            AdInfoCache.index = 0;
            while (AdInfoCache.index < length) {
                AdInfoCache.current = chars[AdInfoCache.index];
                // Char arithmetic wraps modulo 65536; with charShift 239 and charOffset 167, each
                // char rises by 72, so 'A' (65) becomes 137.
                suffix[AdInfoCache.index] = (char) (AdInfoCache.current + charShift);
                suffix[AdInfoCache.index] = (char) (suffix[AdInfoCache.index] - charOffset);
                AdInfoCache.index++;
            }
            // Rotate left
            if (rotateBy > 0) {
                AdInfoCache.rotation = rotateBy;
                char[] rotatedCharacters = new char[length];
                System.arraycopy(suffix, 0, rotatedCharacters, 0, length);
                // Moves the first rotateBy chars to the end and the rest to the front; with length
                // 5 and rotateBy 2, abcde becomes cdeab.
                System.arraycopy(rotatedCharacters, 0, suffix, length - AdInfoCache.rotation
                        , AdInfoCache.rotation);
                System.arraycopy(rotatedCharacters, AdInfoCache.rotation, suffix, 0, length - AdInfoCache.rotation);
            }
            // Reverse
            if (reverse) {
                char[] reversed = new char[length];
                AdInfoCache.index = 0;
                while (AdInfoCache.index < length) {
                    reversed[AdInfoCache.index] = suffix[length - AdInfoCache.index - 1];
                    AdInfoCache.index++;
                }
                suffix = reversed;
            }
            return new String(suffix);
        }
    }

    /**
     * Both ciphers come from the same decoded transformation text, and each gets a new
     * IvParameterSpec over the same iv, so text encrypted by one object decrypts with the other.
     * Runs again after each failed operation so both start from a freshly initialized state.
     */
    private void initCiphers() {
        String transformation = decrypt_string.decrypt(new int[]{31092, 118, 99987, 113, 99969, 99977, 118, 99989,
                99969, 99968, 99969, 99989, 113, 99971, 99975, 109, 84, 111, 98, 98, 103});
        String probe = decrypt_string.decrypt(new int[]{62221});


        try {
            float origin = PointF.length(0.0F, 0.0F);
            // Decodes the transformation with reversal enabled; rotation, length and shift are
            // computed at runtime from platform calls.
            encryptCipher = Cipher.getInstance(shiftString((origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1) + 14,
                    (KeyEvent.getMaxKeyCode() >> 16) + 20, TextUtils.indexOf(probe, '0') + 246, transformation,
                    true).intern());
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
            int decryptRotation = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 14;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            decryptCipher = Cipher.getInstance(shiftString(decryptRotation,
                    21 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 245, transformation, true).intern());
            ivSpec = new IvParameterSpec(iv);
            decryptCipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
        } catch (GeneralSecurityException e) {
            // Wraps any algorithm or key failure in an unchecked exception with a decoded message
            // and keeps the cause.
            throw new RuntimeException(shiftString(TextUtils.indexOf(probe, '0', 0) + 19,
                    21 - (ViewConfiguration.getScrollBarSize() >> 8), 263 - (ViewConfiguration.getEdgeSlop() >> 16),
                    decrypt_string.decrypt(new int[]{56369, 48, 61, 56, 53, 74737, 52, 63, 39, 56, 35, 62, 63, 60,
                            52, 63, 37, 74737, 74723, 74712, 63, 39}), false).intern(), e);
        }
        int latch = guardState + 15;
        guardNext = latch % 128;
        if (latch % 2 != 0) {
            throw null;
        }
    }

    /**
     * Prepends the 40-char marker from decodeString to the input, converts it to bytes with a
     * decoded charset name, encrypts it and Base64-encodes the result.
     */
    public final String encrypt(String str) {

        synchronized (this) {

            int latch = guardState + 53;
            guardNext = latch % 128;
            if (latch % 2 == 0) {
                if (TextUtils.isEmpty(str)) {
                    latch = guardNext + 15;
                    guardState = latch % 128;
                    if (latch % 2 != 0) {
                        return str;
                    }
                    throw null;
                }
                String encrypted;
                try {
                    encrypted = Base64Codec.encode(encryptCipher.doFinal((decodeString(new int[]{2043117472,
                            641829778, 1990519235, 684905461, 1388929520, 1753104975, 490006985, 1687842971,
                            2063337078, -877454261, 1613003732, -293300188, -602252618, -1656518620, 1631285525,
                            1667316604, -1089604707, -1486799041, 1363312622, 1630588962}, 31 + 9 - 0).intern() + str)
                            .getBytes(decodeString(new int[]{905371306, -2106664431, 388150726, 1685793678}, 1 + 4)
                                    .intern())));
                } catch (UnsupportedEncodingException e) {
                    // Rebuilds both ciphers before rethrowing so the next call does not reuse
                    // cipher state left by the failed attempt.
                    initCiphers();
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    throw new RuntimeException(decodeString(new int[]{-702031709, -1014692929, 175812535,
                            -2117623434, 1368231396, 650266192, -1695395992, -1593879238, 1261838370, 910808940},
                            20 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern(), e);
                } catch (GeneralSecurityException e) {
                    initCiphers();
                    throw new RuntimeException(decodeString(new int[]{-702031709, -1014692929, 175812535,
                            -2117623434, 1368231396, 650266192, -1695395992, -1593879238, 1261838370, 910808940},
                            19 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), e);
                }
                latch = guardState + 85;
                guardNext = latch % 128;
                if (latch % 2 == 0) {
                    return encrypted;
                }
                throw null;
            }
            TextUtils.isEmpty(str);
            throw new NullPointerException();
        }
    }

    /**
     * Returns null for null or empty input, unlike encrypt, which returns such input unchanged.
     * Otherwise it Base64-decodes, decrypts, decodes the bytes with the charset name that encrypt
     * uses, checks the marker and returns what follows it.
     */
    public final String decrypt(String str) throws DecryptException {
        synchronized (this) {
            guardState = (guardNext + 71) % 128;
            if (!TextUtils.isEmpty(str)) {
                String plainStr;
                try {

                    // Failures here fall into the cipher-specific catches below, which rebuild the
                    // ciphers before throwing.
                    byte[] plainDecrypted = decryptCipher.doFinal(Base64Codec.decode(str));
                    plainStr = new String(plainDecrypted, decodeString(new int[]{905371306
                            , -2106664431, 388150726, 1685793678},
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5).intern());
                    // The marker must start the plaintext at index 0; finding it later, or not at
                    // all, rejects the input and reports the original ciphertext in the message.
                    if (plainStr.indexOf(decodeString(new int[]{2043117472, 641829778, 1990519235, 684905461,
                            1388929520, 1753104975, 490006985, 1687842971, 2063337078, -877454261, 1613003732,
                            -293300188, -602252618, -1656518620, 1631285525, 1667316604, -1089604707, -1486799041,
                            1363312622, 1630588962}, 20 * 2 - 0).intern()) != 0) {
                        throw new DecryptException(decodeString(new int[]{-842891615, 1282063807, -588598648,
                                61924727, -163463065, 878720347, -1129801317, 1149510841, -821243647, -1077460302,
                                -725633011, 217000206, -1602328741, 1399756679, 81061204, 867510742, 953822853,
                                1329108673, 1153541259, 1732155424},
                                38 - TextUtils.lastIndexOf(decrypt_string.decrypt(new int[]{33984}), '0', 0))
                                .intern() + str);
                    }
                    // Drops exactly the marker's length, 40 chars, so an input that encrypted the
                    // empty string returns an empty string.
                    plainStr = plainStr.substring(decodeString(new int[]{2043117472, 641829778, 1990519235,
                            684905461, 1388929520, 1753104975, 490006985, 1687842971, 2063337078, -877454261,
                            1613003732, -293300188, -602252618, -1656518620, 1631285525, 1667316604, -1089604707,
                            -1486799041, 1363312622, 1630588962}, 10 * 4 - 0).intern().length()
                            , plainStr.length());
                } catch (javax.crypto.AEADBadTagException e) {
                    initCiphers();
                    float complexValue = TypedValue.complexToFloat(0);
                    // Builds the message from the cipher error, a short decoded suffix and the
                    // rejected ciphertext.
                    throw new DecryptException(e.getMessage() +
                            shiftString(Color.argb(0, 0, 0, 0) + 1,
                                    TextUtils.indexOf(decrypt_string.decrypt(new int[]{36873}),
                                            decrypt_string.decrypt(new int[]{62589}), 0, 0) + 1,
                                    (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 225,
                                    decrypt_string.decrypt(new int[]{34778, 218}), false).intern() + str);
                } catch (IllegalBlockSizeException e2) {
                    initCiphers();
                    int rotateBy = 1 - View.MeasureSpec.getMode(0);
                    int length = -ImageFormat.getBitsPerPixel(0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    throw new DecryptException(e2.getMessage() +
                            shiftString(rotateBy, length,
                                    226 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    decrypt_string.decrypt(new int[]{48134, 6}), false).intern() + str);
                } catch (BadPaddingException e3) {
                    initCiphers();
                    String message = e3.getMessage();
                    int rotateBy = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1;
                    int length = TextUtils.getCapsMode(decrypt_string.decrypt(new int[]{56158}), 0, 0) + 1;
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    throw new DecryptException(message +
                            shiftString(rotateBy, length,
                                    226 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                    decrypt_string.decrypt(new int[]{50376, 200}), false).intern() + str);
                } catch (UnsupportedEncodingException uee) {
                    // A missing charset is a setup failure rather than bad input, so it escapes as
                    // unchecked and skips the cipher rebuild.
                    throw new RuntimeException(decodeString(new int[]{-702031709, -1014692929, 175812535,
                            -2117623434, 1368231396, 650266192, -1695395992, -1593879238, 1261838370, 910808940},
                            View.getDefaultSize(0, 0) + 19).intern(), uee);
                }
                guardNext = (guardState + 63) % 128;
                return plainStr;

            } else {
                guardState = (guardNext + 19) % 128;
                return null;
            }
        }
    }

    /**
     * A checked exception for rejected ciphertext. Because it is a non-static inner class, code
     * outside StringCipher needs an enclosing instance to construct one.
     */
    public final class DecryptException extends Exception {
        public DecryptException(String message) {
            super(message);
        }
    }

}
