/*
 * Writes debug log entries and a device-information header to files under a directory in the
 * public Downloads folder. initLogThread must run first: it starts the background thread, creates
 * its handler and stamps the current log file name. Until then, postLog fails quietly and
 * appendLogToFile returns early. The four level methods hand each entry to postLog, which runs
 * logToFile and then appendLogToFile on that thread. appendLogToFile lazily opens one appending
 * writer, kept in static fields and reused across calls. exportLogsAsync is separate: on a worker
 * thread, it overwrites a per-package file containing only the header.
 */
package com.vivo.unionsdk.cache2;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.unionsdk.auth.PackageNameProbe;
import com.vivo.unionsdk.dynamic.client.internal.ClientContextProvider;
import com.vivo.unionsdk.dynamic.client.internal.ClientInfoProvider;
import com.vivo.unionsdk.report.DeviceInfoProvider;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.FileUtils;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 调试信息输出工具
 */
public class DebugLogger {
    /**
     * Name of the current log file, set by initLogThread; while it is null or empty,
     * appendLogToFile writes nothing.
     */
    private static final AtomicReference<String> fileName = new AtomicReference<String>();
    /**
     * One background thread for all posted log writes, so callers never wait on file I/O.
     */
    private static final HandlerThread logThread = new HandlerThread(decrypt_string.decrypt(new int[]{8922,140,133,143,180,179,181,180,150,181,189,142,178,168,191,187,190}));

    /**
     * Stays null until initLogThread runs; posting to it before then throws inside postLog, which
     * swallows the error, so the entry is lost.
     */
    private static Handler logHandler = null;
    /**
     * Opened in append mode on the first write and shared by every later entry; entries posted
     * through postLog reach it only from the log thread.
     */
    private static FileOutputStream logStream = null;
    private static BufferedWriter logWriter = null;

    /**
     * Each level method passes a fixed level string to postLog, so the write happens later on the
     * log thread, not on the caller's thread.
     */
    public static void logInfo(final String tag, final String msg, final Throwable tr) {
        postLog(decrypt_string.decrypt(new int[]{33164,201}), tag, msg, tr);
    }

    public static void logWarning(final String tag, final String msg, final Throwable tr) {
        postLog(decrypt_string.decrypt(new int[]{41565,20}), tag, msg, tr);
    }

    public static void logError(final String tag, final String msg, final Throwable tr) {
        postLog(decrypt_string.decrypt(new int[]{57809,134}), tag, msg, tr);
    }

    public static void logVerbose(final String tag, final String msg, final Throwable tr) {
        postLog(decrypt_string.decrypt(new int[]{64956,248}), tag, msg, tr);
    }

    /**
     * Writes synchronously on the calling thread, with no locking around the shared stream fields;
     * postLog is the path that serializes writes.
     */
    public static void logToFile(String level, String tag, String msg, Throwable tr) {
        appendLogToFile(level, tag, msg, tr);
    }

    /**
     * Does nothing for a null context or when the PackageNameProbe instance reports itself
     * disabled; otherwise it does the file work off the calling thread.
     */
    public static void exportLogsAsync(final Context context) {
        if (context == null) {
            return;
        }
        if (!PackageNameProbe.getInstance().isEnabled()) {
            return;
        }
        ThreadUtils.runOnWorkerThread(new SafetyTask() {
            @Override
            public void doTask() {
                try {
                    // Any failure here, such as missing storage access, is caught by the outer
                    // catch and dropped without a trace.
                    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                    String dirpath = decrypt_string.decrypt(new int[]{28,106,117,106,115,105,114,117,115,114});

                    File dir = new File(path, dirpath);
                    if (!dir.exists())
                        dir.mkdirs();

                    FileOutputStream fos = null;
                    BufferedWriter writer = null;

                    try {
                        // File name is a fixed prefix, the host package name and a fixed suffix,
                        // so each package exports to its own file.
                        String filename = decrypt_string.decrypt(new int[]{8344,252,253,238,241,251,253,209,246,254,247,199}) + context.getPackageName() + decrypt_string.decrypt(new int[]{60082,156,198,202,198});

                        File logFile = new File(dir, filename);

                        // Append is false, so each export truncates and replaces the previous
                        // file.
                        fos = new FileOutputStream(logFile, false);

                        OutputStreamWriter os = new OutputStreamWriter(fos);
                        writer = new BufferedWriter(os);

                        // Only the device header is written; no log entries are copied into the
                        // exported file.
                        writeLogHeader(context, writer);

                    } catch (Throwable e) {
                    } finally {
                        // The writer is closed before the underlying stream; both close calls are
                        // quiet, so close errors are ignored.
                        FileUtils.closeQuietly(writer);
                        FileUtils.closeQuietly(fos);
                    }
                } catch (Throwable e) {
                }
            }
        });
    }

    /**
     * Delegates to writeDeviceInfo and writes nothing else; IOExceptions from the writer propagate
     * to the caller.
     */
    public static void writeLogHeader(Context context, BufferedWriter writer) throws IOException {
        writeDeviceInfo(context, writer);
    }

