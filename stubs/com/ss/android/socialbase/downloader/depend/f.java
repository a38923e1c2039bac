// Stand-in for the Pangle downloader's f.
package com.ss.android.socialbase.downloader.depend;

public class f {
}
