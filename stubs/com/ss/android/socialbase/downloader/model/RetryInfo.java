// Stand-in for the Pangle downloader's RetryInfo.
package com.ss.android.socialbase.downloader.model;

public class RetryInfo {
}
