// Stand-in for the Pangle downloader's DefaultHttpService.
package com.ss.android.socialbase.downloader.impls;

public class DefaultHttpService {
}
