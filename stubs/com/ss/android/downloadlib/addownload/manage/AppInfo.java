// Stand-in for the Pangle downloader's AppInfo.
package com.ss.android.downloadlib.addownload.manage;

public class AppInfo {
    public Object id;

    public Object appName;

    public Object versionName;

    public Object developerName;
}
