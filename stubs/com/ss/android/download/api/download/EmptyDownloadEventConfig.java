// Stand-in for the Pangle downloader's EmptyDownloadEventConfig: a download event config with every option at its default.
package com.ss.android.download.api.download;

import com.ss.android.downloadad.api.download.AdDownloadEventConfig;

public class EmptyDownloadEventConfig extends AdDownloadEventConfig {
}
