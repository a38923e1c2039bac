/*
 * Holds playback statistics for one video and turns them into a JSONObject for reporting. The
 * constructor marks the numeric fields as unset with a sentinel, and toJson writes a field only
 * when it has moved past its threshold, so unset values never appear in the output. The JSON keys
 * come from decrypt_string. errorCode starts at 0, and setErrorCode clamps negatives to 0, so an
 * error code is emitted only when it is positive.
 */
package com.bykv.vk.openvk.component.video.api.model;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.util.Logger2;
import com.common.decrypt_string;

import org.json.JSONObject;

public class MediaStats {
    /**
     * 请求id
     */
    private String requestId;
    /**
     * 总播放时长
     */
    private long totalPlayMs;
    /**
     * 视频id
     */
    private String videoId;
    /**
     * 播放次数
     */
    private int playCount;
    /**
     * 首次播放时长
     */
    private long firstFrameMs;
    /**
     * 加载进度
     */
    private double loadProgress;
    /**
     * 播放进度
     */
    private double playProgress;
    /**
     * 错误码
     */
    private int errorCode;

    /**
     * Seeds the long and double fields with Integer.MIN_VALUE, which widens to -2147483648 rather
     * than Long.MIN_VALUE. It acts as the unset marker that the checks in toJson skip; errorCode
     * keeps its default of 0.
     */
    public MediaStats() {
        totalPlayMs = Integer.MIN_VALUE;
        playCount = Integer.MIN_VALUE;
        firstFrameMs = Integer.MIN_VALUE;
        loadProgress = Integer.MIN_VALUE;
        playProgress = Integer.MIN_VALUE;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getRequestId() {
        return requestId;
    }

    public double getPlayProgress() {
        return playProgress;
    }

    public double getLoadProgress() {
        return loadProgress;
    }

    /**
     * Returns null instead of throwing when building fails, so callers must handle a null result.
     * String fields are added only when non-empty.
     */
    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            if (!TextUtils.isEmpty(videoId)) {
                json.putOpt(decrypt_string.decrypt(new int[]{}), videoId);
            }
            if (!TextUtils.isEmpty(requestId)) {
                json.putOpt(decrypt_string.decrypt(new int[]{}), requestId);
            }
            // Thresholds differ per field: total time, both progress values and the error code
            // need to be strictly positive, while play count and first-frame time accept 0. For
            // example, after setPlayCount(0) on a fresh object, the play count is written and
            // totalPlayMs (-2147483648) is skipped.
            if (totalPlayMs > 0) {
                json.put(decrypt_string.decrypt(new int[]{}), totalPlayMs);
            }
            if (playCount >= 0) {
                json.put(decrypt_string.decrypt(new int[]{}), playCount);
            }
            if (firstFrameMs >= 0) {
                json.put(decrypt_string.decrypt(new int[]{}), firstFrameMs);
            }
            if (loadProgress > 0) {
                // JSONObject.put rejects NaN or infinite doubles with a JSONException, which lands
                // in the catch below.
                json.put(decrypt_string.decrypt(new int[]{}), loadProgress);

            }

            if (playProgress > 0) {
                json.put(decrypt_string.decrypt(new int[]{}), playProgress);
            }
            if (errorCode > 0) {
                json.put(decrypt_string.decrypt(new int[]{}), errorCode);
            }
            return json;
        } catch (Exception e) {
            Logger2.debug(e.getMessage());
            // Any failure discards the whole partial object, not just the bad field.
            return null;
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public long getTotalPlayMs() {
        return totalPlayMs;
    }

    public void setFirstFrameMs(long startMs) {
        this.firstFrameMs = startMs;
    }

    public void setPlayProgress(double totalProgress) {
        this.playProgress = totalProgress;
    }

    public void setPlayCount(int count) {
        this.playCount = count;
    }

    public void setVideoId(String vid) {
        this.videoId = vid;
    }

    public void setLoadProgress(double cachedProgress) {
        this.loadProgress = cachedProgress;
    }

    /**
     * 负数按0处理
     *
     * @param errorCode 错误码
     */
    public void setErrorCode(int errorCode) {
        if (errorCode < 0) {
            errorCode = 0;
        }
        this.errorCode = errorCode;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * 总播放时长
     *
     * @param playTime
     */
    public void setTotalPlayMs(long playTime) {
        this.totalPlayMs = playTime;
    }

}
