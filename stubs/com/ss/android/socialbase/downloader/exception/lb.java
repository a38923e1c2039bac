// Stand-in for the Pangle downloader's answer to a failed read: stop the download or carry on.
package com.ss.android.socialbase.downloader.exception;

public enum lb {
    u, f
}
