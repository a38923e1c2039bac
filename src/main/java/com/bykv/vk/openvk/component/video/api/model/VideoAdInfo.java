/*
 * Describes one video to play: a main and a backup VideoSource, plus network, retry, cache and
 * display settings, a JSONObject of optional params and a free-form extras map. isPrimaryActive is
 * the single switch that decides which source the source-derived getters read. When it is false,
 * those getters fall back to the backup source. When that is also null, they return a fixed
 * default for each getter.
 */
package com.bykv.vk.openvk.component.video.api.model;

import android.os.Build;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.SdkConfig;
import com.common.decrypt_string;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class VideoAdInfo implements Serializable {

    /**
     * putExtra and getExtra lock on this instance. Reading or writing the public field directly
     * does not take that lock.
     */
    public final HashMap<String, Object> extras = new HashMap<>();
    private String key;
    /**
     * 是否缓存，默认false
     */
    private boolean preloaded;
    /**
     * 缓存区大小
     */
    private int cacheSize = 200 * 1024;
    /**
     * 优先级
     */
    private int priority = 0;
    /**
     * 标识位
     */
    private int flags = 0;
    /**
     * 兜底视频源
     */
    private VideoSource backupSource;
    /**
     * 主视频源
     */
    private VideoSource mainSource;
    /**
     * 类型
     */
    private int type = 0;
    /**
     * 播放策略，为1时才可能播放主视频源
     */
    private int playMode = 0;
    /**
     * 画质
     */
    private int bitrate;
    private List<String> urls;
    private int bufferSize;
    private String title;
    /**
     * 是否完成
     */
    private boolean complete;
    public int position;
    /**
     * 播放源地址。
     *
     * @see #setUrl(String)
     */
    public String url;
    /**
     * 开始时间
     */
    private long startTime;
    /**
     * 重试次数
     */
    private int retryCount;
    /**
     * 连接超时时间
     */
    private int connectTimeout = 10 * 1000;
    /**
     * 读超时时间
     */
    private int readTimeout = 10 * 1000;
    /**
     * 写超时时间
     */
    private int writeTimeout = 10 * 1000;
    /**
     * 重试时间间隔
     */
    private int retryInterval = 0;
    /**
     * 附加信息
     */
    private JSONObject params = new JSONObject();
    private String sourceKey;

    /**
     * Fields not set here keep their initialisers, for example a cache size of 200 * 1024 = 204800
     * and connect, read and write timeouts of 10 * 1000 = 10000. Either source may be null; the
     * getters below handle a null backup.
     */
    public VideoAdInfo(String key, VideoSource backupSource, VideoSource mainSource, int type, int playMode) {
        this.key = key;
        this.backupSource = backupSource;
        this.mainSource = mainSource;
        this.type = type;
        this.playMode = playMode;
    }

    public VideoSource getMainSource() {
        return mainSource;
    }

    public int getType() {
        return type;
    }

    /**
     * Follows the same pattern as the other source getters: main source if isPrimaryActive, else
     * the backup source, else a default (null here). If isPrimaryActive is true, mainSource is
     * non-null, so the first branch cannot dereference null.
     */
    public String getSourceUrl() {
        if (isPrimaryActive()) {
            return mainSource.getUrl();
        } else if (backupSource != null) {
            return backupSource.getUrl();
        }
        return null;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public boolean isComplete() {
        return complete;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryInterval(int retryInterval) {
        this.retryInterval = retryInterval;
    }

    /**
     * Reads from params with a key from decrypt_string and returns 0 when the key is absent or not
     * numeric.
     */
    public int getOptionalInt() {
        return params.optInt(decrypt_string.decrypt(new int[]{}), 0);
    }

    /**
     * Returns the active source's getSpeed, or -1f when neither source applies.
     */
    public float getSourceScale() {
        if (isPrimaryActive()) {
            return mainSource.getSpeed();
        } else if (backupSource != null) {
            return backupSource.getSpeed();
        }
        return -1f;
    }

    /**
     * Uses JSONObject.optString, which returns the library's default string rather than null when
     * the key is missing.
     */
    public String getExtraString() {
        return params.optString(decrypt_string.decrypt(new int[]{}));
    }

    public int getBitrate() {
        return bitrate;
    }

    /**
     * The active source's size is narrowed to int with a cast. Returns 0 when no source applies.
     */
    public int getSourceSize() {
        if (isPrimaryActive()) {
            return (int) mainSource.getSize();
        } else if (backupSource != null) {
            return (int) backupSource.getSize();
        }
        return 0;
    }

    /**
     * Returns the md5 of the chosen source, or null when neither source applies.
     */
    public String getSourceId() {
        if (isPrimaryActive()) {
            return mainSource.getMd5();
        } else if (backupSource != null) {
            return backupSource.getMd5();
        }
        return null;
    }

    public VideoSource getActiveSource() {
        if (isPrimaryActive()) {
            return mainSource;
        } else if (backupSource != null) {
            return backupSource;
        }
        return null;
    }

    /**
     * Returns true when neither source applies, so a missing source is treated as unmuted.
     */
    public boolean isSourceEnabled() {
        if (isPrimaryActive()) {
            return mainSource.isUnmuted();
        } else if (backupSource != null) {
            return backupSource.isUnmuted();
        }
        return true;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    /**
     * 是否使用主视频源：策略为1且主视频源有效时，
     * 播放器类型为2则要求系统版本不低于26，否则要求类型为1
     */
    public boolean isPrimaryActive() {
        // Depends on playMode, the main source's md5, SdkConfig.getPlayerType(), the device API
        // level and type. It is re-evaluated on every call, so changing type or the global player
        // type later changes which source every getter reads.
        boolean active = false;
        // True when mainSource exists and has a non-empty md5. This is required by both branches
        // below, and it guarantees mainSource is non-null whenever the method returns true.
        boolean mNotValid = mainSource != null && !TextUtils.isEmpty(mainSource.getMd5());
        if (playMode == 1 && mNotValid && SdkConfig.getPlayerType() == 2) {
            // Player type 2 takes priority. Below API 26 the result is false even when type is 1,
            // because the else-if is never reached. For example, playMode 1 with a valid main
            // source, player type 2 and API 24 gives false, while player type 1 with type 1 gives
            // true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                active = true;
            } else {
                active = false;
            }
        } else if (playMode == 1 && mNotValid && type == 1) {
            active = true;
        }
        return active;
    }

    public VideoSource getBackupSource() {
        return backupSource;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public JSONObject getParams() {
        return params;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public void setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    public int getRetryInterval() {
        return retryInterval;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public boolean isCacheable() {
        return preloaded;
    }

    public void setCacheable(boolean cacheable) {
        this.preloaded = cacheable;
    }

    /**
     * Returns the active source's getMaxCacheBytes, or 0 when no source applies.
     */
    public long getSourceTimestamp() {
        if (isPrimaryActive()) {
            return mainSource.getMaxCacheBytes();
        } else if (backupSource != null) {
            return backupSource.getMaxCacheBytes();
        }
        return 0;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getExtraInt() {
        return params.optInt(decrypt_string.decrypt(new int[]{}), 0);
    }

    public synchronized void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    public synchronized Object getExtra(String key) {
        return extras.get(key);
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
