// Stand-in for the GDT SDK's download status bits.
package com.qq.e.comm.plugin.download;

public class DownloadErrorCodes {
    public static final int CANCELED = 0x40;
    public static final int PAUSED = 0x80;
    public static final int RANGE_NOT_SATISFIABLE = 0x100000;

    public static boolean isPaused(int status) {
        return (status & PAUSED) != 0;
    }

    public static boolean isCanceled(int status) {
        return (status & CANCELED) != 0;
    }

    public static boolean requiresFileDeletion(int status) {
        return (status & RANGE_NOT_SATISFIABLE) != 0;
    }
}
