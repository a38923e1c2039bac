package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TapjoyBridge extends AdUnitData {
    private static int counter = 1;
    private static int cursor;
    private static char[] alphabet = {'T', 'J', 'A', 'd', 'U', 'n', 'i', 't', 'c', 'v', 'y', 'o', 'm', '.', 'a', 'p', 'j', 'C', 'e', 'P', 'l', 'D', 'B', 'r', 'w', 's', 'M', 'V', 'W', 'b', 'L', 'u', 'S', 'g', 'X', 'Y'};
    private static int[] keys = {-1832991700, -1271061845, -1256523278, -800769962, 2144407180, 1758547183, -17435220, -876523492, 833547339, -54632056, -545200866, -1000302033, 590793179, -1817785845, 927544906, -1422408457, -1403340660, 874454846};
    private static char modulus = '\u0006';

    public TapjoyBridge(String str) {
        super(str);
    }

    private static TJPlacementVideoListener extractVideoListener(TJPlacement tJPlacement) {
        cursor = (counter + 109) % 128;
        TJPlacementVideoListener videoListener = tJPlacement.getVideoListener();
        int i = counter + 69;
        cursor = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return videoListener;
    }

    private static String extractHttpResponse(TJPlacementData tJPlacementData) {
        cursor = (counter + 65) % 128;
        String httpResponse = tJPlacementData.getHttpResponse();
        int i = counter + 37;
        cursor = i % 128;
        if (i % 2 == 0) {
            return httpResponse;
        }
        throw new ArithmeticException(decrypt_string.decrypt(new int[]{18291, 23, 26, 5, 26, 23, 22, 83, 17, 10, 83, 9, 22, 1, 28}));
    }

    private static TJPlacementListener extractListener(TJPlacement tJPlacement) {
        int i = cursor + 117;
        counter = i % 128;
        if (i % 2 == 0) {
            tJPlacement.getListener();
            throw null;
        }
        TJPlacementListener listener = tJPlacement.getListener();
        int i2 = counter + 27;
        cursor = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return listener;
    }

    private static String extractPlacementName(TJPlacementData tJPlacementData) {
        cursor = (counter + 15) % 128;
        String placementName = tJPlacementData.getPlacementName();
        int i = cursor + 119;
        counter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return placementName;
    }

    public static void bindVideoListener(TJPlacement tJPlacement, TJPlacementVideoListener tJPlacementVideoListener) {
        int i = cursor + 23;
        counter = i % 128;
        applyVideoListener(tJPlacement, tJPlacementVideoListener);
        if (i % 2 == 0) {
            throw null;
        }
    }

    public static String getName(TJPlacement tJPlacement) {
        counter = (cursor + 81) % 128;
        String readName = readName(tJPlacement);
        cursor = (counter + 47) % 128;
        return readName;
    }

    public static String getResponse(TJPlacementData tJPlacementData) {
        cursor = (counter + 13) % 128;
        String extractHttpResponse = extractHttpResponse(tJPlacementData);
        int i = counter + 119;
        cursor = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return extractHttpResponse;
    }

    private static String readName(TJPlacement tJPlacement) {
        int i = cursor + 69;
        counter = i % 128;
        if (i % 2 == 0) {
            tJPlacement.getName();
            throw null;
        }
        return tJPlacement.getName();
    }

    public static String getUrl(TJPlacementData tJPlacementData) {
        cursor = (counter + 105) % 128;
        String readUrl = readUrl(tJPlacementData);
        counter = (cursor + 71) % 128;
        return readUrl;
    }

    public static String getLastUrl(TJSplitWebView tJSplitWebView) {
        int i = counter + 109;
        cursor = i % 128;
        if (i % 2 != 0) {
            readLastUrl(tJSplitWebView);
            throw null;
        }
        return readLastUrl(tJSplitWebView);
    }

    public static TJPlacementListener getListener(TJPlacement tJPlacement) {
        cursor = (counter + 57) % 128;
        TJPlacementListener extractListener = extractListener(tJPlacement);
        int i = counter + 21;
        cursor = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return extractListener;
    }

    // Decodes a string pairwise through the 6x6 character table.
    private static String unscramble(byte b,String s,int i) {
        char[] cArr;
        if (s != null) {
            cArr = s.toCharArray();
        } else {
            cArr = null;
        }
        synchronized (Constants.lock) {
            char[] cArr2 = alphabet;
            char c = modulus;
            char[] cArr3 = new char[i];
            try {
                if (i % 2 != 0) {
                    i--;
                    cArr3[i] = (char) (cArr[i] - b);
                }
            } catch (Throwable th) {
                throw new IllegalMonitorStateException();
            }
            if (i > 1) {
                Constants.length = 0;
                while (Constants.length < i) {
                    Constants.delimiter = cArr[Constants.length];
                    Constants.separator = cArr[Constants.length + 1];
                    if (Constants.delimiter == Constants.separator) {
                        cArr3[Constants.length] = (char) (Constants.delimiter - b);
                        cArr3[Constants.length + 1] = (char) (Constants.separator - b);
                    } else {
                        Constants.cursor = Constants.delimiter / c;
                        Constants.offset = Constants.delimiter % c;
                        Constants.stride = Constants.separator / c;
                        Constants.counter = Constants.separator % c;
                        if (Constants.offset == Constants.counter) {
                            Constants.cursor = (Constants.cursor + c - 1) % c;
                            Constants.stride = (Constants.stride + c - 1) % c;
                            cArr3[Constants.length] = cArr2[(Constants.cursor * c) + Constants.offset];
                            cArr3[Constants.length + 1] = cArr2[(Constants.stride * c) + Constants.counter];
                        } else if (Constants.cursor == Constants.stride) {
                            Constants.offset = (Constants.offset + c - 1) % c;
                            Constants.counter = (Constants.counter + c - 1) % c;
                            cArr3[Constants.length] = cArr2[(Constants.cursor * c) + Constants.offset];
                            cArr3[Constants.length + 1] = cArr2[(Constants.stride * c) + Constants.counter];
                        } else {
                            cArr3[Constants.length] = cArr2[(Constants.cursor * c) + Constants.counter];
                            cArr3[Constants.length + 1] = cArr2[(Constants.stride * c) + Constants.offset];
                        }
                    }
                    Constants.length += 2;
                }
            }
            String result = new String(cArr3);
            return result;
        }
    }

    public static String getPlacementName(TJPlacementData tJPlacementData) {
        cursor = (counter + 71) % 128;
        String extractPlacementName = extractPlacementName(tJPlacementData);
        counter = (cursor + 81) % 128;
        return extractPlacementName;
    }

    // Decodes packed 32-bit words with a 16-round Feistel cipher over the key table.
    private static String decryptWords(int[] iArr,int i) {
        char[] cArr = new char[4];
        char[] cArr2 = new char[(iArr.length << 1)];
        synchronized (CipherUtil.lock) {
            int[] roundKeys = keys.clone();
            for (CipherUtil.roundA = 0;; CipherUtil.roundA += 2) {
                if (CipherUtil.roundA < iArr.length) {
                    cArr[0] = (char) (iArr[CipherUtil.roundA] >> 16);
                    cArr[1] = (char) iArr[CipherUtil.roundA];
                    cArr[2] = (char) (iArr[CipherUtil.roundA + 1] >> 16);
                    cArr[3] = (char) iArr[CipherUtil.roundA + 1];
                    CipherUtil.roundC = (cArr[0] << 16) + cArr[1];
                    CipherUtil.roundB = (cArr[2] << 16) + cArr[3];
                    CipherUtil.reverseArray(roundKeys);
                    for (int i2 = 0; i2 < 16; i2++) {
                        CipherUtil.roundB = CipherUtil.tableMix(CipherUtil.roundC ^= roundKeys[i2]) ^ CipherUtil.roundB;
                        int swap = CipherUtil.roundC;
                        CipherUtil.roundC = CipherUtil.roundB;
                        CipherUtil.roundB = swap;
                    }
                    int hi = CipherUtil.roundC;
                    CipherUtil.roundC = CipherUtil.roundB;
                    CipherUtil.roundB = hi;
                    CipherUtil.roundB ^= roundKeys[16];
                    CipherUtil.roundC ^= roundKeys[17];
                    int left = CipherUtil.roundC;
                    cArr[0] = (char) (left >>> 16);
                    cArr[1] = (char) left;
                    int right = CipherUtil.roundB;
                    cArr[2] = (char) (right >>> 16);
                    cArr[3] = (char) right;
                    CipherUtil.reverseArray(roundKeys);
                    hi = CipherUtil.roundA;
                    cArr2[hi << 1] = cArr[0];
                    cArr2[(hi << 1) + 1] = cArr[1];
                    cArr2[(hi << 1) + 2] = cArr[2];
                    cArr2[(hi << 1) + 3] = cArr[3];
                } else {
                    return new String(cArr2, 0, i);
                }
            }
        }
    }

    public static TJPlacementVideoListener getVideoListener(TJPlacement tJPlacement) {
        int i = cursor + 95;
        counter = i % 128;
        if (i % 2 == 0) {
            extractVideoListener(tJPlacement);
            throw null;
        }
        TJPlacementVideoListener extractVideoListener = extractVideoListener(tJPlacement);
        int i2 = counter + 45;
        cursor = i2 % 128;
        if (i2 % 2 == 0) {
            return extractVideoListener;
        }
        throw new ArithmeticException(decrypt_string.decrypt(new int[]{62454, 146, 159, 128, 159, 146, 147, 214, 148, 143, 214, 140, 147, 132, 153}));
    }

    private static String readUrl(TJPlacementData tJPlacementData) {
        int i = counter + 39;
        cursor = i % 128;
        if (i % 2 != 0) {
            tJPlacementData.getUrl();
            throw null;
        }
        return tJPlacementData.getUrl();
    }

    private static String readLastUrl(TJSplitWebView tJSplitWebView) {
        int i = cursor + 27;
        counter = i % 128;
        if (i % 2 == 0) {
            tJSplitWebView.getLastUrl();
            throw null;
        }
        return tJSplitWebView.getLastUrl();
    }

    private static void applyVideoListener(TJPlacement tJPlacement, TJPlacementVideoListener tJPlacementVideoListener) {
        int i = counter + 5;
        cursor = i % 128;
        tJPlacement.setVideoListener(tJPlacementVideoListener);
        if (i % 2 != 0) {
            throw null;
        }
        cursor = (counter + 31) % 128;
    }

    @Override
    public final Map<String, AdUnitData.Handler2> createHandlers() {
        Map<String, AdUnitData.Handler2> hashMap = new HashMap<>();
        int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
        TapjoyBridge tapjoyBridge = this;
        hashMap.put(decryptWords(new int[]{459920644, -1422124477, -65989670, -112633383, -1408402046, -649397006, -1038326330, -248712669}, (maximumFlingVelocity >> 16) + 16).intern(), new AdUnitData.Handler2() {
            @Override
            public final Object handle(List<Object> list,BridgeContext c) {
                return TapjoyBridge.getPlacementName((TJPlacementData) list.get(0));
            }
        });
        byte keyRepeatTimeout = (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 124);
        String str = decrypt_string.decrypt(new int[]{43142});
        int urlKeyLength = TextUtils.indexOf(str, str) + 6;
        hashMap.put(unscramble(keyRepeatTimeout,decrypt_string.decrypt(new int[]{9816, 70, 77, 82, 89, 74, 77}),urlKeyLength).intern(), new AdUnitData.Handler2() {
            @Override
            public final Object handle(List<Object> list,BridgeContext c) {
                return TapjoyBridge.getUrl((TJPlacementData) list.get(0));
            }
        });
        int[] iArr = {1313902396, -103693904, 270934848, 855532280, 808278591, 418902013, 444695141, 1214535014};
        int[] iArr2 = new int[]{2810, 228, 239, 252, 229, 253, 226, 252, 233, 250, 237, 80};
        String decrypt = decrypt_string.decrypt(iArr2);
        float length = PointF.length(0.0f, 0.0f);
        hashMap.put(decryptWords(iArr, (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)) + 15).intern(), new AdUnitData.Handler2() {
            @Override
            public final Object handle(List<Object> list,BridgeContext c) {
                return TapjoyBridge.getResponse((TJPlacementData) list.get(0));
            }
        });
        int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
        hashMap.put(decryptWords(new int[]{843312343, 66431621, 389096977, 175060994}, absoluteGravity + 7).intern(), new AdUnitData.Handler2() {
            @Override
            public final Object handle(List<Object> list,BridgeContext c) {
                return TapjoyBridge.getName((TJPlacement) list.get(0));
            }
        });
        byte b2 = (byte) (55 - ImageFormat.getBitsPerPixel(0));
        int[] iArr3 = new int[]{25772, 178, 185, 170, 179, 161, 182, 166, 173, 190, 185};
        String decrypt2 = decrypt_string.decrypt(iArr3);
        hashMap.put(unscramble(b2,decrypt, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11).intern(), new AdUnitData.Handler2() {
            @Override
            public final Object handle(List<Object> list,BridgeContext c) {
                return TapjoyBridge.getListener((TJPlacement) list.get(0));
            }
        });
        int scrollBarSize = ViewConfiguration.getScrollBarSize();
        hashMap.put(decryptWords(new int[]{-1493386152, 1708884378, -450822548, -504246282, 403891856, 466653388, 525083607, 2032251586}, (scrollBarSize >> 8) + 16).intern(), new AdUnitData.Handler2() {
            @Override
            public final Object handle(List<Object> list,BridgeContext c) {
                return TapjoyBridge.getVideoListener((TJPlacement) list.get(0));
            }
        });
        int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
        hashMap.put(decryptWords(new int[]{-1416007910, 396799033, -450822548, -504246282, 403891856, 466653388, 525083607, 2032251586}, (maximumDrawingCacheSize >> 24) + 16).intern(), new AdUnitData.Handler2() {
            @Override
            public final Object handle(List<Object> list,BridgeContext c) {
                TapjoyBridge.bindVideoListener((TJPlacement) list.get(0), (TJPlacementVideoListener) list.get(1));
                return null;
            }
        });
        hashMap.put(unscramble((byte) ((ViewConfiguration.getTouchSlop() >> 8) + 53), decrypt2, 10 - KeyEvent.getDeadChar(0, 0)).intern(), new AdUnitData.Handler2() {
            @Override
            public final Object handle(List<Object> list,BridgeContext c) {
                return TapjoyBridge.getLastUrl((TJSplitWebView) list.get(0));
            }
        });
        counter = (cursor + 49) % 128;
        return hashMap;
    }

    @Override
    public final Class resolveClass(String str) {
        int hashCode = str.hashCode();
        String decrypt = decrypt_string.decrypt(new int[]{7579});
        int i = -1;
        switch (hashCode) {
            case -1983375197:
                if (str.equals(decryptWords(new int[]{1895640907, 1582639687, -932488073, -1580176607, 653126546, 369043319, -768176564, 1843854737}, 15 - TextUtils.getTrimmedLength(decrypt)).intern())) {
                    i = 22;
                    break;
                }
                break;
            case -1687314074:
                byte resolveSize = (byte) (22 - View.resolveSize(0, 0));
                int[] iArr = new int[]{39575, 158, 145, 154, 153, 159, 154, 135, 134, 145, 156, 153, 154, 131, 134, 158, 151, 152, 144, 155, 143, 142, 155, 128, 133, 145, 138, 143, 132, 31};
                String decrypt2 = decrypt_string.decrypt(iArr);
                if (str.equals(unscramble(resolveSize,decrypt2, 29 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    i = 8;
                    break;
                }
                break;
            case -1640254126:
                byte absoluteGravity = (byte) (Gravity.getAbsoluteGravity(0, 0) + 90);
                int[] iArr2 = new int[]{29571, 130, 129, 148, 146, 130, 136, 148, 131, 139, 130, 138, 139, 132, 137, 132, 139, 80};
                String decrypt3 = decrypt_string.decrypt(iArr2);
                if (str.equals(unscramble(absoluteGravity,decrypt3, 17 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    i = 2;
                    break;
                }
                break;
            case -1628534628:
                byte keyRepeatTimeout = (byte) (86 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                int[] iArr3 = new int[]{2722, 191, 182, 174, 170, 171, 131, 174, 186, 111};
                if (str.equals(unscramble(keyRepeatTimeout,decrypt_string.decrypt(iArr3), 9 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    i = 9;
                    break;
                }
                break;
            case -1429063965:
                byte deepToString = (byte) (-16777201 - Color.rgb(0, 0, 0));
                int[] iArr4 = new int[]{27789, 140, 143, 153, 152, 153, 131, 149, 159, 154, 141, 139, 146, 138, 149, 139, 158, 141, 154, 12};
                String decrypt4 = decrypt_string.decrypt(iArr4);
                if (str.equals(unscramble(deepToString,decrypt4, 20 + android.os.Process.getGidForName(decrypt)).intern())) {
                    i = 14;
                    break;
                }
                break;
            case -1414965228:
                if (str.equals(decryptWords(new int[]{-1145763308, 876688666, 2065241937, 1577075139, -153001796, -2102641413, -851377980, -1154928948}, 14 + ((int) ExpandableListView.getPackedPositionChild(0))).intern())) {
                    counter = (cursor + 117) % 128;
                    i = 5;
                    break;
                }
                break;
            case -1147119309:
                if (str.equals(decryptWords(new int[]{-834335329, -1089798845, -2019559079, -839492386, -371749877, -1859473911, -309647495, -1832154683, 51977901, -567790860}, 20 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    int i2 = cursor + 25;
                    counter = i2 % 128;
                    i = i2 % 2 == 0 ? 59 : 12;
                    break;
                }
                break;
            case -872754855:
                byte charAt = (byte) (TextUtils.lastIndexOf(decrypt, '0', 0) + 13);
                int[] iArr5 = new int[]{30477, 12, 15, 25, 24, 25, 3, 21, 31, 26, 13, 4, 30, 0, 5, 96};
                if (str.equals(unscramble(charAt,decrypt_string.decrypt(iArr5), 15 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                    cursor = (counter + 1) % 128;
                    i = 4;
                    break;
                }
                break;
            case -721136035:
                byte offsetBefore = (byte) (121 - TextUtils.getOffsetBefore(decrypt, 0));
                int[] iArr6 = new int[]{50018, 99, 96, 97, 102, 103, 98, 101, 106};
                String decrypt5 = decrypt_string.decrypt(iArr6);
                int offsetBefore2 = View.getDefaultSize(0, 0) + 8;
                if (str.equals(unscramble(offsetBefore,decrypt5, offsetBefore2).intern())) {
                    i = 13;
                    break;
                }
                break;
            case -668579974:
                float length2 = PointF.length(0.0f, 0.0f);
                int[] iArr7 = new int[]{-834335329, -1089798845, -2019559079, -839492386, -921257082, 2140605159, 1492209953, -724820048, 1958793513, 1872976583, -493158211, 512040753, 556220718, 732874937, -1640319747, 1483958152};
                if (str.equals(decryptWords(iArr7, 31 - (length2 > 0.0f ? 1 : (length2 == 0.0f ? 0 : -1))).intern())) {
                    int i3 = counter + 35;
                    cursor = i3 % 128;
                    i = i3 % 2 != 0 ? 112 : 10;
                    break;
                }
                break;
            case -593336436:
                byte makeMeasureSpec = (byte) (122 - View.MeasureSpec.makeMeasureSpec(0, 0));
                int[] iArr8 = new int[]{33236, 213, 214, 212, 206, 197, 192, 209, 219, 247, 199, 198, 199, 214, 223, 210, 246, 211, 204, 210, 199, 212, 195, 56};
                String decrypt6 = decrypt_string.decrypt(iArr8);
                int fadingEdgeLength = 23 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                if (str.equals(unscramble(makeMeasureSpec,decrypt6, fadingEdgeLength).intern())) {
                    i = 23;
                    break;
                }
                break;
            case -217417742:
                if (str.equals(decryptWords(new int[]{-834335329, -1089798845, -2019559079, -839492386, -921257082, 2140605159, 1492209953, -724820048, 1958793513, 1872976583, -1476526266, 1522578057, -932488073, -1580176607, 85069739, 659308111, 1278469132, 1054418309}, 36 + ((int) ExpandableListView.getPackedPositionChild(0))).intern())) {
                    counter = (cursor + 79) % 128;
                    i = 6;
                    break;
                }
                break;
            case 178410181:
                if (str.equals(decryptWords(new int[]{-834335329, -1089798845, -2019559079, -839492386, -371749877, -1859473911, 441590976, 1108781690, 513846871, -1206218122, -1261786698, -265166030, -620364763, 522463323}, 24 - TextUtils.indexOf(decrypt, '0', 0)).intern())) {
                    i = 25;
                    break;
                }
                break;
            case 206635148:
                byte trimmedLength = (byte) (102 - (ViewConfiguration.getEdgeSlop() >> 16));
                String decrypt7 = decrypt_string.decrypt(new int[]{14988, 141, 142, 143, 136, 137, 140, 139, 132, 132, 130, 132, 139, 134, 139, 132, 135});
                if (str.equals(unscramble(trimmedLength,decrypt7, 16 + (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                    i = 0;
                    break;
                }
                break;
            case 268330895:
                int offsetBefore3 = TextUtils.getOffsetBefore(decrypt, 0);
                if (str.equals(decryptWords(new int[]{-1539503622, 693361464, -837785870, -501562700, 1508187754, 292546442, -459505395, 1911132708}, 16 - offsetBefore3).intern())) {
                    int i4 = counter + 37;
                    cursor = i4 % 128;
                    i = i4 % 2 != 0 ? 72 : 19;
                    break;
                }
                break;
            case 327820672:
                int lastIndexOf = TextUtils.lastIndexOf(decrypt, '0', 0, 0);
                if (str.equals(decryptWords(new int[]{-1723430081, -235208914, -193177009, -496832962, 1938445209, 1065630825, -450822548, -504246282, 403891856, 466653388, 525083607, 2032251586}, 23 - lastIndexOf).intern())) {
                    int i5 = counter + 125;
                    cursor = i5 % 128;
                    i = i5 % 2 != 0 ? 65 : 18;
                    break;
                }
                break;
            case 705136807:
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                byte zoomControlsTimeout = (byte) ((zoomTimeout > 0 ? 1 : (zoomTimeout == 0 ? 0 : -1)) + 113);
                if (str.equals(unscramble(zoomControlsTimeout,decrypt_string.decrypt(new int[]{43129, 120, 123, 116, 90, 157, 157, 110, 121, 112, 114}), 10 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    i = 20;
                    break;
                }
                break;
            case 741045788:
                byte makeMeasureSpec2 = (byte) (View.resolveSize(0, 0) + 58);
                int[] iArr9 = new int[]{28020, 125, 114, 121, 122, 124, 121, 100, 101, 114, 127, 120, 117, 118, 119, 112, 113, 116, 127, 124, 117, 125, 124, 115, 126, 115, 124, 199};
                String decrypt9 = decrypt_string.decrypt(iArr9);
                int bitsPerPixel = 26 - ImageFormat.getBitsPerPixel(0);
                if (str.equals(unscramble(makeMeasureSpec2,decrypt9, bitsPerPixel).intern())) {
                    i = 1;
                    break;
                }
                break;
            case 832039888:
                byte trimmedLength2 = (byte) (50 - (ViewConfiguration.getEdgeSlop() >> 16));
                int[] iArr10 = new int[]{44437, 148, 151, 150, 145, 144, 149, 146, 157, 141, 131, 141, 137, 153, 141, 139, 149, 146, 141, 147, 134, 149, 130, 49};
                String decrypt10 = decrypt_string.decrypt(iArr10);
                int packedPositionChild = 24 + ((int) ExpandableListView.getPackedPositionChild(0));
                if (str.equals(unscramble(trimmedLength2,decrypt10, packedPositionChild).intern())) {
                    i = 16;
                    break;
                }
                break;
            case 906946425:
                int mirrorLength = 63 - AndroidCharacter.getMirror('0');
                int[] iArr11 = new int[]{118132382, -596835296, -500272232, 316079474, 1717748346, 2103311115, 1798478896, 1935420994};
                if (str.equals(decryptWords(iArr11, mirrorLength).intern())) {
                    cursor = (counter + 89) % 128;
                    i = 15;
                    break;
                }
                break;
            case 1317517621:
                byte complexToFloat = (byte) (38 - (android.os.Process.myTid() >> 22));
                int[] iArr12 = new int[]{15031, 182, 181, 150, 185, 165, 191, 189, 174, 160, 175, 175, 190, 175, 169};
                String decrypt11 = decrypt_string.decrypt(iArr12);
                float complexValue = TypedValue.complexToFloat(0);
                int complexToFloat2 = (complexValue > 0.0f ? 1 : (complexValue == 0.0f ? 0 : -1)) + 14;
                if (str.equals(unscramble(complexToFloat,decrypt11, complexToFloat2).intern())) {
                    i = 24;
                    break;
                }
                break;
            case 1504750787:
                byte packedPositionChild2 = (byte) (98 - ExpandableListView.getPackedPositionChild(0));
                String decrypt12 = decrypt_string.decrypt(new int[]{27990, 87, 84, 78, 64, 78, 74, 90, 78, 140});
                if (str.equals(unscramble(packedPositionChild2,decrypt12, 9 + (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    i = 11;
                    break;
                }
                break;
            case 1519750415:
                float complexValue2 = TypedValue.complexToFloat(0);
                if (str.equals(decryptWords(new int[]{-1723430081, -235208914, -193177009, -496832962, 968247477, -1687914238}, 11 - (complexValue2 > 0.0f ? 1 : (complexValue2 == 0.0f ? 0 : -1))).intern())) {
                    i = 21;
                    break;
                }
                break;
            case 1815593736:
                float fractionValue = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                byte complexToFraction = (byte) ((fractionValue > 0.0f ? 1 : (fractionValue == 0.0f ? 0 : -1)) + 70);
                int maximumFlingVelocity = 7 + (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                String decrypt13 = decrypt_string.decrypt(new int[]{52051, 68, 65, 85, 78, 75, 64, 235});
                if (str.equals(unscramble(complexToFraction,decrypt13, maximumFlingVelocity).intern())) {
                    cursor = (counter + 3) % 128;
                    i = 7;
                    break;
                }
                break;
            case 1891461874:
                byte trimmedLength3 = (byte) (29 - TextUtils.getTrimmedLength(decrypt));
                String decrypt14 = decrypt_string.decrypt(new int[]{41441, 224, 227, 226, 229, 228, 225, 230, 233, 249, 232, 225, 244, 231, 194, 230, 249, 231, 242, 225, 246, 110});
                int makeMeasureSpec3 = 21 - View.resolveSize(0, 0);
                if (str.equals(unscramble(trimmedLength3,decrypt14, makeMeasureSpec3).intern())) {
                    i = 17;
                    break;
                }
                break;
            case 2041573826:
                float minVolume = AudioTrack.getMinVolume();
                byte length4 = (byte) ((int) (30 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1))));
                String decrypt15 = decrypt_string.decrypt(new int[]{52759, 30, 17, 26, 25, 31, 26, 7, 6, 17, 28, 27, 22, 18, 26, 6, 28, 17, 4, 22, 28, 31, 25, 31, 16, 29, 16, 31, 28});
                float length5 = PointF.length(0.0f, 0.0f);
                if (str.equals(unscramble(length4,decrypt15, 28 - (length5 > 0.0f ? 1 : (length5 == 0.0f ? 0 : -1))).intern())) {
                    i = 3;
                    break;
                }
                break;
        }
        switch (i) {
            case 0:
            case 1:
                return TJAdUnitActivity.class;
            case 2:
            case 3:
                return TJContentActivity.class;
            case 4:
                return TJPlacementData.class;
            case 5:
            case 6:
                return ActionHandler.class;
            case 7:
            case 8:
                return Browser.class;
            case 9:
            case 10:
                return MraidView.class;
            case 11:
            case 12:
                return TJWebView.class;
            case 13:
                return TJAdUnit.class;
            case 14:
                return TJPlacementListener.class;
            case 15:
                return TJVideoListener.class;
            case 16:
                return TJAdUnit.TJAdUnitWebViewListener.class;
            case 17:
                cursor = (counter + 69) % 128;
                return TJAdUnit.TJAdUnitVideoListener.class;
            case 18:
                return TJPlacementVideoListener.class;
            case 19:
                return TJAdUnitJSBridge.class;
            case 20:
                return TJCurrency.class;
            case 21:
                return TJPlacement.class;
            case 22:
                return TJActionRequest.class;
            case 23:
                return TJAwardCurrencyListener.class;
            case 24:
            case 25:
                return TJSplitWebView.class;
            default:
                return null;
        }
    }

    @Override
    public final String getVersion() {
        int i = cursor + 111;
        counter = i % 128;
        if (i % 2 == 0) {
            Tapjoy.getVersion();
            throw null;
        }
        String version = Tapjoy.getVersion();
        int i2 = counter + 67;
        cursor = i2 % 128;
        if (i2 % 2 == 0) {
            return version;
        }
        throw new ArithmeticException(decrypt_string.decrypt(new int[]{14730, 238, 227, 252, 227, 238, 239, 170, 232, 243, 170, 240, 239, 248, 229}));
    }
}
