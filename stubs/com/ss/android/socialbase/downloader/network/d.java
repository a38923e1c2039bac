// Stand-in for the Pangle downloader's d.
package com.ss.android.socialbase.downloader.network;

public class d {
}
