// Stand-in for the Pangle downloader's AdDownloadApi.
package com.ss.android.downloadad.api;

public interface AdDownloadApi {
}
