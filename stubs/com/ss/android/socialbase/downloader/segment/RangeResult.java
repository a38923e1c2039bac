// Stand-in for the Pangle downloader's RangeResult.
package com.ss.android.socialbase.downloader.segment;

public class RangeResult {
}
