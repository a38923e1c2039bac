// Stand-in for the Pangle downloader's InstallFinishListener.
package com.ss.android.socialbase.downloader.depend;

public interface InstallFinishListener {
}
