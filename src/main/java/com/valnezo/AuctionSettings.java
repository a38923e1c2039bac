package com.valnezo;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.ArrayList;

/**
 * Holds one auction entry's configuration: an id, primary and backup URLs, timing values, rank and
 * priority, several flags, and a growable URL list. Fields are assigned only in the two
 * constructors, apart from addUrl appending to the list, and are then read through getters.
 */
public class AuctionSettings {

    private String id;
    private String url;
    private String backupUrl;
    private int type;
    private int count;
    private long lastUpdated;
    private boolean active;
    private long timeoutMs;
    private ArrayList<String> urls;
    private long retryIntervalMs;
    private long loadTimeoutMs;
    private long expiryMs;
    private boolean verified;
    private int rank;
    private boolean bidding;
    private boolean rewardable;
    private boolean cached;
    private int priority;
    private boolean paused;
    private boolean loadWhileShow;
    private long timeToWaitBeforeLoad;

    public AuctionSettings() {
        // In a default instance, id, url and backupUrl all hold the same decoded string, so getUrl
        // returns it for either argument. enabled starts true and rank starts at 1, while type,
        // count, lastUpdated, active, bidding, rewardable and cached keep Java defaults.
        id = decrypt_string.decrypt(new int[]{40657});
        url = id;
        backupUrl = url;
        timeoutMs = 0L;
        retryIntervalMs = 0L;
        loadTimeoutMs = 0L;
        expiryMs = 0L;
        enabled = true;
        urls = new ArrayList<>();
        priority = 0;
        verified = false;
        paused = false;
        this.rank = 1;
    }
    /**
     * enabled has no initializer, so declaring it after the constructor does not change how either
     * constructor sets it.
     */
    private boolean enabled;
    public AuctionSettings(String id,
                           String url,
                           String backupUrl,
                           int type,
                           int count,
                           long lastUpdated,
                           long loadTimeoutMs,
                           long retryIntervalMs,
                           long requestTimeoutMs,
                           long expiryMs,
                           boolean enabled,
                           int priority,
                           boolean verified,
                           boolean paused,
                           boolean active,
                           int rank,
                           boolean bidding,
                           boolean rewardable,
                           boolean cached) {

        this.id = id;
        this.url = url;
        this.backupUrl = backupUrl;
        this.type = type;
        this.count = count;
        this.lastUpdated = lastUpdated;
        this.active = active;
        // Parameters land in differently named fields: timeoutMs takes loadTimeoutMs and
        // loadTimeoutMs takes requestTimeoutMs. The getters read these fields crosswise:
        // getLoadTimeoutMs returns timeoutMs, getTimeoutMs returns retryIntervalMs, and
        // getRetryIntervalMs returns loadTimeoutMs. For example, passing loadTimeoutMs 5000 makes
        // getLoadTimeoutMs() return 5000.
        this.timeoutMs = loadTimeoutMs;
        this.retryIntervalMs = retryIntervalMs;
        this.loadTimeoutMs = requestTimeoutMs;
        this.expiryMs = expiryMs;
        this.enabled = enabled;
        this.priority = priority;
        // The list always starts empty because neither constructor takes URLs, so addUrl is the
        // only way to fill it.
        this.urls = new ArrayList<>();
        this.verified = verified;
        this.paused = paused;
        this.rank = rank;
        this.bidding = bidding;
        this.rewardable = rewardable;
        this.cached = cached;
    }

    public String getId() {
        return id;
    }

    public String getUrl(boolean useBackup) {
        return useBackup ? backupUrl : url;
    }

    public void addUrl(String url) {
        // TextUtils.isEmpty is true for both null and "", so both are dropped, while duplicate
        // URLs are kept.
        if (!TextUtils.isEmpty(url)) {
            urls.add(url);
        }
    }

    public long getTimeoutMs() {
        return retryIntervalMs;
    }

    public int getCount() {
        return count;
    }

    public int getRank() {
        return rank;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers alter this object's
     * state.
     */
    public ArrayList<String> getUrls() {
        return urls;
    }

    public int getType() {
        return type;
    }

    public boolean isActive() {
        return active;
    }

    public int getPriority() {
        return priority;
    }

    public long getRetryIntervalMs() {
        return loadTimeoutMs;
    }

    public boolean isLoadWhileShow() {
        return loadWhileShow;
    }

    public long getTimeToWaitBeforeLoad() {
        return timeToWaitBeforeLoad;
    }

    public long getLoadTimeoutMs() {
        return timeoutMs;
    }

    public long getExpiryMs() {
        return expiryMs;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public boolean isCached() {
        return cached;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isRewardable() {
        return rewardable;
    }

    public boolean isBidding() {
        return bidding;
    }
}
