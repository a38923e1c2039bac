/*
 * Holds the settings of a class filter (a target class, depth, enabled switch, matched and ignored
 * class lists and position) and a Builder that changes them through string-named calls.
 * Builder.invoke turns a method name and an argument list into one of its private setters. Each
 * setter writes into the single ClassFilter made when the builder is created. build hands back
 * that same object, so later builder calls still change it. Every setter also updates at least one
 * of two static counters shared by all builders. On some counter values, several setters store
 * their value and then throw instead of returning.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends MediaState, whose reset runs first inside this class's reset, so inherited state is
 * cleared along with the filter fields.
 */
public class ClassFilter extends MediaState {

    private Class targetClass;
    private int depth;
    private boolean enabled;
    /**
     * Created once by the instance initializer and afterwards only appended to or cleared, never
     * reassigned, so a reference handed out earlier stays current.
     */
    private List<Class> matchedClasses;
    /**
     * Unlike matchedClasses, this list is stored by reference exactly as given and is set back to
     * null by reset.
     */
    private List<Class> ignoredClasses;
    /**
     * Starts as -1 after every reset.
     */
    private int position;

    {
        // Runs before the constructor body, so the list already exists when the constructor's
        // reset calls clear on it.
        matchedClasses = new ArrayList<>();
    }

    public ClassFilter() {
        // Sets each field to an explicit default rather than the Java zero values, so enabled
        // starts true and position starts -1.
        reset();
    }

    /**
     * The static setters take the filter as a parameter so the nested Builder can write its
     * private fields; each returns the value it stored.
     */
    public static int setDepth(ClassFilter filter, int depth) {
        filter.depth = depth;
        return depth;
    }

    /**
     * Returns the live list, so adding to it changes the filter directly.
     */
    public static List getMatchedClasses(ClassFilter filter) {
        return filter.matchedClasses;
    }

    public static boolean setEnabled(ClassFilter filter, boolean enabled) {
        filter.enabled = enabled;
        return enabled;
    }

    public static int setPosition(ClassFilter filter, int position) {
        filter.position = position;
        return position;
    }

    public static Class setTargetClass(ClassFilter filter, Class targetClass) {
        filter.targetClass = targetClass;
        return targetClass;
    }

    public static List setIgnoredClasses(ClassFilter filter, List list) {
        filter.ignoredClasses = list;
        return list;
    }

    public final Class getTargetClass() {
        return this.targetClass;
    }

    public final int getDepth() {
        return this.depth;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Returns the list itself, so a caller that modifies it modifies the filter.
     */
    public final List<Class> getMatchedClasses() {
        return this.matchedClasses;
    }

    public final List<Class> getIgnoredClasses() {
        return this.ignoredClasses;
    }

    public final int getPosition() {
        return this.position;
    }

    @Override
    public final void reset() {
        // Parent state is cleared first, then the filter fields.
        super.reset();
        targetClass = null;
        depth = 0;
        enabled = true;
        // Cleared in place rather than replaced, so anyone holding this list sees it emptied.
        matchedClasses.clear();
        ignoredClasses = null;
        position = -1;
    }

    /**
     * Each builder owns one filter for its whole life. Its setters return the builder for chaining
     * and are reached only through invoke.
     */
    public static final class Builder extends MediaState.Command implements Invocable {
        // opaque branch state shared by all builder calls
        private static int flowCounter;
        /**
         * Both counters stay in the range 0..127 because every update is taken modulo 128;
         * flowToggle starts at 1.
         */
        private static int flowToggle = 1;
        // key schedule placeholder (18 words)
        private static int[] keySchedule = new int[18];

        /**
         * build returns this same instance rather than a new one.
         */
        private ClassFilter filter;

        {
            filter = new ClassFilter();
        }

        public Builder() {
        }

        private Builder setTargetClass(Class cls) {
            // Only the counters differ between calls; the class is stored every time.
            flowToggle = (flowCounter + 61) % 128;
            ClassFilter.setTargetClass(this.filter, cls);
            flowCounter = (flowToggle + 17) % 128;
            return this;
        }

        private Builder setDepth(int depth) {
            // With flowCounter 0 the sum is 107, which is odd, so depth is stored and the builder
            // is returned. With flowCounter 1 the sum is 108, which is even, so depth is stored
            // and then ArithmeticException is thrown.
            int next = flowCounter + 107;
            flowToggle = next % 128;
            if (next % 2 == 0) {
                ClassFilter.setDepth(this.filter, depth);
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{44755, 183, 186, 165, 186, 183, 182, 243,
                        177, 170, 243, 169, 182, 161, 188}));
            }
            ClassFilter.setDepth(this.filter, depth);
            flowCounter = (flowToggle + 123) % 128;
            return this;
        }

