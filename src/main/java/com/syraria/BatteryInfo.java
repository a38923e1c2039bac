package com.syraria;

/**
 * One reading of the battery state, as sent with the network report.
 */
public class BatteryInfo {
    /**
     * level is a count out of scale, not a percentage. For example, level 45 with scale 100 is 45
     * percent.
     */
    public int level;
    public int scale;
    public int health;
    public int chargeType;
    public int pluggedType;
    public long timestamp;
}
