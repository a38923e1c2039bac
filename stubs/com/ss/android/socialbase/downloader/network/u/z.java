// Stand-in for the Pangle downloader's z.
package com.ss.android.socialbase.downloader.network.u;

public class z {
}
