// Stand-in for the Pangle downloader's shared constants: values set once by init and the downloader.
package com.ss.android.socialbase.downloader.constants;

public class DownloadConstants {
    public static final org.json.JSONObject EMPTY_JSON = new org.json.JSONObject();
    public static String ACTION_PREFIX = "";
    public static String TARGET_MIME_TYPE = "";
    public static String ROM_TYPE = "";
    public static String ROM_KEYWORD = "";
    public static String BRAND_KEYWORD = "";
    public static String tagName;
    public static String tagNameUpper;
    public static String restartDomain;
    public static long limitSpeedBytes = -1L;
    public static long limitSpeedIntervalMillis = -1L;

    public static void init(String targetMimeType) {
        TARGET_MIME_TYPE = targetMimeType;
    }
}
