// Stand-in for the Pangle downloader's ConnectionType.
package com.ss.android.socialbase.downloader.network;

public enum ConnectionType {
    POOR,
    MODERATE,
    GOOD,
    EXCELLENT,
    UNKNOWN
}
