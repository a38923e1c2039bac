/*
 * Holds process-wide switches, all starting false, and a shared string cache, as public static
 * fields that any code may read or change.
 */
package app.config.flags;

import java.util.concurrent.ConcurrentHashMap;

// 全局状态标记
public class AppFlags {

    public static boolean debugMode = false;

    public static boolean logEnabled = false;

    public static boolean testMode = false;
    public static boolean strictMode = false;
    public static boolean verbose = false;
    public static boolean offlineMode = false;

    /**
     * A ConcurrentHashMap, so concurrent gets and puts on the cache need no outside locking.
     */
    public static ConcurrentHashMap<String, String> valueCache = new ConcurrentHashMap<>();
}
