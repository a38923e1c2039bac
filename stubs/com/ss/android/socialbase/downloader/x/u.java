// Stand-in for the Pangle downloader's u.
package com.ss.android.socialbase.downloader.x;

public class u {
}
