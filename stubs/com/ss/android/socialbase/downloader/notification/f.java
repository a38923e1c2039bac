// Stand-in for the Pangle downloader's f.
package com.ss.android.socialbase.downloader.notification;

public class f {
}
