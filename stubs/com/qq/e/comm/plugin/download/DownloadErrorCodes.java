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

    /**
     * A bad url (4) or a target folder that cannot be made (0x800): a retry cannot help.
     */
    public static boolean isFatal(int status) {
        return (status & (4 | 0x800)) != 0;
    }

    /**
     * The retry wrapper gave up after its last attempt (0x4000000).
     */
    public static boolean isSuspended(int status) {
        return (status & 0x4000000) != 0;
    }

    /**
     * The file could not be opened or written (0x200).
     */
    public static boolean isNoSpace(int status) {
        return (status & 0x200) != 0;
    }

    /**
     * Connection, socket, timeout and other I/O failures (0x80000, 0x400000, 0x1000000, 2).
     */
    public static boolean isRetryable(int status) {
        return (status & (0x80000 | 0x400000 | 0x1000000 | 2)) != 0;
    }
}
