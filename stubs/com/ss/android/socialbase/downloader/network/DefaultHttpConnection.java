// Stand-in for the Pangle downloader's default connection type (marks the built-in HTTP stack in reports).
package com.ss.android.socialbase.downloader.network;

public interface DefaultHttpConnection {
}
