// Stand-in for the Pangle downloader's SqlCacheFactory.
package com.ss.android.socialbase.downloader.impls;

public class SqlCacheFactory {
}
