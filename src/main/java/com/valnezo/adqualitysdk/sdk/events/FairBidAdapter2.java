/*
 * Lets a bridge reach FairBid SDK classes and calls by string names, which the code rebuilds at
 * run time from encoded data. findClass checks an incoming name by its hash, confirms it with
 * equals against a decoded name and returns the matching SDK class. getHandlers builds a table
 * that maps decoded names to Handler2 callbacks; each callback casts its first argument and calls
 * one of the static getters below. getSdkVersion reads a version field reflectively and falls back
 * to a cached lookup. Most methods also step the shared static counters stateIndex and stateOffset
 * modulo 128 and branch on the parity of the new value.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;
import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Exposes FairBid SDK calls and classes to the bridge under scrambled names.
 */
public final class FairBidAdapter2 extends AdUnitData {

        // Counters driving the branch predicates that guard each call.
        private static int stateIndex = 1;
        /**
         * Partner of stateIndex. Methods set one counter from the other plus a constant and always
         * reduce the result modulo 128, so both stay within 0..127.
         */
        private static int stateOffset = 0;
        /**
         * Grid width used by unscramble. Each encoded character splits into a row (value / 7) and
         * a column (value % 7), where 7 is this value.
         */
        private static char shiftChar;
        /**
         * decodeText adds this to the right-shifted first half when it updates the second half of
         * a block.
         */
        private static char xorKey;
        /**
         * decodeText adds this to the left-shifted first half when it updates the second half of a
         * block.
         */
        private static char mixKey;
        /**
         * decodeText adds this to the right-shifted second half when it updates the first half of
         * a block.
         */
        private static char mixSalt;
        /**
         * decodeText adds this to the left-shifted second half when it updates the first half of a
         * block.
         */
        private static char saltChar;
        /**
         * Lookup table for unscramble, read as 7 rows of 7, so a cell's index is row * 7 + column.
         * It has exactly 49 entries, so only rows and columns 0..6 fall inside it.
         */
        private static char[] alphabet;
    static {
        // The size of 49 matches the 7 by 7 grid that unscramble walks with shiftChar as its
        // width. The static initialiser sets every key and table entry before either decoder can
        // run.
        alphabet = new char[49];
        
        shiftChar=(char)7;
        xorKey=(char)8651;
        mixKey=(char)8824;
        mixSalt=(char)65322;
        saltChar=(char)21129;
        // Cells are stored row by row: indices 0..6 form row 0, 7..13 form row 1, and so on up to
        // 42..48 for row 6.
        alphabet[0]='M';
        alphabet[1]='e';
        alphabet[2]='d';
        alphabet[3]='i';
        alphabet[4]='a';
        alphabet[5]='t';
        alphabet[6]='o';
        alphabet[7]='n';
        alphabet[8]='g';
        alphabet[9]='r';
        alphabet[10]='A';
        alphabet[11]='s';
        alphabet[12]='C';
        alphabet[13]='f';
        alphabet[14]='P';
        alphabet[15]='l';
        alphabet[16]='c';
        alphabet[17]='m';
        alphabet[18]='H';
        alphabet[19]='T';
        alphabet[20]='y';
        alphabet[21]='p';
        alphabet[22]='S';
        alphabet[23]='h';
        alphabet[24]='w';
        alphabet[25]='O';
        alphabet[26]='^';
        alphabet[27]='[';
        alphabet[28]='\\';
        alphabet[29]=']';
        alphabet[30]='+';
        alphabet[31]='.';
        alphabet[32]='$';
        alphabet[33]='I';
        alphabet[34]='D';
        alphabet[35]='R';
        alphabet[36]='k';
        alphabet[37]='V';
        alphabet[38]='u';
        alphabet[39]='v';
        alphabet[40]='E';
        alphabet[41]='L';
        alphabet[42]='N';
        alphabet[43]='Q';
        alphabet[44]='U';
        alphabet[45]='W';
        alphabet[46]='X';
        alphabet[47]='Y';
        alphabet[48]='Z';
    }
    
    

    /**
     * Passes the plugin identifier straight to AdUnitData; construction touches no FairBid state.
     */
    public FairBidAdapter2(String pluginId) {
        super(pluginId);
    }

    /**
     * Returns the FairBid version string by reading a static field of FairBid whose name is
     * decoded first. Any failure there, such as a decoding error or a missing field, leads to a
     * second attempt through the shared method cache. If that also throws, the result is null.
     */
    @Override
    public final String getSdkVersion() {
                                        // With stateOffset at 0, next is 93, stateIndex becomes 93
                                        // and parity is 1, which selects the second decodeText
                                        // call.
                                        int next = stateOffset + 93;
                                        stateIndex = next % 128;
                                        int parity = next % 2;
                                        String name = decrypt_string.decrypt(new int[]{14931, 93422, 106729, 88039, 99419, 90653, 68788, 83965, 94816, 72425, 90364, 83445, 126933});
                                        try {
                                        String key;
                                        // Both branches decode the same text and differ only in
                                        // the length argument. In the odd branch Color.rgb(0, 0,
                                        // 0) is 0xFF000000, i.e. -16777216, so the length is
                                        // -16777205 + 16777216 = 11.
                                        if (parity == 0)
                                        key = decodeText(name, -16777205 >> Color.rgb(0, 1, 1));
                                        else
                                        key = decodeText(name, -16777205 - Color.rgb(0, 0, 0));
                                        // getDeclaredField finds only fields declared on FairBid
                                        // itself, and get(null) works only for a static field. A
                                        // non-String value throws ClassCastException, which the
                                        // catch below also takes.
                                        return (String) FairBid.class.getDeclaredField(key.intern()).get(null);
                                        } catch (Exception e) {
                                        try {
                                        // Fallback path: hands a second decoded name to
                                        // lookupStatic of the dispatcher from ReflectionCaches,
                                        // with FairBid as the owning class.
                                        Dispatcher2 dispatcher = ReflectionCaches.getInstance().getMethodsCache();
                                        String key = decrypt_string.decrypt(new int[]{59997});
                                        // The shift for unscramble comes from the key code
                                        // KeyEvent reports for a decoded string, plus 116.
                                        // Narrowing to byte wraps the sum into -128..127.
                                        byte shift = (byte) (KeyEvent.keyCodeFromString(key) + 116);
                                        String key2 = decrypt_string.decrypt(new int[]{51098, 129, 143, 132, 154, 132, 133, 130, 184, 184, 140, 132, 154, 132, 133, 130, 184, 184, 140, 132, 154, 132, 133, 2});
                                        // View.MeasureSpec.getSize(0) is 0, so unscramble is asked
                                        // for 23 characters; the decoded input must therefore be
                                        // at least that long.
                                        return dispatcher.lookupStatic(FairBid.class, unscramble(shift, key2, 23 - View.MeasureSpec.getSize(0)).intern());
                                        } catch (Exception e1) {
                                        // When both lookups fail the method returns null rather
                                        // than throwing, so callers must handle a missing version.
                                        return null;
                                        }
                                        }
    }

