// Stand-in for the Pangle downloader's state of a delayed retry.
package com.ss.android.socialbase.downloader.constants;

public enum RetryDelayStatus {
    NONE, DELAYING, DONE
}
