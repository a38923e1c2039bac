/*
 * Holds one ad entry parsed from a JSON object, plus runtime state that callers set later. The
 * constructor copies descriptive fields from the JSON and takes payload, reusable, index and
 * position from its caller; AdPlacement passes its own values for these. The setters and reset
 * manage load status, ranking, token, cache time and a weak reference to the loaded ad. Three
 * static fields are shared by every instance and are filled from the content of matching items.
 */
package com.qq.e.comm.plugin.adconfig;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.mediation.interfaces.IBaseAd;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class AdItem extends com.qq.e.comm.plugin.mediation.model.AdItem {
    // First content seen for type codes 103, 102 and 101.
    public static String key103;
    public static String key102;
    public static String key101;
    private int attempts;
    private String reason;
    private Integer sequence;
    private int rank;
    private String payload;
    /**
     * -1 marks the value as unset, and reset restores it.
     */
    private int priority = -1;
    private String extra;
    private int sourceId = -1;
    private String content;
    private String key;
    private int state;
    private int score;
    private int index;
    /**
     * Held weakly, so the ad object can be garbage collected while this item still exists.
     */
    private WeakReference<IBaseAd> adRef;
    private String url;
    private int type;
    private boolean loaded;
    private boolean reusable;
    private String token;
    private Integer cacheTime;
    private String title;
    private int position;
    private boolean consumed;

    /**
     * When json is null nothing is assigned, not even the caller's payload, reusable, index and
     * position. Those then keep null, false, 0 and 0, and priority and sourceId keep -1.
     */
    public AdItem(JSONObject json, String payload, boolean reusable, int index, int position) {
        if (json != null) {
            this.type = json.optInt(decrypt_string.decrypt(new int[]{54776, 153, 156, 150, 157, 140, 167, 145, 156}));
            this.title = json.optString(decrypt_string.decrypt(new int[]{12927, 17, 30, 18, 26}));
            this.key = json.optString(decrypt_string.decrypt(new int[]{62559, 47, 51, 62, 60, 58, 50, 58, 49, 43, 0, 54, 59}));
            this.content = json.optString(decrypt_string.decrypt(new int[]{36470, 23, 6, 6, 41, 31, 18}));
            this.url = json.optString(decrypt_string.decrypt(new int[]{22092, 47, 32, 45, 63, 63, 19, 34, 45, 33, 41}));
            this.extra = json.optString(decrypt_string.decrypt(new int[]{15858, 151, 138, 134}));
            json.optInt(decrypt_string.decrypt(new int[]{36157, 73, 84, 80, 88, 82, 72, 73}));
            // A missing or non-numeric score gives -1 rather than optInt's usual 0.
            this.score = json.optInt(decrypt_string.decrypt(new int[]{25810, 162, 160, 187, 177, 183}), -1);
            // TextUtils.isEmpty is true for both null and empty strings, so a static key keeps
            // being replaced until an item supplies non-empty content; later items of that type
            // then leave it unchanged. For example, type 103 items with content "", then "a", then
            // "b" leave key103 as "a". Nothing in this class clears these statics.
            if (TextUtils.isEmpty(key103) && this.type == 103) {
                key103 = this.content;
            }
            if (TextUtils.isEmpty(key101) && this.type == 101) {
                key101 = this.content;
            }
            if (TextUtils.isEmpty(key102) && this.type == 102) {
                key102 = this.content;
            }
            this.payload = payload;
            this.reusable = reusable;
            this.index = index;
            this.position = position;
        }
    }

    public int getType() {
        return this.type;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setAd(IBaseAd ad) {
        this.adRef = new WeakReference(ad);
    }

    public void setCacheTime(Integer cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public String getContent() {
        return this.content;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns null when no ad was set, after reset, or once the referenced ad has been garbage
     * collected.
     */
    public IBaseAd getAd() {
        return this.adRef != null ? this.adRef.get() : null;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getRank() {
        return this.rank;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getUrl() {
        return this.url;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public int getPriority() {
        return this.priority;
    }

    public Integer getCacheTime() {
        return this.cacheTime;
    }

    public String getReason() {
        return this.reason;
    }

    public int getIndex() {
        return this.index;
    }

    public String getExtra() {
        return this.extra;
    }

    public int getPosition() {
        return this.position;
    }

    public Integer getSequence() {
        return this.sequence;
    }

    public int getState() {
        return this.state;
    }

    public String getPayload() {
        return this.payload;
    }

    public String getTitle() {
        return this.title;
    }

    public String getKey() {
        return this.key;
    }

    public int getScore() {
        return this.score;
    }

    public int getSourceId() {
        return this.sourceId;
    }

    public String getToken() {
        return this.token;
    }

    public int getAttempts() {
        return this.attempts;
    }

    public boolean isReusable() {
        return this.reusable;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }

    @Override
    public String toString() {
        // Includes only title, key and score.
        return decrypt_string.decrypt(new int[]{58508, 226, 237, 225, 233, 182, 172}) + this.title + decrypt_string.decrypt(new int[]{47939, 111, 99, 51, 44, 48, 10, 39, 121, 99}) + this.key + decrypt_string.decrypt(new int[]{8778, 102, 106, 58, 56, 35, 41, 47, 112, 106}) + this.score;
    }

    /**
     * Clears only runtime state; parsed JSON fields, the constructor arguments and consumed are
     * kept. rank and attempts become -1, while a newly built item starts with 0 for both.
     */
    public void reset() {
        this.state = 0;
        this.loaded = false;
        this.priority = -1;
        this.sourceId = -1;
        this.token = null;
        this.adRef = null;
        this.rank = -1;
        this.attempts = -1;
        this.cacheTime = null;
        this.reason = null;
        this.sequence = null;
    }
}
