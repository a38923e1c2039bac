// Stand-in for the Pangle downloader's it.
package com.ss.android.socialbase.downloader.exception;

public class it {
}
