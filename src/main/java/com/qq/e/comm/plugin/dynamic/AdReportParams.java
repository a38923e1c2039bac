/*
 * Collects key/value pairs for an ad view into a JsonBuilder through chained setters, each
 * returning this so calls can be strung together. bindAdInfo fills the ad-derived values in one
 * pass (source object, player settings, video status, URLs, description, package and click ids)
 * and ends by setting the playing-state flags. The other public setters adjust single values
 * afterwards, most of them as visibility flags of 0 or 2. toJson and build both hand back the
 * builder's JSON object. A group of public fields with their own setters sits beside the builder
 * and is never written into the JSON, so callers must read them from the object itself.
 */
package com.qq.e.comm.plugin.dynamic;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.video2.PlayState;
import com.qq.e.comm.plugin.video.player.VideoSource;
import com.qq.e.comm.plugin.request.RequestHelper;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.ui.AppPromptHelper;
import com.qq.ads.comm.plugin.util.IdUtil;
import com.qq.ads.comm.plugin.util.JsonBuilder;
import com.qq.e.dl.j.ScreenUtil;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdReportParams {
    /**
     * Holds every keyed value; each private put overload writes here and returns this.
     */
    private final JsonBuilder builder;

    public AdReportParams() {
        this.builder = new JsonBuilder();
    }

    /**
     * Starts from an existing JSON string, so new values are added to what it already holds.
     */
    public AdReportParams(String json) {
        this.builder = new JsonBuilder(json);
    }

    /**
     * Passes the whole AdInfo3 object to the Object overload under a single key.
     */
    private AdReportParams putSource(AdInfo3 adInfo) {
        return this.put(decrypt_string.decrypt(new int[]{39140, 133, 128, 169, 139, 128, 129, 136}), adInfo);
    }

    /**
     * Java's overload resolution picks among these typed overloads, so a float argument such as
     * the one from setProgress lands in the double version and an int lands in the int version.
     */
    private AdReportParams put(String str, double data) {
        this.builder.put(str, data);
        return this;
    }

    private AdReportParams put(String str, int data) {
        this.builder.put(str, data);
        return this;
    }

    private AdReportParams put(String str, long data) {
        this.builder.put(str, data);
        return this;
    }

    private AdReportParams put(String str, Object data) {
        this.builder.put(str, data);
        return this;
    }

    private AdReportParams put(String str, String data) {
        this.builder.put(str, data);
        return this;
    }

    private AdReportParams put(String str, boolean data) {
        this.builder.put(str, data);
        return this;
    }

    /**
     * Writes the description and its visibility flag for every ad. Only app ads go on to get the
     * package-name parts and the click-id array. A null or empty description (TextUtils.isEmpty)
     * sets the flag to 2 and writes no text; otherwise the flag is 0 and the text is stored.
     */
    public AdReportParams putAdFields(AdInfo3 adInfo) {
        String description;
        String pkgName;
        JSONArray array;
        Iterator<String> iterator;
        description = AppPromptHelper.buildDescription(adInfo);
        if (TextUtils.isEmpty(description)) {
            setDescriptionVisible(false);
        } else {
            setDescriptionVisible(true).put(decrypt_string.decrypt(new int[]{6770, 31, 27, 27, 6, 59, 28, 20, 29}), description);
        }

        // Non-app ads return here, so they carry no package or click-id keys.
        if (!adInfo.isAppAd()) {
            return this;
        }

        if (adInfo.getPackageName() != null) {
            // IdUtil.split returns a Pair whose two parts go under two separate keys; a null
            // package name skips both.
            Pair pair = IdUtil.split(adInfo.getPackageName());
            pkgName = (String) pair.first;
            put(decrypt_string.decrypt(new int[]{12633, 41, 50, 62, 10, 48, 35, 60}), pkgName);
            pkgName = (String) pair.second;
            put(decrypt_string.decrypt(new int[]{27917, 125, 102, 106, 94, 100, 119, 104, 88, 99, 100, 121}), pkgName);
        }

        array = new JSONArray();
        List<String> clickIdList = adInfo.getClickIds();
        String clickUrlCta = decrypt_string.decrypt(new int[]{40482, 81, 65, 80, 71, 71, 76, 81, 74, 77, 86, 125, 87, 80, 78});
        // Each click id becomes its own one-key object in the array, so ids [a, b] give two
        // objects. With an empty list, a single object built from getClickId is used instead, so
        // the array always has at least one entry.
        if (clickIdList.size() != 0) {
            iterator = clickIdList.iterator();

            while (iterator.hasNext()) {
                array.put(new JsonBuilder().put(clickUrlCta, iterator.next()).getJson());
            }
        } else {
            array.put(new JsonBuilder().put(clickUrlCta, adInfo.getClickId()).getJson());
        }
        put(decrypt_string.decrypt(new int[]{15676, 79, 95, 78, 89, 89, 82, 79, 84, 83, 72, 79}), array);
        return this;
    }

    /**
     * Writes the icon URL, then one more value under a shared key whose source depends on the ad
     * type: reward video uses RequestHelper.buildRequestKey, interstitial uses
     * RequestHelper.getSourceName, and anything else uses the target URL. Reward video is checked
     * first, so an item reporting both kinds takes that branch.
     */
    private AdReportParams putUrlFields(AdInfo3 adInfo) {
        String buildRequestKey;

        buildRequestKey = adInfo.getIconUrl();
        put(decrypt_string.decrypt(new int[]{6645, 150, 154, 152, 133, 153, 156, 148, 155, 150, 144, 161, 144, 141, 129}), buildRequestKey);
        AdItem2 adType = adInfo.getAdItem();
        if (adType.isRewardVideo()) {
            buildRequestKey = RequestHelper.buildRequestKey(adInfo);
        } else if (adType.isInterstitial()) {
            buildRequestKey = RequestHelper.getSourceName(adInfo);
        } else {
            buildRequestKey = adInfo.getTargetUrl();
        }

        put(decrypt_string.decrypt(new int[]{35346, 117, 106, 112, 70, 119, 106, 102}), buildRequestKey);
        return this;
    }

    /**
     * Reads the global auto-play setting once and derives three values from it. Auto-play on gives
     * 10, 2 and 0; off gives 1, 0 and 2. The last two values are therefore swapped between the two
     * cases.
     */
    private AdReportParams putPlayerSettings() {
        boolean ownerAutoStart = ServiceLocator.getInstance().getSettings().isAutoPlay();
        put(decrypt_string.decrypt(new int[]{8878, 221, 207, 200, 203, 239, 220, 203, 207}), ownerAutoStart ? 10 : 1);
        put(decrypt_string.decrypt(new int[]{36912, 64, 102, 89, 67}), ownerAutoStart ? 2 : 0);
        put(decrypt_string.decrypt(new int[]{51444, 152, 162, 157, 135}), ownerAutoStart ? 0 : 2);
        return this;
    }

    private AdReportParams putStatus(AdInfo3 adInfo) {
        // 0 when a video URL is present, 2 when it is null or empty.
        int value = TextUtils.isEmpty(adInfo.getVideoUrl()) ? 2 : 0;
        return put(decrypt_string.decrypt(new int[]{51857, 230, 248, 245, 246, 244, 229, 199, 248, 226}), value);
    }

    public AdReportParams showPausePanel() {
        return put(decrypt_string.decrypt(new int[]{21414, 202, 199, 200, 194, 207, 200, 193, 246, 199, 193, 195, 240, 207, 213}), 0);
    }

    public AdReportParams setDuration(long duration) {
        return put(decrypt_string.decrypt(new int[]{15471, 25, 11, 0, 59, 6, 2, 10}), duration);
    }

    /**
     * Computes elapsed/duration as a percentage in float arithmetic: elapsed 2500 and duration
     * 10000 give 0.25 and then 25.0, which is widened to double by the overload.
     */
    public AdReportParams setProgress(long elapsed, long duration) {
        return put(decrypt_string.decrypt(new int[]{55106, 52, 38, 45, 18}), 100.0F * (elapsed * 1.0F / duration));
    }

    /**
     * The Bitmap is stored through the Object overload.
     */
    public AdReportParams setCoverImage(Bitmap bitmap) {
        return put(decrypt_string.decrypt(new int[]{60123, 191, 190, 173, 151, 180, 188, 180}), bitmap);
    }

    public AdReportParams setPlaybackState(PlayState state) {
        return this.put(decrypt_string.decrypt(new int[]{44142, 13, 15, 2, 2, 12, 15, 13, 5}), state);
    }


    /**
     * position must be non-null because it is unboxed for the comparison. A positive value sets
     * the first flag to 0, and zero or a negative value sets it to 2. The same value is then
     * converted from pixels to dp by ScreenUtil.px2dp and stored under a second key.
     */
    public AdReportParams setPosition(Float position) {
        int visibility = (position > 0) ? 0 : 2;
        this.put(decrypt_string.decrypt(new int[]{37390, 96, 97, 120, 107, 98, 94, 111, 105, 107, 77, 111, 124, 106, 88, 103, 125}), visibility);
        int dpValue = ScreenUtil.px2dp(position.doubleValue());
        this.put(decrypt_string.decrypt(new int[]{5376, 110, 111, 118, 101, 108, 80, 97, 103, 101, 67, 97, 114, 100, 89}), dpValue);
        return this;
    }


    public AdReportParams setVideoUrl(String videoUrl) {
        return this.put(decrypt_string.decrypt(new int[]{17553, 240, 245, 199, 248, 244, 230, 193, 240, 227, 244, 255, 229, 194, 248, 235, 244}), videoUrl);
    }

    /**
     * The visibility setters in this class share one encoding: true writes 0 and false writes 2.
     */
    public AdReportParams setDescriptionVisible(boolean isVisible) {
        int status = isVisible ? 0 : 2;
        return this.put(decrypt_string.decrypt(new int[]{18519, 54, 39, 39, 30, 57, 49, 56, 1, 62, 36}), status);
    }

    public AdReportParams showErrorPanel() {
        return this.put(decrypt_string.decrypt(new int[]{13204, 241, 250, 240, 215, 245, 230, 240, 215, 248, 231, 194, 253, 231}), 0);
    }

    public AdReportParams setTitle(String posSize) {
        return this.put(decrypt_string.decrypt(new int[]{28656, 153, 157, 151, 191, 146, 154}), posSize);
    }

    public AdReportParams setLoadingVisible(boolean isVisible) {
        int status = isVisible ? 0 : 2;
        return this.put(decrypt_string.decrypt(new int[]{17405, 156, 136, 137, 146, 190, 145, 148, 158, 150, 171, 148, 142}), status);
    }

    /**
     * Writes one flag as 0 and two others as 2. bindAdInfo ends with this call, so a freshly bound
     * ad carries these values.
     */
    public AdReportParams showPlayingState() {
        this.put(decrypt_string.decrypt(new int[]{32497, 151, 131, 158, 159, 133, 178, 144, 131, 149, 167, 152, 130}), 0);
        this.put(decrypt_string.decrypt(new int[]{7373, 168, 163, 169, 142, 172, 191, 169, 155, 164, 190}), 2);
        this.put(decrypt_string.decrypt(new int[]{63327, 58, 49, 59, 28, 62, 45, 59, 28, 51, 44, 9, 54, 44}), 2);
        return this;
    }


    public AdReportParams setSubtitle(String posSize) {
        return this.put(decrypt_string.decrypt(new int[]{55230, 202, 215, 211, 219, 242, 219, 216, 202}), posSize);
    }

    public AdReportParams setSkipVisible(boolean isVisible) {
        int status = isVisible ? 0 : 2;
        return this.put(decrypt_string.decrypt(new int[]{6838, 215, 195, 194, 217, 226, 223, 198, 224, 223, 197}), status);
    }

    /**
     * Writes one flag as 2 and another as 0; no other key is touched.
     */
    public AdReportParams showCompletedState() {
        this.put(decrypt_string.decrypt(new int[]{61196, 106, 126, 99, 98, 120, 79, 109, 126, 104, 90, 101, 127}), 2);
        this.put(decrypt_string.decrypt(new int[]{26357, 144, 155, 145, 182, 148, 135, 145, 163, 156, 134}), 0);
        return this;
    }

    /**
     * Fills all ad-derived values in a fixed order: source object, player settings, video status,
     * URL fields, then description, package and click ids, and finally the playing-state flags. It
     * returns the result of showPlayingState, which is this.
     */
    public AdReportParams bindAdInfo(AdInfo3 adInfo) {
        putSource(adInfo);
        putPlayerSettings();
        putStatus(adInfo);
        putUrlFields(adInfo);
        putAdFields(adInfo);
        return showPlayingState();
    }

    public AdReportParams setCountdownText(String posSize) {
        return this.put(decrypt_string.decrypt(new int[]{17400, 140, 145, 136, 172, 157, 128, 140}), posSize);
    }

    public AdReportParams setCountdownVisible(boolean isVisible) {
        int status = isVisible ? 0 : 2;
        return this.put(decrypt_string.decrypt(new int[]{17818, 248, 245, 238, 238, 245, 247, 217, 251, 232, 254, 204, 243, 233}), status);
    }

    public AdReportParams setSkipText(String posSize) {
        return this.put(decrypt_string.decrypt(new int[]{40485, 83, 76, 65, 64, 74, 119, 64, 86}), posSize);
    }

    public AdReportParams setCloseVisible(boolean isVisible) {
        int status = isVisible ? 0 : 2;
        return this.put(decrypt_string.decrypt(new int[]{38723, 32, 47, 44, 48, 38, 21, 42, 48}), status);
    }

    public AdReportParams hideProgress() {
        return this.put(decrypt_string.decrypt(new int[]{24068, 112, 109, 116, 82, 109, 119}), 2);
    }

    /**
     * Stores the raw boolean, unlike the 0/2 integers written by the visibility setters.
     */
    public AdReportParams setMuted(boolean isVisible) {
        return this.put(decrypt_string.decrypt(new int[]{47089, 135, 167, 152, 130}), isVisible);
    }

    // Sets two complementary flags: the first is 1 when the argument is false, the second when it is true.
    public AdReportParams updateMuteIcons(boolean isVisible) {
        this.put(decrypt_string.decrypt(new int[]{2972, 234, 245, 248, 209, 233, 232}), !isVisible ? 1 : 0);
        this.put(decrypt_string.decrypt(new int[]{46613, 99, 122, 121, 96, 120, 112}), isVisible ? 1 : 0);
        return this;
    }

    /**
     * Only values written through the builder appear here; none of the public fields below are
     * included.
     */
    public JSONObject toJson() {
        return this.builder.getJson();
    }

    public AdReportParams setReplayVisible(boolean isAttached) {
        int status = isAttached ? 0 : 2;
        return this.put(decrypt_string.decrypt(new int[]{64589, 59, 34, 33, 56, 32, 40, 27, 36, 62}), status);
    }

    // Exposure modes the statistics flow marks; no key for them is named here, so they stay plain fields.
    public boolean basicMode;
    public boolean delayMode;
    public boolean ready;

    /**
     * The mode setters and setReady only ever set their flag to true; nothing in this class resets
     * them.
     */
    public AdReportParams setBasicMode() {
        this.basicMode = true;
        return this;
    }

    public AdReportParams setDelayMode() {
        this.delayMode = true;
        return this;
    }

    // Play time and voice of a video ad's data; no key for them is named here, so they stay plain fields.
    public long playTime;
    public boolean voiceEnabled;

    public AdReportParams setPlayTime(long playTime) {
        this.playTime = playTime;
        return this;
    }

    public AdReportParams setVoiceEnabled(boolean voiceEnabled) {
        this.voiceEnabled = voiceEnabled;
        return this;
    }

    // Whether the ad may play and the player's volume; no key for them is named here, so they stay plain fields.
    public boolean playable;
    /**
     * A boxed Float, so it stays null until setVolume is called.
     */
    public Float volume;

    public AdReportParams setPlayable(boolean playable) {
        this.playable = playable;
        return this;
    }

    public AdReportParams setVolume(Float volume) {
        this.volume = volume;
        return this;
    }

    // The prepared video source and its key; no key for them is named here, so they stay plain fields.
    public VideoSource videoSource;
    public String sourceName;

    /**
     * Overloads the private putSource(AdInfo3) by parameter type. This version keeps the
     * VideoSource in a field and writes nothing to the JSON.
     */
    public AdReportParams putSource(VideoSource source) {
        this.videoSource = source;
        return this;
    }

    public AdReportParams putSourceName(String name) {
        this.sourceName = name;
        return this;
    }

    public AdReportParams setReady() {
        this.ready = true;
        return this;
    }

    /**
     * Gives the same result as toJson.
     */
    public JSONObject build() {
        return toJson();
    }
}
