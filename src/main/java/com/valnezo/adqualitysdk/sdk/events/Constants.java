/*
 * Holds mutable static counters, offsets, sizes and separator characters, one final lock object,
 * row and column fields, and the AdType enum naming the ad formats.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class Constants {

    public static int counter;
    public static int offset;
    public static int length;
    public static char separator;
    public static int cursor;
    public static char delimiter;
    public static int stride;
    public static final Object lock = new Object();

    public static int firstColumn;
    public static int firstRow;
    public static int flag;
    public static int secondColumn;
    public static int secondRow;
    public static int size;

    public enum AdType {
        UNKNOWN, BANNER, INTERSTITIAL, REWARDED
    }
}
