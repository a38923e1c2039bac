// Stand-in for the Pangle downloader's state of the retry after invalid bytes.
package com.ss.android.socialbase.downloader.constants;

public enum ByteInvalidRetryStatus {
    NONE, RETRYING, DONE
}
