// Stand-in for the Pangle downloader's ConnectionType.
package com.ss.android.socialbase.downloader.network;

public class ConnectionType {
    public static Object UNKNOWN;

    public static Object POOR;

    public static Object MODERATE;

    public static Object GOOD;

    public static Object EXCELLENT;

    public Object ordinal() {
        return null;
    }

    public static Object BOUNDARY;

    public static Object DECREASE;
}
