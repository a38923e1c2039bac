// Stand-in for the Pangle downloader's ExtraStatusMonitorDepend.
package com.ss.android.socialbase.downloader.depend;

public class ExtraStatusMonitorDepend {
}
