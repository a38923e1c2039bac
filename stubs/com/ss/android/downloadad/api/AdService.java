// Stand-in for the Pangle downloader's AdService.
package com.ss.android.downloadad.api;

public interface AdService extends AdDownloadService {
}
