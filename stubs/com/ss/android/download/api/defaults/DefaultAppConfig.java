// Stand-in for the Pangle downloader's DefaultAppConfig.
package com.ss.android.download.api.defaults;

public class DefaultAppConfig extends com.ss.android.download.api.config.AppConfig {
}
