// Stand-in for the Pangle downloader's Callbacks.
package com.ss.android.socialbase.downloader.downloader;

public class Callbacks {
}
