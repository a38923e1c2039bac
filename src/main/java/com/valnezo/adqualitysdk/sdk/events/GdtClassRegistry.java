/*
 * Adapts the GDT advertising SDK to the AdUnitData bridge in two ways: getHandlers returns a new
 * map from names decoded at runtime to Handler2 objects, each forwarding to one static wrapper,
 * and findClass maps a decoded class name to a GDT class object. Each public wrapper calls a
 * private helper that makes the single SDK call, such as reading extra info, reward type or the
 * app ID. Names are rebuilt by decodeText, which maps bytes through charTable, or by
 * decryptString, which XORs chars with a key and hashSeed, and both lock shared state while they
 * run. The static counters flagIndex and flagCounter are rewritten along the wrapper paths and
 * steer parity-based branches.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;
import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GDT（腾讯广点通）SDK 的适配器。
 * 按名称注册对 GDT 对象的调用，并按名称解析 GDT 的类。
 */
public final class GdtClassRegistry extends AdUnitData {
    /**
     * Paired with flagCounter, this counter is only ever assigned as (the other counter + a
     * constant) % 128, so it stays in 0..127, and its parity picks branches in several methods.
     */
    private static int flagIndex = 1;
    private static int flagCounter;
    /**
     * Chooses the char input path in decodeText, which is reached only when useBytes is false.
     */
    private static boolean useChars = true;
    /**
     * With its initial value true, decodeText takes the byte path first and returns from it, so
     * the char and code paths are not reached.
     */
    private static boolean useBytes = true;
    /**
     * Subtracted from each charTable entry to produce an output char in decodeText.
     */
    private static int charOffset = 108;
    /**
     * Holds 37 entries, so every index decodeText computes (byte or char plus or minus shift) must
     * land in 0..36, or an ArrayIndexOutOfBoundsException is raised.
     */
    private static char[] charTable = {'\u00b3', '\u00b0', '\u00c0', '\u00ad', '\u00d0', '\u00bf', '\u00d7', '\u00cf',
            '\u00db', '\u00d9', '\u009a', '\u00dd', '\u00d1', '\u00cd', '\u00df', '\u00e0', '\u00d5', '\u00e2',
            '\u00e5', '\u00b8', '\u00da', '\u00dc', '\u00be', '\u00e3', '\u00de', '\u00bc', '\u00c1', '\u00d2',
            '\u00b5', '\u00d8', '\u00c2', '\u00ae', '\u00e1', '\u00d3', '\u00b9', '\u00b1', '\u00e4'};
    /**
     * XORed into every output char of decodeText's sibling decryptString; after the cast to char
     * only its low 16 bits affect the result.
     */
    private static long hashSeed = -1208578363341381770L;

    /**
     * 构造函数。
     *
     * @param name 名称
     */
    public GdtClassRegistry(String name) {
        super(name);
    }

    /**
     * Fetches the SDK-wide ad manager from GDTAdSdk; the odd-sum path is the one that returns it,
     * e.g. flagCounter 0 gives 69, which is odd.
     */
    private static IGDTAdManager gdtManager() {
        // 获取 GDT 广告管理器。
        int i = flagCounter + 69;
        flagIndex = i % 128;
        if (i % 2 == 0) {
            GDTAdSdk.getGDTAdManger();
            throw null;
        }
        return GDTAdSdk.getGDTAdManger();
    }

    /**
     * 获取 GDT 广告管理器。
     */
    public static IGDTAdManager getAdManager() {
        int i = flagCounter + 107;
        flagIndex = i % 128;
        if (i % 2 == 0) {
            gdtManager();
            throw null;
        }
        // 返回 GDT 广告管理器实例。
        IGDTAdManager manager = gdtManager();
        int i1 = flagCounter + 73;
        flagIndex = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return manager;
    }

    /**
     * 获取广告附加信息。
     */
    public static Map getAdExtraInfo(LiteAbstractAD ad) {
        // Delegates to adParams, which calls getExtraInfo on the ad; the returned map is passed
        // back as is, with no copy made here.
        flagCounter = (flagIndex + 73) % 128;
        Map<String, Object> info = adParams(ad);
        int i = flagIndex + 45;
        flagCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return info;
    }

