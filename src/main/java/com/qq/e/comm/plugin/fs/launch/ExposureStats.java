/*
 * Derives, for one ad, a minimum and a maximum time in seconds from per-placement values in
 * LocalConfigStore, capped in several getters by the ad's duration minus one. updateCache picks
 * which pair of getters to use from the ad's style, muted flag, video type and skip setting. It
 * stores the pair in static fields keyed by trace id, so the values are recomputed only when a
 * different ad arrives. getMinMillis and getMaxMillis then turn the cached seconds into
 * milliseconds relative to baseValue, which setBaseValue can move and updateCache resets to zero.
 * All of this state is static and shared by every caller in the process.
 */
package com.qq.e.comm.plugin.fs.launch;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.AdSettings2;
import com.qq.e.comm.plugin.pref.LocalConfigStore;
import com.qq.e.comm.plugin.rewardvideo.RewardPlayMode;

public class ExposureStats {

    /**
     * Trace id of the ad whose limits are cached; a matching id makes updateCache return without
     * rereading config.
     */
    private static volatile String lastKey;
    /**
     * Offset in seconds subtracted from both cached limits; it is reset to 0 whenever a new ad is
     * cached.
     */
    private static volatile int baseValue;
    private static volatile int minValue;
    private static volatile int maxValue;

    public static int getMaxMillis() {
        // For example, maxValue 15 and baseValue 5 give (15 - 5) * 1000 = 10000 ms.
        return (maxValue - baseValue) * 1000;
    }

