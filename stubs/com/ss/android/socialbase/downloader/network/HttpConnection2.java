// Stand-in for the Pangle downloader's HttpConnection2.
package com.ss.android.socialbase.downloader.network;

public class HttpConnection2 {
}
