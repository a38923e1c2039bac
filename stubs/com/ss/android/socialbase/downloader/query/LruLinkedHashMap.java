// Stand-in for the Pangle downloader's LruLinkedHashMap.
package com.ss.android.socialbase.downloader.query;

public class LruLinkedHashMap {
}
