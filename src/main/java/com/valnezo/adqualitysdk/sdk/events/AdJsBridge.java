/*
 * Gives a script bridge access to the ads SDK: buildHandlers maps string keys to Handler2
 * callbacks, findClassByName turns a name into one of the SDK's Class objects, and
 * getLibraryVersion reports the SDK version. Each handler casts entries of its argument list to
 * SDK types and passes them to a public static target, which delegates to a private helper that
 * makes one SDK getter or setter call. Keys and names are rebuilt at call time by decodeWithKey or
 * decodeTransformed, each of which holds a lock while it uses its shared loop state. Most methods
 * read and rewrite the static counters sIndex and sState, so whether a call returns or throws
 * depends on the order of all earlier calls.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;
import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Exposes calls and classes of the Yandex Mobile Ads SDK to the bridge under encoded names.
 */
public final class AdJsBridge extends WebBridge {

    /**
     * Only passes the version string on to the WebBridge constructor; the class keeps no instance
     * state of its own.
     */
    public AdJsBridge(String sdkVersion) {
        super(sdkVersion);
    }

    // ------------------------------------------------------------------
    // Registry setup
    // ------------------------------------------------------------------

    @Override
    public final Map<String, Handler2> buildHandlers() {
        // Keys are decoded on every call rather than cached, so each call builds a fresh HashMap;
        // a later put under an equal key replaces the earlier handler.
        Map<String, Handler2> map = new HashMap<>();

        // Color.alpha(0) is 0, so this key is decoded with 28723. Like every handler here, it
        // expects args.get(0) to have the cast type: an empty list fails with
        // IndexOutOfBoundsException and a wrong type with ClassCastException, both reaching the
        // caller of handle.
        map.put(
                decodeWithKey(decrypt_string.decrypt(new int[]{}), 28723
                        - Color.alpha(0)).intern(),
                new Handler2() {
                    @Override public Object handle(List<Object> args, BridgeContext context) {
                        return exportAdUnitId((AdInfo) args.get(0));
                    }
                }
        );

        map.put(
                decodeTransformed(true, new int[]{}, decrypt_string.decrypt(new int[]{}))
                        .intern(),
                new Handler2() {
                    @Override public Object handle(List<Object> args, BridgeContext context) {
                        return getImpressionRawData((ImpressionData) args.get(0));
                    }
                }
        );

        // AndroidCharacter.getMirror('0') returns '0' unchanged, and '0' is 48, so the key is
        // 33515 + 48 = 33563.
        map.put(
                decodeWithKey(decrypt_string.decrypt(new int[]{}), 33515
                        + AndroidCharacter.getMirror('0'))
                        .intern(),
                new Handler2() {
                    @Override public Object handle(List<Object> args, BridgeContext context) {
                        // Setter handlers return null because their targets are void; the caller
                        // learns of success only by the absence of an exception. args must hold at
                        // least two entries, the target first and the listener second.
                        setVideoListener((VideoController) args.get(0), (VideoEventListener) args.get(1));
                        return null;
                    }
                }
        );

        // One decrypted string is shared by several key computations below, so the keys that use
        // TextUtils.indexOf or KeyEvent.keyCodeFromString all depend on this single value.
        String text = decrypt_string.decrypt(new int[]{});

        map.put(
                decodeWithKey(decrypt_string.decrypt(new int[]{}), 26083
                        + TextUtils.indexOf(text, text, 0, 0))
                        .intern(),
                new Handler2() {
                    @Override public Object handle(List<Object> args, BridgeContext context) {
                        return exportInterstitialInfo((InterstitialAd) args.get(0));
                    }
                }
        );

        // For any long-press timeout below 65536 ms the right shift by 16 yields 0, leaving the
        // key at 25997.
        map.put(
                decodeWithKey(decrypt_string.decrypt(new int[]{}), 25997
                        + (ViewConfiguration.getLongPressTimeout() >> 16))
                        .intern(),
                new Handler2() {
                    @Override public Object handle(List<Object> args, BridgeContext context) {
                        return getRewardAmountChecked((Reward) args.get(0));
                    }
                }
        );

        map.put(
                decodeWithKey(decrypt_string.decrypt(new int[]{}), 35879
                        - KeyEvent.keyCodeFromString(text))
                        .intern(),
                new Handler2() {
                    @Override public Object handle(List<Object> args, BridgeContext context) {
                        return getRewardTypeName((Reward) args.get(0));
                    }
                }
        );

        map.put(
                decodeWithKey(decrypt_string.decrypt(new int[]{}), 12671
                        + TextUtils.indexOf(text, text, 0, 0))
                        .intern(),
                new Handler2() {
                    @Override public Object handle(List<Object> args, BridgeContext context) {
                        return getRewardedAdInfo((RewardedAd) args.get(0));
                    }
                }
        );

        // Forwards the RewardedAd and its listener to setRewardedListener, which has no parity
        // test, so this handler fails only on a bad argument list or a null ad.
        map.put(
                decodeTransformed(false, new int[]{}, decrypt_string.decrypt(new int[]{}))
                        .intern(),
                new Handler2() {
                    @Override public Object handle(List<Object> args, BridgeContext context) {
                        setRewardedListener((RewardedAd) args.get(0), (RewardedAdEventListener) args.get(1));
                        return null;
                    }
                }
        );

        // A scroll delay below 65536 ms shifts to 0, so the key is 56113.
        map.put(
                decodeWithKey(decrypt_string.decrypt(new int[]{}), 56113
                        + (ViewConfiguration.getScrollDefaultDelay() >> 16))
                        .intern(),
                new Handler2() {
                    @Override public Object handle(List<Object> args, BridgeContext context) {
                        setInterstitialListener((InterstitialAd) args.get(0), (InterstitialAdEventListener) args.get(1));
                        return null;
                    }
                }
        );

        map.put(
                decodeTransformed(false, new int[]{}, decrypt_string.decrypt(new int[]{}))
                        .intern(),
                new Handler2() {
                    @Override public Object handle(List<Object> args, BridgeContext context) {
                        return getMediaFileUrl((MediaFile) args.get(0));
                    }
                }
        );

        // Color.argb(0, 0, 0, 0) packs four zero channels into 0, giving key 8101.
        map.put(
                decodeWithKey(decrypt_string.decrypt(new int[]{}), 8101
                        + Color.argb(0, 0, 0, 0))
                        .intern(),
                new Handler2() {
                    @Override public Object handle(List<Object> args, BridgeContext context) {
                        return getVideoAdMediaFile((VideoAd) args.get(0));
                    }
                }
        );

        // Passing null as the source string makes decodeTransformed skip its bit-unpacking step
        // and work on the table slice alone.
        map.put(
                decodeTransformed(true, new int[]{}, null)
                        .intern(),
                new Handler2() {
                    @Override public Object handle(List<Object> args, BridgeContext context) {
                        return exportVideoAdInfo((VideoAd) args.get(0));
                    }
                }
        );

        // A key-repeat timeout below 65536 ms shifts to 0, so the key is 10937.
        map.put(
                decodeWithKey(decrypt_string.decrypt(new int[]{}), 10937
                        + (ViewConfiguration.getKeyRepeatTimeout() >> 16))
                        .intern(),
                new Handler2() {
                    @Override public Object handle(List<Object> args, BridgeContext context) {
                        setBannerListener((BannerAdView) args.get(0), (BannerAdEventListener) args.get(1));
                        return null;
                    }
                }
        );

        // n is odd exactly when sState is even on entry. With the initial sState of 1, n is 20,
        // sIndex becomes 20 and the map is returned; once sState holds an even value, throw null
        // raises a NullPointerException instead.
        int n = sState + 19;
        sIndex = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        return map;
    }

