// Stand-in for the Pangle downloader's a.
package com.ss.android.socialbase.downloader.depend;

public class a {
}
