// Stand-in for the Pangle downloader's stages of the download store's start-up.
package com.ss.android.socialbase.downloader.constants;

public enum ReportTask {
    INIT_START, INIT_DONE
}
