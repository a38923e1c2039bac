// Stand-in for the Pangle downloader's p.
package com.ss.android.socialbase.downloader.depend;

public class p {
}
