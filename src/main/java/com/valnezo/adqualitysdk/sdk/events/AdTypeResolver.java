/*
 * Maps string keys to InMobi SDK classes and enum constants so other code can reach them by name.
 * resolveClass and the three private resolve methods each switch on the key's hashCode, then
 * confirm with equals against a string decoded at run time by decodeIntArray or decodeString. A
 * match becomes a small choice number, which a second switch turns into the result. buildHandlers
 * registers four Handler2 entries under keys decoded the same way, and each forwards its first
 * argument to a public static method. The static counters state and phase are stepped modulo 128
 * throughout, and their parity picks branches, including branches that throw instead of returning.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;
import com.inmobi.ads.AdContainer;
import com.inmobi.ads.AdUnit;
import com.inmobi.ads.InMobiAdRequest;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.NativeRecyclerViewAdapter;
import com.inmobi.ads.NativeVideoView;
import com.inmobi.ads.ViewableAd;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.inmobi.rendering.InMobiAdActivity;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文字列キーから InMobi SDK のクラスや列挙値を解決するクラス。
 */
public final class AdTypeResolver extends AdUnitData {

    /**
     * Passes the process name to AdUnitData unchanged; this subclass adds no instance state of its
     * own.
     */
    public AdTypeResolver(String processName) {
        super(processName);
    }

    /* ---------------------------------------------------------------- */
    /* AdUnitData の契約                                                */
    /* ---------------------------------------------------------------- */

    @Override
    public final String getSdkVersion() {
        // Steps the shared counter into phase; an even sum makes the method throw a
        // NullPointerException through throw null, so only an odd sum returns the version.
        // Example: state 0 gives 83, which is odd, so phase becomes 83 and the version string is
        // returned.
        int next = state + 83;
        phase = next % 128;
        if (next % 2 == 0) {
            InMobiSdk.getVersion();
            throw null;
        }
        return InMobiSdk.getVersion();
    }