        private Builder setEnabled(boolean enabled) {
            int next = flowCounter + 5;
            flowToggle = next % 128;
            // On an even sum the flag is still written before the throw, so the filter changes
            // even when the caller gets an exception.
            if (next % 2 == 0) {
                ClassFilter.setEnabled(this.filter, enabled);
                throw null;
            }
            ClassFilter.setEnabled(this.filter, enabled);
            flowToggle = (flowCounter + 21) % 128;
            return this;
        }

        private Builder addClass(Class cls) {
            // No contains check is made, so adding the same class twice keeps both entries.
            int next = flowCounter + 93;
            flowToggle = next % 128;
            if (next % 2 == 0) {
                ClassFilter.getMatchedClasses(this.filter).add(cls);
                throw null;
            }
            ClassFilter.getMatchedClasses(this.filter).add(cls);
            return this;
        }

        /**
         * Stored by reference, so later edits to the caller's list show up in the filter.
         */
        private Builder ignoreClasses(List<Class> list) {
            int next = flowCounter + 5;
            flowToggle = next % 128;
            if (next % 2 == 0) {
                ClassFilter.setIgnoredClasses(this.filter, list);
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{20927, 219, 214, 201, 214, 219, 218, 159,
                        221, 198, 159, 197, 218, 205, 208}));
            }
            ClassFilter.setIgnoredClasses(this.filter, list);
            return this;
        }

        private Builder setPosition(int position) {
            // The counters move and position is stored before the parity test, so position is
            // written on both the returning and the throwing path.
            flowCounter = (flowToggle + 5) % 128;
            ClassFilter.setPosition(this.filter, position);
            int next = flowCounter + 83;
            flowToggle = next % 128;
            if (next % 2 == 0) {
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{41541, 33, 44, 51, 44, 33, 32, 101, 39,
                        60, 101, 63, 32, 55, 42}));
            }
            return this;
        }

        private Builder reset() {
            // Resets the shared filter in place, which also resets any filter already returned by
            // build.
            flowCounter = (flowToggle + 107) % 128;
            this.filter.reset();
            flowCounter = (flowToggle + 67) % 128;
            return this;
        }

        private ClassFilter build() {
            // With flowToggle 1, next is 4 and check is 85, which is odd, so the filter is
            // returned; an even check throws instead.
            int next = flowCounter = (flowToggle + 3) % 128;
            ClassFilter result = this.filter;
            int check = next + 81;
            flowToggle = check % 128;
            if (check % 2 == 0) {
                throw null;
            }
            return result;
        }

        /**
         * Set once in the static block. unscramble uses it both for the cascade step and as a
         * per-position multiplier.
         */
        private static long decodeKey;

        static {
            Builder.decodeKey = 1609200948675792367L;
        }

        /**
         * Runs CharPermuter.cascade with decodeKey and n. Then, from index 4 on, it XORs each char
         * with one of the first four chars (chosen by index mod 4) and with (index - 4) *
         * decodeKey cut to 16 bits. The first four chars are dropped from the result.
         */
        private static String unscramble(final String encoded, final int n) {
            final char[] accumulator = encoded != null ? encoded.toCharArray() : null;
            // The loop counters are static fields of CharPermuter, so this lock keeps concurrent
            // decodes from overwriting each other's indexes.
            synchronized (CharPermuter.CASCADE_LOCK) {
                final char[] cascade = CharPermuter.cascade(Builder.decodeKey, accumulator, n);
                for (CharPermuter.counterB = 4; CharPermuter.counterB < cascade.length; ++CharPermuter.counterB) {
                    CharPermuter.counterA = CharPermuter.counterB - 4;
                    final int n2 = CharPermuter.counterB;
                    cascade[n2] = (char) (cascade[n2] ^ cascade[n2 % 4] ^ CharPermuter.counterA * Builder.decodeKey);
                }
                return new String(cascade, 4, cascade.length - 4);
            }
        }

        /**
         * Each pair of ints is split into four 16-bit chars and put through 16 Feistel rounds
         * using key words 0-15. The block is then combined with words 16 and 17 and written back
         * as four output chars. The output is cut to length chars.
         */
        private static String decipher(final int[] data, final int length) {
            synchronized (CipherUtil.BLOCK_LOCK) {
                final char[] block = new char[4];
                final char[] output = new char[data.length << 1];
                // Works on a clone, so the two reverseArray calls made per block act on a private
                // copy and not on the shared schedule.
                final int[] key = keySchedule.clone();
                CipherUtil.roundA = 0;
                // data must hold an even number of ints, because each block also reads data[index
                // + 1] and roundA advances by two.
                while (true) {
                    int index = CipherUtil.roundA;
                    if (index >= data.length) {
                        return new String(output, 0, length);
                    }
                    block[0] = (char) (data[index] >> 16);
                    block[1] = (char) data[index];
                    block[2] = (char) (data[index + 1] >> 16);
                    index++;
                    block[3] = (char) data[index];
                    CipherUtil.roundC = (block[0] << 16) + block[1];
                    CipherUtil.roundB = (block[2] << 16) + block[3];
                    CipherUtil.reverseArray(key);
                    for (int i = 0; i < 16; ++i) {
                        CipherUtil.roundB = CipherUtil.tableMix(CipherUtil.roundC ^= key[i]) ^ CipherUtil.roundB;
                        final int roundC = CipherUtil.roundC;
                        CipherUtil.roundC = CipherUtil.roundB;
                        CipherUtil.roundB = roundC;
                    }
                    // Undoes the swap made by the last round before the final XOR with key words
                    // 16 and 17.
                    final int roundC2 = CipherUtil.roundC;
                    CipherUtil.roundC = CipherUtil.roundB;
                    CipherUtil.roundB = roundC2;
                    CipherUtil.roundB = roundC2 ^ key[16];
                    CipherUtil.roundC ^= key[17];
                    final int n2 = CipherUtil.roundC;
                    block[0] = (char) (n2 >>> 16);
                    block[1] = (char) n2;
                    final int n3 = CipherUtil.roundB;
                    block[2] = (char) (n3 >>> 16);
                    block[3] = (char) n3;
                    CipherUtil.reverseArray(key);
                    final int position = CipherUtil.roundA;
                    // The block at int position p fills output chars 2p to 2p+3, so output, which
                    // is twice the length of data, is filled exactly.
                    output[position << 1] = block[0];
                    output[(position << 1) + 1] = block[1];
                    output[(position << 1) + 2] = block[2];
                    output[(position << 1) + 3] = block[3];
                    CipherUtil.roundA = position + 2;
                }
            }
        }

        /**
         * ORs the mask into the inherited offset field, so this call can only set bits. For
         * example, offset 0b0100 with mask 0b0011 becomes 0b0111.
         */
        private Builder addFlags(int bitmask) {
            int base = flowCounter;
            flowToggle = (base + 3) % 128;
            this.filter.offset |= bitmask;
            flowToggle = (base + 47) % 128;
            return this;
        }

        private Builder applyMask(int bitmask) {
            // The parity of flowCounter + 113 picks the operation. flowCounter 0 gives an odd sum
            // and ORs the mask into count. flowCounter 1 gives an even sum and XORs it, which can
            // clear bits already set.
            int next = flowCounter + 113;
            flowToggle = next % 128;
            if (next % 2 == 0) {
                this.filter.count ^= bitmask;
            } else {
                this.filter.count |= bitmask;
            }
            return this;
        }

        private Builder configure(final boolean flag, final int limit) {
            // Unlike the other setters this reads flowToggle. With its start value 1 the sum is
            // 120, which is even, so both fields are stored and the builder returned; an odd sum
            // stores them and then throws.
            int next = flowToggle + 119;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                this.filter.flag = flag;
                this.filter.limit = limit;
                throw null;
            }
            this.filter.flag = flag;
            this.filter.limit = limit;
            return this;
        }

        // Resolves the method name by hash first, then by its decoded name.
        @Override
        public final Object invoke(final String s, final List<Object> list, final BridgeContext bridgeContext) {
            // Every branch of the second switch returns, so the loop body runs only once. s must
            // be non-null because hashCode is called on it.
            while (true) {
                int hashCode = s.hashCode();
                int defaultLimit = -1;
                // action starts at 6, so the one matching case that leaves it unassigned (hash
                // 1423210564) dispatches to applyMask.
                int action = 6;
                String probe = decrypt_string.decrypt(new int[]{49989});
                // A matching hash is not enough on its own: each case also compares s with a
                // decoded name and falls to -1 on a collision, which makes invoke return null.
                switch (hashCode) {
                    case -2020212392: {
                        int keyCodeFromString = KeyEvent.keyCodeFromString(probe);
                        if (s.equals(decipher(new int[]{-1451578824, 966871152, -1908013335, 2002338196, -1526967386,
                                1030072268, 372716852, 1488389742, -1237865570, -1203789624, 758150187, 560748912},
                                21 - keyCodeFromString).intern())) {
                            action = 8;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case -600792781: {
                        int myTid = android.os.Process.myTid();
                        if (s.equals(decipher(new int[]{1822176764, 1760473398, -112994487, -1056501122, -954130463,
                                -2080666272}, (myTid >> 22) + 11).intern())) {
                            action = 3;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 94094958: {
                        int length = 1 - (ViewConfiguration.getTouchSlop() >> 8);
                        if (s.equals(unscramble(decrypt_string.decrypt(new int[]{14977, 91759, 74494, 76642, 102820, 91661,
                                126820, 110805, 129029, 86455}), length).intern())) {
                            flowToggle = (flowCounter + 65) % 128;
                            action = 10;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 108404047: {
                        int length = TextUtils.getCapsMode(probe, 0, 0) + 1;
                        if (s.equals(unscramble(decrypt_string.decrypt(new int[]{46242, 100943, 77806, 121302, 129649,
                                100925, 123492, 82555, 103385, 114055}), length).intern())) {
                            action = 9;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 132643084: {
                        // getMinVolume returns 0.0, so the sign term is 0 and 21 chars are
                        // decoded.
                        float minVolume = AudioTrack.getMinVolume();
                        if (s.equals(decipher(new int[]{383353315, -547878639, 971499826, -92307545, 333068520,
                                -1163861904, -1393226612, 42552615, 558646799, -423177542, -1559586101, -1254452056},
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 21).intern())) {
                            flowToggle = (flowCounter + 1) % 128;
                            action = 2;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 200590504: {
                        int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
                        if (s.equals(decipher(new int[]{120753781, 445970534, 1037869801, 319758581, 697141864,
                                -1919094288, -199293547, 34417559, -644067998, 465709798, -1633682041, 347127522},
                                24 - (maximumDrawingCacheSize >> 24)).intern())) {
                            action = 4;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 387034026: {
                        // complexToFraction of 0 is 0, so the sign term is 0 and the length is 18.
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        if (s.equals(decipher(new int[]{120753781, 445970534, 33419841, -236657098, -1426984929,
                                164572628, -702783677, 316973691, -838442385, -756127829},
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 18).intern())) {
                            flowToggle = (flowCounter + 59) % 128;
                            action = 7;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 391966482: {
                        int length = -ImageFormat.getBitsPerPixel(0);
                        if (s.equals(unscramble(decrypt_string.decrypt(new int[]{25477, 114286, 82986, 77378, 91201,
                                114191, 100769, 112120, 69057, 100797, 82405, 130481, 116142, 119167, 96552, 75110,
                                114039, 71950, 78182, 93465, 95534, 90365, 125081, 87289, 76952, 108711}), length)
                                .intern())) {
                            action = 5;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 393987200: {
                        int length = 1 - (ViewConfiguration.getScrollBarSize() >> 8);
                        if (s.equals(unscramble(decrypt_string.decrypt(new int[]{27251, 122724, 107483, 71775, 87698,
                                122647, 93777, 99317, 81677, 125117, 108036, 117680, 128873, 110706, 106216, 70512,
                                102311, 96309, 120492, 88866, 83925, 66045, 69482, 90869}), length).intern())) {
                            action = 0;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 1423210564: {
                        // Color.blue(0) is 0, so this case decodes 21 chars.
                        int blue = Color.blue(0);
                        if (s.equals(decipher(new int[]{1991505032, -1832152035, 529951674, 1430736855, 1125841747,
                                2080763684, 361090099, -1358335423, -1946605511, -1291650922, 758150187, 560748912},
                                21 - blue).intern())) {
                            flowToggle = (flowCounter + 45) % 128;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 1773646829: {
                        int indexOf = TextUtils.indexOf(probe, '0');
                        if (s.equals(decipher(new int[]{1074844025, -1309268499, -1393226612, 42552615, 558646799,
                                -423177542, 1683514304, -488126982, -1270631222, -1755738862}, 17 - indexOf)
                                .intern())) {
                            action = 1;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    default:
                        action = -1;
                        break;
                }
                // Arguments are read by position and type from list through BridgeArgs. Setters
                // return this builder, build returns the filter, and -1 returns null.
                switch (action) {
                    case 0:
                        return this.setTargetClass(BridgeArgs.getArg(list, 0, Class.class));
                    case 1:
                        return this.ignoreClasses(BridgeArgs.getArg(list, 0, List.class));
                    case 2:
                        return this.setPosition(BridgeArgs.getArg(list, 0, Integer.class).intValue());
                    case 3:
                        return this.setDepth(BridgeArgs.getArg(list, 0, Integer.class).intValue());
                    case 4:
                        return this.setEnabled(BridgeArgs.getArg(list, 0, Boolean.class).booleanValue());
                    case 5:
                        return this.addFlags(BridgeArgs.getArg(list, 0, Integer.class).intValue());
                    case 6:
                        return this.applyMask(BridgeArgs.getArg(list, 0, Integer.class).intValue());
                    case 7:
                        // The second argument is optional; a one-element list passes defaultLimit,
                        // -1, as the limit.
                        return this.configure(BridgeArgs.getArg(list, 0, Boolean.class).booleanValue(),
                                list.size() > 1 ? BridgeArgs.getArg(list, 1, Integer.class).intValue() : defaultLimit);
                    case 8:
                        return this.addClass(BridgeArgs.getArg(list, 0, Class.class));
                    case 9:
                        return this.reset();
                    case 10:
                        return this.build();
                    default:
                        return null;
                }
            }
        }
    }

}
