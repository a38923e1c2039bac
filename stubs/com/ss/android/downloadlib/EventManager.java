// Stand-in for the Pangle downloader's EventManager.
package com.ss.android.downloadlib;

public class EventManager {
    public static Object AdEventLogger;
}
