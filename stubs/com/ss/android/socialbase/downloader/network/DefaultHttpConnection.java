// Stand-in for the Pangle downloader's DefaultHttpConnection.
package com.ss.android.socialbase.downloader.network;

public class DefaultHttpConnection {
}
