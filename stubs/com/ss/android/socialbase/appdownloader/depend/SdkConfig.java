// Stand-in for the Pangle downloader's SdkConfig.
package com.ss.android.socialbase.appdownloader.depend;

public class SdkConfig {
}
