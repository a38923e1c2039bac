// Stand-in for the Pangle downloader's TaskRecordStore.
package com.ss.android.socialbase.downloader.impls;

public class TaskRecordStore {
}
