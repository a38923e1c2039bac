// Stand-in for the Pangle downloader's u_2.
package com.ss.android.socialbase.downloader.network;

public class u_2 {
}
