// Stand-in for the GDT SDK's splash media checks (cache keys and partial video download rules).
package com.qq.e.comm.plugin.util.media;

import com.qq.e.comm.plugin.adinfo.AdItem;

public class AdCheckUtil {

    public static String getKeyPrefix(String type) {
        return type + "_";
    }

    public static String buildKey(String prefix, String id) {
        return prefix + id;
    }

    /** The video may give way to the image while it is not on the device yet. */
    public static boolean canSkipVideo(AdItem ad) {
        return !ad.isDownloaded();
    }

    /** Partial play needs a preload share between 0 and 1. */
    public static boolean supportsPartialPlay(AdItem ad) {
        double ratio = ad.getVideoPreloadRatio();
        return ratio > 0 && ratio < 1;
    }

    /** A share of zero or less asks for nothing more than what is cached. */
    public static boolean isCacheSufficient(double ratio) {
        return ratio <= 0;
    }

    public static boolean needsRangeDownload(double ratio) {
        return ratio > 0 && ratio < 1;
    }

    /** The share of the file to fetch; the whole file when its size is unknown. */
    public static double getRange(double ratio, long fileSize) {
        return fileSize > 0 ? ratio : 1.0D;
    }

    /** No download strategy is configured here. */
    public static String getStrategy(String type) {
        return null;
    }

    /** The named strategy, as no parameter changes it here. */
    public static String resolveStrategy(String strategy, String param) {
        return strategy;
    }

    /** The preload's sampling follows the partial play rule. */
    public static boolean isSamplingEnabled(AdItem ad) {
        return supportsPartialPlay(ad);
    }

    public static boolean isSampledOut(double sampling) {
        return isCacheSufficient(sampling);
    }

    public static boolean needsLimit(double sampling) {
        return needsRangeDownload(sampling);
    }

    public static double createLimit(double sampling, long param) {
        return getRange(sampling, param);
    }
}
