// Stand-in for the Pangle downloader's DownloadSettingsConfig.
package com.ss.android.download.api.config;

public class DownloadSettingsConfig extends DownloadSettings {
}