    // ------------------------------------------------------------------
    // Classes resolved by encoded name
    // ------------------------------------------------------------------

    @Override
    public final Class findClassByName(String name) {
        // The hash only narrows the candidates; every case still compares name with its decoded
        // string, since distinct strings can share a hashCode, and a failed comparison sets
        // caseIndex to -1.
        int hashCode = name.hashCode();
        // 31 has no case in the second switch, so a branch that breaks without assigning caseIndex
        // resolves the name to null.
        int caseIndex = 31;
        String text = decrypt_string.decrypt(new int[]{});
        switch (hashCode) {
            case -1850459313: {
                // getPackedPositionChild(0L) treats 0 as a group position and returns -1, so the
                // key is 26981.
                int key = ExpandableListView.getPackedPositionChild(0L) + 26982;
                if (name.equals(decodeWithKey(decrypt_string.decrypt(new int[]{}), key).intern())) {
                    // A match is resolved by parity: an odd step picks 14 (Reward), an even step
                    // picks 51, which the second switch maps to null. Example: sIndex 10 gives
                    // step 65, odd, so Reward.class.
                    int step = sIndex + 55;
                    sState = step % 128;
                    caseIndex = step % 2 == 0 ? 51 : 14;
                    break;
                }
                caseIndex = -1;
                break;
            }
            case -1836618638:
                if (name.equals(decodeTransformed(true, new int[]{}, decrypt_string.decrypt(new int[]{})).intern())) {
                    caseIndex = 0;
                    break;
                }
                caseIndex = -1;
                break;
            case -1666698098:
                if (name.equals(decodeTransformed(true, new int[]{}, null).intern())) {
                    sIndex = (sState + 39) % 128;
                    // This match always yields 6 (MobileAds); the counter write does not affect
                    // the result.
                    caseIndex = 6;
                    break;
                }
                caseIndex = -1;
                break;
            case -1401317165:
                if (name.equals(decodeTransformed(false, new int[]{}, decrypt_string.decrypt(new int[]{})).intern())) {
                    int step = sIndex + 85;
                    sState = step % 128;
                    // An odd step picks 10 (VideoEventListener); an even step picks 121, which has
                    // no mapping and yields null.
                    caseIndex = step % 2 == 0 ? 121 : 10;
                    break;
                }
                caseIndex = -1;
                break;
            case -1338246468: {
                // The key shifts with the position of '0' in the shared decoded string, or uses -1
                // if it has none.
                int key = TextUtils.indexOf(text, '0', 0) + 4932;
                if (name.equals(decodeWithKey(decrypt_string.decrypt(new int[]{}), key).intern())) {
                    int step = sIndex + 29;
                    sState = step % 128;
                    // An even step breaks with caseIndex still 31, so the name resolves to null;
                    // only an odd step reaches 8 (BannerAdView).
                    if (step % 2 == 0) {
                        break;
                    }
                    caseIndex = 8;
                    break;
                }
                caseIndex = -1;
                break;
            }
            case -1139615429: {
                // Color.argb of four zeros is 0, so the key is 11789.
                int key = 11789 - Color.argb(0, 0, 0, 0);
                if (name.equals(decodeWithKey(decrypt_string.decrypt(new int[]{}), key).intern())) {
                    caseIndex = 1;
                    break;
                }
                caseIndex = -1;
                break;
            }
            case -1115843213: {
                // Only the sign of the uptime is used: any positive uptime gives key 46601, and
                // 46602 would need an uptime of exactly 0.
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decodeWithKey(decrypt_string.decrypt(new int[]{}),
                        46602 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                    int step = sIndex + 13;
                    sState = step % 128;
                    // Even step gives 3 (AdRequest), odd gives 5 (ImpressionData), so the same
                    // name can resolve to either class depending on earlier calls.
                    if (step % 2 == 0) {
                        caseIndex = 3;
                        break;
                    }
                    caseIndex = 5;
                    break;
                }
                caseIndex = -1;
                break;
            }
            case -650052115:
                if (name.equals(decodeTransformed(false, new int[]{}, decrypt_string.decrypt(new int[]{})).intern())) {
                    int step = sState + 107;
                    sIndex = step % 128;
                    // Odd step gives 55, which maps to null; even step gives 17
                    // (VideoAdPlaybackListener).
                    caseIndex = step % 2 != 0 ? 55 : 17;
                    break;
                }
                caseIndex = -1;
                break;
            case -610771047:
                if (name.equals(decodeTransformed(true, new int[]{}, decrypt_string.decrypt(new int[]{})).intern())) {
                    caseIndex = 20;
                    break;
                }
                caseIndex = -1;
                break;
            case -609786639: {
                // resolveSize(0, 0) sees an unspecified spec with size 0 and returns 0, so the key
                // is 9883.
                int key = 9883 - View.resolveSize(0, 0);
                if (name.equals(decodeWithKey(decrypt_string.decrypt(new int[]{}), key).intern())) {
                    caseIndex = 15;
                    break;
                }
                caseIndex = -1;
                break;
            }
            case -572702516: {
                // getPackedPositionChild(0L) is -1, so subtracting it gives key 28201. This match
                // yields AdRequest, the same class as one parity outcome of an earlier case.
                int key = 28200 - ExpandableListView.getPackedPositionChild(0L);
                if (name.equals(decodeWithKey(decrypt_string.decrypt(new int[]{}), key).intern())) {
                    caseIndex = 3;
                    break;
                }
                caseIndex = -1;
                break;
            }
            case -564429827:
                // This case tests for a mismatch first; a match sets 16 (RewardedAdEventListener).
                if (!name.equals(decodeTransformed(false, new int[]{}, decrypt_string.decrypt(new int[]{})).intern())) {
                    caseIndex = -1;
                    break;
                }
                sIndex = (sState + 31) % 128;
                caseIndex = 16;
                break;
            case -150968480: {
                int key = 1499 - TextUtils.getOffsetAfter(text, 0);
                if (name.equals(decodeWithKey(decrypt_string.decrypt(new int[]{}), key).intern())) {
                    sState = (sIndex + 87) % 128;
                    caseIndex = 18;
                    break;
                }
                caseIndex = -1;
                break;
            }
            case 308060116:
                if (name.equals(decodeTransformed(false, new int[]{}, decrypt_string.decrypt(new int[]{})).intern())) {
                    caseIndex = 7;
                    break;
                }
                caseIndex = -1;
                break;
            case 320151695: {
                // AudioTrack.getMaxVolume() returns 1.0, so the sign term is 1 and the key is
                // 41843.
                float maxVolume = AudioTrack.getMaxVolume();
                if (name.equals(decodeWithKey(decrypt_string.decrypt(new int[]{}),
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 41842).intern())) {
                    caseIndex = 12;
                    break;
                }
                caseIndex = -1;
                break;
            }
            case 871099991:
                if (name.equals(decodeTransformed(false, new int[]{}, decrypt_string.decrypt(new int[]{})).intern())) {
                    caseIndex = 9;
                    break;
                }
                caseIndex = -1;
                break;
            case 957243679: {
                // makeMeasureSpec(0, 0) combines size 0 with mode 0 into 0, so the key is 24229.
                int key = 24229 - View.MeasureSpec.makeMeasureSpec(0, 0);
                if (name.equals(decodeWithKey(decrypt_string.decrypt(new int[]{}), key).intern())) {
                    sState = (sIndex + 79) % 128;
                    caseIndex = 11;
                    break;
                }
                caseIndex = -1;
                break;
            }
            case 1228411167: {
                // Thread priorities lie between -20 and 19, so adding 20 gives 0 to 39 and the
                // shift by 6 gives 0: the key is 24733.
                int key = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 24733;
                if (name.equals(decodeWithKey(decrypt_string.decrypt(new int[]{}), key).intern())) {
                    caseIndex = 13;
                    break;
                }
                caseIndex = -1;
                break;
            }
            case 1955530641: {
                // AudioTrack.getMinVolume() returns 0.0, so the sign term is 0 and the key is
                // 13127.
                float minVolume = AudioTrack.getMinVolume();
                if (name.equals(decodeWithKey(decrypt_string.decrypt(new int[]{}),
                        13127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                    int step = sIndex + 21;
                    sState = step % 128;
                    // Even step gives 4 (AdType), odd gives 2 (AdInfo).
                    if (step % 2 == 0) {
                        caseIndex = 4;
                        break;
                    }
                    caseIndex = 2;
                    break;
                }
                caseIndex = -1;
                break;
            }
            case 1955869213: {
                int key = android.os.Process.getGidForName(text) + 56768;
                if (name.equals(decodeWithKey(decrypt_string.decrypt(new int[]{}), key).intern())) {
                    caseIndex = 4;
                    break;
                }
                caseIndex = -1;
                break;
            }
            case 2117435870: {
                // A maximum drawing cache below 16 MiB shifts to 0, leaving the key at 21803.
                int key = 21803 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                if (name.equals(decodeWithKey(decrypt_string.decrypt(new int[]{}), key).intern())) {
                    caseIndex = 19;
                    break;
                }
                caseIndex = -1;
                break;
            }
            default:
                caseIndex = -1;
                break;
        }
        // Two pairs of indices share a class (0 and 1 give AdActivity, 7 and 8 give BannerAdView);
        // every index outside 0 to 20, including -1, 31, 51, 55 and 121, falls to default and
        // returns null.
        switch (caseIndex) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return AdInfo.class;
            case 3:
                return AdRequest.class;
            case 4:
                return AdType.class;
            case 5:
                return ImpressionData.class;
            case 6:
                return MobileAds.class;
            case 7:
            case 8:
                return BannerAdView.class;
            case 9:
                return VideoController.class;
            case 10:
                return VideoEventListener.class;
            case 11:
                return BannerAdEventListener.class;
            case 12:
                return InterstitialAd.class;
            case 13:
                return InterstitialAdEventListener.class;
            case 14:
                return Reward.class;
            case 15:
                return RewardedAd.class;
            case 16:
                return RewardedAdEventListener.class;
            case 17:
                return VideoAdPlaybackListener.class;
            case 18:
                return MediaFile.class;
            case 19:
                return VideoAd.class;
            case 20:
                return RewardData.class;
            default:
                return null;
        }
    }

    /**
     * Returns the SDK's own version string, which differs from the sdkVersion given to the
     * constructor.
     */
    @Override
    public final String getLibraryVersion() {
        int n = sState + 11;
        sIndex = n % 128;
        // n is odd exactly when sState is even on entry; that path calls the SDK, discards its
        // answer and throws ArithmeticException with a decrypted message. From the initial sState
        // of 1, n is 12, so the version is returned and sState becomes (12 + 119) % 128 = 3.
        if (n % 2 != 0) {
            MobileAds.getLibraryVersion();
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }
        String libraryVersion = MobileAds.getLibraryVersion();
        sState = (sIndex + 119) % 128;
        return libraryVersion;
    }

    // ------------------------------------------------------------------
    // SDK call targets
    // ------------------------------------------------------------------

    public static String exportAdUnitId(final AdInfo adInfo) {
        // getAdUnitId throws first when its own test fires; if it returns, this test fires only on
        // an even n, and the id already read is then discarded by the ArithmeticException.
        sState = (sIndex + 81) % 128;
        String str = getAdUnitId(adInfo);
        int n = sIndex + 43;
        sState = n % 128;
        if (n % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }
        return str;
    }

    /**
     * Reads the ad unit id; a null adInfo fails with NullPointerException. Since sIndex is set to
     * (s + 67) % 128 and n adds 121, n has the parity of sState on entry: with sState 1, sIndex is
     * 68, n is 189 and the id is returned.
     */
    private static String getAdUnitId(final AdInfo adInfo) {
        sIndex = (sState + 67) % 128;
        final String adUnitId = adInfo.getAdUnitId();
        final int n = sIndex + 121;
        sState = n % 128;
        if (n % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }
        return adUnitId;
    }

    /**
     * The call throws, from getRawData, exactly when sState is even on entry. Example: sState 1
     * gives sIndex 106; getRawData sees 165, odd, and sets sState to 37; then n is 183, odd, so
     * the raw data is returned and sState becomes 55.
     */
    public static String getImpressionRawData(final ImpressionData impressionData) {
        sIndex = (sState + 105) % 128;
        String ret = getRawData(impressionData);
        int n = sIndex + 77;
        sState = n % 128;
        if (n % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }
        return ret;
    }

    /**
     * The SDK getter runs before the parity test, so a call that throws has still read the
     * impression data.
     */
    private static String getRawData(final ImpressionData impressionData) {
        int n = sIndex + 59;
        sState = n % 128;
        final String rawData = impressionData.getRawData();
        if (n % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }
        return rawData;
    }

    /**
     * Fails with NullPointerException, from setBannerAdEventListener, exactly when sIndex is odd
     * on entry; otherwise n is odd and the method returns. On either path the listener is
     * installed before any check.
     */
    public static void setBannerListener(final BannerAdView bannerAdView, final BannerAdEventListener bannerAdEventListener) {
        int n = sIndex + 73;
        sState = n % 128;
        setBannerAdEventListener(bannerAdView, bannerAdEventListener);
        if (n % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }
    }

    /**
     * sIndex is only written here, so the inner test sees sState unchanged: an even sState on
     * entry leads to throw null after the listener is set, while an odd one passes both inner
     * tests and returns.
     */
    public static void setInterstitialListener(final InterstitialAd interstitialAd, final InterstitialAdEventListener interstitialAdEventListener) {
        sIndex = (sState + 13) % 128;
        setInterstitialAdEventListener(interstitialAd, interstitialAdEventListener);
        sState = (sIndex + 119) % 128;
    }

    /**
     * n and the inner counter in getRewardAmount are both derived from the same sIndex and share
     * its parity. An odd sIndex on entry makes getRewardAmount throw; an even one yields odd n and
     * odd n2, and the amount is returned.
     */
    public static int getRewardAmountChecked(final Reward reward) {
        int n = sIndex + 15;
        sState = n % 128;
        final int rewardAmount = getRewardAmount(reward);
        int parity = n % 2;
        String message = decrypt_string.decrypt(new int[]{});
        if (parity == 0) {
            throw new ArithmeticException(message);
        }
        int n2 = sIndex + 123;
        sState = n2 % 128;
        if (n2 % 2 == 0) {
            throw new ArithmeticException(message);
        }
        return rewardAmount;
    }

    /**
     * Reads the amount before its parity test, so a throwing call still queries the Reward.
     */
    private static int getRewardAmount(final Reward reward) {
        int n = sIndex + 63;
        sState = n % 128;
        final int amount = reward.getAmount();
        if (n % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }
        return amount;
    }

    /**
     * Fails with NullPointerException when sIndex is odd on entry. Example: sIndex 0 gives n 67 in
     * getRewardType, the type is read, sIndex becomes (67 + 65) % 128 = 4 and sState ends at 53.
     */
    public static String getRewardTypeName(final Reward reward) {
        sState = (sIndex + 33) % 128;
        final String itext = getRewardType(reward);
        sState = (sIndex + 49) % 128;
        return itext;
    }

    /**
     * On the throwing path getType is still called before throw null; on the returning path sIndex
     * advances by 4 modulo 128.
     */
    private static String getRewardType(final Reward reward) {
        final int n = sIndex + 67;
        sState = n % 128;
        if (n % 2 == 0) {
            reward.getType();
            throw null;
        }
        final String type = reward.getType();
        sIndex = (sState + 65) % 128;
        return type;
    }

    /**
     * n shares the parity of sIndex after readRewardedAdInfo, which is (s + 49) % 128, so the call
     * throws exactly when sState was even on entry. Example: sState 1 gives sIndex 50, sState 53
     * and n 72, so the AdInfo is returned.
     */
    public static AdInfo getRewardedAdInfo(final RewardedAd rewardedAd) {
        sIndex = (sState + 49) % 128;
        AdInfo rewardedAdInfo = readRewardedAdInfo(rewardedAd);
        int n = sState + 19;
        sIndex = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        return rewardedAdInfo;
    }

    /**
     * Has no throwing branch; it calls getInfo once and rewrites sState from the unchanged sIndex.
     */
    private static AdInfo readRewardedAdInfo(final RewardedAd rewardedAd) {
        sState = (sIndex + 15) % 128;
        AdInfo info = rewardedAd.getInfo();
        sState = (sIndex + 3) % 128;
        return info;
    }

    /**
     * Neither this method nor its helper tests a counter, so only a null RewardedAd makes the pair
     * fail.
     */
    public static void setRewardedListener(final RewardedAd rewardedAd, final RewardedAdEventListener rewardedAdEventListener) {
        sState = (sIndex + 15) % 128;
        setRewardedAdEventListener(rewardedAd, rewardedAdEventListener);
        sState = (sIndex + 45) % 128;
    }

    /**
     * Installs the listener with setAdEventListener and then writes sState from the freshly set
     * sIndex.
     */
    private static void setRewardedAdEventListener(final RewardedAd rewardedAd, final RewardedAdEventListener rewardedAdEventListener) {
        sIndex = (sState + 35) % 128;
        rewardedAd.setAdEventListener(rewardedAdEventListener);
        sState = (sIndex + 89) % 128;
    }

    /**
     * The inner and outer tests share a condition: both fire only when sIndex is odd on entry, and
     * the inner one throws ArithmeticException first; an even sIndex returns the AdInfo.
     */
    public static AdInfo exportInterstitialInfo(final InterstitialAd interstitialAd) {
        sState = (sIndex + 33) % 128;
        AdInfo interstitialAdInfo = getInterstitialAdInfo(interstitialAd);
        int n = sIndex + 41;
        sState = n % 128;
        if (n % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }
        return interstitialAdInfo;
    }

    /**
     * Calls getInfo before the parity test, so a throwing call still reads the info.
     */
    private static AdInfo getInterstitialAdInfo(final InterstitialAd interstitialAd) {
        sIndex = (sState + 115) % 128;
        final AdInfo info = interstitialAd.getInfo();
        int n = sIndex + 75;
        sState = n % 128;
        if (n % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }
        return info;
    }

    /**
     * Fails with NullPointerException, from getMediaFileUrlValue, exactly when sState is even on
     * entry, since n becomes (s + 47) % 128 + 19.
     */
    public static String getMediaFileUrl(final MediaFile mediaFile) {
        sIndex = (sState + 47) % 128;
        String mediaFileUrlValue = getMediaFileUrlValue(mediaFile);
        sState = (sIndex + 9) % 128;
        return mediaFileUrlValue;
    }

    /**
     * On the throwing path getUrl is still called before throw null.
     */
    private static String getMediaFileUrlValue(final MediaFile mediaFile) {
        int n = sIndex + 19;
        sState = n % 128;
        if (n % 2 == 0) {
            mediaFile.getUrl();
            throw null;
        }
        String url = mediaFile.getUrl();
        sState = (sIndex + 23) % 128;
        return url;
    }

    /**
     * n and the counter in getMediaFile share parity, so an odd sIndex on entry makes the first
     * getMediaFile call throw before this method's own throw. With an even sIndex both tests pass
     * and the MediaFile is returned.
     */
    public static MediaFile getVideoAdMediaFile(final VideoAd videoAd) {
        int n = sIndex + 119;
        sState = n % 128;
        if (n % 2 == 0) {
            getMediaFile(videoAd);
            throw null;
        }
        final MediaFile mediaFile = getMediaFile(videoAd);
        final int n2 = sIndex + 1;
        sState = n2 % 128;
        if (n2 % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }
        return mediaFile;
    }

    /**
     * Makes the SDK call on both paths; the even path discards its result and throws
     * NullPointerException.
     */
    private static MediaFile getMediaFile(final VideoAd videoAd) {
        int n = sIndex + 87;
        sState = n % 128;
        if (n % 2 == 0) {
            videoAd.getMediaFile();
            throw null;
        }
        return videoAd.getMediaFile();
    }

    /**
     * getVideoAdInfo throws exactly when sIndex is odd on entry; otherwise the sIndex it leaves
     * keeps that even parity, n is odd and the info is returned.
     */
    public static String exportVideoAdInfo(final VideoAd videoAd) {
        sState = (sIndex + 95) % 128;
        String videoAdInfo = getVideoAdInfo(videoAd);
        int n = sIndex + 111;
        sState = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        return videoAdInfo;
    }

    /**
     * Overwrites sIndex twice; its test uses n = sState + 111, so the throw depends on the sState
     * set by the caller.
     */
    private static String getVideoAdInfo(final VideoAd videoAd) {
        sIndex = (sState + 67) % 128;
        String info = videoAd.getInfo();
        int n = sState + 111;
        sIndex = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        return info;
    }

    /**
     * The listener is installed before the test; n equals sIndex on entry plus 120, so an odd
     * sIndex on entry throws ArithmeticException after the listener is already set.
     */
    public static void setVideoListener(final VideoController videoController, final VideoEventListener videoEventListener) {
        sState = (sIndex + 67) % 128;
        setVideoEventListener(videoController, videoEventListener);
        int n = sState + 69;
        sIndex = n % 128;
        if (n % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }
    }

    /**
     * Sets sState from sIndex, installs the listener, then derives sIndex from the new sState; it
     * never throws on the counters.
     */
    private static void setVideoEventListener(final VideoController videoController, final VideoEventListener videoEventListener) {
        sState = (sIndex + 51) % 128;
        videoController.setVideoEventListener(videoEventListener);
        sIndex = (sState + 3) % 128;
    }

    /**
     * The listener is set before the parity test, so throw null on an odd n leaves it installed.
     */
    private static void setBannerAdEventListener(final BannerAdView bannerAdView, final BannerAdEventListener bannerAdEventListener) {
        int n = sState + 9;
        sIndex = n % 128;
        bannerAdView.setBannerAdEventListener(bannerAdEventListener);
        if (n % 2 != 0) {
            throw null;
        }
    }

    /**
     * Both tests use sState, which neither step changes, and 99 and 111 are both odd, so they fire
     * together or not at all: an even sState throws after the listener is set.
     */
    private static void setInterstitialAdEventListener(final InterstitialAd interstitialAd, final InterstitialAdEventListener interstitialAdEventListener) {
        int n = sState + 99;
        sIndex = n % 128;
        interstitialAd.setAdEventListener(interstitialAdEventListener);
        if (n % 2 != 0) {
            throw null;
        }
        int n2 = sState + 111;
        sIndex = n2 % 128;
        if (n2 % 2 != 0) {
            throw null;
        }
    }

    // Counters updated on every call; their parity decides the throwing branches.
    private static int sIndex;
    /**
     * Starts at 1, with sIndex defaulting to 0, so a first call to buildHandlers or
     * getLibraryVersion takes its returning path.
     */
    private static int sState = 1;
    /**
     * Table that decodeTransformed copies slices from; a descriptor whose offset plus length
     * exceeds its size raises ArrayIndexOutOfBoundsException.
     */
    private static char[] sKeyChars = {};
    /**
     * XOR'd into every character by decodeWithKey; only its low 16 bits survive the final char
     * cast.
     */
    private static long sKeySeed = 3618221875976612993L;

    // XOR-decodes the characters with the given key, their position and the fixed seed.
    private static String decodeWithKey(String str, int p1) {
        // A null input leaves chars null and fails with NullPointerException at chars.length
        // inside the lock, which is released as the exception leaves the block.
        char[] chars = str != null ? str.toCharArray() : null;
        // XorState.key and XorState.index are static, so the lock keeps two concurrent decodes
        // from overwriting each other's key and position.
        synchronized (XorState.lock) {
            XorState.key = p1;
            char[] buf = new char[chars.length];
            XorState.index = 0;
            for (;;) {
                int i = XorState.index;
                if (i >= chars.length) break;
                // Java evaluates XorState.key * i before the XORs, and the long seed widens the
                // expression; the casts keep only the low 16 bits. At position 0 the key term is
                // 0, so the first char is XOR'd with the seed alone, and decoding the output again
                // with the same key restores the input.
                buf[i] = (char) (int) (chars[i] ^ XorState.key * i ^ sKeySeed);
                XorState.index++;
            }
            return new String(buf);
        }
    }

    // Rebuilds a string from a slice of the key table: bit-unpacking, rotation, optional reversal and shift.
    private static String decodeTransformed(boolean reverse, int[] p, String str) {
        try {
            // The charset name is itself decrypted; an unsupported name raises
            // UnsupportedEncodingException, which the outer catch passes through rethrow
            // unchanged.
            byte[] bytes = str != null ? str.getBytes(decrypt_string.decrypt(new int[]{})) : null;
            synchronized (ShiftState.lock) {
                int offset;
                int len;
                int shiftA;
                int shiftB;
                // p must hold at least four ints (slice offset, slice length, subtraction amount,
                // rotation count); a shorter array is reported as IllegalMonitorStateException.
                try {
                    offset = p[0];
                    len = p[1];
                    shiftA = p[2];
                    shiftB = p[3];
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                char[] result = new char[len];
                System.arraycopy(sKeyChars, offset, result, 0, len);
                if (bytes != null) {
                    char[] temp = new char[len];
                    ShiftState.index = 0;
                    char prev = 0;
                    while (ShiftState.index < len) {
                        // bytes must be at least len long. Each output char is twice the table
                        // char, plus 1 when its byte is 1, minus the previous output char.
                        // Example: table {3, 5} with bytes {1, 0} gives 6 + 1 - 0 = 7, then 10 - 7
                        // = 3, so {7, 3}.
                        if (bytes[ShiftState.index] == 1) {
                            temp[ShiftState.index] = (char) ((result[ShiftState.index] << 1) + 1 - prev);
                        } else {
                            temp[ShiftState.index] = (char) ((result[ShiftState.index] << 1) - prev);
                        }
                        prev = temp[ShiftState.index];
                        ShiftState.index++;
                    }
                    result = temp;
                }
                // Rotates left by shiftB: {a, b, c, d} with shiftB 1 becomes {b, c, d, a}. A
                // shiftB above len makes arraycopy throw.
                if (shiftB > 0) {
                    char[] temp = new char[len];
                    System.arraycopy(result, 0, temp, 0, len);
                    System.arraycopy(temp, 0, result, len - shiftB, shiftB);
                    System.arraycopy(temp, shiftB, result, 0, len - shiftB);
                }
                // Reversal follows rotation; {a, b, c, d} rotated by 1 and then reversed is {a, d,
                // c, b}, while reversing first would give {c, b, a, d}.
                if (reverse) {
                    char[] temp = new char[len];
                    ShiftState.index = 0;
                    while (ShiftState.index < len) {
                        temp[ShiftState.index] = result[(len - ShiftState.index) - 1];
                        ShiftState.index++;
                    }
                    result = temp;
                }
                // Subtracts p[2], the same value as shiftA, from each char; char arithmetic wraps,
                // so 3 minus 5 becomes 65534.
                if (shiftA > 0) {
                    ShiftState.index = 0;
                    while (ShiftState.index < len) {
                        result[ShiftState.index] = (char) (result[ShiftState.index] - p[2]);
                        ShiftState.index++;
                    }
                }
                return new String(result);
            }
        } catch (Throwable t) {
            // Every failure, including the IllegalMonitorStateException thrown above, leaves
            // through rethrow as the original Throwable.
            throw rethrow(t);
        }
    }

    /**
     * Lets any Throwable, checked or not, leave a method that declares none: the cast to the type
     * variable is unchecked after erasure, so the original exception is thrown unchanged. The
     * RuntimeException return type is never produced; it only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