    /**
     * Resolves a bridge-supplied name to one of nineteen FairBid classes in two passes. The first
     * switch narrows by String.hashCode, confirms with equals against a decoded name and sets
     * classIndex. The second switch maps that index to a class literal. A name whose hash matches
     * no case, or whose hash collides but whose text differs, ends with -1 and a null result.
     */
    @Override
    public final Class findClass(String className) {
        // With stateIndex at 1, next is 32, which is even, so the lookup runs and stateOffset
        // becomes 32.
        int next = stateIndex + 31;
        stateOffset = next % 128;
        // Starts at 2, so the 1955869213 case, which confirms the name without assigning an index,
        // resolves to index 2, Constants.AdType.
        int classIndex = 2;
        // On an odd next the method calls hashCode and then throws NullPointerException instead of
        // resolving. A null className also throws, from hashCode.
        if (next % 2 != 0) {
        className.hashCode();
        throw null;
        }
        int hashCode = className.hashCode();
        // A one-character decoded probe; several cases pass it to TextUtils helpers to get small
        // offsets for shift and length values.
        String probe = decrypt_string.decrypt(new int[]{24653});
        // Each case pairs a precomputed hash with one candidate name. The hash only narrows the
        // choice and equals decides, so a colliding but different name falls to -1.
        switch (hashCode) {
                                    case -2041833493: {
                                        // PointF.length(0, 0) is 0, so the sign term adds 0 and
                                        // the shift byte is 73. Color.blue(0) is 0, so the decoded
                                        // name is 11 characters long.
                                        float length = PointF.length(0.0F, 0.0F);
                                        if (className.equals(unscramble((byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 73), decrypt_string.decrypt(new int[]{24010, 195, 201, 202, 211, 204, 200, 205, 218, 114, 114, 127}), 11 - Color.blue(0)).intern())) {
                                        int step = stateOffset + 49;
                                        stateIndex = step % 128;
                                        // The index depends on the parity of step. An odd step
                                        // gives 16, AdapterPool; an even step gives 67, which no
                                        // case of the second switch maps to a class.
                                        classIndex = step % 2 == 0 ? 67 : 16;
                                        break;
                                    }
                                    classIndex = -1;
                                    break;
                                    }
                                    case -1598046662: {
                                        // lastIndexOf searching backward from index 0 returns 0 if
                                        // the probe starts with '0' and -1 otherwise, so the shift
                                        // is 83 or 84.
                                        byte shift = (byte) (83 - TextUtils.lastIndexOf(probe, '0', 0));
                                        // View.MeasureSpec.getSize(0) is 0, so 15 characters are
                                        // decoded.
                                        int length = 15 - View.MeasureSpec.getSize(0);
                                        if (className.equals(unscramble(shift, decrypt_string.decrypt(new int[]{11939, 162, 161, 160, 167, 166, 165, 167, 163, 171, 174, 163, 174, 169, 165, 24}), length).intern())) {
                                        classIndex = 4;
                                        break;
                                    }
                                    classIndex = -1;
                                    break;
                                    }
                                    case -1115843213: {
                                        // The length is 14 minus the tap timeout shifted right by
                                        // 16, which stays 14 for any timeout below 65536 ms. A
                                        // match resolves to ImpressionData.
                                        int length = 14 - (ViewConfiguration.getTapTimeout() >> 16);
                                        if (className.equals(decodeText(decrypt_string.decrypt(new int[]{11464, 82759, 86911, 103165, 68799, 69280, 124231, 78203, 84887, 128376, 101052, 114506, 68735, 95062, 74921}), length).intern())) {
                                        classIndex = 9;
                                        break;
                                    }
                                    classIndex = -1;
                                    break;
                                    }
                                    case -847426041: {
                                        int length = Color.blue(0) + 20;
                                        // This case, like a few below, tests for a mismatch first.
                                        // The outcome is the same as the positive form: -1 on a
                                        // mismatch.
                                        if (!className.equals(decodeText(decrypt_string.decrypt(new int[]{25850, 99212, 91894, 69265, 120717, 102052, 114031, 66450, 82499, 113994, 115342, 111902, 121098, 104505, 123571, 107162, 121338, 105697, 128869, 113994, 115342}), length).intern())) {
                                        classIndex = -1;
                                        break;
                                    }
                                    // On a match the index is 41 for an even step and 17,
                                    // AdapterConfiguration, for an odd one.
                                    int step = stateOffset + 117;
                                    stateIndex = step % 128;
                                    classIndex = step % 2 == 0 ? 41 : 17;
                                    break;
                                    }
                                    case -498060603: {
                                        // View.getDefaultSize(0, 0) returns the size for an
                                        // unspecified spec, here 0, so the shift is 59.
                                        byte shift = (byte) (59 - View.getDefaultSize(0, 0));
                                        // The maximum drawing cache size shifted right by 24 adds
                                        // 0 for caches under 16 MiB, giving 9 characters.
                                        int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9;
                                        if (!className.equals(unscramble(shift, decrypt_string.decrypt(new int[]{34333, 18, 13, 31, 15, 30, 18, 29, 21, 178}), length).intern())) {
                                        classIndex = -1;
                                        break;
                                    }
                                    // This case steps from stateIndex into stateOffset, the
                                    // reverse of the earlier cases. An even step gives 6,
                                    // Placement, and an odd step gives 111, which has no class.
                                    int step = stateIndex + 7;
                                    stateOffset = step % 128;
                                    classIndex = step % 2 != 0 ? 111 : 6;
                                    break;
                                    }
                                    case -368841467: {
                                        // getPackedPositionGroup(0L) is 0, so the shift is 46; a
                                        // match resolves to CachedAd.
                                        byte shift = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 46);
                                        int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8;
                                        if (className.equals(unscramble(shift, decrypt_string.decrypt(new int[]{5147, 16, 30, 12, 5, 25, 24, 18, 24}), length).intern())) {
                                        classIndex = 14;
                                        break;
                                    }
                                    classIndex = -1;
                                    break;
                                    }
                                    case -174936018: {
                                        // The key-repeat delay shifted right by 16 is 0 for delays
                                        // below 65536 ms, giving 8 characters.
                                        int length = 8 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                        if (className.equals(decodeText(decrypt_string.decrypt(new int[]{56350, 103010, 105581, 98289, 88787, 94096, 93934, 127468, 81841}), length).intern())) {
                                        // The counter is updated without a parity test here, so a
                                        // match always yields index 12, Rewarded.
                                        stateIndex = (stateOffset + 119) % 128;
                                        classIndex = 12;
                                        break;
                                    }
                                    classIndex = -1;
                                    break;
                                    }
                                    case 99044255: {
                                        // For a non-empty probe, indexOf of the probe within
                                        // itself from 0 is 0, so the shift is 0. unscramble then
                                        // leaves equal pairs and an odd last character unchanged.
                                        byte shift = (byte) TextUtils.indexOf(probe, probe, 0);
                                        // KeyEvent.getMaxKeyCode() is far below 65536, so the
                                        // shift by 16 gives 0 and the length is 13.
                                        int length = 13 - (KeyEvent.getMaxKeyCode() >> 16);
                                        if (className.equals(unscramble(shift, decrypt_string.decrypt(new int[]{12634, 85, 74, 88, 72, 89, 85, 90, 82, 86, 64, 84, 65, 63}), length).intern())) {
                                        int step = stateIndex + 117;
                                        stateOffset = step % 128;
                                        // An even step selects 11, PlacementType; an odd step
                                        // selects 58, which lies outside the mapped range.
                                        classIndex = step % 2 != 0 ? 58 : 11;
                                        break;
                                    }
                                    classIndex = -1;
                                    break;
                                    }
                                    case 438795617: {
                                        // Process ids stay below 4194304, so shifting by 22 gives
                                        // 0 and the length is 14. A match resolves to
                                        // NetworkAdapter.
                                        int length = 14 - (android.os.Process.myPid() >> 22);
                                        if (className.equals(decodeText(decrypt_string.decrypt(new int[]{7578, 101655, 101095, 128662, 113991, 74723, 71410, 86360, 93118, 113214, 96423, 83544, 116356, 84904, 109160}), length).intern())) {
                                        classIndex = 15;
                                        break;
                                    }
                                    classIndex = -1;
                                    break;
                                    }
                                    case 578208537: {
                                        // getOffsetAfter(probe, 0) is 1 when the probe's first
                                        // character is a plain BMP character, which makes the
                                        // length 6.
                                        int length = 7 - TextUtils.getOffsetAfter(probe, 0);
                                        if (className.equals(decodeText(decrypt_string.decrypt(new int[]{15721, 104578, 127987, 105179, 122859, 116116, 80189, 101782, 101179}), length).intern())) {
                                        // Index 0 resolves to FairBid itself.
                                        classIndex = 0;
                                        break;
                                    }
                                    classIndex = -1;
                                    break;
                                    }
                                    case 769047372: {
                                        // The scroll bar size shifted right by 8 is 0 for sizes
                                        // under 256 px, giving 12 characters; a match resolves to
                                        // Interstitial.
                                        int length = (ViewConfiguration.getScrollBarSize() >> 8) + 12;
                                        if (className.equals(decodeText(decrypt_string.decrypt(new int[]{21032, 127408, 80941, 112758, 101309, 93327, 106007, 109107, 115127, 109107, 115127, 72059, 92035}), length).intern())) {
                                        stateOffset = (stateIndex + 11) % 128;
                                        classIndex = 10;
                                        break;
                                    }
                                    classIndex = -1;
                                    break;
                                    }
                                    case 806552769: {
                                        // Casting KeyEvent.getModifierMetaStateMask() to byte
                                        // keeps only its low 8 bits. The length is 10 minus that
                                        // signed byte, and a match resolves to ShowOptions.
                                        byte shift = (byte) (53 - (ViewConfiguration.getEdgeSlop() >> 16));
                                        int length = 10 - (byte) KeyEvent.getModifierMetaStateMask();
                                        if (!className.equals(unscramble(shift, decrypt_string.decrypt(new int[]{57521, 166, 169, 178, 170, 171, 167, 183, 181, 177, 188, 25}), length).intern())) {
                                        classIndex = -1;
                                        break;
                                    }
                                    classIndex = 13;
                                    break;
                                    }
                                    case 1062384924: {
                                        byte shift = (byte) (Color.red(0) + 107);
                                        // The elapsed CPU time is positive once the process has
                                        // run, which makes the sign 1 and the length 17. The sign
                                        // form also handles 0 and negative values.
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        if (className.equals(unscramble(shift, decrypt_string.decrypt(new int[]{42043, 52, 43, 57, 41, 56, 52, 59, 51, 63, 55, 34, 48, 50, 59, 45, 51, 230}), 18 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                                        classIndex = 5;
                                        break;
                                    }
                                    classIndex = -1;
                                    break;
                                    }
                                    case 1212533506: {
                                        // MotionEvent.axisFromString returns -1 for a label it
                                        // does not recognise, which would make the length 16.
                                        int length = MotionEvent.axisFromString(probe) + 17;
                                        if (className.equals(decodeText(decrypt_string.decrypt(new int[]{21786, 72550, 71017, 128757, 119767, 124564, 124906, 96488, 112309, 71029, 71618, 88101, 97692, 72714, 118056, 66344, 123624}), length).intern())) {
                                        // This update is unconditional, so a match always yields
                                        // 8, RewardedListener.
                                        stateIndex = (stateOffset + 41) % 128;
                                        classIndex = 8;
                                        break;
                                    }
                                    classIndex = -1;
                                    break;
                                    }
                                    case 1297340448: {
                                        int length = 20 - (ViewConfiguration.getEdgeSlop() >> 16);
                                        if (className.equals(decodeText(decrypt_string.decrypt(new int[]{50026, 90354, 109935, 76084, 72447, 130509, 69461, 80753, 86261, 80753, 86261, 100409, 128705, 99077, 98738, 118357, 125932, 100986, 88920, 103768, 95384}), length).intern())) {
                                        // An odd step gives 7, InterstitialListener; an even step
                                        // gives 63, which no case maps.
                                        int step = stateOffset + 51;
                                        stateIndex = step % 128;
                                        classIndex = step % 2 == 0 ? 63 : 7;
                                        break;
                                    }
                                    classIndex = -1;
                                    break;
                                    }
                                    case 1775008410: {
                                        // getPackedPositionChild(0L) is -1 because 0L encodes a
                                        // group position, so the length is 11.
                                        int length = 10 - ExpandableListView.getPackedPositionChild(0L);
                                        if (className.equals(decodeText(decrypt_string.decrypt(new int[]{50965, 84183, 88157, 101893, 89895, 110708, 124829, 128032, 122970, 110803, 71005, 82295, 86826}), length).intern())) {
                                        // Index 18 resolves to EventStream.
                                        classIndex = 18;
                                        break;
                                    }
                                    classIndex = -1;
                                    break;
                                    }
                                    case 1884304309: {
                                        // uptimeMillis is positive on a running device, so the
                                        // shift is 7 - 1 = 6.
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        if (className.equals(unscramble((byte) (7 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), decrypt_string.decrypt(new int[]{31740, 253, 254, 255, 248, 249, 250, 248, 252, 242, 251, 252, 247, 253, 247, 254, 244}), 15 - TextUtils.indexOf(probe, '0', 0)).intern())) {
                                        classIndex = 1;
                                        break;
                                    }
                                    classIndex = -1;
                                    break;
                                    }
                                    case 1955869213: {
                                        // A positive global-action key timeout gives a length of
                                        // 6. A match keeps the initial classIndex of 2.
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        if (className.equals(decodeText(decrypt_string.decrypt(new int[]{6769, 130311, 71805, 65615, 111629, 110855, 127822}), (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 5).intern())) {
                                        break;
                                    }
                                    classIndex = -1;
                                    break;
                                    }
                                    case 1969669106: {
                                        // complexToFloat(0) is 0.0, so the shift is 3. With a
                                        // positive key timeout, 9 characters are decoded.
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        byte shift = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3);
                                        String scrambled = decrypt_string.decrypt(new int[]{53527, 30, 20, 27, 26, 23, 26, 29, 17, 125});
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        if (className.equals(unscramble(shift, scrambled, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 8).intern())) {
                                        stateOffset = (stateIndex + 119) % 128;
                                        // Index 3 resolves to FairBid.AdsConfig.
                                        classIndex = 3;
                                        break;
                                    }
                                    classIndex = -1;
                                    break;
                                    }
                                default:
                                    classIndex = -1;
                                    break;                                    
                                }
        // Second pass: only indices 0..18 map to a class literal. -1 and every other value return
        // null, so callers see one outcome for any unknown name.
        switch (classIndex) {
            case 0:
                return FairBid.class;
            case 1:
                return MediationManager.class;
            case 2:
                return Constants.AdType.class;
            case 3:
                return FairBid.AdsConfig.class;
            case 4:
                return MediationConfig.class;
            case 5:
                return PlacementsHandler.class;
            case 6:
                return Placement.class;
            case 7:
                return InterstitialListener.class;
            case 8:
                return RewardedListener.class;
            case 9:
                return ImpressionData.class;
            case 10:
                return Interstitial.class;
            case 11:
                return PlacementType.class;
            case 12:
                return Rewarded.class;
            case 13:
                return ShowOptions.class;
            case 14:
                return CachedAd.class;
            case 15:
                return NetworkAdapter.class;
            case 16:
                return AdapterPool.class;
            case 17:
                return AdapterConfiguration.class;
            case 18:
                return EventStream.class;
            default:
                return null;
        }
    }

    
    /**
     * Private reader behind getCreativeId. With stateOffset at 0, next is 3, which is odd, so the
     * creative id is read and returned. An even next still invokes the getter before it throws.
     */
    private static String readCreativeId(ImpressionData impressionData) {
    int next = stateOffset + 3;
    stateIndex = next % 128;
    if (next % 2 == 0) {
    impressionData.getCreativeId();
    throw null;
    }
    String s = impressionData.getCreativeId();
    stateIndex = (stateOffset + 61) % 128;
    return s;
    }
    /**
     * Two parity tests surround the read: one on stateIndex + 117 before it and one on stateOffset
     * + 95 after it. The domain is returned only when the first sum is even and the second is odd.
     */
    private static String readAdvertiserDomain(ImpressionData impressionData) {
        int next = stateIndex + 117;
        stateOffset = next % 128;
        if (next % 2 != 0) {
        impressionData.getAdvertiserDomain();
        throw null;
    }
        String s = impressionData.getAdvertiserDomain();
        int after = stateOffset + 95;
        stateIndex = after % 128;
        if (after % 2 == 0) {
        throw null;
        }
        return s;
    }
        /**
         * Reads first and checks afterwards. The campaign id is fetched every time, and an even
         * stateOffset + 39 discards it by throwing.
         */
        private static String readCampaignId(ImpressionData impressionData) {
        stateIndex = (stateOffset + 125) % 128;
        String s = impressionData.getCampaignId();
        int next = stateOffset + 39;
        stateIndex = next % 128;
        if (next % 2 == 0) {
        throw null;
        }
        return s;
    }    
     /**
      * The value comes back only when stateOffset + 63 is odd, i.e. when stateOffset is even. For
      * example, 0 gives 63.
      */
     private static String readRenderingSdkVersion(ImpressionData impressionData) {
        int next = stateOffset + 63;
        stateIndex = next % 128;
        if (next % 2 == 0) {
        impressionData.getRenderingSdkVersion();
        throw null;
    }
        String s = impressionData.getRenderingSdkVersion();
        stateIndex = (stateOffset + 93) % 128;
        return s;
     }
     /**
      * Reads the rendering SDK before the test. The value is returned only when stateIndex + 7 is
      * even, i.e. stateIndex is odd; otherwise ArithmeticException is thrown with a decoded
      * message.
      */
     private static String readRenderingSdk(ImpressionData impressionData) {
        int next = stateIndex + 7;
        stateOffset = next % 128;
        String s = impressionData.getRenderingSdk();
        if (next % 2 != 0)
        throw new ArithmeticException(decrypt_string.decrypt(new int[] {60718, 74, 71, 88, 71, 74, 75, 14, 76, 87, 14, 84, 75, 92, 65}));
        else
        return s;
     }
     /**
      * No parity branch: both counters are stepped around the read and the value is always
      * returned. A null argument throws NullPointerException from the getter call.
      */
     private static String readDemandSource(ImpressionData impressionData) {
        stateOffset = (stateIndex + 19) % 128;
        String s = impressionData.getDemandSource();
        stateIndex = (stateOffset + 81) % 128;
        return s;
    }
    /**
     * Returns the variant id when stateOffset + 103 is odd, i.e. when stateOffset is even, and
     * throws ArithmeticException otherwise.
     */
    private static String readVariantId(ImpressionData impressionData) {
        stateIndex = (stateOffset + 59) % 128;
        String s = impressionData.getVariantId();
        int next = stateOffset + 103;
        stateIndex = next % 128;
        if (next % 2 == 0) {
        throw new ArithmeticException(decrypt_string.decrypt(new int[]{14265, 221, 208, 207, 208, 221, 220, 153, 219, 192, 153, 195, 220, 203, 214}));
        }
        else
        return s;
    }    
         
    /**
     * Builds a new HashMap on every call, keyed by decoded, interned names. Each Handler2 reads
     * args.get(0) with an unchecked cast, so an empty list throws IndexOutOfBoundsException and a
     * wrong type throws ClassCastException. If two decoded keys were equal, the later put would
     * replace the earlier handler.
     */
    @Override
    public final Map<String, Handler2> getHandlers() {
        Map<String, Handler2> map = new HashMap<>();
                  
        // The length is 27 unless the pressed-state duration reaches 65536 ms. This handler
        // ignores its arguments and returns whatever getMediationManager returns.
        map.put(decodeText(decrypt_string.decrypt(new int[]{59067, 125633, 116461, 69000, 77660, 117577, 66836, 111384, 65835, 73376, 95524, 81675, 82127, 77522, 82718, 118975, 130043, 125633, 116461, 101628, 91330, 84309, 103916, 112933, 126682, 124964, 96816, 67974, 84008}), 27 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(),
                new Handler2() {                    
                    @Override
                    public final Object handle(List<Object> args, BridgeContext context) {
                        return FairBidAdapter2.getMediationManager();
                    }
                });
        // Color.alpha(0) is 0, so 22 characters are decoded. The handler converts a
        // Constants.AdType argument to its PlacementType.
        map.put(decodeText(decrypt_string.decrypt(new int[]{42507, 109169, 99933, 67471, 110099, 130355, 115090, 80234, 72725, 125920, 83867, 122433, 114022, 112424, 101654, 82024, 65888, 87091, 85064, 113717, 67703, 68989, 85812}), Color.alpha(0) + 22).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext context) {
                        return FairBidAdapter2.toPlacementType((Constants.AdType) args.get(0));
                    }
                });
        // complexToFloat(0) is 0.0, so the sign term in the next shift is 0 and the shift is 27.
        // The probe below feeds only the length expressions of later entries.
        float complexToFloat = TypedValue.complexToFloat(0);
        String probe = decrypt_string.decrypt(new int[]{22938});
                        
        // Handler that reads the PlacementType from an ImpressionData argument.
        map.put(unscramble((byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 27), decrypt_string.decrypt(new int[]{2960, 159, 152, 156, 184, 158, 136, 152, 146, 30, 30, 148, 144, 157, 140, 149, 150, 144, 130, 130, 145, 159, 146, 159, 147, 156, 144, 132, 158, 134, 144}), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 30).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext context) {
                        return FairBidAdapter2.getPlacementType((ImpressionData) args.get(0));
                    }
                });
        // Handler for the rendering SDK name of an ImpressionData. The edge slop shifted right by
        // 16 adds 0 for small slops, giving 29 characters.
        map.put(decodeText(decrypt_string.decrypt(new int[]{3858, 66408, 77636, 86016, 93938, 79854, 127516, 80000, 94169, 81820, 70270, 128023, 101028, 76837, 119280, 116918, 115187, 88055, 68226, 83458, 104224, 65635, 88751, 124662, 92179, 82606, 68999, 82205, 110385, 83860, 119925}), (ViewConfiguration.getEdgeSlop() >> 16) + 29).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext context) {
                        return FairBidAdapter2.getRenderingSdk((ImpressionData) args.get(0));
                    }
                });
       
        // Color.alpha(0) is 0, so the shift is 9 and the length is 36. The handler returns the
        // rendering SDK version.
        map.put(unscramble((byte) (9 - Color.alpha(0)), decrypt_string.decrypt(new int[]{41160, 199, 192, 196, 224, 198, 208, 192, 202, 180, 180, 204, 200, 197, 212, 205, 206, 200, 239, 200, 192, 203, 202, 194, 202, 192, 193, 223, 201, 237, 238, 202, 192, 194, 204, 200, 197}), 36 - Color.alpha(0)).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext context) {
                        return FairBidAdapter2.getRenderingSdkVersion((ImpressionData) args.get(0));
                    }
                });
         // View.resolveSize(0, 0) returns 0 for an unspecified spec, so the shift is 62. The
         // handler returns the demand source of an ImpressionData.
         map.put(unscramble((byte) (View.resolveSize(0, 0) + 62), decrypt_string.decrypt(new int[]{43611, 84, 83, 87, 115, 85, 67, 83, 89, 234, 234, 95, 91, 86, 71, 94, 93, 93, 123, 88, 84, 91, 80, 90, 76, 88, 114, 75, 76, 248}), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 29).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext context) {
                        return FairBidAdapter2.getDemandSource((ImpressionData) args.get(0));
                    }
                });
          // getPackedPositionChild(0L) is -1, so the shift is 35. The handler returns the variant
          // id.
          map.put(unscramble((byte) (ExpandableListView.getPackedPositionChild(0L) + 36), decrypt_string.decrypt(new int[]{56562, 253, 250, 254, 218, 252, 234, 250, 240, 100, 100, 246, 242, 255, 238, 247, 244, 240, 213, 240, 249, 246, 247, 254, 242, 236, 247}), 26 - KeyEvent.getDeadChar(0, 0)).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext context) {
                        return FairBidAdapter2.getVariantId((ImpressionData) args.get(0));
                    }
                });
         // getPackedPositionForChild sets the top bit that marks a child, so the packed value is
         // negative, the sign term is -1 and the length is 26.
         long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
         map.put(decodeText(decrypt_string.decrypt(new int[]{38239, 104741, 111881, 117325, 128191, 109987, 92241, 107213, 128404, 107985, 100403, 93786, 69865, 112232, 84925, 86779, 89022, 94371, 109805, 81715, 66396, 81018, 129457, 130079, 95051, 89394, 106657}), (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 27).intern(),
                new Handler2() {                    
                    @Override
                    public final Object handle(List<Object> args, BridgeContext context) {
                        // The primitive double from getNetPayout is boxed to Double on its way out
                        // through Object.
                        return FairBidAdapter2.getNetPayout((ImpressionData) args.get(0));
                    }
                });
          // Handler for the creative id of an ImpressionData; the tap timeout and maximum fling
          // velocity shifted by 16 normally add 0.
          map.put(unscramble((byte) (6 - (ViewConfiguration.getTapTimeout() >> 16)), decrypt_string.decrypt(new int[]{44857, 54, 49, 53, 17, 55, 33, 49, 59, 64, 64, 61, 57, 52, 37, 60, 63, 60, 50, 49, 59, 60, 63, 61, 31, 60, 36, 83}), 27 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext context) {
                        return FairBidAdapter2.getCreativeId((ImpressionData) args.get(0));
                    }
                });
           // Drawable.resolveOpacity(0, 0) returns the shared opacity 0, so 33 characters are
           // decoded. The handler returns the advertiser domain.
           map.put(decodeText(decrypt_string.decrypt(new int[]{21136, 89834, 94918, 68994, 78704, 92780, 110494, 91394, 78427, 90654, 86012, 108949, 120614, 94631, 101490, 103732, 105585, 71478, 66039, 120187, 107872, 66722, 124258, 109195, 114959, 103605, 67386, 116097, 88704, 78693, 104695, 101206, 130208, 93167, 72997}), Drawable.resolveOpacity(0, 0) + 33).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext context) {
                        return FairBidAdapter2.getAdvertiserDomain((ImpressionData) args.get(0));
                    }
                });
              // Handler for the campaign id; its length again uses the low byte of the modifier
              // meta-state mask.
              map.put(unscramble((byte) (5 - View.resolveSize(0, 0)), decrypt_string.decrypt(new int[]{63118, 129, 134, 130, 166, 128, 150, 134, 140, 246, 246, 138, 142, 131, 146, 139, 136, 139, 133, 141, 156, 151, 142, 143, 132, 130, 146, 231}),
                (byte) KeyEvent.getModifierMetaStateMask() + 28).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext context) {
                        return FairBidAdapter2.getCampaignId((ImpressionData) args.get(0));
                    }
                });     
         // Handler that reads the appId field of a FairBid.AdsConfig argument.
         map.put(decodeText(decrypt_string.decrypt(new int[]{49558, 118252, 123328, 90130, 117134, 127441, 123899, 115688, 96954}), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext context) {
                        return FairBidAdapter2.getAppId((FairBid.AdsConfig) args.get(0));
                    }
                });          
          // Handler that reads the store field of a FairBid.AdsConfig argument.
          map.put(decodeText(decrypt_string.decrypt(new int[]{28168, 90738, 85598, 72041, 85632, 106700, 90962, 88474, 69315}), TextUtils.indexOf(probe, probe, 0, 0) + 8).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext context) {
                        return FairBidAdapter2.getStore((FairBid.AdsConfig) args.get(0));
                    }
                });     
          // Handler that returns the list of adapter configurations held by a MediationConfig
          // argument.
          map.put(unscramble((byte) ((android.os.Process.myPid() >> 22) + 25), decrypt_string.decrypt(new int[]{30246, 41, 46, 37, 42, 37, 35, 60, 38, 36, 46, 43, 35, 46, 33, 39, 44, 3, 44, 35, 32, 34, 38, 46, 42}), (ViewConfiguration.getPressedStateDuration() >> 16) + 24).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext context) {
                        return FairBidAdapter2.getAdapterConfigurations((MediationConfig) args.get(0));
                    }
                });
          // Handler that returns the Constants.AdType of a Placement argument.
          map.put(decodeText(decrypt_string.decrypt(new int[]{23046, 87676, 96848, 72688, 67222, 74316, 82283, 84773, 94491, 113765, 130413, 108606, 110661, 114032, 88074, 81976, 128122, 127344, 111417}), (byte) KeyEvent.getModifierMetaStateMask() + 19).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext context) {
                        return FairBidAdapter2.getAdType((Placement) args.get(0));
                    }
                });
           // Handler that returns the name of a Placement argument.
           map.put(decodeText(decrypt_string.decrypt(new int[]{52642, 115160, 126452, 101460, 102706, 112104, 120527, 121985, 124607, 76737, 92873, 81818, 75745, 96507, 125289, 76737, 92873}), 15 - TextUtils.lastIndexOf(probe, '0', 0, 0)).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext context) {
                        return FairBidAdapter2.getPlacementName((Placement) args.get(0));
                    }
                });
           // Handler that takes a MediationManager and returns its PlacementsHandler.
           map.put(decodeText(decrypt_string.decrypt(new int[]{14454, 78860, 71712, 96640, 91366, 81980, 74523, 76117, 70507, 122389, 106269, 117326, 119349, 119505, 125804, 69800, 109267, 111406, 77579, 93764, 102276}), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 20).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext context) {
                        return FairBidAdapter2.getPlacementsHandler((MediationManager) args.get(0));
                    }
                });
         
              // Color.red(0) is 0, so the shift is 124. The handler turns a String into a
              // Constants.AdType through parseAdType, so an unrecognised string yields null or
              // UNKNOWN, as parseAdTypeName decides.
              map.put(unscramble((byte) (Color.red(0) + 124), decrypt_string.decrypt(new int[]{27038, 145, 150, 157, 146, 155, 142, 144, 133, 155, 186, 148, 189, 119}), 12 - TextUtils.lastIndexOf(probe, '0', 0)).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext context) {
                        return FairBidAdapter2.parseAdType((String) args.get(0));
                    }
                });
             
             // Gravity.getAbsoluteGravity(0, 0) is 0, so 23 characters are decoded. The handler
             // installs the listener on Interstitial and returns null, since the call has no
             // result.
             map.put(decodeText(decrypt_string.decrypt(new int[]{39341, 89992, 117767, 116415, 129101, 93077, 95214, 118687, 77407, 103570, 110891, 122237, 112316, 117774, 97853, 70585, 95993, 84386, 78621, 95219, 81976, 67880, 75277, 121183, 77825}), Gravity.getAbsoluteGravity(0, 0) + 23).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext context) {
                        FairBidAdapter2.setInterstitialListener((InterstitialListener) args.get(0));
                        return null;
                    }
                });
       // Handler that installs a RewardedListener and returns null, as the interstitial handler
       // does.
       map.put(unscramble((byte) (64 - (ViewConfiguration.getTapTimeout() >> 16)), decrypt_string.decrypt(new int[]{31734, 254, 242, 246, 222, 245, 224, 244, 253, 245, 244, 240, 211, 242, 252, 240, 244, 254, 246, 68}), (ViewConfiguration.getTouchSlop() >> 8) + 19).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext context) {
                        FairBidAdapter2.registerRewardedListener((RewardedListener) args.get(0));
                        return null;
                    }
                });
           // Handler that ignores its arguments and returns the boxed result of isStarted.
           map.put(unscramble((byte) (TextUtils.indexOf(probe, '0', 0, 0) + 119), decrypt_string.decrypt(new int[]{35126, 61, 36, 62, 50, 58, 52, 44, 55, 52, 61, 48, 52, 236}), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 13
                ).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext context) {
                        return FairBidAdapter2.isStarted();
                    }
                });
         // When stateIndex + 79 is odd, the finished map is dropped and NullPointerException is
         // thrown instead.
         int next = stateIndex + 79;
         stateOffset = next % 128;
         if (next % 2 != 0) {
         throw null;
         }
         return map;
    }
    
    // Decodes a string scrambled over a 7x7 character grid, two characters at a time.
    private static String unscramble(byte count, String in, int len) {
        // A null input leaves chars null, so the first array read below fails. With an odd len,
        // the catch rethrows that failure as IllegalMonitorStateException.
        char[] chars = in != null ? in.toCharArray(): null;
        // The output holds exactly len characters, so the input must supply at least len. len, not
        // the input's length, sets the length of the result.
        char[] buf = new char[len];
        // The pair loop keeps its position and working values in static fields of Constants rather
        // than locals. Every caller must hold Constants.lock, or concurrent decodes would
        // overwrite each other's state.
        synchronized (com.valnezo.adqualitysdk.sdk.events.Constants.lock) {
        char[] set = FairBidAdapter2.alphabet;
        char fillChar = FairBidAdapter2.shiftChar;
        try {
        
        // An odd length is handled first. The last character is shifted down by count on its own
        // and len drops by one, so the pair loop always sees an even count. Example: len 5, count
        // 3 and last input 'h' give 'e' and leave 4 characters for pairs.
        if (len % 2 != 0)
        {
        buf[(len=len-1)] = (char) (chars[len] - count);
        }
        } catch (Throwable e) {
        throw new IllegalMonitorStateException();
        }
        // A len of 0 or 1 skips pair decoding; for len 1, only the odd-tail step above wrote
        // output.
        if (len > 1) {
        com.valnezo.adqualitysdk.sdk.events.Constants.length = 0;
        // Characters are taken two at a time, and length grows by 2 after each pass, so the loop
        // visits indices 0, 2, 4 and so on.
        while (com.valnezo.adqualitysdk.sdk.events.Constants.length < len) {
        com.valnezo.adqualitysdk.sdk.events.Constants.delimiter = chars[com.valnezo.adqualitysdk.sdk.events.Constants.length];
        com.valnezo.adqualitysdk.sdk.events.Constants.separator = chars[com.valnezo.adqualitysdk.sdk.events.Constants.length + 1];
        // An equal pair is not looked up in the grid; each of its characters is simply shifted
        // down by count.
        if (com.valnezo.adqualitysdk.sdk.events.Constants.delimiter  == com.valnezo.adqualitysdk.sdk.events.Constants.separator ) {
        buf[com.valnezo.adqualitysdk.sdk.events.Constants.length] = (char) (com.valnezo.adqualitysdk.sdk.events.Constants.delimiter - count);
        buf[com.valnezo.adqualitysdk.sdk.events.Constants.length + 1] = (char) (com.valnezo.adqualitysdk.sdk.events.Constants.separator - count);
        } else {
        // Each character of a distinct pair is split into a grid row (value / 7) and column (value
        // % 7); for example, 10 gives row 1, column 3. Values must stay below 49 for the table
        // index to stay in range.
        com.valnezo.adqualitysdk.sdk.events.Constants.cursor = com.valnezo.adqualitysdk.sdk.events.Constants.delimiter / fillChar;
        com.valnezo.adqualitysdk.sdk.events.Constants.offset = com.valnezo.adqualitysdk.sdk.events.Constants.delimiter % fillChar;
        com.valnezo.adqualitysdk.sdk.events.Constants.stride = com.valnezo.adqualitysdk.sdk.events.Constants.separator / fillChar;
        com.valnezo.adqualitysdk.sdk.events.Constants.counter = com.valnezo.adqualitysdk.sdk.events.Constants.separator % fillChar ;
        // Same column: both rows step back by one with wrap-around, computed as (row + 6) % 7, so
        // row 0 becomes 6. Example: inputs 10 and 17 (rows 1 and 2, column 3) become table entries
        // 3 and 10.
        if (com.valnezo.adqualitysdk.sdk.events.Constants.offset == com.valnezo.adqualitysdk.sdk.events.Constants.counter) {
        com.valnezo.adqualitysdk.sdk.events.Constants.cursor = (com.valnezo.adqualitysdk.sdk.events.Constants.cursor
        + fillChar - 1) % fillChar;
        com.valnezo.adqualitysdk.sdk.events.Constants.stride = (com.valnezo.adqualitysdk.sdk.events.Constants.stride
        + fillChar - 1) % fillChar;
        buf[com.valnezo.adqualitysdk.sdk.events.Constants.length] = set[com.valnezo.adqualitysdk.sdk.events.Constants.cursor * fillChar
            + com.valnezo.adqualitysdk.sdk.events.Constants.offset];
        buf[com.valnezo.adqualitysdk.sdk.events.Constants.length + 1] = set[com.valnezo.adqualitysdk.sdk.events.Constants.stride * fillChar
            + com.valnezo.adqualitysdk.sdk.events.Constants.counter];
        } else if (com.valnezo.adqualitysdk.sdk.events.Constants.cursor == com.valnezo.adqualitysdk.sdk.events.Constants.stride) {
        // Same row: both columns step back by one with wrap-around, so column 0 becomes 6.
        // Example: inputs 8 and 12 (row 1, columns 1 and 5) become table entries 7 and 11.
        com.valnezo.adqualitysdk.sdk.events.Constants.offset = (com.valnezo.adqualitysdk.sdk.events.Constants.offset
        + fillChar - 1) % fillChar;
        com.valnezo.adqualitysdk.sdk.events.Constants.counter = (com.valnezo.adqualitysdk.sdk.events.Constants.counter
        + fillChar - 1) % fillChar;
        buf[com.valnezo.adqualitysdk.sdk.events.Constants.length] = set[com.valnezo.adqualitysdk.sdk.events.Constants.cursor * fillChar
            + com.valnezo.adqualitysdk.sdk.events.Constants.offset];
        buf[com.valnezo.adqualitysdk.sdk.events.Constants.length + 1] = set[com.valnezo.adqualitysdk.sdk.events.Constants.stride * fillChar
            + com.valnezo.adqualitysdk.sdk.events.Constants.counter];
        } else {
        // Different row and column: each character keeps its own row and takes the other's column,
        // giving the opposite corners of the rectangle the pair spans. Example: 8 (row 1, column
        // 1) and 19 (row 2, column 5) become entries 12 and 15.
        buf[com.valnezo.adqualitysdk.sdk.events.Constants.length] = set[com.valnezo.adqualitysdk.sdk.events.Constants.cursor * fillChar
            + com.valnezo.adqualitysdk.sdk.events.Constants.counter];
        buf[com.valnezo.adqualitysdk.sdk.events.Constants.length + 1] = set[com.valnezo.adqualitysdk.sdk.events.Constants.stride * fillChar
            + com.valnezo.adqualitysdk.sdk.events.Constants.offset];
        }
        }
      // This step sits outside the if/else, so the equal-pair branch and all three grid branches
      // advance by one pair.
      com.valnezo.adqualitysdk.sdk.events.Constants.length += 2;
        }
        }
        }
        // buf is a local array, so building the String after the lock is released is unaffected by
        // other callers.
        return new String(buf);
    }

    /**
     * Returns AdsConfig.store through readStore. The read happens before the parity test, and an
     * odd stateIndex + 85 replaces the result with ArithmeticException.
     */
    public static String getStore(FairBid.AdsConfig config) {
    int next = stateIndex + 85;
    stateOffset = next % 128;
    String s = readStore(config);
    if (next % 2 != 0) {
    throw new ArithmeticException(decrypt_string.decrypt(new int[]{1265, 149, 152, 135, 152, 149, 148, 209, 147, 136, 209, 139, 148, 131, 158}));
    }
    stateIndex = (stateOffset + 97) % 128;
    return s;
    }
    /**
     * readStore does not change stateIndex, so its test and getStore's reduce to one condition:
     * stateIndex must be odd. For example, 1 gives 68 here and 86 in getStore, both even, so the
     * store is returned.
     */
    private static String readStore(FairBid.AdsConfig config) {
    int next = stateIndex + 67;
    stateOffset = next % 128;
    String s = config.store;
    if (next % 2 != 0) {
    throw null;
    }
    else
    return s;
    }
     
    /**
     * An odd next calls readAppId and then throws NullPointerException; an even next returns the
     * app id. An odd stateIndex plus 113 is even, so odd stateIndex values return.
     */
    public static String getAppId(FairBid.AdsConfig config) {
    int next = stateIndex + 113;
    stateOffset = next % 128;
    if (next % 2 != 0) {
    readAppId(config);
    throw null;
    }
    return readAppId(config);
    }
    /**
     * Reads the public appId field with no parity test, stepping both counters around the read.
     */
    private static String readAppId(FairBid.AdsConfig config) {    
    stateOffset = (stateIndex + 7) % 128;
    String s = config.appId;
    stateIndex = (stateOffset + 95) % 128;
    return s;
    }
   
    /**
     * The stateOffset written here is what isFairBidStarted tests. For example, stateIndex 1 gives
     * stateOffset 96; the helper then sees 117, which is odd, and returns. An even stateIndex
     * leads to a throw.
     */
    public static boolean isStarted() {
        stateOffset = (stateIndex + 95) % 128 ;
 
        boolean started = isFairBidStarted();
        stateOffset = (stateIndex + 109) % 128 ;
        return started;        
    }
     /**
      * FairBid.assertStarted is called before the parity test, so it runs on every path. An even
      * next replaces its answer with ArithmeticException.
      */
     private static boolean isFairBidStarted() {
        int next = stateOffset + 21;
        stateIndex = next % 128;
              boolean started = FairBid.assertStarted();
              if (next % 2 == 0) {
              throw new ArithmeticException(decrypt_string.decrypt(new int[]{32626, 22, 27, 4, 27, 22, 23, 82, 16, 11, 82, 8, 23, 0, 29}));
              }
              else
                return started;
      }
        
   /**
    * Returns the primitive payout when stateOffset + 93 is odd, i.e. when stateOffset is even, and
    * throws ArithmeticException otherwise.
    */
   private static double readNetPayout(ImpressionData impressionData) {
    stateIndex = (stateOffset + 101) % 128;
    double s = impressionData.getNetPayout();
    int next = stateOffset + 93;
    stateIndex = next % 128;
    if (next % 2 == 0) {
    throw new ArithmeticException(decrypt_string.decrypt(new int[]{19090, 246, 251, 228, 251, 246, 247, 178, 240, 235, 178, 232, 247, 224, 253}));
    }else
    return s;
    }
    /**
     * Neither this method nor readNetPayout writes stateOffset, so both tests agree: a value comes
     * back only when stateOffset is even. For example, 0 gives 113 here and 93 in the reader, both
     * odd.
     */
    public static double getNetPayout(ImpressionData impressionData) {
        int next = stateOffset + 113;
        stateIndex = next % 128;
       if (next % 2 == 0) {
        readNetPayout(impressionData);
        throw null;
        }
        return readNetPayout(impressionData);
    }
   /**
    * Fetches the instance from MediationManager.Companion. It is returned when stateOffset + 75 is
    * odd, i.e. when stateOffset is even.
    */
   private static MediationManager fetchMediationManager() {
        stateIndex = (stateOffset + 31) % 128;
        MediationManager mediationManager = MediationManager.Companion.getInstance();
        int next = stateOffset + 75;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return mediationManager;
    }
    /**
     * All three tests on this path read stateOffset, which none of them writes, so they agree. An
     * even stateOffset returns the manager; for example, 0 gives 55, 75 and 47, all odd.
     */
    public static MediationManager getMediationManager(){
    int next = stateOffset + 55;
    stateIndex = next % 128;
    if (next % 2 == 0) {
    fetchMediationManager();
    throw null;
    }
    MediationManager mediationManager = fetchMediationManager();
    int after = stateOffset + 47;
    stateIndex = after % 128;
    if (after % 2 == 0) {
   throw new ArithmeticException(decrypt_string.decrypt(new int[]{8665, 189, 176, 175, 176, 189, 188, 249, 187, 160, 249, 163, 188, 171, 182}));
    }
    return mediationManager;
     }
     /**
      * Asks the manager for its PlacementsHandler before testing stateOffset + 85. An odd
      * stateOffset makes the sum even and throws ArithmeticException. A null manager throws
      * NullPointerException.
      */
     private static PlacementsHandler readPlacementsHandler(MediationManager mediationManager) {
       int next = stateOffset + 85;
       stateIndex = next % 128;
        PlacementsHandler placementsHandler = mediationManager.getPlacementsHandler();
        if (next % 2 == 0) {
        throw new ArithmeticException(decrypt_string.decrypt(new int[]{38838, 210, 223, 192, 223, 210, 211, 150, 212, 207, 150, 204, 211, 196, 217}));
        }else
        return placementsHandler;
     }
     /**
      * The reader does not write stateOffset, so this test and the reader's agree: an even
      * stateOffset returns the handler. For example, 0 gives 125 here and 85 in the reader.
      */
     public static PlacementsHandler getPlacementsHandler(MediationManager mediationManager){
     int next = stateOffset + 125;
     stateIndex = next % 128;
     PlacementsHandler handler = readPlacementsHandler(mediationManager);
     if (next % 2 == 0) {
      throw new ArithmeticException(decrypt_string.decrypt(new int[]{53279, 123, 118, 105, 118, 123, 122, 63, 125, 102, 63, 101, 122, 109, 112}));
     }else
     return handler;
     }
    /**
     * The listener is installed before any parity test, so Interstitial holds it even on paths
     * that then throw. With stateIndex 1 on entry, the helper sees 100 and 209 and returns, and
     * 102 here is even, so the call completes normally.
     */
    public static void setInterstitialListener(InterstitialListener listener) {
   int next = stateIndex + 101;
   stateOffset = next % 128;
   registerInterstitialListener(listener);
   if (next % 2 != 0) {
   throw null;
   }
 stateIndex = (stateOffset + 49) % 128 ;
   
    }    
    /**
     * Installs the listener through the static Interstitial API before any test. When stateIndex
     * is even on entry, the sum is odd and ArithmeticException is thrown after the listener is
     * already set.
     */
    private static void registerInterstitialListener(InterstitialListener listener) {
        int next = stateIndex + 99;
        stateOffset = next % 128;
        Interstitial.setInterstitialListener(listener);
        if (next % 2 != 0) {
        throw new ArithmeticException(decrypt_string.decrypt(new int[]{7808, 228, 233, 246, 233, 228, 229, 160, 226, 249, 160, 250, 229, 242, 239}));
      }
        int after = stateOffset + 109;
        stateIndex = after % 128;
        if (after % 2 == 0) {
           throw null;
        }
    }
             
    /**
     * The rewarded listener is set before either test. With stateIndex 1 on entry, next is 82
     * (even) and the helper leaves stateOffset at 6, so the second test sees 29 (odd) and returns
     * normally.
     */
    public static void registerRewardedListener(RewardedListener listener) {
      int next = stateIndex + 81;
      stateOffset = next % 128;
        setRewardedListener(listener);
        if (next % 2 != 0) {
              throw null;
        }
        int after = stateOffset + 23;
        stateIndex = after % 128;
        if (after % 2 == 0) {
        throw null;
        }
    }
   /**
    * Installs the listener through the static Rewarded API with no parity test. It overwrites
    * stateOffset, which the caller's second test then reads.
    */
   private static void setRewardedListener(RewardedListener listener) {
        stateOffset = (stateIndex + 5) % 128;
        Rewarded.setRewardedListener( listener);
        stateIndex = (stateOffset + 61) % 128;
    }
       /**
        * Converts through AdType.getPlacementType before testing stateOffset + 53; an odd
        * stateOffset makes the sum even and throws. A null type throws NullPointerException.
        */
       private static PlacementType placementTypeOf(Constants.AdType type) {
        int next = stateOffset + 53;
        stateIndex = next % 128;
        PlacementType placementType = type.getPlacementType();
        
        if (next % 2 == 0) {
        throw new ArithmeticException(decrypt_string.decrypt(new int[]{45070, 106, 103, 120, 103, 106, 107, 46, 108, 119, 46, 116, 107, 124, 97}));
            } else
        return placementType;
    }
  
   /**
    * The helper does not change stateOffset, and the final sum works out to stateOffset + 86. For
    * example, stateOffset 0: the helper sees 53 and sets stateIndex to 53, and 53 + 33 = 86 is
    * even, so the type is returned.
    */
   public static PlacementType toPlacementType(Constants.AdType type) {
   stateIndex = (stateOffset + 43) % 128;
        PlacementType placementType = placementTypeOf(type);
        int next = stateIndex + 33;
        stateOffset = next % 128;
        if (next % 2 != 0) {
        throw null;
        } else{
        return placementType;
          }
    }
    /**
     * A plain read with no parity test; only stateOffset is written, so stateIndex passes through
     * unchanged.
     */
    private static PlacementType readPlacementType(ImpressionData impressionData) {
        stateOffset = (stateIndex + 71) % 128;
        PlacementType placementType = impressionData.getPlacementType();
        stateOffset = (stateIndex + 27) % 128;
        return placementType;
    }
    /**
     * The reader writes only stateOffset, so the final test depends on stateIndex alone: an odd
     * stateIndex returns the type. For example, 1 gives 8.
     */
    public static PlacementType getPlacementType(ImpressionData impressionData) {
        stateOffset = (stateIndex + 123) % 128;
        PlacementType placementType = readPlacementType(impressionData);
        int next = stateIndex + 7;
        stateOffset = next % 128;
        if (next % 2 != 0) {
        throw null;
        }
        return placementType;
    }
    private static Constants.AdType parseAdTypeName(String name) {
                    // switchKey starts at 0, which maps to UNKNOWN, so the 433141802 case, which
                    // matches without assigning a key, returns Constants.AdType.UNKNOWN.
                    int switchKey = 0;
                // A null name throws from hashCode. Other names go through the same
                // hash-then-equals check as findClass, and a mismatch sets -1.
                switch (name.hashCode()) {
                    case -1372958932: {
                   int length = TextUtils.getTrimmedLength(decrypt_string.decrypt(new int[]{39681})) + 12;
                   if (name.equals( decodeText(decrypt_string.decrypt( new int[]{18475, 103538, 69062, 66081, 127478, 79237, 65560, 110773, 106877, 110773, 106877, 126799, 91117}), length).intern() )) {
                        int next = stateOffset + 33;
                        stateIndex = next % 128;
                        // A matched name here gives 2, INTERSTITIAL, when next is odd, and 5 when
                        // it is even. 5 has no mapping below and ends in null.
                        if (next % 2 == 0) {
                            switchKey = 5; 
                            break;
                    }
                      switchKey = 2; 
                      break;
                  }
                switchKey = -1;
                break;
                    }
                   case 433141802: {
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  // The scroll friction is positive, so the sign term is 1 and 7 characters are
                  // decoded.
                  if (name.equals( decodeText(decrypt_string.decrypt( new int[]{59258, 116312, 73011, 74237, 69642, 106312, 99121, 104668, 78588}), (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 6).intern()) ) {
                        break;
                      }
                    switchKey = -1;
                    break;   
                   }
                        case 543046670: {
                    // Color.rgb(0, 0, 0) is -16777216, so the length is -16777216 + 16777224 = 8.
                    int length = Color.rgb(0, 0, 0) + 16777224;
                    if (name.equals( decodeText(decrypt_string.decrypt( new int[]{49757, 85277, 69712, 95283, 85795, 97736, 97037, 71654, 68721}), length).intern() )) {
                            switchKey = 3;
                            break;
                    }
                    switchKey = -1;
                    break;
                        }
                 case 1951953708: {
                    // Thread ids stay below 4194304, so shifting by 22 gives 0 and the length is
                    // 6.
                    int length = 6 - (android.os.Process.myTid() >> 22);
                    if (name.equals( decodeText(decrypt_string.decrypt( new int[]{61926, 81768, 119233, 72224, 119685, 122832, 98921}), length).intern() )) {
                        switchKey = 1;
                        break;
                    }
                    switchKey = -1;
                    break;
                 }
                 default:
                    switchKey = -1;
                    break;
                }
         // The chain maps 0 to UNKNOWN, 1 to BANNER, 2 to INTERSTITIAL and 3 to REWARDED. Any
         // other key, -1 or 5, steps the counter and returns null.
         if (switchKey != 0) {
            if (switchKey != 1) {
                    if (switchKey != 2) {
                    if (switchKey != 3) {
                        stateIndex = (stateOffset + 109) % 128;
                        return null;
                    }
                    return Constants.AdType.REWARDED;
                }
                return Constants.AdType.INTERSTITIAL;
                }
            return Constants.AdType.BANNER;
          }
                return Constants.AdType.UNKNOWN;
    }

     /**
      * Wraps parseAdTypeName without a parity test, so its result, including null for an unknown
      * name, passes through unchanged.
      */
     public static Constants.AdType parseAdType(String name) {
        stateOffset = (stateIndex + 87) % 128;
            Constants.AdType adType = parseAdTypeName(name);
     stateOffset = (stateIndex + 13) % 128;
     return adType;
     } 
      
  /**
   * Returns the placement's ad type when stateOffset + 91 is odd, i.e. when stateOffset is even.
   * Otherwise it calls the getter and throws NullPointerException.
   */
  private static Constants.AdType readAdType(Placement placement) {
  int next = stateOffset + 91;
  stateIndex = next % 128;
  if (next % 2 == 0) {
  placement.getAdType();
  throw null;
  }
  Constants.AdType adType = placement.getAdType();
  stateIndex = (stateOffset + 125) % 128;
  return adType;
  }  
    /**
     * With stateIndex 1, next is 104, which is even, so stateOffset becomes 104. The reader's 104
     * + 91 = 195 is odd, so the type comes back. An even stateIndex throws here before the real
     * read.
     */
    public static Constants.AdType getAdType(Placement placement) {
    int next = stateIndex + 103;
    stateOffset = next % 128;
    if (next % 2 != 0) {
    readAdType(placement);
     throw null;
     }
    Constants.AdType adType = readAdType(placement);
    stateOffset = (stateIndex + 29) % 128;
    return adType;
    }
 /**
  * Reads the placement name when stateOffset + 65 is odd, i.e. when stateOffset is even. Otherwise
  * the getter is called and NullPointerException is thrown.
  */
 private static String readPlacementName(Placement placement) {
        int next = stateOffset + 65;
        stateIndex = next % 128;
         if (next % 2 == 0) {
                    placement.getName();
                     throw null;
                    }
        String s = placement.getName();
        stateIndex = (stateOffset + 103) % 128;
        return s;
      }       
    /**
     * None of the three tests on this path writes stateOffset, so they agree: an even stateOffset
     * returns the name. For example, 0 gives 45, 65 and 71, all odd.
     */
    public static String getPlacementName(Placement placement) {
         int next = stateOffset + 45;
         stateIndex = next % 128;
              if (next % 2 == 0) {
              readPlacementName(placement);
              throw null; 
              }
              String s = readPlacementName(placement);
              int after = stateOffset + 71;
              stateIndex = after % 128;
              if (after % 2 == 0) {
              throw new ArithmeticException(decrypt_string.decrypt(new int[]{38088, 172, 161, 190, 161, 172, 173, 232, 170, 177, 232, 178, 173, 186, 167}));
              }else
              return s;
              }
             
    /**
     * Returns the config's adapter list unchanged, typed as a raw List for the bridge. With
     * stateOffset 0, stateIndex becomes 19 and the reader sees 90, even, so the list is returned.
     */
    public static List getAdapterConfigurations(MediationConfig config) {
       int next = stateOffset + 19;
       stateIndex = next % 128;
       if (next % 2 == 0) {
                readAdapterConfigurations(config);
                throw null;
            }
            return readAdapterConfigurations(config);
    }
   // Decodes a string encrypted with a 16-round block cipher over pairs of characters.
   private static String decodeText(String text, int length) {
        // The block position lives in the static CounterLock.counter, so the lock keeps two
        // decodes from sharing one index.
        synchronized (CounterLock.lock) {
            // A null text leaves input null, and the next line throws NullPointerException on
            // input.length.
            char[] input = text == null ? null : text.toCharArray();
            // output matches the full input length; only its first length characters are returned.
            char[] output = new char[input.length];
            CounterLock.counter = 0 ;
            char[] block = new char[2];
            // Each pass decodes one two-character block. The input length must be even, because an
            // odd length makes input[index + 1] read past the end.
            while (true) {
                int index = CounterLock.counter;
                if (index >= input.length) {
                    // new String(output, 0, length) needs 0 <= length <= input.length and throws
                    // otherwise. length can trim trailing decoded characters but cannot extend the
                    // text.
                    return new String(output, 0, length);
                }
                block[0] = input[index];
                block[1] = input[index + 1];
                // sum starts at 58224 and falls by 40503 per round, reaching 58224 - 16 * 40503 =
                // -589824 after the last round.
                int sum = 58224;
                int round = 0;
                while (round < 16) {
                    // The second half is updated first, from the first half, and then the first
                    // half from the new second half. Swapping the two lines or their keys gives
                    // different output. Each result is cast back to char, so the arithmetic wraps
                    // modulo 65536.
                    block[1] = (char) (block[1] - (((block[0] + sum) ^ ((block[0] << 4) + mixKey)) ^ ((block[0] >>> 5) + xorKey)));
                    block[0] = (char) (block[0] - (((block[1] + sum) ^ ((block[1] << 4) + saltChar)) ^ ((block[1] >>> 5) + mixSalt)));
                    sum -= 40503;
                    round++;
                }
                // Both decoded characters are written at the block's own position, and the counter
                // then moves past them by two.
                int position = CounterLock.counter;
                output[position] = block[0];
                output[position + 1] = block[1];
                CounterLock.counter = position + 2;
            }
        }
    }
    
  /**
   * Returns the configurations after the parity test. An odd stateIndex + 71 calls the getter,
   * discards its list and throws NullPointerException.
   */
  private static List<AdapterConfiguration> readAdapterConfigurations(MediationConfig config) {
  int next = stateIndex + 71;
  stateOffset = next % 128;
  if (next % 2 != 0) {
  config.getAdapterConfigurations();
  throw null;
  }
  return config.getAdapterConfigurations();
  }
         
    /**
     * Neither this wrapper nor its reader has a parity test, so the demand source is returned
     * whenever the getter call itself succeeds.
     */
    public static String getDemandSource(ImpressionData impressionData) {
        stateOffset = (stateIndex + 101) % 128;
        String demandSource = readDemandSource(impressionData);
        stateIndex = (stateOffset + 99) % 128;
        return demandSource;
      }
     
    /**
     * Both tests on this path reduce to the parity of stateIndex on entry. For example, with 1,
     * stateOffset becomes 28, the reader sees 31 (odd) and sets stateIndex to 89, and 89 + 71 =
     * 160 is even, so the id is returned.
     */
    public static String getCreativeId(ImpressionData impressionData) {
        stateOffset = (stateIndex + 27) % 128;
        String creative = readCreativeId(impressionData);
        int next = stateIndex + 71;
        stateOffset = next % 128;
        if (next % 2 != 0) {
        throw null;
        }
        else {
        return creative;
        }
    }
    
    /**
     * Both tests reduce to the parity of stateOffset, which nothing on this path writes. For
     * example, 0 gives 39 in the reader and 39 + 83 = 122 here, so the campaign id is returned.
     */
    public static String getCampaignId(ImpressionData impressionData) {
        stateIndex = (stateOffset + 63) % 128;
        String s = readCampaignId(impressionData);
        int next = stateIndex + 83;
        stateOffset = next % 128;
        if (next % 2 != 0) {
        throw null;
        } else {
       return s;
        }
    }
    
    
    /**
     * With stateOffset 0, stateIndex becomes 17 and the reader's first sum is 134, even, so the
     * read proceeds. stateOffset then becomes 6, and 6 + 95 = 101 is odd, so the domain is
     * returned.
     */
    public static String getAdvertiserDomain(ImpressionData impressionData) {
        stateIndex = (stateOffset + 17) % 128;
       String s = readAdvertiserDomain(impressionData);
       stateOffset = (stateIndex + 63) % 128;
       return s;
    }
  
    /**
     * An even stateIndex throws here after calling the reader. With 1, stateOffset becomes 32, and
     * the reader's 32 + 63 = 95 is odd, so the version is returned.
     */
    public static String getRenderingSdkVersion(ImpressionData impressionData) {
        int next = stateIndex + 31;
        stateOffset = next % 128;
       if (next % 2 != 0) {
              readRenderingSdkVersion(impressionData);
            throw null;
          }
        String s = readRenderingSdkVersion(impressionData);
        stateIndex = (stateOffset + 17) % 128;
        return s;
     }
     
    /**
     * The reader tests stateIndex + 7, and stateIndex is unchanged at that point. An odd
     * stateIndex returns the value; for example, 1 gives 8.
     */
    public static String getRenderingSdk(ImpressionData impressionData) {
        stateOffset = (stateIndex + 37) % 128;
        String s = readRenderingSdk(impressionData);
        stateOffset = (stateIndex + 113) % 128;
        return s;
        } 
        
    /**
     * Both tests reduce to the parity of stateOffset on entry. For example, 0 gives 103 in the
     * reader and then 103 + 23 = 126 here, so the variant id is returned.
     */
    public static String getVariantId(ImpressionData impressionData) {
    stateIndex = (stateOffset + 23) % 128;
    String s = readVariantId(impressionData);
    
     int next = stateIndex + 23;
     stateOffset = next % 128;
     if (next % 2 != 0) {
     throw null;
     } else {
    return s;
    }
    }   
  
  }
