// Stand-in for the Pangle downloader's ag.
package com.ss.android.socialbase.downloader.depend;

public class ag {
}
