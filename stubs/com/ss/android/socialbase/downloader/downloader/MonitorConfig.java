// Stand-in for the Pangle downloader's MonitorConfig.
package com.ss.android.socialbase.downloader.downloader;

public class MonitorConfig {
}
