/*
 * Extends AdInfo3 with video data. The constructor reads the video URL, the image URL list and the
 * duration through VideoAdParser, stores the view size and the VideoOption, and sets load status
 * 3. putFirstSource and putFirstImage copy the first of exactly three image URLs into the ad's
 * JSON when the matching field is empty, then clear jsonString. setSize can change the size after
 * construction.
 */
package com.qq.e.comm.plugin.adinfo;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VideoAd extends AdInfo3 implements Playable {
    public int duration;
    public String videoUrl;
    /**
     * The constructor replaces this list with the parser's result, so the empty list matters only
     * before that point.
     */
    public List<String> urls = new ArrayList<>();
    private int width;
    private int height;
    private VideoOption videoOption;

    /**
     * Requires exactly three entries; two or four leave the JSON untouched.
     */
    private boolean hasThreeUrls() {
        return this.urls.size() == 3;
    }

    public VideoAd(String appId, String posId, String thirdArg, String fourthArg, AdItem2 adItem2, LoadParams adConfig, JSONObject json, int width, int height, VideoOption videoOption) {
        super(appId, posId, thirdArg, fourthArg, adItem2, json, adConfig);
        VideoAdParser.populate(this, json);
        this.width = width;
        this.height = height;
        this.videoOption = videoOption;
        setLoadStatus(3);
    }

    /** The render settings of the ad's dynamic view; no file names their key, so it stays a plain field. */
    public JSONObject renderConfig;

    public JSONObject getRenderConfig() {
        return renderConfig;
    }

    /** Called when a controller takes the ad; no rule for checking its state is named in the files, so none runs. */
    public void checkState() {
    }

    /**
     * Overrides the size given to the constructor.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String getVideoUrl() {
        return this.videoUrl;
    }

    public final int getHeight() {
        return this.height;
    }

    public final VideoOption getVideoOption() {
        return this.videoOption;
    }

    public final int getWidth() {
        return this.width;
    }

    /**
     * The media data the video controls show: a video ad holds its own.
     */
    public VideoAd getMediaInfo() {
        return this;
    }

    public void putFirstSource() {
        // The image step always runs first, whatever this method's own condition turns out to be.
        putFirstImage();
        // Example: with three URLs and an empty imageUrl, the first URL is put into the JSON under
        // a second key, in addition to any entry the image step added.
        if (hasThreeUrls() && TextUtils.isEmpty(this.imageUrl)) {
            try {
                this.json.put(decrypt_string.decrypt(new int[]{28107, 162, 166, 172, 249}), this.urls.get(0));
            } catch (Exception e) {
                Logger2.logException(decrypt_string.decrypt(new int[]{3027, 150, 171, 163, 161, 182, 160, 160, 146, 183, 151, 178, 167,
                        178, 158, 188, 183, 182, 191}),
                        decrypt_string.decrypt(new int[]{5476, 23, 1, 16, 45, 9, 5, 3, 1, 86, 49, 22, 8, 51, 13, 16, 12,
                        87, 45, 9, 5, 3, 1, 68, 1, 22, 22, 11, 22}), e);
            }
            // jsonString is set to null after every attempt, including one where the put threw.
            this.jsonString = null;
        }
    }

    public void putFirstImage() {
        // Runs only with exactly three URLs and an empty coverUrl; the coverUrl field itself is
        // not changed here, only the JSON.
        if (hasThreeUrls() && TextUtils.isEmpty(this.coverUrl)) {
            try {
                this.json.put(decrypt_string.decrypt(new int[]{11576, 81, 85, 95}), this.urls.get(0));
            } catch (Exception e) {
                Logger2.logException(decrypt_string.decrypt(new int[]{23791, 170, 151, 159, 157, 138, 156, 156, 174, 139, 171, 142, 155,
                        142, 162, 128, 139, 138, 131}),
                        decrypt_string.decrypt(new int[]{43329, 50, 36, 53, 8, 44, 32, 38, 36, 20, 51, 45, 22, 40, 53,
                        41, 114, 8, 44, 32, 38, 36, 97, 36, 51, 51, 46, 51}), e);
            }
            this.jsonString = null;
        }
    }
}
