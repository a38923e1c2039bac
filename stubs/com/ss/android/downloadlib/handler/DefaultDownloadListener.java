// Stand-in for the Pangle downloader's DefaultDownloadListener.
package com.ss.android.downloadlib.handler;

public class DefaultDownloadListener {
}
