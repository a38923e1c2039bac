package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAdListener;
import com.vungle.ads.BannerAdSize;
import com.vungle.ads.BannerView;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseAdListener;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BuildConfig;
import com.vungle.ads.FullscreenAd;
import com.vungle.ads.FullscreenAdListener;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.InterstitialAdListener;
import com.vungle.ads.RewardedAd;
import com.vungle.ads.RewardedAdListener;
import com.vungle.ads.VungleAds;
import com.vungle.ads.internal.AdInternal;
import com.vungle.ads.internal.model.AdAsset;
import com.vungle.ads.internal.model.AdPayload;
import com.vungle.ads.internal.model.AppNode;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.VungleApiClient;
import com.vungle.ads.internal.presenter.MRAIDPresenter;
import com.vungle.ads.internal.ui.AdActivity;
import com.vungle.ads.internal.ui.VungleActivity;
import com.vungle.ads.internal.ui.VungleWebClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VungleTypeRegistry extends WebBridge {
    // Rolling counters updated on every call; their parity selects throwing branches.
    private static int flowIndex = 1;
    private static int flowNext = 0;

    private static char radix = '\u0006';
    private static long seedKey = -8851093706496144865L;

    public VungleTypeRegistry(String sdkVersion) {
        super(sdkVersion);
    }

    public static String campaignOf(AdPayload.AdUnit unit) {
        flowNext = (flowIndex + 11) % 128;
        String campaign = readCampaign(unit);
        int next = flowIndex + 13;
        flowNext = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return campaign;
    }

    public static String referenceIdOf(Placement obj) {
        flowNext = (flowIndex + 41) % 128;
        String value = readReferenceId(obj);
        flowIndex = (flowNext + 35) % 128;

        return value;
    }

    public static AdPayload.TemplateSettings templateSettingsOf(AdPayload.AdUnit unit) {
        flowIndex = (flowNext + 73) % 128;
        AdPayload.TemplateSettings settings = readTemplateSettings(unit);
        flowNext = (flowIndex + 61) % 128;
        return settings;
    }

    public static String appIdOf(AppNode node) {
        flowNext = (flowIndex + 73) % 128;
        String appId = readAppId(node);
        flowNext = (flowIndex + 41) % 128;

        return appId;
    }

    // Decodes an obfuscated name using the seed key.
    private static String decodeKey(String s, int code) {
        char[] data0 = s != null ? s.toCharArray() : (char[]) null;

        char[] result;

        synchronized (PackageNameProbe.lock) {
            result = PackageNameProbe.permuteChars(seedKey, data0, code);
            PackageNameProbe.counterB = 4;

            while (PackageNameProbe.counterB < result.length) {
                PackageNameProbe.counterA = PackageNameProbe.counterB - 4;
                result[PackageNameProbe.counterB] = (char) (int) (result[PackageNameProbe.counterB] ^ result[PackageNameProbe.counterB % 4] ^ PackageNameProbe.counterA * seedKey);
                ++PackageNameProbe.counterB;
            }
        }

        return new String(result, 4, result.length - 4);
    }

    private static AdPayload.AdUnit readAdUnit(AdPayload adPayload) {
        flowIndex = (flowNext + 7) % 128;
        AdPayload.AdUnit unit = adPayload.adUnit();
        flowNext = (flowIndex + 93) % 128;

        return unit;
    }

    private static String readCampaign(AdPayload.AdUnit adUnit) {
        int next = flowNext + 109;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            adUnit.getCampaign();
            throw null;
        }
        String campaign = adUnit.getCampaign();
        int after = flowIndex + 121;
        flowNext = after % 128;
        if (after % 2 != 0) {
            throw null;
        }

        return campaign;
    }

    private static String readUrl(AdPayload.CacheableReplacement replacement) {
        int next = flowNext + 51;
        flowIndex = next % 128;
        String url = replacement.getUrl();
        if (next % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{59327,219,214,201,214,219,218,159,221,198,159,197,218,205,208}));
        } else {
            return url;
        }
    }

    private static String readReferenceId(Placement obj) {
        flowIndex = (flowNext + 11) % 128;
        String value = obj.getReferenceId();
        int next = flowNext + 119;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{19312,20,25,6,25,20,21,80,18,9,80,10,21,2,31}));
        }

        return value;
    }

    private static AdPayload.TemplateSettings readTemplateSettings(AdPayload.AdUnit adUnit) {
        int next = flowIndex + 53;
        flowNext = next % 128;
        if (next % 2 != 0) {
            adUnit.getTemplateSettings();
            throw null;
        }

        return adUnit.getTemplateSettings();
    }

    private static char[] alphabet =
            new char[]{
                    'A', 'd', 's', 'e', 't', 'P', 'a', 'y', 'l', 'o',
                    'p', 'N', 'B', 'n', 'r', 'L', 'i', 'c', 'm', '.',
                    'v', 'u', 'g', 'V', 'w', 'C', 'h', 'b', 'R', 'F',
                    'I', 'U', 'T', 'S', 'D', 'E',
            };

    // Decodes an obfuscated name pairwise through the alphabet grid.
    private static String decodeText(byte key, String s, int code) {
        char[] data0 = s != null ? s.toCharArray() : (char[]) null;

        String decoded;

        synchronized (Constants.lock) {
            char[] local2 = alphabet;
            char multiplier = radix;
            char[] result;
            decode:
            {
                result = new char[code];
                try {
                    if (code % 2 != 0) {
                        --code;
                        result[code] = (char) (data0[code] - key);
                    }
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }

                if (code > 1) {
                    Constants.length = 0;

                    while (true) {
                        if (Constants.length >= code) {
                            break decode;
                        }

                        Constants.delimiter = data0[Constants.length];
                        Constants.separator = data0[Constants.length + 1];
                        if (Constants.delimiter == Constants.separator) {
                            result[Constants.length] = (char) (Constants.delimiter - key);
                            result[Constants.length + 1] = (char) (Constants.separator - key);
                        } else {
                            Constants.cursor = Constants.delimiter / multiplier;
                            Constants.offset = Constants.delimiter % multiplier;
                            Constants.stride = Constants.separator / multiplier;
                            Constants.counter = Constants.separator % multiplier;
                            if (Constants.offset == Constants.counter) {
                                Constants.cursor = (Constants.cursor + multiplier - 1) % multiplier;
                                Constants.stride = (Constants.stride + multiplier - 1) % multiplier;
                                result[Constants.length] = local2[Constants.cursor * multiplier + Constants.offset];
                                result[Constants.length + 1] = local2[Constants.stride * multiplier + Constants.counter];
                            } else if (Constants.cursor == Constants.stride) {
                                Constants.offset = (Constants.offset + multiplier - 1) % multiplier;
                                Constants.counter = (Constants.counter + multiplier - 1) % multiplier;
                                result[Constants.length] = local2[Constants.cursor * multiplier + Constants.offset];
                                result[Constants.length + 1] = local2[Constants.stride * multiplier + Constants.counter];
                            } else {
                                result[Constants.length] = local2[Constants.cursor * multiplier + Constants.counter];
                                result[Constants.length + 1] = local2[Constants.stride * multiplier + Constants.offset];
                            }
                        }

                        Constants.length += 2;
                    }
                }
            }

            decoded = new String(result);
        }

        return decoded;
    }

    public static String urlOf(AdPayload.CacheableReplacement replacement) {
        int next = flowIndex + 51;
        flowNext = next % 128;
        String url = readUrl(replacement);
        if (next % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{49719,83,94,65,94,83,82,23,85,78,23,77,82,69,88}));
        } else {
            flowNext = (flowIndex + 15) % 128;
            return url;
        }
    }

    private static String readAppId(AppNode appNode) {
        int next = flowIndex + 81;
        flowNext = next % 128;
        String appId = appNode.getAppId();
        if (next % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{48637,153,148,139,148,153,152,221,159,132,221,135,152,143,146}));
        }

        return appId;
    }

    public static boolean isRewardedPlacement(Placement placement) {
        int next = flowIndex + 73;
        flowNext = next % 128;
        if (next % 2 != 0) {
            readRewardedVideo(placement);
            throw null;
        } else {
            return readRewardedVideo(placement);
        }
    }

    public static AdPayload.AdUnit adUnitOf(AdPayload adPayload) {
        int next = flowIndex + 119;
        flowNext = next % 128;
        if (next % 2 != 0) {
            readAdUnit(adPayload);
            throw null;
        }

        return readAdUnit(adPayload);
    }

    private static boolean readRewardedVideo(Placement placement) {
        int next = flowIndex + 1;
        flowNext = next % 128;
        if (next % 2 != 0) {
            placement.isRewardedVideo();
            throw null;
        }
        boolean result = placement.isRewardedVideo();
        int after = flowIndex + 103;
        flowNext = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final Map<String, WebBridge.Handler> createHandlers() {
        Map<String, WebBridge.Handler> handlers = new HashMap<>();
        String probe = decrypt_string.decrypt(new int[]{60986});
        byte adUnitKey = (byte) (120 - TextUtils.indexOf(probe, probe, 0));
        int adUnitLength = (KeyEvent.getMaxKeyCode() >> 16) + 9;
        handlers.put(decodeText(adUnitKey, decrypt_string.decrypt(new int[]{55865,44,61,60,56,62,56,55,40,213}), adUnitLength).intern(),
                new WebBridge.Handler() {
                    @Override
                    public final Object call(List<Object> params, SessionTracker tracker) {
                        return VungleTypeRegistry.adUnitOf((AdPayload) params.get(0));
                    }
                });
        int appIdCode = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        handlers.put(decodeKey(decrypt_string.decrypt(new int[]{61174,68153,130136,74366,105999,68190,128546,79412,98323,74293,118451,73357,121010}), appIdCode).intern(),
                new WebBridge.Handler() {
                    @Override
                    public final Object call(List<Object> params, SessionTracker tracker) {
                        return VungleTypeRegistry.appIdOf((AppNode) params.get(0));
                    }
                });
        byte urlKey = (byte) (MotionEvent.axisFromString(probe) + 67);
        int urlLength = TextUtils.getTrimmedLength(probe) + 26;
        handlers.put(decodeText(urlKey, decrypt_string.decrypt(new int[]{42936,173,188,185,164,179,180,163,186,177,160,177,186,163,188,179,177,179,180,184,173,185,183,185,154,172,182}), urlLength).intern(),
                new WebBridge.Handler() {
                    @Override
                    public final Object call(List<Object> params, SessionTracker tracker) {
                        return VungleTypeRegistry.urlOf((AdPayload.CacheableReplacement) params.get(0));
                    }
                });
        long uptimeMillis = SystemClock.uptimeMillis();
        String campaignName = decrypt_string.decrypt(new int[]{3103,74908,88153,105670,118753,75003,86563,100492,119295,129,92847,106508,100697,95245,66345,129438});
        String referenceIdName = decrypt_string.decrypt(new int[]{27219,70,87,86,83,90,84,92,86,70,83,67,82,76,83});
        String templateSettingsName = decrypt_string.decrypt(new int[]{6679,2,19,21,53,23,2,28,30,29,23,30,20,19,18,29,1,7,4,253});
        String rewardedName = decrypt_string.decrypt(new int[]{15187,93,87,72,87,77,95,94,81,87,81,69,66,81,87,140});
        handlers.put(decodeKey(campaignName, uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)).intern(),
                new WebBridge.Handler() {
                    @Override
                    public final Object call(List<Object> params, SessionTracker tracker) {
                        return VungleTypeRegistry.campaignOf((AdPayload.AdUnit) params.get(0));
                    }
                });
        handlers.put(decodeText((byte) (44 - TextUtils.indexOf(probe, '0', 0)), referenceIdName, TextUtils.getOffsetAfter(probe, 0) + 14).intern(),
                new WebBridge.Handler() {
                    @Override
                    public final Object call(List<Object> params, SessionTracker tracker) {
                        return VungleTypeRegistry.referenceIdOf((Placement) params.get(0));
                    }
                });
        byte templateKey = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 119);
        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        handlers.put(decodeText(templateKey, templateSettingsName, 20 - (actionTimeout < 0L ? -1 : (actionTimeout == 0L ? 0 : 1))).intern(),
                new WebBridge.Handler() {
                    @Override
                    public final Object call(List<Object> params, SessionTracker tracker) {
                        return VungleTypeRegistry.templateSettingsOf((AdPayload.AdUnit) params.get(0));
                    }
                });
        handlers.put(decodeText((byte) (112 - (ViewConfiguration.getScrollBarSize() >> 8)), rewardedName,
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 15).intern(),
                new WebBridge.Handler() {
                    @Override
                    public final Object call(List<Object> params, SessionTracker tracker) {
                        return VungleTypeRegistry.isRewardedPlacement((Placement) params.get(0));
                    }
                });
        int next = flowIndex + 121;
        flowNext = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        return handlers;
    }

    @Override
    public final Class resolveClass(String s) {
        int hashCode = s.hashCode();
        int index = 21;
        String probe = decrypt_string.decrypt(new int[]{2832});
        switch (hashCode) {
            case -1836618638: {
                int code = TextUtils.getOffsetBefore(probe, 0) + 1;
                if (s.equals(decodeKey(decrypt_string.decrypt(new int[]{16483, 117020, 110995, 82960, 126651, 117085,
                        113640, 86127, 127109, 123156, 99169, 96476, 108555, 104848, 125693}), code).intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            }
            case -1791176561: {
                int code = 1 - View.combineMeasuredStates(0, 0);
                if (s.equals(decodeKey(decrypt_string.decrypt(new int[]{39639, 73902, 88945, 109469, 120239, 73964, 86287,
                        114637, 117660, 67767, 92568, 104294, 103186}), code).intern())) {
                    int next = flowIndex + 61;
                    flowNext = next % 128;
                    index = next % 2 != 0 ? 75 : 6;
                    break;
                }
                index = -1;
                break;
            }
            case -1560947009: {
                byte key = (byte) (TextUtils.indexOf(probe, probe, 0) + 37);
                int code = 25 - TextUtils.getOffsetBefore(probe, 0);
                if (s.equals(decodeText(key,
                        decrypt_string.decrypt(new int[]{34229, 186, 190, 166, 161, 160, 163, 165, 166, 188, 183,
                                167, 178, 183, 182, 167, 184, 178, 185, 186, 180, 164, 161, 186, 177, 41}), code).intern())) {
                    int next = flowNext + 25;
                    flowIndex = next % 128;
                    index = next % 2 == 0 ? 47 : 10;
                    break;
                }
                index = -1;
                break;
            }
            case -1494265129: {
                int code = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                if (s.equals(decodeKey(decrypt_string.decrypt(new int[]{37555, 108769, 117274, 100961, 97057, 108674,
                        114794, 106034, 91474, 98539, 129268, 112309, 81311, 129141, 102760, 126841, 70677, 119281,
                        84474, 67581, 126105, 67967, 91745, 80938, 113438, 90851, 73456, 87207, 103366, 88700,
                        79732, 101737, 92722, 111600, 126967, 107940, 82572, 125796, 100260, 119324, 72040, 115924,
                        113687, 68242, 127468, 80960}), code).intern())) {
                    index = 24;
                    break;
                }
                index = -1;
                break;
            }
            case -1435839138: {
                int code = 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                if (s.equals(decodeKey(decrypt_string.decrypt(new int[]{11025, 69901, 101281, 105586, 67804, 69963, 98763,
                        100384, 71405, 80130, 112985, 106682, 85600, 82320, 119000, 129285, 92141}), code).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            }
            case -1179107681: {
                int code = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                if (s.equals(decodeKey(decrypt_string.decrypt(new int[]{45856, 88417, 121512, 105884, 71693, 88375,
                        118978, 100812, 67127, 94577, 125014, 106855, 89776, 68074}), code).intern())) {
                    index = 25;
                    break;
                }
                index = -1;
                break;
            }
            case -609786639: {
                byte key = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 88);
                int code = TextUtils.indexOf(probe, '0', 0, 0) + 11;
                if (s.equals(decodeText(key,
                        decrypt_string.decrypt(new int[]{15272, 179, 172, 182, 164, 165, 170, 172, 170, 169, 170}),
                        code).intern())) {
                    break;
                }
                index = -1;
                break;
            }
            case -498709917: {
                int code = 1 - (android.os.Process.myPid() >> 22);
                if (s.equals(decodeKey(decrypt_string.decrypt(new int[]{63256, 113713, 127187, 96954, 94157, 113784,
                        129698, 93936, 94709, 103487, 115259, 83572, 76157, 126141, 109485, 73709, 65780, 115972,
                        95012, 68, 129141, 73138, 89256, 118001, 110574, 95800, 74794}), code).intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            }
            case -498060603: {
                byte key = (byte) (69 - ExpandableListView.getPackedPositionChild(0L));
                int code = 9 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                if (s.equals(decodeText(key,
                        decrypt_string.decrypt(new int[]{49808, 146, 155, 155, 156, 144, 133, 145, 159, 42}), code)
                        .intern())) {
                    index = 20;
                    break;
                }
                index = -1;
                break;
            }
            case -486531311: {
                int code = View.MeasureSpec.getMode(0) + 1;
                if (s.equals(decodeKey(decrypt_string.decrypt(new int[]{13607, 119335, 115422, 97456, 97038, 119402,
                        116883, 92367, 91418, 129567, 126997, 82040, 81330, 98988, 104876, 72168, 70703, 109366,
                        82239}), code).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            }
            case -393802555: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (s.equals(decodeText((byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 61),
                        decrypt_string.decrypt(new int[]{28529, 106, 117, 111, 125, 124, 115, 117, 115, 112, 115,
                                97, 96, 114, 116, 112, 126, 115, 126}), View.MeasureSpec.getMode(0) + 18).intern())) {
                    int next = flowNext + 31;
                    flowIndex = next % 128;
                    index = next % 2 == 0 ? 104 : 22;
                    break;
                }
                index = -1;
                break;
            }
            case -43797322: {
                byte key = (byte) (111 - Color.green(0));
                int code = 20 - ExpandableListView.getPackedPositionType(0L);
                if (s.equals(decodeText(key,
                        decrypt_string.decrypt(new int[]{18701, 21, 10, 3, 16, 13, 4, 23, 4, 9, 22, 9, 4, 4, 10, 2,
                                8, 24, 13, 29, 12}), code).intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            }
            case 307971376: {
                int code = (ViewConfiguration.getTapTimeout() >> 16) + 1;
                if (s.equals(decodeKey(decrypt_string.decrypt(new int[]{17411, 112116, 100364, 124753, 113372, 112054,
                        98930, 127745, 107759, 105965, 113381, 121770, 130145, 124255, 119666, 98845, 120300}), code)
                        .intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            }
            case 320151695: {
                byte key = (byte) (33 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                int code = KeyEvent.getDeadChar(0, 0) + 14;
                if (s.equals(decodeText(key,
                        decrypt_string.decrypt(new int[]{45395, 76, 95, 86, 87, 71, 91, 89, 69, 89, 69, 84, 90, 82,
                                81}), code).intern())) {
                    flowIndex = (flowNext + 55) % 128;
                    index = 17;
                    break;
                }
                index = -1;
                break;
            }
            case 324239304: {
                byte key = (byte) (TextUtils.lastIndexOf(probe, '0') + 98);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (s.equals(decodeText(key,
                        decrypt_string.decrypt(new int[]{34091, 57, 39, 40, 47, 42, 41, 59, 58, 40, 46, 42, 36, 41,
                                36}), 14 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                        .intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            }
            case 389759008: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (s.equals(decodeKey(decrypt_string.decrypt(new int[]{11893, 99705, 124002, 90965, 83457, 99640, 126489,
                                96034, 88114, 109937, 120476, 90013, 65718, 120288, 114457}),
                        maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            }
            case 484680813: {
                byte key = (byte) (32 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                int code = 7 - Color.green(0);
                if (s.equals(decodeText(key, decrypt_string.decrypt(new int[]{12031, 254, 253, 254, 252, 252, 251, 107}),
                        code).intern())) {
                    int next = flowIndex + 59;
                    flowNext = next % 128;
                    if (next % 2 != 0) {
                        index = 5;
                        break;
                    }
                    index = 2;
                    break;
                }
                index = -1;
                break;
            }
            case 870529955: {
                byte key = (byte) (94 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                int code = (ViewConfiguration.getWindowTouchSlop() >> 8) + 7;
                if (s.equals(decodeText(key, decrypt_string.decrypt(new int[]{52527, 43, 41, 36, 41, 40, 44, 236}), code)
                        .intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            }
            case 961844241: {
                int code = 1 - KeyEvent.keyCodeFromString(probe);
                if (s.equals(decodeKey(decrypt_string.decrypt(new int[]{28672, 68430, 130949, 115014, 110666, 68364,
                        128507, 120086, 110201, 74583, 118124, 130474, 128762, 89043, 107749}), code).intern())) {
                    flowNext = (flowIndex + 43) % 128;
                    index = 9;
                    break;
                }
                index = -1;
                break;
            }
            case 989853769: {
                int code = -android.os.Process.getGidForName(probe);
                if (s.equals(decodeKey(decrypt_string.decrypt(new int[]{62865, 111420, 111128, 73479, 84422, 111455,
                                112744, 68436, 87989, 105270, 98550, 74707, 69496, 123816, 125290, 96799, 75506, 117292,
                                78328, 103067, 122494, 70306, 73315, 108876, 100857, 96574, 91890, 115137, 106785, 82337,
                                85878, 71695, 88258, 108604, 104410, 78022, 94323, 127157, 130961, 83824, 76687, 122649}),
                        code).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            }
            case 1205766784: {
                byte key = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 14);
                int code = 14 - View.combineMeasuredStates(0, 0);
                if (s.equals(decodeText(key,
                        decrypt_string.decrypt(new int[]{31333, 119, 115, 117, 118, 108, 103, 96, 105, 111, 115,
                                115, 107, 100, 111}), code).intern())) {
                    index = 23;
                    break;
                }
                index = -1;
                break;
            }
            case 1208038126: {
                int code = -MotionEvent.axisFromString(probe);
                if (s.equals(decodeKey(decrypt_string.decrypt(new int[]{9293, 86209, 107383, 83289, 127419, 86167, 108829,
                        86281, 126849, 96465, 102793, 96692, 112391, 65627, 129059, 73731, 106119, 76240, 73866,
                        116895}), code).intern())) {
                    index = 27;
                    break;
                }
                index = -1;
                break;
            }
            case 1442693170: {
                byte key = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 47);
                int code = TextUtils.indexOf(probe, '0', 0, 0) + 21;
                if (s.equals(decodeText(key,
                        decrypt_string.decrypt(new int[]{22675, 136, 132, 8, 8, 150, 157, 156, 145, 146, 156, 146,
                                145, 131, 130, 144, 150, 146, 156, 145, 156}), code).intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            }
            case 1505622627: {
                byte key = (byte) (96 - TextUtils.getCapsMode(probe, 0, 0));
                int code = ExpandableListView.getPackedPositionChild(0L) + 17;
                if (s.equals(decodeText(key,
                        decrypt_string.decrypt(new int[]{60480, 82, 76, 142, 142, 66, 79, 65, 66, 80, 81, 67, 69,
                                65, 79, 66, 79}), code).intern())) {
                    flowIndex = (flowNext + 25) % 128;
                    index = 7;
                    break;
                }
                index = -1;
                break;
            }
            case 1839869899: {
                byte key = (byte) (121 - KeyEvent.normalizeMetaState(0));
                int code = 9 - KeyEvent.getDeadChar(0, 0);
                if (s.equals(decodeText(key,
                        decrypt_string.decrypt(new int[]{4263, 166, 165, 167, 172, 175, 174, 173, 160, 122}), code)
                        .intern())) {
                    flowNext = (flowIndex + 73) % 128;
                    index = 4;
                    break;
                }
                index = -1;
                break;
            }
            case 1853648591: {
                int code = 1 - KeyEvent.getDeadChar(0, 0);
                if (s.equals(decodeKey(decrypt_string.decrypt(new int[]{29688, 83071, 120249, 84919, 69523, 83005, 122823,
                        90106, 70059, 93253, 124759, 96097, 84262, 70900, 102093, 77555, 90275, 81262, 87620,
                        116292, 104486}), code).intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            }
            case 1930966324: {
                int code = 1 - View.resolveSizeAndState(0, 0, 0);
                if (s.equals(decodeKey(decrypt_string.decrypt(new int[]{63153, 127156, 106318, 92922, 74092, 127202,
                        103716, 97962, 81750, 120996, 110000, 87553, 92101, 106533, 115738, 69536, 85584, 100773,
                        72883, 124732}), code).intern())) {
                    index = 26;
                    break;
                }
                index = -1;
                break;
            }
            case 1982630644: {
                byte key = (byte) (11 - (ViewConfiguration.getTapTimeout() >> 16));
                int code = Gravity.getAbsoluteGravity(0, 0) + 6;
                if (s.equals(decodeText(key, decrypt_string.decrypt(new int[]{1567, 13, 19, 28, 27, 30, 29}), code).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            }
            default:
                index = -1;
                break;
        }

        switch (index) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return AdAsset.class;
            case 3:
                return AdInternal.class;
            case 4:
                return AdPayload.class;
            case 5:
                return AppNode.class;
            case 6:
                return BannerAd.class;
            case 7:
                return BannerAdListener.class;
            case 8:
                return BannerAdSize.class;
            case 9:
            case 10:
                return BannerView.class;
            case 11:
                return BaseAd.class;
            case 12:
                return BaseAdListener.class;
            case 13:
                return BaseFullscreenAd.class;
            case 14:
                return AdPayload.CacheableReplacement.class;
            case 15:
                return FullscreenAd.class;
            case 16:
                return FullscreenAdListener.class;
            case 17:
                return InterstitialAd.class;
            case 18:
                return InterstitialAdListener.class;
            case 19:
                return MRAIDPresenter.class;
            case 20:
                return Placement.class;
            case 21:
                return RewardedAd.class;
            case 22:
                flowNext = (flowIndex + 65) % 128;
                return RewardedAdListener.class;
            case 23:
            case 24:
                return VungleActivity.class;
            case 25:
                return VungleAds.class;
            case 26:
                return VungleApiClient.class;
            case 27:
                return VungleWebClient.class;
            default:
                return null;
        }
    }

    @Override
    public final String getVersionName() {
        flowIndex = (flowNext + 31) % 128;
        Dispatcher2 helper;
        Class<BuildConfig> type;
        try {
            helper = ReflectionCaches.getInstance().getMethodsCache();
            type = BuildConfig.class;
        } catch (Throwable e) {
            return null;
        }
        String fieldName = decrypt_string.decrypt(new int[]{27423, 78677, 75962, 129293, 123275, 78603, 74489, 126295, 130957,
                72565, 72261, 116121, 108303, 91014, 95217, 105567, 102128, 84491, 109325});
        String version;
        try {
            float maxVolume = AudioTrack.getMaxVolume();
            version = helper.lookupStatic(type, decodeKey(fieldName, maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1).intern());
        } catch (Throwable e) {
            return null;
        }
        flowNext = (flowIndex + 43) % 128;
        return version;
    }

    @Override
    public final String getBuildSuffix() {
        int next = flowIndex + 115;
        flowNext = next % 128;
        int parity = next % 2;
        String separator = decrypt_string.decrypt(new int[]{31507, 113344, 123564, 79174, 74745, 113389});
        try {
            return parity != 0 ? getVersionName().split(decodeKey(separator, ViewConfiguration.getWindowTouchSlop() / 71 + 1).intern())[1]
                    : getVersionName().split(decodeKey(separator, 1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())[0];
        } catch (Throwable e) {
            return null;
        }
    }
}
