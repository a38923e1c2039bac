// Stand-in for the Pangle downloader's ns.
package com.ss.android.socialbase.downloader.depend;

public class ns {
}
