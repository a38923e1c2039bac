// Stand-in for the Pangle downloader's state of a download's asynchronous handling.
package com.ss.android.socialbase.downloader.constants;

public enum AsyncHandleStatus {
    NONE, STARTED, RUNNING, ASYNC_RESTART, FINISHED
}
