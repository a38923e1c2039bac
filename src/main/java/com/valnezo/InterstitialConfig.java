/*
 * Holds interstitial settings fixed at construction plus a list of placements, in the same way as
 * AdConfigs2: addPlacement tracks a fallback default, and lookups scan the list in insertion
 * order. Unlike AdConfigs2, getDefault can return null when no placement was ever added. The
 * timeout is stored in seconds, and getTimeoutMillis gives it in milliseconds.
 */
package com.valnezo;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.model.InterstitialPlacement;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class InterstitialConfig {

    private static final int DEFAULT_ID = 0;

    private int capCount;
    private boolean enabled;
    private int timeoutSeconds;
    private ConfigSettings2 config;
    /**
     * Initialized at declaration, so both constructors start with an empty list.
     */
    private ArrayList<InterstitialPlacement> placements = new ArrayList<>();
    private AuctionSettings cappingConfig;
    /**
     * Set by addPlacement to the first placement added, then replaced by any later placement whose
     * id is DEFAULT_ID.
     */
    private InterstitialPlacement defaultPlacement;
    private boolean bidding;
    private boolean sticky;
    private int priority;

    private boolean trackable;
    private long loadTime;
    private boolean backfill;

    /**
     * The no-argument form creates config and capping objects, so their getters return non-null;
     * the full constructor stores whatever it is given.
     */
    public InterstitialConfig() {
        config = new ConfigSettings2();
        cappingConfig = new AuctionSettings();
    }

    public InterstitialConfig(int capCount, boolean enabled, int timeoutSeconds, ConfigSettings2 config, AuctionSettings cappingConfig, int priority, boolean trackable, long loadTime, boolean bidding, boolean sticky, boolean backfill) {

        this.capCount = capCount;
        this.enabled = enabled;
        this.timeoutSeconds = timeoutSeconds;
        this.config = config;
        this.cappingConfig = cappingConfig;
        this.bidding = bidding;
        this.sticky = sticky;
        this.priority = priority;
        this.trackable = trackable;
        this.loadTime = loadTime;
        this.backfill = backfill;
    }

    /**
     * Prefers a placement flagged isDefault; otherwise returns the addPlacement fallback, which is
     * null if no placement was ever added.
     */
    public InterstitialPlacement getDefault() {

        for(InterstitialPlacement placement : placements) {
            if(placement.isDefault()) {
                return placement;
            }
        }

        return this.defaultPlacement;
    }

    /**
     * Returns the first exact, case-sensitive name match in insertion order, or null if none
     * matches.
     */
    public InterstitialPlacement getByName(String name) {

        for(InterstitialPlacement placement : placements) {
            if(placement.getPlacementName().equals(name)) {
                return placement;
            }
        }

        return null;
    }

    public void addPlacement(InterstitialPlacement placement) {

        if(placement != null) {
            this.placements.add(placement);

            if(defaultPlacement == null || placement.isPlacementId(DEFAULT_ID)) {
                defaultPlacement = placement;
            }
        }
    }

    public int getPriority() {
        return priority;
    }

    public int getCapCount() {
        return capCount;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    /**
     * Example: 30 seconds gives 30000. An int number of seconds times 1000 always fits in a long.
     */
    public long getTimeoutMillis() {
        return TimeUnit.SECONDS.toMillis(timeoutSeconds);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public AuctionSettings getCappingConfig() {
        return cappingConfig;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public ConfigSettings2 getConfig() {
        return config;
    }

    public boolean isTrackable() {
        return trackable;
    }

    public boolean isBidding() {
        return bidding;
    }

    public boolean isBackfill() {
        return backfill;
    }

    public boolean isSticky() {
        return sticky;
    }

    @Override
    public String toString() {
        return decrypt_string.decrypt(new int[]{ 62319, 38, 1, 27, 10, 29, 28, 27, 6, 27, 6, 14, 3, 44, 0, 1, 9, 6, 8, 26, 29, 14, 27, 6, 0, 1, 28, 20, 31, 14, 29, 14, 3, 3, 10, 3, 35, 0, 14, 11, 82 }) + capCount + decrypt_string.decrypt(new int[]{ 15748, 168, 164, 230, 237, 224, 224, 225, 246, 193, 252, 231, 232, 241, 247, 237, 242, 225, 185 }) + enabled + '}';
    }

}