    public static int getStartPosition(AdInfo3 adInfo) {
        String posId = adInfo.getPosId();
        AdSettings2 placeSettings = adInfo.getAdSettings();
        return LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{31132, 245, 250, 239, 255, 239, 232}), posId, 0, placeSettings);
    }

    private static int getIndexLimit(AdInfo3 adInfo, int playCount) {

        // Non-video ads get no duration cap, so Integer.MAX_VALUE lets the configured count
        // decide; a video of duration 4 caps it at 3.
        int count1 = adInfo.isVideoType() ? adInfo.getDuration() - 1 : Integer.MAX_VALUE;
        // The play count is appended to the key, so each play count reads its own value, with a
        // default of 5.
        int count2 = LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{65013, 134, 158, 150, 135, 145, 170}) + playCount, adInfo.getPosId(), 5, adInfo.getAdSettings());
        return Math.min(count1, count2);
    }

    public static int getTimeLimit(AdInfo3 adInfo, boolean checkDuration) {
        return computeLimit(adInfo, checkDuration, decrypt_string.decrypt(new int[]{6597, 172, 171, 182, 177, 181, 169}), 0, decrypt_string.decrypt(new int[]{41630, 247, 234, 237, 232, 251, 234}), 30);
    }

    /**
     * Starts from duration minus one; when checkDuration is false, a positive durKey value can
     * only lower it, and secKey's value (default secDefault) is always applied last. Example:
     * duration 20, durKey 10 and secKey unset give min(min(19, 10), 30) = 10; with durKey 0 the
     * result is min(19, 30) = 19.
     */
    private static int computeLimit(AdInfo3 adInfo, boolean checkDuration, String durKey, int durDefault, String secKey, int secDefault) {
        int maxSeconds = adInfo.getDuration() - 1;
        if (!checkDuration) {
            int seconds1 = LocalConfigStore.getInt(durKey, adInfo.getPosId(), durDefault, adInfo.getAdSettings());
            if (seconds1 > 0) {
                maxSeconds = Math.min(maxSeconds, seconds1);
            }
        }
        return Math.min(maxSeconds, LocalConfigStore.getInt(secKey, adInfo.getPosId(), secDefault, adInfo.getAdSettings()));
    }

    public static void setBaseValue(int baseValue) {
        ExposureStats.baseValue = baseValue;
    }

    public static int getMinMillis() {
        // Negative when minValue is below baseValue; for example, the -1 stored for a
        // non-skippable old-style ad with base 0 gives -1000.
        return (minValue - baseValue) * 1000;
    }

    public static int getEndLimit(AdInfo3 adInfo) {

        // Works in milliseconds, unlike the other getters: duration 10 gives min(9000, 5000
        // default) = 5000, which updateCache divides back to 5 seconds.
        int millis = (adInfo.getDuration() - 1) * 1000;
        String posId = adInfo.getPosId();
        AdSettings2 placeSettings = adInfo.getAdSettings();
        return Math.min(millis, LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{42693, 172, 163, 182, 179, 168, 181, 177}), posId, 5000, placeSettings));
    }

    public static int getPlayLimit(AdInfo3 adInfo, boolean checkDuration) {
        AdExtras adExtras = adInfo.getExtras();
        if (adExtras != null) {
            int playCount = adExtras.getPlayCount();
            // A play count of 1, or one RewardPlayMode supports, falls through to the shared
            // computeLimit path; any other count uses the per-count value from getIndexLimit.
            if (playCount != 1 && !RewardPlayMode.isSupported(playCount)) {
                return getIndexLimit(adInfo, playCount);
            }
        }
        return computeLimit(adInfo, checkDuration, decrypt_string.decrypt(new int[]{11781, 119, 96, 118, 113, 117, 105}), 0, decrypt_string.decrypt(new int[]{39891, 161, 182, 164, 178, 161, 183, 133, 186, 183, 182, 188, 150, 181, 181, 182, 176, 167, 186, 165, 182, 135, 186, 190, 182}), 30);
    }

    public static int getEndPosition(AdInfo3 adInfo) {
        String posId = adInfo.getPosId();
        AdSettings2 placeSettings = adInfo.getAdSettings();
        return LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{3449, 31, 10, 11, 16, 26, 10, 13}), posId, 0, placeSettings);
    }

    public static int getDurationLimit(AdInfo3 adInfo) {
        AdExtras adExtras = adInfo.getExtras();
        if (adExtras != null) {
            int playCount = adExtras.getPlayCount();
            // Same play-count routing as getPlayLimit, but the fallback is a plain config value
            // with default 15 and no duration cap.
            if (playCount != 1 && !RewardPlayMode.isSupported(playCount)) {
                return getIndexLimit(adInfo, playCount);
            }
        }
        String posId = adInfo.getPosId();
        AdSettings2 placeSettings = adInfo.getAdSettings();
        return LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{11717, 163, 182, 172, 183, 177}), posId, 15, placeSettings);
    }

    public static int getRewardLimit(AdInfo3 adInfo) {
        String posId = adInfo.getPosId();
        AdSettings2 placeSettings = adInfo.getAdSettings();
        return LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{12034, 112, 103, 117, 99, 112, 102, 82, 99, 101, 103, 65, 110, 109, 113, 103, 86, 107, 111, 103}), posId, 0, placeSettings);
    }

    public static int getExposureLimit(AdInfo3 adInfo) {
        String posId = adInfo.getPosId();
        AdSettings2 placeSettings = adInfo.getAdSettings();
        return LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{58114, 112, 103, 117, 99, 112, 102, 82, 99, 101, 103, 71, 100, 100, 103, 97, 118, 107, 116, 103, 86, 107, 111, 103}), posId, 15, placeSettings);
    }

    public static int getLastPosition(AdInfo3 adInfo) {

        int videoIndex = adInfo.getDuration() - 1;

        String posId = adInfo.getPosId();
        AdSettings2 placeSettings = adInfo.getAdSettings();

        // The config default is 0, so an unset value gives min(duration - 1, 0).
        return Math.min(videoIndex, LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{12610, 48, 39, 53, 35, 48, 38, 20, 43, 38, 39, 45, 1, 46, 45, 49, 39, 17, 42, 45, 53, 22, 43, 47, 39}), posId, 0, placeSettings));
    }

    public static void updateCache(AdInfo3 adInfo) {

        // equals is called on the ad's trace id, so that id must be non-null; the first call
        // always proceeds because lastKey starts as null.
        if (adInfo.getTraceId().equals(lastKey)) {
            return;
        }

        lastKey = adInfo.getTraceId();

        int min;
        int max;
        // New-style ads choose first by the muted extras flag, then by video versus non-video;
        // old-style ads use the skip flag for the minimum and the video type for the maximum.
        if (adInfo.getStyleConfig().isNewStyle()) {
            if (adInfo.getExtras() != null && adInfo.getExtras().isMuted()) {
                min = getExposureLimit(adInfo);
                max = getRewardLimit(adInfo);
            } else {
                if (adInfo.isVideoType()) {
                    min = getPlayLimit(adInfo, false);
                    max = getLastPosition(adInfo);
                } else {
                    min = getDurationLimit(adInfo);
                    max = getEndPosition(adInfo);
                }
            }
        } else {
            // -1 is stored as the minimum when skipping is disabled.
            min = adInfo.isSkipEnabled() ? getTimeLimit(adInfo, false) : -1;
            if (adInfo.isVideoType()) {
                // getEndLimit returns milliseconds, so it is divided to match the seconds the
                // other branches store.
                max = getEndLimit(adInfo) / 1000;
            } else {
                max = getStartPosition(adInfo);
            }
        }

        minValue = min;
        maxValue = max;
        // A new ad starts with no offset, so an earlier setBaseValue call does not carry over.
        baseValue = 0;
    }

    private static volatile int count;

    public static int getCount() {
        return count;
    }

    private static volatile int elapsedTime;

    public static int getElapsedTime() {
        return elapsedTime;
    }
}
