// Stand-in for the Pangle downloader's c.
package com.ss.android.socialbase.downloader.impls;

public class c {
}
