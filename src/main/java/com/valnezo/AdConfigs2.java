/*
 * Holds one ad unit's settings given at construction, such as delay, timeouts, flags, capping and
 * priority, plus a growing list of named placements. Placements enter only through addPlacement,
 * which also tracks a fallback default. getPlacementByName and getDefaultPlacement search that
 * list in insertion order. The no-argument constructor leaves capping null and the numeric fields
 * at zero.
 */
package com.valnezo;

import com.common.decrypt_string;

import java.util.ArrayList;

public class AdConfigs2 {

    /**
     * Placement id that addPlacement treats as the preferred fallback default.
     */
    private static final int DEFAULT_ID = 0;

    private int id;
    private long delay;
    private boolean enabled;
    private ConfigSettings2 config;
    private ArrayList<NamedPlacement> placements;
    private int index;
    private int priority;
    private AuctionSettings cappingConfig;
    private boolean bidding;
    private long expiry;
    private boolean sticky;
    /**
     * Fallback set by addPlacement and read by getDefaultPlacement only when no placement reports
     * isDefault.
     */
    private NamedPlacement defaultPlacement;
    private boolean backfill;
    private boolean test;
    private long loadTimeout;

    public AdConfigs2() {
        config = new ConfigSettings2();
        placements = new ArrayList<>();
    }

    /**
     * Unlike the no-argument constructor, config and capping are stored as given, possibly null,
     * and the placement list starts empty.
     */
    public AdConfigs2(int id, long delay, boolean enabled, ConfigSettings2 config, int index, AuctionSettings capping, int priority, boolean bidding, long expiry, boolean sticky, boolean backfill, boolean isTest, long loadTimeout) {

        placements = new ArrayList<>();
        this.id = id;
        this.delay = delay;
        this.enabled = enabled;
        this.config = config;
        this.index = index;
        this.priority = priority;
        this.cappingConfig = capping;
        this.bidding = bidding;
        this.expiry = expiry;
        this.sticky = sticky;
        this.backfill = backfill;
        this.test = isTest;
        this.loadTimeout = loadTimeout;
    }

    public int getId() {
        return id;
    }


    /**
     * Linear search in insertion order: the first exact, case-sensitive name match wins, and null
     * is returned when nothing matches. Each stored placement must have a non-null name, or equals
     * is called on null and throws.
     */
    public NamedPlacement getPlacementByName(String name) {

        for(NamedPlacement placement : placements) {
            if(placement.getPlacementName().equals(name)) {
                return placement;
            }
        }

        return null;
    }

    public void addPlacement(NamedPlacement placement) {

        if(placement != null) {
            placements.add(placement);

            // Example: adding A (id 3), then B (id 0), then C (id 0) leaves C as the fallback,
            // because each id-0 placement replaces the previous one. Adding A, then D (id 5) keeps
            // A.
            if(defaultPlacement == null || placement.isPlacementId(DEFAULT_ID)) {
                defaultPlacement = placement;
            }
        }

    }

    public long getDelay() {
        return delay;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public AuctionSettings getCappingConfig() {
        return cappingConfig;
    }

    public long getExpiry() {
        return expiry;
    }

    public int getPriority() {
        return priority;
    }

    public ConfigSettings2 getConfig() {
        return config;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Resolution order is the first placement flagged isDefault, else the addPlacement fallback,
     * else a fresh DefaultPlacement2, so the result is never null.
     */
    public NamedPlacement getDefaultPlacement() {

        for(NamedPlacement placement : placements) {
            if(placement.isDefault()) {
                return placement;
            }
        }

        if(defaultPlacement != null) {
            return defaultPlacement;
        }

        return new DefaultPlacement2();
    }

    public long getLoadTimeout() {
        return loadTimeout;
    }

    public boolean isBidding() {
        return bidding;
    }

    public boolean isSticky() {
        return sticky;
    }

    public boolean isTest() {
        return test;
    }

    public boolean isBackfill() {
        return backfill;
    }

    @Override
    public String toString() {
        return decrypt_string.decrypt(new int[]{ 39081, 235, 200, 199, 199, 204, 219, 234, 198, 199, 207, 192, 206, 220, 219, 200, 221, 192, 198, 199, 218, 210, 217, 200, 219, 200, 197, 197, 204, 197, 229, 198, 200, 205, 148 }) + id + decrypt_string.decrypt(new int[]{ 3659, 103, 107, 41, 34, 47, 47, 46, 57, 14, 51, 40, 39, 62, 56, 34, 61, 46, 118 }) + enabled + '}';
    }
}
