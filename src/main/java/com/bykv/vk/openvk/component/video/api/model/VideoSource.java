/*
 * Holds the descriptive and playback-state values of one video as a mutable bean filled through
 * setters, and derives a few values when they are read. getMd5 lazily fills its cache key from
 * url, getMaxCacheBytes clamps the cache budget against size and writes the clamped value back,
 * and parseResolution reads two integers out of playUrl. toJson gathers every getter into one
 * JSONObject, so serializing also triggers those lazy and clamping side effects.
 */
package com.bykv.vk.openvk.component.video.api.model;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.util.DigestUtils;
import com.bykv.vk.openvk.component.video.api.util.Logger2;
import com.common.decrypt_string;

import org.json.JSONObject;

public class VideoSource {
    private int bitrate;
    private double duration;
    private String title;
    private int width;
    private int height;
    private int rate;
    private String md5;
    private long size;
    /**
     * Stays at -1 until setSpeed is called.
     */
    private float speed = -1.0f;
    private int progress = 0;
    private int retryCount = 0;
    private int mute = 0;
    private String coverUrl;
    private int state = 0;
    private String url;
    private String name;
    private String playUrl;
    /**
     * Default cache budget of 1024 * 300 = 307200 bytes; getMaxCacheBytes later corrects it
     * against size.
     */
    private int maxCacheBytes = 1024 * 300;
    private int version = 1;
    private double bufferTime;

    public int getVersion() {
        return version;
    }

    public int getState() {
        return state;
    }

    public int getMute() {
        return mute;
    }

    public long getSize() {
        return size;
    }