    /**
     * 把log输出到文件
     */
    private static void appendLogToFile(String level, String tag, String msg, Throwable tr) {
        // This is also the guard for calls made before initLogThread has set a name.
        if (TextUtils.isEmpty(fileName.get())) {
            return;
        }
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        String dirpath = decrypt_string.decrypt(new int[]{11306,92,67,92,69,95,68,67,69,68});

        File dir = new File(path, dirpath);
        // The result of mkdirs is ignored; if the directory cannot be created, opening the stream
        // throws and the catch below prints the trace.
        if (!dir.exists())
            dir.mkdirs();
        try {
            File logFile = new File(dir, fileName.get());
            // This check must come before the stream is opened, because opening in append mode
            // creates the file. The header is therefore written only for a brand-new file, never
            // for one that already exists.
            boolean shouldAppendDeviceInfo = !logFile.exists();

            // Opened only once; later calls reuse the same writer even if fileName has since
            // changed.
            if (logStream == null || logWriter == null) {
                logStream = new FileOutputStream(logFile, true);
                logWriter = new BufferedWriter(new OutputStreamWriter(logStream));
            }
            if (shouldAppendDeviceInfo) {
                Context context = ClientContextProvider.getContext();
                // With no client context, the header is skipped, and the file now exists, so later
                // entries never get one either.
                if (context != null) {
                    try {
                        writeDeviceInfo(context, logWriter);
                        // A fixed separator follows the header; header errors are swallowed so the
                        // entry itself is still written.
                        logWriter.write(decrypt_string.decrypt(new int[]{35743,149}));
                    } catch (Throwable e) {
                    }
                }
            }
            // Each entry is flushed after it is written; the stream is never closed by this class.
            logWriter.write(LOG.formatLog(level, tag, msg, tr));
            logWriter.flush();
        } catch (Throwable e) {
            // Only this path reports failures, by printing the stack trace; every other method
            // here drops exceptions.
            e.printStackTrace();
        }
    }

    /**
     * 初始化Log的线程
     */
    public static void initLogThread() {
        // Safe to call repeatedly for the thread and handler, but each call replaces fileName with
        // a new timestamped name.
        try {
            // A HandlerThread can be started only once, so it is started only if it is not already
            // running.
            if (!logThread.isAlive()) {
                logThread.start();
            }
            if (logHandler == null) {
                logHandler = new Handler(logThread.getLooper());
            }
            // Name is a fixed prefix, the current time formatted by LOG.sDateFormat, and a fixed
            // suffix; that format sets how often a new file name appears.
            fileName.set(decrypt_string.decrypt(new int[]{43214,162,161,169,145,184,167,184,161,187,160,167,161,160,145})
                    + LOG.sDateFormat.format(System.currentTimeMillis())
                    + decrypt_string.decrypt(new int[]{38972,18,72,68,72}));
        } catch (Throwable e) {
        }
    }

    /**
     * 往Logger线程中post打日志的请求
     */
    private static void postLog(final String level, final String tag, final String msg, final Throwable tr) {
        try {
            // If initLogThread has not run, logHandler is null and the resulting exception is
            // swallowed, so the entry is dropped.
            logHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Errors while writing on the log thread are swallowed so they cannot kill the
                    // looper.
                    try {

                        logToFile(level, tag, msg, tr);

                    } catch (Throwable e) {
                    }
                }
            });
        } catch (Throwable e) {
        }
    }

    /**
     * Writes nine header entries in a fixed order: manufacturer, product name, package name,
     * version code, version name, the UUID from DeviceInfoProvider, client version info, one
     * constant line and the current time.
     */
    private static void writeDeviceInfo(Context context, BufferedWriter writer) throws IOException {
        // The UUID is read first; a failure in DeviceInfoProvider stops the header before anything
        // is written.
        String imei = DeviceInfoProvider.getInstance(context).getUuid();
        String phoneModel = Device.getProductName();
        writer.write(decrypt_string.decrypt(new int[]{45343,114,126,113,106,121,126,124,107,106,109,122,109,37,63}) + Build.MANUFACTURER);
        writer.write(decrypt_string.decrypt(new int[]{9765,85,87,74,65,80,70,81,107,68,72,64,31,5}) + phoneModel + decrypt_string.decrypt(new int[]{5217,107}));
        writer.write(decrypt_string.decrypt(new int[]{1435,235,250,248,240,250,252,254,213,250,246,254,161,187}) + context.getPackageName() + decrypt_string.decrypt(new int[]{5217,107}));
        writer.write(decrypt_string.decrypt(new int[]{12238,169,175,163,171,152,171,188,189,167,161,160,141,161,170,171,244,238}) + Helpers.getAppVersionCode(context, context.getPackageName()));
        writer.write(decrypt_string.decrypt(new int[]{19820,11,13,1,9,58,9,30,31,5,3,2,34,13,1,9,86,76}) + Helpers.getAppVersionName(context, context.getPackageName()));
        writer.write(decrypt_string.decrypt(new int[]{6394,143,137,159,136,179,158,192,218}) + imei + decrypt_string.decrypt(new int[]{5217,107}));
        writer.write(decrypt_string.decrypt(new int[]{3619,75,76,80,87,117,70,81,80,74,76,77,25,3}) + ClientInfoProvider.getInstance().getVersionInfo() + decrypt_string.decrypt(new int[]{5217,107}));
        writer.write(decrypt_string.decrypt(new int[]{21586,49,39,32,32,55,60,38,4,55,32,33,59,61,60,104,114,102,124,106,124,101,124,98,88}));
        writer.write(decrypt_string.decrypt(new int[]{25684,55,33,38,38,49,58,32,0,61,57,49,110,116}) + LOG.sDateFormat.format(new Date()));
    }
}
