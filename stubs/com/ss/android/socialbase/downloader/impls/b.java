// Stand-in for the Pangle downloader's b.
package com.ss.android.socialbase.downloader.impls;

public class b {
}