    /**
     * 获取奖励视频扩展详情。
     */
    public static Map getRewardExts(RewardVideoAD ad) {
        flagCounter = (flagIndex + 65) % 128;
        // The reward extension map comes from fetch, which calls getExts on the ad object.
        Map<String, String> exts = fetch(ad);
        int i = flagIndex + 11;
        flagCounter = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{9325, 9, 4, 27, 4, 9, 8, 77, 15, 20, 77, 23,
                    8, 31, 2}));
        }
        return exts;
    }

    /**
     * 获取奖励视频类型。
     */
    public static int getRewardType(RewardVideoAD ad) {
        flagIndex = (flagCounter + 23) % 128;
        // 调用类型读取。
        int type = rewardType(ad);
        int i = flagIndex + 95;
        flagCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return type;
    }

    // 用异或方式解码混淆的字符串。
    private static String decryptString(String seed, int k) {
        // A null seed leaves chars null, so chars.length below throws a NullPointerException
        // inside the lock.
        char[] chars = (char[]) (seed != null ? seed.toCharArray() : seed);
        // XorState.key and XorState.index are static and shared, so the lock keeps two concurrent
        // decodes from overwriting each other's key or position mid-loop.
        synchronized (XorState.table) {
            XorState.key = k;
            char[] res = new char[chars.length];
            XorState.index = 0;
            while (true) {
                int index = XorState.index;
                if (index >= chars.length) {
                    return new String(res);
                }
                // Multiplication binds tighter than XOR, so each char is chars[i] ^ (key * i) ^
                // hashSeed, computed as a long and narrowed to 16 bits; at index 0 the key term is
                // 0, so only hashSeed alters the first char, and at index 2 with key k the term is
                // 2k.
                res[index] = (char) (int) (chars[index] ^ XorState.key * index ^ hashSeed);
                XorState.index++;
            }
        }
    }

    /**
     * Reads the extension map of an interstitial ad via getExt; the result is returned without
     * copying or null checks.
     */
    private static Map extTable(UnifiedInterstitialAD ad) {
        flagCounter = (flagIndex + 13) % 128;
        // 获取插屏广告的扩展参数。
        Map exts = ad.getExt();
        flagCounter = (flagIndex + 17) % 128;
        return exts;
    }

    /**
     * Reads the reward ad type from the SDK object; a null ad raises a NullPointerException here.
     */
    private static int rewardType(RewardVideoAD ad) {
        flagCounter = (flagIndex + 45) % 128;
        // 获取奖励视频的类型。
        int type = ad.getRewardAdType();
        flagIndex = (flagCounter + 35) % 128;
        return type;
    }

    /**
     * Returns the app ID string reported by the APPStatus object passed in, with the counters
     * updated around the call.
     */
    private static String tick(APPStatus status) {
        flagCounter = (flagIndex + 1) % 128;
        // 获取 GDT 应用 ID。
        String appId = status.getAPPID();
        int i = flagIndex + 93;
        flagCounter = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{59349, 177, 188, 163, 188, 177, 176, 245,
                    183, 172, 245, 175, 176, 167, 186}));
        }
        return appId;
    }

    // 通过字符表解码混淆的字符串。
    private static String decodeText(String text, int[] codes, int shift, String encoded) {
        try {
            // The encoded string is turned into bytes using a charset named by a decoded string; a
            // null encoded value gives null bytes, which fails at bytes.length on the byte path.
            byte[] bytes = (byte[]) (encoded != null
                    ? encoded.getBytes(decrypt_string.decrypt(new int[]{25322, 163, 185, 165, 199, 210, 210, 223, 211,
                    199, 219})) : encoded);
            // Every caller in this class passes null for text and codes, so results come only from
            // the byte path.
            char[] chars = (char[]) (text != null ? text.toCharArray() : text);
            String result;
            // TableState's length and index are shared statics, so the whole decode runs under
            // TableState.lock.
            synchronized (TableState.lock) {
                char[] table = charTable;
                int offset = charOffset;
                if (useBytes) {
                    // The assignment inside the brackets records the input length in
                    // TableState.length and sizes the output array in one step.
                    char[] out = new char[TableState.length = bytes.length];
                    TableState.index = 0;
                    while (TableState.index < TableState.length) {
                        int pos = TableState.index;
                        int last = TableState.length - 1;
                        int cur = TableState.index;
                        // Output is built in reverse: for length 3, position 0 reads bytes[2] and
                        // position 2 reads bytes[0]; bytes are signed, so with shift 127 a byte of
                        // -120 selects table entry 7.
                        out[pos] = (char) (table[bytes[last - cur] + shift] - offset);
                        TableState.index = cur + 1;
                    }
                    return new String(out);
                }
                if (useChars) {
                    char[] out = new char[TableState.length = chars.length];
                    TableState.index = 0;
                    while (TableState.index < TableState.length) {
                        int pos = TableState.index;
                        int last = TableState.length - 1;
                        int cur = TableState.index;
                        // The char path subtracts the shift rather than adding it, as the code
                        // path below does too.
                        out[pos] = (char) (table[chars[last - cur] - shift] - offset);
                        TableState.index = cur + 1;
                    }
                    return new String(out);
                }
                // Last fallback, used only when both flags are false, reading from the int codes
                // array in the same reversed order.
                char[] out = new char[TableState.length = codes.length];
                TableState.index = 0;
                while (TableState.index < TableState.length) {
                    int pos = TableState.index;
                    int last = TableState.length - 1;
                    int cur = TableState.index;
                    out[pos] = (char) (table[codes[last - cur] - shift] - offset);
                    TableState.index = cur + 1;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable undeclared$) {
            // rethrow$ passes the original throwable on unchanged, so a checked charset exception
            // or an index error reaches the caller without wrapping.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 获取 GDT 应用 ID。
     */
    public static String getAppId(APPStatus status) {
        flagIndex = (flagCounter + 91) % 128;
        // 调用 ID 读取。
        String appId = tick(status);
        flagIndex = (flagCounter + 35) % 128;
        return appId;
    }

    /**
     * Reads the extra info map from any LiteAbstractAD subclass; which keys it holds is decided by
     * the SDK.
     */
    private static Map<String, Object> adParams(LiteAbstractAD ad) {
        int i = flagIndex + 123;
        flagCounter = i % 128;
        // 获取广告附加信息。
        Map info = ad.getExtraInfo();
        if (i % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{44789, 145, 156, 131, 156, 145, 144, 213,
                    151, 140, 213, 143, 144, 135, 154}));
        }
        flagCounter = (flagIndex + 23) % 128;
        return info;
    }

    /**
     * 获取插屏扩展信息。
     */
    public static Map getInterstitialExt(UnifiedInterstitialAD ad) {
        flagIndex = (flagCounter + 11) % 128;
        // extTable calls getExt on the interstitial ad and returns that map.
        Map ext = extTable(ad);
        int i = flagIndex + 87;
        flagCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return ext;
    }

    /**
     * Calls getExts on the reward video ad and returns its string-to-string map.
     */
    private static Map<String, String> fetch(RewardVideoAD ad) {
        // 获取视频奖励的扩展信息字典。
        int i = flagCounter + 39;
        flagIndex = i % 128;
        if (i % 2 == 0) {
            ad.getExts();
            throw null;
        }
        return ad.getExts();
    }

    @Override
    public final Map<String, Handler2> getHandlers() {
        // A new HashMap is built on each call, so callers never share or mutate one another's
        // handler table; six entries are put in below.
        Map<String, Handler2> map = new HashMap<>();
        // This decoded value is reused as input for the shift and key computations of the
        // following entries.
        String name = decrypt_string.decrypt(new int[]{46297});
        // Keys are decoded here and interned, which yields the pooled instance of each name
        // string; this entry's shift is 127 plus the caps-mode value of the decoded name.
        map.put(decodeText(null, null, TextUtils.getCapsMode(name, 0, 0) + 127,
                decrypt_string.decrypt(new int[]{13342, 135, 147, 188, 139, 144, 189, 155, 154, 157, 156, 159, 142, 147,
                188})).intern(), new Handler2() {
            /**
             * 获取 GDT 广告管理器。
             */
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                // Ignores args and context and returns the GDT ad manager.
                return GdtClassRegistry.getAdManager();
            }
        });
        // Derived from where '0' last occurs in the decoded name; if it does not occur,
        // lastIndexOf gives -1 and the key is 6197.
        int appIdKey = TextUtils.lastIndexOf(name, '0') + 6198;
        map.put(decryptString(decrypt_string.decrypt(new int[]{11375, 95102, 93001, 82695, 80839, 70589, 68192, 123502,
                121358}), appIdKey).intern(), new Handler2() {
            /**
             * 获取应用 ID。
             */
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                // Expects args.get(0) to be an APPStatus; an empty list throws
                // IndexOutOfBoundsException and another type throws ClassCastException.
                return GdtClassRegistry.getAppId((APPStatus) args.get(0));
            }
        });
        // Color.blue(0) is 0, so this key is decoded with shift 127.
        map.put(decodeText(null, null, 127 - Color.blue(0),
                decrypt_string.decrypt(new int[]{39885, 68, 81, 88, 80, 67, 84, 93, 104, 105, 93, 64, 111})).intern(),
                new Handler2() {
            /**
             * 获取广告附加信息。
             */
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                // The first argument must be a LiteAbstractAD; the map returned by getExtraInfo is
                // passed back to the bridge.
                return GdtClassRegistry.getAdExtraInfo((LiteAbstractAD) args.get(0));
            }
        });
        // The XOR key for this name starts at 12409 and is reduced by the normalized meta state of
        // 0.
        int rewardTypeKey = 12409 - KeyEvent.normalizeMetaState(0);
        map.put(decryptString(decrypt_string.decrypt(new int[]{16033, 90544, 86475, 65873, 127214, 106582, 103421,
                82784, 78570, 123515, 120279, 99593, 95408, 74754, 71554, 116524}), rewardTypeKey).intern(),
                new Handler2() {
            /**
             * 获取奖励视频类型。
             */
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                // Casts the first argument to RewardVideoAD and returns its reward type boxed as
                // an Integer.
                return GdtClassRegistry.getRewardType((RewardVideoAD) args.get(0));
            }
        });
        // Shift is 127 plus the mode bits of measure spec 0.
        map.put(decodeText(null, null, View.MeasureSpec.getMode(0) + 127,
                decrypt_string.decrypt(new int[]{7304, 7, 24, 45, 44, 13, 5, 13, 17, 6, 16, 5, 31, 24, 5, 42})).intern(),
                new Handler2() {
            /**
             * 获取奖励视频扩展详情。
             */
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                // Casts the first argument to RewardVideoAD and returns the extension map from
                // getExts.
                return GdtClassRegistry.getRewardExts((RewardVideoAD) args.get(0));
            }
        });
        // The key is 7669 minus the size resolved for all-zero inputs.
        int interstitialKey = 7669 - View.resolveSizeAndState(0, 0, 0);
        map.put(decryptString(decrypt_string.decrypt(new int[]{61010, 110915, 109748, 101050, 125106, 116382, 74905,
                66303, 90341, 89855, 113869, 105183, 129239, 120369, 78900, 70190, 94266, 93708, 85013}),
                interstitialKey).intern(), new Handler2() {
            /**
             * 获取插屏扩展信息。
             */
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                // The first argument must be a UnifiedInterstitialAD; its getExt map is returned.
                return GdtClassRegistry.getInterstitialExt((UnifiedInterstitialAD) args.get(0));
            }
        });
        // Counter update done once after all six entries are in place, just before the map is
        // returned.
        flagCounter = (flagIndex + 119) % 128;
        return map;
    }

    /**
     * 按名称解析 GDT 的类，未知名称返回 null。
     */
    @Override
    public final Class findClass(String name) {
        // Starts at 22 so that one match case, which does not assign i, falls through to
        // RewardVideoAD.ADListenerAdapter in the second switch.
        int i = 22;
        // Decoded once and used only as input to the shift computations in three of the cases
        // below.
        String probe = decrypt_string.decrypt(new int[]{9940});
        // A null name throws a NullPointerException here; the hash narrows the search to one
        // candidate, and equals below confirms it.
        switch (name.hashCode()) {
            // Pattern for every case: if the hash matches but the decoded string does not, i
            // becomes -1, so findClass returns null for a hash collision.
            case -1950656211:
                if (name.equals(decodeText(null, null, 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        decrypt_string.decrypt(new int[]{19311, 252, 255, 254, 253, 254, 255, 231, 235, 237, 235, 226,
                        249, 225, 231, 224, 234, 250, 225, 251})).intern())) {
                    i = 5;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case -1537668511: {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decryptString(decrypt_string.decrypt(new int[]{51583, 104028, 130634, 83514, 110312,
                        79572, 106125, 124771, 85883, 120591, 81896, 100270, 126868, 95334, 121908, 74774, 101598,
                        70832, 97429, 116047, 77087, 112073}),
                        26668 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())) {
                    i = 13;
                    break;
                } else {
                    i = -1;
                    break;
                }
            }
            case -1192770783:
                if (name.equals(decodeText(null, null, (KeyEvent.getMaxKeyCode() >> 16) + 127,
                        decrypt_string.decrypt(new int[]{19899, 40, 43, 42, 41, 42, 43, 51, 63, 57, 63, 54, 45, 53, 51,
                        52, 62, 46, 53, 47, 50, 54, 62, 42, 41, 62, 34, 53, 35, 54, 44})).intern())) {
                    i = 9;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case -1125491209:
                if (name.equals(decodeText(null, null, 127 - Color.alpha(0),
                        decrypt_string.decrypt(new int[]{18442, 147, 135, 159, 135, 154, 133, 155, 158, 136, 142}))
                        .intern())) {
                    i = 25;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case -1040623465: {
                int key = (ViewConfiguration.getTouchSlop() >> 8) + 59617;
                if (name.equals(decryptString(decrypt_string.decrypt(new int[]{5336, 84970, 107302, 104973, 127329,
                        124997, 116652, 81577, 71146, 68818, 91182, 86802, 84588, 106838, 104634}), key).intern())) {
                    i = 3;
                    break;
                } else {
                    i = -1;
                    break;
                }
            }
            case -839956733: {
                int key = 49261 - (ViewConfiguration.getPressedStateDuration() >> 16);
                if (name.equals(decryptString(decrypt_string.decrypt(new int[]{13041, 93650, 109956, 126260, 76966,
                        93274, 110531, 126829, 77630, 93838, 110140, 125355, 76109, 92393, 108632, 124952, 76673,
                        92960}), key).intern())) {
                    i = 18;
                    break;
                } else {
                    i = -1;
                    break;
                }
            }
            case -570955421: {
                int key = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 49117;
                if (name.equals(decryptString(decrypt_string.decrypt(new int[]{15708, 90744, 122258, 73191, 89564,
                        105772, 122143, 73042, 89416, 105638, 121994, 72935, 89108, 105522, 121951, 72789, 90026,
                        106382, 122850, 73678, 89896, 106268}), key).intern())) {
                    i = 16;
                    break;
                } else {
                    i = -1;
                    break;
                }
            }
            case -427681737: {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(decryptString(decrypt_string.decrypt(new int[]{11918, 94649, 101875, 100643, 99683,
                        98465, 105501, 104534}),
                        (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 64591).intern())) {
                    i = 20;
                    break;
                } else {
                    i = -1;
                    break;
                }
            }
            case -358530385: {
                int key = 38218 - ImageFormat.getBitsPerPixel(0);
                if (name.equals(decryptString(decrypt_string.decrypt(new int[]{43978, 128240, 90520, 122443, 84793,
                        106961, 73391, 101166, 123344, 89750, 117630, 73791, 106230}), key).intern())) {
                    i = 17;
                    break;
                } else {
                    i = -1;
                    break;
                }
            }
            case -311779863:
                if (name.equals(decodeText(null, null, ExpandableListView.getPackedPositionType(0L) + 127,
                        decrypt_string.decrypt(new int[]{32586, 217, 218, 219, 216, 219, 218, 194, 206, 200, 206, 199,
                        220, 196, 194, 197, 207, 223, 196, 222, 195, 199, 207, 219, 216, 207, 211, 196, 210, 199, 221,
                        193, 197, 207, 196, 193, 199, 193, 198, 198, 193, 192, 195, 194})).intern())) {
                    i = 10;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case -301299368: {
                int key = (ViewConfiguration.getTapTimeout() >> 16) + 20593;
                // On a match this case changes only flagCounter, leaving i at its starting value
                // 22.
                if (name.equals(decryptString(decrypt_string.decrypt(new int[]{28319, 78248, 90588, 102727, 114899,
                        94302, 107432, 119594, 66192, 111108, 123490, 71106, 83286, 128196, 74788, 87987, 100115,
                        79499}), key).intern())) {
                    flagCounter = (flagIndex + 93) % 128;
                    break;
                } else {
                    i = -1;
                    break;
                }
            }
            case -287046183:
                if (name.equals(decodeText(null, null, 127 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        decrypt_string.decrypt(new int[]{5966, 221, 222, 223, 220, 223, 222, 198, 202, 204, 202, 222,
                        223, 192, 215, 222, 215, 199, 212, 199, 195, 203, 223, 220, 203, 215, 192, 214, 195, 217}))
                        .intern())) {
                    i = 11;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case -207731435: {
                // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so the key here
                // is 60509.
                int key = Color.rgb(0, 0, 0) + 16837725;
                if (name.equals(decryptString(decrypt_string.decrypt(new int[]{31742, 74987, 116922, 130143, 123313,
                        103821, 112936, 110216, 86630, 83534, 93100, 73550, 66308, 78074, 74849, 117233, 130441,
                        123180, 104151, 113251, 110086, 86968, 83816, 92978, 71826, 68691, 78313, 75155, 117041,
                        130765, 123509, 103959}), key).intern())) {
                    i = 8;
                    break;
                } else {
                    i = -1;
                    break;
                }
            }
            case 2003474: {
                // The key depends on the process ID shifted right by 22 bits, so it is 55871 only
                // when the PID is below 4194304.
                int key = 55871 - (android.os.Process.myPid() >> 22);
                if (name.equals(decryptString(decrypt_string.decrypt(new int[]{3010, 87285, 102088, 123038, 121421}),
                        key).intern())) {
                    i = 23;
                    break;
                } else {
                    i = -1;
                    break;
                }
            }
            case 167349330: {
                int key = 14281 - (ViewConfiguration.getTouchSlop() >> 8);
                if (name.equals(decryptString(decrypt_string.decrypt(new int[]{17045, 73122, 76398, 94768, 113371,
                        115379, 68455, 86819, 105461, 107487, 125835}), key).intern())) {
                    flagCounter = (flagIndex + 57) % 128;
                    i = 1;
                    break;
                } else {
                    i = -1;
                    break;
                }
            }
            case 555831221:
                if (name.equals(decodeText(null, null, Color.red(0) + 127,
                        decrypt_string.decrypt(new int[]{19257, 160, 180, 172, 180, 169, 182, 168, 173, 187, 189, 160,
                        180, 172, 172, 183, 153, 188, 180, 168, 165, 168, 172, 162})).intern())) {
                    i = 19;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 796884557: {
                int key = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 57493;
                if (name.equals(decryptString(decrypt_string.decrypt(new int[]{32576, 73830, 114892, 123246, 98813,
                        107024, 82622, 90913, 66641, 74975, 116047, 124325, 99890, 108222, 83918, 92262, 67812, 76050,
                        117162}), key).intern())) {
                    flagIndex = (flagCounter + 121) % 128;
                    i = 7;
                    break;
                } else {
                    i = -1;
                    break;
                }
            }
            case 814717722:
                if (name.equals(decodeText(null, null, View.MeasureSpec.getMode(0) + 127,
                        decrypt_string.decrypt(new int[]{36163, 208, 211, 210, 209, 210, 211, 203, 199, 193, 199, 200,
                        204, 198, 205, 200, 206, 200, 207, 207, 200, 201, 202, 203})).intern())) {
                    flagCounter = (flagIndex + 49) % 128;
                    i = 2;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 937653587: {
                float complexValue = TypedValue.complexToFloat(0);
                if (name.equals(decodeText(null, null,
                        127 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1),
                        decrypt_string.decrypt(new int[]{44536, 119, 89, 104, 118, 104, 126, 98, 98, 124})).intern())) {
                    i = 21;
                    break;
                } else {
                    i = -1;
                    break;
                }
            }
            case 1265986405:
                if (name.equals(decodeText(null, null, MotionEvent.axisFromString(probe) + 128,
                        decrypt_string.decrypt(new int[]{44472, 43, 40, 41, 42, 41, 40, 48, 60, 58, 60, 53, 46, 54, 48,
                        55, 61, 45, 54, 44, 51, 55, 61, 54, 51, 53, 51, 52, 52, 51, 50, 49, 48})).intern())) {
                    i = 6;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 1305853839:
                if (name.equals(decodeText(null, null, TextUtils.indexOf(probe, '0', 0, 0) + 128,
                        decrypt_string.decrypt(new int[]{47319, 85, 83, 94, 90, 82, 70, 72, 82, 78, 89, 79, 90, 64}))
                        .intern())) {
                    i = 15;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 1336889139: {
                int key = 17159 - Drawable.resolveOpacity(0, 0);
                if (name.equals(decryptString(decrypt_string.decrypt(new int[]{57490, 114600, 130186, 80286, 95892,
                        111545, 127141, 77245, 92833, 108462, 124090, 74177, 89821, 105457, 121083}), key).intern())) {
                    i = 24;
                    break;
                } else {
                    i = -1;
                    break;
                }
            }
            case 1773421109:
                if (name.equals(decodeText(null, null, 126 - TextUtils.indexOf(probe, '0', 0),
                        decrypt_string.decrypt(new int[]{35336, 145, 133, 157, 133, 152, 135, 153, 156, 138, 140, 150,
                        134, 153, 152, 153, 152, 135, 145, 133, 152, 157, 149, 141, 133, 153, 148, 153, 157, 147}))
                        .intern())) {
                    flagCounter = (flagIndex + 101) % 128;
                    i = 14;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 1874129984:
                if (name.equals(decodeText(null, null, ExpandableListView.getPackedPositionType(0L) + 127,
                        decrypt_string.decrypt(new int[]{37723, 220, 222, 221, 222, 223, 216, 217, 218})).intern())) {
                    i = 0;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 1958130193: {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(decryptString(decrypt_string.decrypt(new int[]{48584, 123613, 76780, 94377, 112935,
                        116283, 68862, 87550, 90736, 109432, 127482, 81592, 83794, 101452, 121589, 123789, 75866,
                        94479, 114625, 115856, 68943, 88595, 90331, 109029, 128682, 81750, 82980, 103166, 121765,
                        122976, 76086, 96241, 113833, 116063, 70183, 88293, 90506, 110174, 128774, 81350, 84636,
                        103234, 120834}),
                        51517 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())) {
                    i = 12;
                    break;
                } else {
                    i = -1;
                    break;
                }
            }
            case 2111488863: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (name.equals(decryptString(decrypt_string.decrypt(new int[]{51849, 103836, 79577, 119552, 97290,
                        71850, 108003, 83559, 123749, 102297, 75791, 128321, 102831, 78525, 122638, 96360, 66777,
                        106755, 82505, 126650, 101333, 87080, 127350, 105936, 81414, 121678, 92074, 65772}),
                        41802 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                    // Either branch gives the same answer, since 3 and 4 both map to
                    // DialogActivity in the second switch.
                    int step = flagCounter + 7;
                    flagIndex = step % 128;
                    if (step % 2 == 0) {
                        i = 3;
                        break;
                    } else {
                        i = 4;
                        break;
                    }
                } else {
                    i = -1;
                    break;
                }
            }
            default:
                i = -1;
                break;
        }
        // Maps the index chosen above to a class; several activity classes have two indices, one
        // for each of two accepted names.
        switch (i) {
            case 0:
                return GDTAdSdk.class;
            case 1:
            // Indices 1 and 2 both come from separate name checks and resolve to the same activity
            // class.
            case 2:
                return ADActivity.class;
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18: {
                int step = flagCounter + 103;
                flagIndex = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                return UnifiedBannerView.class;
            }
            case 19:
                return UnifiedBannerADListener.class;
            case 20:
                return ADEvent.class;
            case 21:
                return APPStatus.class;
            case 22:
                // Reached only through the case that leaves i at its starting value 22.
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            // Covers -1 from any unmatched name or hash, so unknown names yield null.
            default:
                return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getSdkVersion() {
        flagCounter = (flagIndex + 113) % 128;
        // The version string is read from SDKStatus as the integration SDK version, not from this
        // class.
        String version = SDKStatus.getIntegrationSDKVersion();
        int i = flagIndex + 23;
        flagCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return version;
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as is from a
     * method that declares none; the RuntimeException return type lets callers write throw
     * rethrow$(e).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
