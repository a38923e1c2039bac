// Stand-in for the Pangle downloader's SpaceCheckListener.
package com.ss.android.downloadlib.addownload.cleanup;

public interface SpaceCheckListener {
}
