/*
 * Holds the data of one crash in one of two forms: a live record built from the crashing thread
 * and throwable, or a restored record rebuilt from a saved file whose name carries the timestamp
 * and uuid. For a live record, the writer task fills in file and data after saving the encrypted
 * report, and the uploader later reads data, file, thread and mainThread.
 */
package com.qq.e.comm.plugin.crash;

import android.os.Looper;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.FileUtil;

import java.io.File;
import java.util.UUID;

/**
 * 记录一次Crash的相关信息
 * <p>
 */

public class CrashRecord {

    public final String uuid;
    public final long timestamp;
    public final long uptime;
    public final Thread thread;
    public final Throwable throwable;
    public final boolean mainThread;
    public final StackTraceElement[] stackTrace;
    public final String fileName;
    /**
     * Left unset by the live constructor; the writer sets both after encrypting and saving the
     * report.
     */
    public File file;
    public byte[] data;

    public CrashRecord(Thread thread, Throwable throwable) {
        uuid = UUID.randomUUID().toString();
        timestamp = System.currentTimeMillis();
        // The file-based constructor parses names by their first '-', so a name such as
        // "1700000000000-abc" gives timestamp 1700000000000 and uuid "abc".
        fileName = timestamp + decrypt_string.decrypt(new int[]{25939, 126}) + uuid;
        // Milliseconds elapsed between the SDK start time and this crash.
        uptime = timestamp - (com.qq.e.comm.plugin.crash.SdkGlobals.getStartTime());
        this.thread = thread;
        this.throwable = throwable;
        stackTrace = throwable.getStackTrace();
        mainThread = thread == Looper.getMainLooper().getThread();
    }

    public CrashRecord(String fileName, File file) {
        this.fileName = fileName;
        // With no '-', firstDash is -1, so uuid becomes the whole name and substring(0, -1) below
        // throws StringIndexOutOfBoundsException.
        int firstDash = fileName.indexOf('-');
        this.uuid = fileName.substring(firstDash + 1);
        thread = null;
        throwable = null;
        this.timestamp = Long.parseLong(fileName.substring(0, firstDash));
        // Restored records have no thread, throwable or stack, so uptime is 0 and mainThread is
        // false; the uploader uses the null thread to tell the two forms apart.
        this.uptime = 0L;
        this.stackTrace = null;
        this.file = file;
        this.data = FileUtil.readFileBytes(file);
        this.mainThread = false;
    }
}
