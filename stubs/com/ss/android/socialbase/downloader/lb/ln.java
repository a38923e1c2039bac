// Stand-in for the Pangle downloader's ln.
package com.ss.android.socialbase.downloader.lb;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface ln {
    void ci();

    public static long ln(DownloadInfo p0) {
        return 0L;
    }

    void u(long currentTotalBytes) throws BaseException;

    public static Object f(Throwable p0, String p1) {
        return null;
    }

    void u(String url, com.ss.android.socialbase.downloader.network.x connection, long beginOffset) throws BaseException, com.ss.android.socialbase.downloader.exception.dr;

    void u(BaseException e, boolean isFromChunkError);

    void z();

    void it();

    void x();

    void ln();

    void f();

    public static Object it(DownloadInfo p0) {
        return null;
    }

    public static Object ci(DownloadInfo p0) {
        return null;
    }

    void u();

    void z(BaseException e);

    public static Object oe(Throwable p0) {
        return null;
    }

    boolean f(long currentBytes) throws BaseException;

    public static boolean x(Throwable p0) {
        return false;
    }

    public static com.ss.android.socialbase.downloader.model.ci u(DownloadInfo p0, String p1, String p2, int p3) {
        return null;
    }

    public static boolean dr(BaseException p0) {
        return false;
    }

    public static boolean lb(BaseException p0) {
        return false;
    }

    void lb();
}