    @Override
    public final Map<String, Handler2> buildHandlers() {
        // A new map is built on each call. Every handler ignores its BridgeContext and reads only
        // args.get(0), so args must hold at least one element of the expected type, or the get or
        // the cast throws.
        Map<String, Handler2> map = new HashMap<String, Handler2>();
        // Any scroll delay below 65536 shifts to 0, so the key is 20 chars long; the decoder cuts
        // its output to exactly this length.
        int placementKeyLength = 20 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        map.put(decodeString(decrypt_string.decrypt(new int[]{
                        43848, 105626, 17, 111502, 126533, 82955, 111166, 92818, 99780, 72843, 116511, 108855, 86581, 118346, 116685, 85941, 69508, 65969, 107773, 129521, 106326
                }), placementKeyLength).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext unused) {
                        // The first argument must be a String; any other type fails the cast with
                        // ClassCastException before placementTypeOf runs.
                        return placementTypeOf((String) args.get(0));
                    }
                });
        // The returned index is added to 20 to give the key length. Ten ints decode to at most 20
        // chars, so an index above 0 would ask for more chars than the decoder produces.
        int lastIndexOf = TextUtils.lastIndexOf(decrypt_string.decrypt(new int[]{20416}), '0', 0, 0);
        map.put(decodeIntArray(new int[]{
                        -1325583658, -356988830, 456162400, 409521407, -1318122063, -185687930, -526888383, 567067927, -537793297, 882054680
                }, lastIndexOf + 20).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext unused) {
                        return markupTypeOf((String) args.get(0));
                    }
                });
        // A jump-tap timeout below 65536 shifts to 0, giving a 12-char key.
        int dataModelKeyLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 12;
        map.put(decodeString(decrypt_string.decrypt(new int[]{
                        953, 78955, 224, 71210, 121910, 128107, 95437, 130332, 75052, 81771, 98055, 102442, 116320
                }), dataModelKeyLength).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext unused) {
                        // The argument must be an AdContainer; dataModelOf may throw depending on
                        // counter parity instead of returning the model.
                        return dataModelOf((AdContainer) args.get(0));
                    }
                });
        int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
        // With the timeout shifted to 0 the length is 17, taken from the 20 chars that these ten
        // ints decode to.
        map.put(decodeIntArray(new int[]{
                        -1325583658, -356988830, 26855587, 1481536955, -737267053, 2134533507, -1585324329, -1952181786, 349060477, -1020702958
                }, (jumpTapTimeout >> 16) + 17).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> args, BridgeContext unused) {
                        return creativeTypeOf((String) args.get(0));
                    }
                });
        // The map is already filled at this point. An odd sum throws ArithmeticException with a
        // decoded message instead of returning it. Example: phase 1 gives 74, which is even, so
        // state becomes 74 and the map is returned.
        int next = phase + 73;
        state = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{
                    52660, 208, 221, 194, 221, 208, 209, 148, 214, 205, 148, 206, 209, 198, 219
            }));
        }
        return map;
    }

    @Override
    public final Class resolveClass(String name) {
        // An even sum throws before any lookup. A null name also throws NullPointerException, at
        // hashCode.
        int next = state + 25;
        phase = next % 128;
        // Starts at 2 because the -560158238 branch breaks without assigning on a match; that
        // keeps 2, which maps to the InMobiAdActivity in com.inmobi.ads.rendering.
        int choice = 2;
        if (next % 2 == 0) {
            name.hashCode();
            throw null;
        }
        // The hash only narrows the candidates. Each branch confirms with equals because different
        // strings can share a hash, and a failed confirmation sets choice to -1.
        int hashCode = name.hashCode();
        // This one-char probe feeds only the getOffsetBefore and getOffsetAfter length terms
        // below.
        String offsetProbe = decrypt_string.decrypt(new int[]{35703});
        switch (hashCode) {
            case -2044438337: {
                // getPackedPositionGroup(0L) is 0, so the compared string is 19 chars.
                int length = 19 - ExpandableListView.getPackedPositionGroup(0L);
                if (name.equals(decodeString(decrypt_string.decrypt(new int[]{
                                12872, 118975, 112736, 128380, 95137, 77502, 75910, 69749, 125176, 119110, 66651, 100072, 117216,
                                120501, 104068, 105883, 112755, 120175, 96904, 82992, 96353
                        }), length).intern())) {
                    choice = 7;
                    break;
                }
                choice = -1;
                break;
            }
            case -1769689844: {
                // PointF.length(0, 0) is 0, so the sign term is 0 and the length is 9, out of the
                // 12 chars that six ints decode to.
                float length = PointF.length(0.0F, 0.0F);
                if (name.equals(decodeIntArray(new int[]{
                                2124112703, 1179214698, -1852376542, 1778487121, -1832946988, 1260471895
                        }, 9 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                    choice = 12;
                    break;
                }
                choice = -1;
                break;
            }
            case -1716191362: {
                // getOffsetBefore at offset 0 returns 0, giving a length of 11.
                int offsetBefore = TextUtils.getOffsetBefore(offsetProbe, 0);
                if (name.equals(decodeIntArray(new int[]{
                                -2136139609, -1373521654, 1033830119, -486120907, -198826673, -1345232758
                        }, offsetBefore + 11).intern())) {
                    choice = 6;
                    break;
                }
                choice = -1;
                break;
            }
            case -1405271692: {
                // Color.green(0) is 0, so 25 of the 28 decoded chars are compared.
                int green = Color.green(0);
                if (name.equals(decodeIntArray(new int[]{
                                -378588462, -1360349884, -1354357686, -2066276990, -1487222396, 833703350, -1062392303,
                                36453993, -509287195, -1927575254, -138218153, -671225248, -483875375, -1842205950
                        }, 25 - green).intern())) {
                    // On a match, counter parity picks the choice; an odd sum gives 16,
                    // NativeRecyclerViewAdapter.
                    int counter = state + 103;
                    phase = counter % 128;
                    choice = counter % 2 == 0 ? 103 : 16;
                    break;
                }
                choice = -1;
                break;
            }
            case -1401317165: {
                // Group and child are both 0, so only the sign of the packed position moves the
                // length away from 17.
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decodeString(decrypt_string.decrypt(new int[]{
                                15862, 100276, 77053, 104983, 121164, 103356, 107560, 67867, 119956, 81801, 115851, 91716,
                                110036, 100471, 68846, 80799, 73727, 73984, 75576
                        }), 17 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                    choice = 20;
                    break;
                }
                choice = -1;
                break;
            }
            case -1304544044: {
                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the length is
                // -16777195 + 16777216 = 21.
                int rgb = Color.rgb(0, 0, 0);
                if (name.equals(decodeIntArray(new int[]{
                                -378588462, -1360349884, -1985638432, -1643839544, 1171244331, -1280013788, -2139587480,
                                -2031791793, -416741179, -1884826754, -483875375, -1842205950
                        }, -16777195 - rgb).intern())) {
                    // An odd sum gives 19, which maps to NativeAdEventListener.
                    int counter = state + 43;
                    phase = counter % 128;
                    choice = counter % 2 == 0 ? 72 : 19;
                    break;
                }
                choice = -1;
                break;
            }
            case -1062227179: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decodeIntArray(new int[]{
                                -391925456, 673701452, 689481872, 1708802250, 1241670671, 70507637, 639298609, 2113889968,
                                -1923115505, 1496610552, -505993376, 921485426, -962558371, 1456575494, 687134739,
                                -1968224970, 1334210492, -420955023, -326964265, 401511982
                        }, 36 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                    // Choices 0 and 1 share a case, so either parity returns the InMobiAdActivity
                    // from com.inmobi.rendering.
                    int counter = state + 103;
                    phase = counter % 128;
                    if (counter % 2 == 0) {
                        choice = 0;
                        break;
                    }
                    choice = 1;
                    break;
                }
                choice = -1;
                break;
            }
            case -808014786: {
                // A positive timeout makes the sign term 1, so the length is 16 - 1 = 15.
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (name.equals(decodeString(decrypt_string.decrypt(new int[]{
                                3561, 90675, 83076, 125195, 97998, 84885, 99657, 87290, 104541, 126750, 100289, 85662, 114339,
                                116967, 72769, 104703, 129265
                        }), 16 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                    choice = 13;
                    break;
                }
                choice = -1;
                break;
            }
            case -595852006: {
                // resolveSize(0, 0) with an unspecified spec of 0 returns 0, giving 12.
                int resolveSize = View.resolveSize(0, 0);
                if (name.equals(decodeIntArray(new int[]{
                                2124112703, 1179214698, -488533191, 1799397526, 181899115, -1041419219
                        }, 12 - resolveSize).intern())) {
                    choice = 10;
                    break;
                }
                choice = -1;
                break;
            }
            case -560158238: {
                // AudioTrack.getMaxVolume returns 1.0, a positive value, so the length is 1 + 17 =
                // 18.
                float maxVolume = AudioTrack.getMaxVolume();
                if (name.equals(decodeString(decrypt_string.decrypt(new int[]{
                                16890, 77344, 67735, 107800, 78557, 67462, 117082, 71913, 119886, 94908, 94803, 105254,
                                126211, 109126, 109249, 114860, 123870, 75760, 126550
                        }), (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 17).intern())) {
                    break;
                }
                choice = -1;
                break;
            }
            case -541364416: {
                // complexToFloat(0) is 0.0, so the sign term is 0 and the length is 16.
                float complexToFloat = TypedValue.complexToFloat(0);
                if (name.equals(decodeString(decrypt_string.decrypt(new int[]{
                                41603, 118105, 125934, 83553, 119204, 124159, 76323, 129936, 79671, 102853, 102698, 96351,
                                69242, 84287, 84408, 74709, 65703
                        }), 16 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                    choice = 0;
                    break;
                }
                choice = -1;
                break;
            }
            case -235933147: {
                int offsetAfter = TextUtils.getOffsetAfter(offsetProbe, 0);
                if (name.equals(decodeIntArray(new int[]{
                                -398937052, -1623649208, -1990307001, -112687820, -98826422, -24827573
                        }, offsetAfter + 12).intern())) {
                    choice = 5;
                    break;
                }
                choice = -1;
                break;
            }
            case -204096109: {
                // The scroll delay shifted right by 16 is 0, so 41 of the 44 chars from these 22
                // ints are compared.
                int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
                if (name.equals(decodeIntArray(new int[]{
                                -391925456, 673701452, 689481872, 1708802250, 1222083231, -1948843300, 987164652,
                                2081438622, 639298609, 2113889968, -1923115505, 1496610552, -505993376, 921485426,
                                -962558371, 1456575494, 687134739, -1968224970, 1334210492, -420955023, -326964265,
                                401511982
                        }, 41 - (scrollDefaultDelay >> 16)).intern())) {
                    choice = 3;
                    break;
                }
                choice = -1;
                break;
            }
            case -93733047: {
                // resolveSize(0, 0) is 0, so the length is 15.
                int length = View.resolveSize(0, 0) + 15;
                if (name.equals(decodeString(decrypt_string.decrypt(new int[]{
                                49534, 99830, 66323, 72610, 93575, 128403, 75804, 97084, 118901, 91807, 75204, 128945,
                                81353, 75353, 100798, 95649, 116960
                        }), length).intern())) {
                    choice = 4;
                    break;
                }
                choice = -1;
                break;
            }
            case -32161126: {
                // Scroll friction is positive, giving 1 + 17 = 18.
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decodeString(decrypt_string.decrypt(new int[]{
                                15712, 86714, 95245, 121218, 85575, 97052, 112064, 86714, 95245, 97740, 105953, 72461,
                                106638, 124860, 102809, 124860, 102809, 112806, 77105
                        }), (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 17).intern())) {
                    // This branch steps phase into state, not the other way round. An even sum
                    // gives 11, InMobiInterstitial.
                    int counter = phase + 15;
                    state = counter % 128;
                    choice = counter % 2 != 0 ? 26 : 11;
                    break;
                }
                choice = -1;
                break;
            }
            case 99044255: {
                // The maximum fling velocity is far below 65536, so the shift is 0 and the length
                // is 13.
                int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
                if (name.equals(decodeIntArray(new int[]{
                                31414016, -1334975134, -740468090, 478851676, -905807584, -995308993, 349060477, -1020702958
                        }, 13 - (maximumFlingVelocity >> 16)).intern())) {
                    // On a match phase is stepped, and 8 selects the PlacementType enum class.
                    phase = (state + 7) % 128;
                    choice = 8;
                    break;
                }
                choice = -1;
                break;
            }
            case 515339810: {
                // The fading edge length shifts to 0, giving 10.
                int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 10;
                if (name.equals(decodeString(decrypt_string.decrypt(new int[]{
                                45571, 67649, 107272, 114585, 109636, 114907, 96625, 124591, 104064, 125712, 75703
                        }), length).intern())) {
                    choice = 14;
                    break;
                }
                choice = -1;
                break;
            }
            case 957243679: {
                // The positive maximum volume makes the length 22 - 1 = 21.
                float maxVolume = AudioTrack.getMaxVolume();
                if (name.equals(decodeString(decrypt_string.decrypt(new int[]{
                                59628, 72184, 113652, 112604, 94427, 128026, 127522, 111103, 97624, 116770, 96435, 126597,
                                117477, 77013, 124248, 91756, 110929, 108608, 84077, 92450, 126065, 102753, 95089
                        }), 22 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                    choice = 18;
                    break;
                }
                choice = -1;
                break;
            }
            case 1228411167: {
                // A positive timeout adds 1, giving 27.
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (name.equals(decodeString(decrypt_string.decrypt(new int[]{
                                56950, 111020, 104219, 106202, 98039, 129051, 82840, 66730, 94863, 66730, 94863, 89008,
                                118311, 100197, 84930, 130744, 85545, 120863, 130175, 72271, 119746, 86262, 100299, 106202,
                                98039, 90040, 121579, 108539, 83435
                        }), (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 26).intern())) {
                    choice = 17;
                    break;
                }
                choice = -1;
                break;
            }
            case 1955888231: {
                // Color.alpha(0) is 0, so 6 of the 8 decoded chars are compared.
                int alpha = Color.alpha(0);
                if (name.equals(decodeIntArray(new int[]{
                                285880089, -1070842873, -1588675934, -1160200107
                        }, 6 - alpha).intern())) {
                    // An odd sum gives 15, AdUnit.
                    int counter = state + 59;
                    phase = counter % 128;
                    choice = counter % 2 == 0 ? 68 : 15;
                    break;
                }
                choice = -1;
                break;
            }
            case 2035398868: {
                // Color.green(0) is 0, giving 9.
                int green = Color.green(0);
                if (name.equals(decodeIntArray(new int[]{
                                1171244331, -1280013788, -905807584, -995308993, 349060477, -1020702958
                        }, green + 9).intern())) {
                    // On a match phase is stepped and 9 selects AdContainer.EventType.
                    phase = (state + 105) % 128;
                    choice = 9;
                    break;
                }
                choice = -1;
                break;
            }
            default:
                choice = -1;
                break;
        }
        // Second stage: -1, and any number without a case here, returns null, so callers must
        // handle null for names that do not match.
        switch (choice) {
            case 0:
            case 1:
                return InMobiAdActivity.class;
            case 2:
            case 3:
                return com.inmobi.ads.rendering.InMobiAdActivity.class;
            case 4:
                return NativeVideoView.class;
            case 5:
                return AdUnit.AdMarkupType.class;
            case 6:
                return AdContainer.class;
            case 7:
                return AdContainer.RenderingProperties.class;
            case 8:
                return AdContainer.RenderingProperties.PlacementType.class;
            case 9:
                return AdContainer.EventType.class;
            case 10:
                return InMobiBanner.class;
            case 11:
                return InMobiInterstitial.class;
            case 12:
                return InMobiSdk.class;
            case 13:
                return InMobiAdRequest.class;
            case 14:
                return ViewableAd.class;
            case 15:
                return AdUnit.class;
            case 16:
                return NativeRecyclerViewAdapter.class;
            case 17:
                return InterstitialAdEventListener.class;
            case 18:
                return BannerAdEventListener.class;
            case 19:
                return NativeAdEventListener.class;
            case 20:
                return VideoEventListener.class;
            default:
                return null;
        }
    }
    /**
     * A static counter paired with phase. Methods add a constant to one, store the sum modulo 128
     * in the other and test its parity. Because it is static, every call in the process shares it,
     * so the order of earlier calls decides which branch a later call takes.
     */
    private static int state;


    /**
     * Eighteen key words for decodeIntArray: sixteen are XORed in during the rounds and two are
     * applied after the last round. Each call works on a clone, so this array is never changed.
     */
    private static int[] roundKeys = new int[]{-879577190, -882164830, 1604227397, 995209873, 1725259638, -1017652698,
            600555090, -1030020438, 1506254083, 1783816694, 1151367658, -1942719544, -748128709, 1519642252, 1312400548,
            1938529242, 153260111, -1988002435};
    /**
     * Starts at 1, while state starts at the default 0.
     */
    private static int phase = 1;

    /**
     * Treats each pair of ints as one 64-bit block, runs it through a 16-round Feistel network,
     * and writes four chars per block. It returns the first outLen chars, so encoded needs an even
     * length and outLen must lie between 0 and twice that length.
     */
    private static String decodeIntArray(int[] encoded, int outLen) {
        // The loop index and both block halves are static CipherUtil fields, so this lock
        // serializes every caller that shares them.
        synchronized (CipherUtil.lock) {
            char[] block = new char[4];
            char[] output = new char[encoded.length << 1];
            int[] working = roundKeys.clone();

            // Advances two ints per iteration, one block at a time.
            for (CipherUtil.roundA = 0; CipherUtil.roundA < encoded.length; CipherUtil.roundA += 2) {
                // Each int is split into its high and low chars; recombining them below restores
                // the same 32 bits, with roundC as the left half and roundB as the right.
                block[0] = (char) (encoded[CipherUtil.roundA] >> 16);
                block[1] = (char) encoded[CipherUtil.roundA];
                block[2] = (char) (encoded[CipherUtil.roundA + 1] >> 16);
                block[3] = (char) encoded[CipherUtil.roundA + 1];
                CipherUtil.roundC = (block[0] << 16) + block[1];
                CipherUtil.roundB = (block[2] << 16) + block[3];

                CipherUtil.reverseArray(working);
                for (int i = 0; i < 16; ++i) {
                    // Each round XORs the left half with its key, passes it through tableMix, XORs
                    // that into the right half, and then swaps the halves.
                    CipherUtil.roundB = CipherUtil.tableMix(CipherUtil.roundC ^= working[i]) ^ CipherUtil.roundB;
                    int t = CipherUtil.roundC;
                    CipherUtil.roundC = CipherUtil.roundB;
                    CipherUtil.roundB = t;
                }

                // These three XORs swap roundB and roundC without a temporary, undoing the swap
                // left by the last round before the two final key words are applied.
                CipherUtil.roundB ^= CipherUtil.roundC;
                CipherUtil.roundC = CipherUtil.roundB ^ CipherUtil.roundC;
                CipherUtil.roundB = CipherUtil.roundB ^ CipherUtil.roundC;
                CipherUtil.roundB ^= working[16];
                CipherUtil.roundC ^= working[17];

                // The unsigned shift makes the high char carry exactly the top 16 bits.
                block[0] = (char) (CipherUtil.roundC >>> 16);
                block[1] = (char) CipherUtil.roundC;
                block[2] = (char) (CipherUtil.roundB >>> 16);
                block[3] = (char) CipherUtil.roundB;

                CipherUtil.reverseArray(working);
                // roundA << 1 is the char offset, because each int yields two chars. Example:
                // roundA 2 writes output chars 4 through 7.
                output[CipherUtil.roundA << 1] = block[0];
                output[(CipherUtil.roundA << 1) + 1] = block[1];
                output[(CipherUtil.roundA << 1) + 2] = block[2];
                output[(CipherUtil.roundA << 1) + 3] = block[3];
            }

            // Decoded chars past outLen are dropped; an outLen larger than the output array
            // throws.
            return new String(output, 0, outLen);
        }
    }

    /**
     * Four fixed 16-bit values added to the shifted halves in every decodeString round.
     */
    private static char saltA = '\uf220';
    private static char saltB = '\ub66b';
    private static char saltC = '\u7936';
    private static char saltD = '\u7be9';

    /**
     * Decodes chars in pairs through 16 rounds of shift, add and XOR, removing each step in
     * reverse order, and returns the first outLen chars. A null data makes encoded null and throws
     * at encoded.length. An odd length reads past the end on the last pair.
     */
    private static String decodeString(String data, int outLen) {
        char[] encoded = (data != null) ? data.toCharArray() : null;
        // CounterLock.counter is a shared static index, so this lock serializes decoding.
        synchronized (CounterLock.lock) {
            char[] output = new char[encoded.length];
            CounterLock.counter = 0;
            char[] block = new char[2];
            while (CounterLock.counter < encoded.length) {
                int round;
                block[0] = encoded[CounterLock.counter];
                block[1] = encoded[CounterLock.counter + 1];

                // round starts at 58224 and drops by 40503 each round. Every result is cast to
                // char, so only the low 16 bits of round affect the output.
                round = 58224;
                for (int iter = 0; iter < 16; ++iter) {
                    char right = block[1];
                    char left = block[0];
                    // The right char is updated first, from the left char, the current round value
                    // and two salts; the subtraction wraps to 16 bits through the cast.
                    block[1] = (char) (right - ((left + round) ^ ((left << 4) + saltB) ^ ((left >>> 5) + saltC)));
                    right = block[1];
                    // Without parentheses, + binds tighter than ^, so this has the same shape as
                    // the line above: (right << 4) + saltD, XOR right + round, XOR (right >>> 5) +
                    // saltA.
                    block[0] = (char) (left - ((right << 4) + saltD ^ right + round ^ (right >>> 5) + saltA));
                    round -= 40503;
                }

                output[CounterLock.counter] = block[0];
                output[CounterLock.counter + 1] = block[1];
                CounterLock.counter += 2;
            }
            return new String(output, 0, outLen);
        }
    }

    /**
     * Maps a key to an AdCreativeType by hash and then equals. An unknown hash, or a hash match
     * that fails equals, leaves choice at -1 and returns null.
     */
    private static Enum resolveCreativeType(String key) {
        int choice = -1;
        switch (key.hashCode()) {
            case -2102692847: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (key.equals(decodeIntArray(new int[]{
                                1797433126, -1114109642, 523570435, 1915880606, 711027446, 1162499658, 403964555, 392865803,
                                -2040021889, 1733547599, 1519158691, -1900472330
                        }, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 25).intern())) {
                    choice = 2;
                }
                break;
            }
            case -1357644918: {
                // getDefaultSize(0, 0) is 0, giving 22.
                int length = 22 - View.getDefaultSize(0, 0);
                if (key.equals(decodeString(decrypt_string.decrypt(new int[]{
                                30106, 117714, 117254, 84935, 104769, 99070, 119423, 117865, 76746, 123878, 116228, 101081, 97983,
                                98195, 119860, 102942, 104261, 117716, 105797, 75904, 116874, 117948, 121205
                        }), length).intern())) {
                    choice = 1;
                }
                break;
            }
            case 235669401: {
                // MeasureSpec.getSize(0) is 0, giving 24.
                int length = 24 - View.MeasureSpec.getSize(0);
                if (key.equals(decodeString(decrypt_string.decrypt(new int[]{
                                31138, 116714, 116286, 83967, 103801, 102086, 122439, 114769, 75762, 126942, 117308, 100065, 94855,
                                95147, 120844, 106022, 105341, 126561, 105431, 97102, 78306, 120943, 73386, 123140, 130724
                        }), length).intern())) {
                    // On a match phase is stepped from state, and 0 selects
                    // AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN.
                    phase = (state + 53) % 128;
                    choice = 0;
                }
                break;
            }
        }
        switch (choice) {
            case 0:
                return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN;
            case 1: {
                AdUnit.AdCreativeType type = AdUnit.AdCreativeType.AD_CREATIVE_TYPE_VIDEO;
                // The video constant is returned only when phase + 13 is even; an odd sum throws
                // ArithmeticException instead.
                int counter = phase + 13;
                state = counter % 128;
                if (counter % 2 != 0) {
                    throw new ArithmeticException(decrypt_string.decrypt(new int[]{
                            60876, 168, 165, 186, 165, 168, 169, 236, 174, 181, 236, 182, 169, 190, 163
                    }));
                }
                return type;
            }
            case 2:
                return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_DISPLAY;
            default:
                return null;
        }
    }

    /**
     * getDataModel is called before either parity test, so it runs even when the method then
     * throws. Example: state 0 gives 45, which is odd, so phase is 45; 45 + 93 = 138 is even,
     * state becomes 10, and the model is returned.
     */
    private static Object getDataModel(AdContainer container) {
        int counter = state + 45;
        phase = counter % 128;
        Object dataModel = container.getDataModel();
        int parity = counter % 2;
        String message = decrypt_string.decrypt(new int[]{
                40568, 28, 17, 14, 17, 28, 29, 88, 26, 1, 88, 2, 29, 10, 23
        });
        if (parity == 0) {
            throw new ArithmeticException(message);
        }
        int next = phase + 93;
        state = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException(message);
        }
        return dataModel;
    }

    /**
     * Steps phase before and after the lookup without testing parity, and passes through whatever
     * resolveCreativeType returns, null included. A null argument throws at hashCode.
     */
    public static Enum creativeTypeOf(String creative) {
        phase = (state + 25) % 128;
        Enum result = resolveCreativeType(creative);
        phase = (state + 49) % 128;
        return result;
    }

    /**
     * An even state + 23 throws after resolving. Otherwise the result is kept, and an odd phase +
     * 13 then throws NullPointerException instead of returning it.
     */
    public static Enum markupTypeOf(String markup) {
        int counter = state + 23;
        phase = counter % 128;
        if (counter % 2 == 0) {
            resolveMarkupType(markup);
            throw null;
        }
        Enum result = resolveMarkupType(markup);
        int next = phase + 13;
        state = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Maps a key to an AdMarkupType. Three hash cases are confirmed with equals, and any other key
     * reaches the default branch.
     */
    private static Enum resolveMarkupType(String markup) {
        int choice = -1;
        switch (markup.hashCode()) {
            case 556003820: {
                int mode = View.MeasureSpec.getMode(0);
                // MeasureSpec.getMode(0) is 0, so 23 of the 24 decoded chars are compared.
                if (markup.equals(decodeIntArray(new int[]{
                                1577608695, -1835496182, -1137200615, -1133653985, 986085315, -1438685041, -1706879443, 944468558, -1667072425, -731932801, 1821196440, -1932097693
                        }, 23 - mode).intern())) {
                    choice = 0;
                }
                break;
            }
            case 556062505: {
                int lastIndexOf = TextUtils.lastIndexOf(decrypt_string.decrypt(new int[]{9037}), '0', 0);
                if (markup.equals(decodeIntArray(new int[]{
                                1577608695, -1835496182, -1137200615, -1133653985, 986085315, -1438685041, -1706879443, 944468558, -2130451404, -1001732823, -138042545, -14831812
                        }, 22 - lastIndexOf).intern())) {
                    // A match yields HTML by default; an even phase + 37 changes it to 1, which is
                    // JSON.
                    choice = 0;
                    int counter = phase + 37;
                    state = counter % 128;
                    if (counter % 2 == 0) {
                        choice = 1;
                    }
                }
                break;
            }
            case 1382961856: {
                int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
                // The scroll delay shifts to 0, giving 22.
                if (markup.equals(decodeIntArray(new int[]{
                                1577608695, -1835496182, -1137200615, -1133653985, 986085315, -1438685041, 1839803936, 894700136, -1949102803, 1265404475, 960598883, -914825055
                        }, (scrollDefaultDelay >> 16) + 22).intern())) {
                    choice = 2;
                }
                break;
            }
        }
        switch (choice) {
            case 0:
                return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_HTML;
            case 1:
                return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_JSON;
            case 2:
                return AdUnit.AdMarkupType.AD_MARKUP_TYPE_UNKNOWN;
            default: {
                // For an unmatched key, an even state + 81 throws; an odd sum returns null.
                int counter = state + 81;
                phase = counter % 128;
                if (counter % 2 == 0) {
                    throw null;
                }
                return null;
            }
        }
    }

    public static Enum placementTypeOf(String type) {
        // This write to state may be overwritten inside resolvePlacementType, which also assigns
        // state before the check here reads phase.
        state = (phase + 119) % 128;
        // The result is kept but returned only when phase + 43 is even; an odd sum throws.
        Enum result = resolvePlacementType(type);
        int counter = phase + 43;
        state = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return result;
    }

    private static Enum resolvePlacementType(String type) {
        // An odd phase + 3 throws before any comparison, so the lookup runs only on an even sum.
        int counter = phase + 3;
        state = counter % 128;
        if (counter % 2 != 0) {
            type.hashCode();
            throw null;
        }
        int choice = -1;
        switch (type.hashCode()) {
            case -1097819034: {
                // PointF.length(0, 0) is 0, so the length is 25.
                float length = PointF.length(0.0F, 0.0F);
                if (type.equals(decodeString(decrypt_string.decrypt(new int[]{
                                43393, 105552, 111523, 102631, 84747, 104294, 128962, 84754, 111000, 98515, 130837, 107400, 67631,
                                85509, 84830, 122836, 104295, 81961, 120983, 117790, 78310, 86453, 87315, 75227, 113642, 100733,
                                113990
                        }), (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 25).intern())) {
                    choice = 1;
                }
                break;
            }
            case 1554700484: {
                // normalizeMetaState(0) is 0, giving 21.
                int length = 21 - KeyEvent.normalizeMetaState(0);
                if (type.equals(decodeString(decrypt_string.decrypt(new int[]{
                                48341, 100612, 108279, 99763, 89695, 98866, 123542, 89670, 107724, 103815, 125505, 112348, 73083,
                                88913, 89610, 77683, 66454, 69250, 117309, 65876, 109582, 127431, 92772
                        }), length).intern())) {
                    // On a match, an even state + 61 selects FULLSCREEN and an odd sum selects
                    // INLINE. phase is then set again from state + 125, replacing the first write.
                    int current = state;
                    int next = current + 61;
                    phase = next % 128;
                    if (next % 2 == 0) {
                        choice = 1;
                    } else {
                        choice = 0;
                    }
                    current += 125;
                    phase = current % 128;
                }
                break;
            }
        }
        switch (choice) {
            case 0:
                return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
            case 1:
                return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_FULLSCREEN;
            default:
                return null;
        }
    }

    public static Object dataModelOf(AdContainer container) {
        // An odd phase + 69 calls getDataModel and then throws. An even sum returns its result,
        // though getDataModel can still throw on its own parity tests.
        int counter = phase + 69;
        state = counter % 128;
        if (counter % 2 != 0) {
            getDataModel(container);
            throw null;
        }
        return getDataModel(container);
    }

}