    public String getName() {
        return name;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getMd5() {
        // The hash of url is computed once and stored, so a later setUrl does not change the
        // returned value unless setMd5 is also called. A null or empty md5 is recomputed on every
        // call until a non-empty value has been stored.
        if (TextUtils.isEmpty(md5)) {
            md5 = DigestUtils.hashString(url);
        }
        return md5;
    }

    public int getHeight() {
        return height;
    }

    public float getSpeed() {
        return speed;
    }

    public double getDuration() {
        return duration;
    }

    public int getMaxCacheBytes() {
        // A negative budget falls back to 307200 bytes before the size check runs, so the size
        // check always sees a non-negative value.
        if (maxCacheBytes < 0) {
            maxCacheBytes = 1024 * 300;
        }
        // never more than the whole size
        if (maxCacheBytes > size) {
            // For example, with size 100000 and budget 307200 the field becomes 100000 and is
            // returned. The smaller value stays in the field, so a later, larger setSize does not
            // raise it again, and a size of 0 yields 0. The cast cannot overflow because size is
            // below an int budget here.
            maxCacheBytes = (int) size;
        }

        return maxCacheBytes;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * @return the two integers of playUrl before and after the separator, or null if parsing fails
     */
    public int[] parseResolution() {
        // Any failure is caught and logged, and the method then returns null. This covers a null
        // playUrl, a separator that is absent (indexOf gives -1, so substring throws) and parts
        // that are not numbers.
        try {
            String resolution = playUrl;
            int index = resolution.indexOf(decrypt_string.decrypt(new int[]{42481, 137}));
            String width = resolution.substring(0, index).trim();
            // The second number starts at index + 1, so exactly one character at the separator
            // position is dropped. Spaces around either number are removed by trim.
            String height = resolution.substring(index + 1).trim();
            return new int[]{Integer.parseInt(width), Integer.parseInt(height)};
        } catch (Throwable e) {
            Logger2.error(decrypt_string.decrypt(new int[]{63885, 219, 228, 233, 232, 226, 196, 227, 235, 226}), decrypt_string.decrypt(new int[]{5886, 153, 155, 138, 169, 151, 154, 138, 150, 191, 144, 154, 182, 155, 151, 153, 150, 138, 222, 155, 140, 140, 145, 140}), e);
        }
        return null;
    }


    public int getProgress() {
        return progress;
    }

    public String getTitle() {
        return title;
    }

    public boolean isUnmuted() {
        // Only a mute value of 0 counts as unmuted; any other value, positive or negative, counts
        // as muted.
        return mute == 0;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // All puts share one try block. An exception there stops the remaining keys but keeps
        // those already added, and the partially filled object is still returned.
        try {
            json.put(decrypt_string.decrypt(new int[]{26976, 3, 15, 22, 5, 18, 63, 8, 5, 9, 7, 8, 20}), getBitrate());
            json.put(decrypt_string.decrypt(new int[]{28835, 192, 204, 213, 198, 209, 252, 214, 209, 207}), getName());
            json.put(decrypt_string.decrypt(new int[]{17464, 91, 87, 78, 93, 74, 103, 79, 81, 92, 76, 80}), getWidth());
            json.put(decrypt_string.decrypt(new int[]{26868, 145, 154, 144, 151, 149, 134, 144}), getCoverUrl());
            // getMd5 and getMaxCacheBytes may change this object's fields as a side effect of
            // building the JSON.
            json.put(decrypt_string.decrypt(new int[]{51619, 197, 202, 207, 198, 252, 203, 194, 208, 203}), getMd5());
            json.put(decrypt_string.decrypt(new int[]{17262, 28, 11, 29, 1, 2, 27, 26, 7, 1, 0}), getPlayUrl());
            json.put(decrypt_string.decrypt(new int[]{58658, 81, 75, 88, 71}), getSize());
            json.put(decrypt_string.decrypt(new int[]{5233, 7, 24, 21, 20, 30, 46, 21, 4, 3, 16, 5, 24, 30, 31}), getDuration());
            json.put(decrypt_string.decrypt(new int[]{63266, 84, 75, 70, 71, 77, 125, 87, 80, 78}), getUrl());
            json.put(decrypt_string.decrypt(new int[]{61423, 159, 131, 142, 150, 142, 141, 131, 138, 176, 139, 128, 152, 129, 131, 128, 142, 139, 176, 154, 157, 131}), getTitle());
            json.put(decrypt_string.decrypt(new int[]{7119, 166, 169, 144, 191, 163, 174, 182, 174, 173, 163, 170, 144, 163, 160, 174, 171, 166, 161, 168, 144, 188, 167, 160, 184}), getProgress());
            json.put(decrypt_string.decrypt(new int[]{52337, 3, 20, 28, 30, 7, 20, 46, 29, 30, 16, 21, 24, 31, 22, 46, 1, 16, 22, 20, 46, 5, 8, 1, 20}), getRetryCount());
            json.put(decrypt_string.decrypt(new int[]{20851, 21, 18, 31, 31, 17, 18, 16, 24, 44, 22, 29, 23, 16, 18, 1, 23, 44, 25, 6, 23, 20, 22}), getRate());
            json.put(decrypt_string.decrypt(new int[]{11255, 129, 158, 147, 146, 152, 168, 135, 133, 146, 155, 152, 150, 147, 168, 132, 158, 141, 146}), getMaxCacheBytes());
            json.put(decrypt_string.decrypt(new int[]{13478, 212, 195, 209, 199, 212, 194, 249, 208, 207, 194, 195, 201, 249, 197, 199, 197, 206, 195, 194, 249, 210, 223, 214, 195}), getMute());
            json.put(decrypt_string.decrypt(new int[]{48697, 92, 65, 92, 90, 76, 77, 92, 102, 90, 88, 90, 81, 92, 93, 102, 77, 64, 73, 92}), getState());
            json.put(decrypt_string.decrypt(new int[]{48180, 81, 90, 80, 87, 85, 70, 80, 107, 70, 81, 90, 80, 81, 70}), getHeight());
            json.put(decrypt_string.decrypt(new int[]{17334, 196, 211, 198, 218, 215, 207, 233, 194, 223, 219, 211}), getVersion());
            json.put(decrypt_string.decrypt(new int[]{3057, 129, 157, 144, 136, 174, 130, 129, 148, 148, 149, 174, 131, 144, 133, 152, 158}), getSpeed());
            // Buffer time is written only when positive, so a zero or negative value leaves its
            // key out of the result entirely.
            if (getBufferTime() > 0) {
                json.put(decrypt_string.decrypt(new int[]{15429, 54, 49, 36, 55, 49}), getBufferTime());
            }
        } catch (Exception ignored) {
        }

        return json;
    }

    public int getRate() {
        return rate;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isPlaying() {
        // Only state 1 counts as playing; the default state 0 and every other value do not.
        return state == 1;
    }

    public double getBufferTime() {
        return bufferTime;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public void setBufferTime(double bufferTime) {
        this.bufferTime = bufferTime;
    }

    public void setMaxCacheBytes(int maxCacheBytes) {
        this.maxCacheBytes = maxCacheBytes;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
