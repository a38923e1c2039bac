// Stand-in for the Pangle downloader's ReportTask.
package com.ss.android.socialbase.downloader.constants;

public class ReportTask {
    public static Object INIT_START;

    public static Object INIT_DONE;
}
