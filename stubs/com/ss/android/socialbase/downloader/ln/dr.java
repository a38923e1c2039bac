// Stand-in for the Pangle downloader's dr.
package com.ss.android.socialbase.downloader.ln;

public class dr {
}
