/*
 * Keeps numbered counters in plain text files, where each file starts with a header section
 * between two markers and then holds entries made of a message key, a separator, a count and a
 * terminator. Public entry points such as reportWithCount, processPath, processCurrent,
 * clearCurrent and clearAll wrap their work in MessageTask objects with ids 751 to 756 and pass
 * them to ActivityRegistry.runLocked along with the shared mLock. handleMessage then routes each
 * id to addCount, processFile, processFileContent, appendMap or a file delete. Report ids are
 * turned into message keys through the lazily filled sMessages table, and readCount and writeCount
 * use those keys to find entries in a file buffer. processFile hands nonzero counts to
 * NativeBridge and forwards them to a second file as task 754, while processFileContent hands them
 * to CrashCallbackRegistry; both then zero the counts and rewrite the file.
 */
package com.uc.crashsdk;

import android.util.SparseArray;

import com.common.decrypt_string;
import com.uc.crashsdk.util.FileUtil2;
import com.uc.crashsdk.util.HandlerPool;
import com.uc.crashsdk.util.Logger;
import com.uc.crashsdk.util.MessageTask;
import com.uc.crashsdk.util.NativeBridge;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

public class CrashFileManager {
    /**
     * Set to true in the static block, so every guard of the form !assertionsOff && x == null is
     * false and never throws AssertionError.
     */
    private static final boolean assertionsOff;
    /**
     * Shared lock object that dispatchTask passes to ActivityRegistry.runLocked with every queued
     * task.
     */
    private static final Object mLock;
    /**
     * Maps report ids to the message keys that mark counters in the files. initMessages fills it
     * on first use, and every access synchronizes on the array itself.
     */
    private static final SparseArray<String> sMessages;
    /**
     * sInitLock and sChecked form a double-checked guard so that the reporting in checkOnce
     * completes at most once per process.
     */
    private static final Object sInitLock;
    private static boolean sChecked;

    static {
        assertionsOff = true;
        mLock = new Object();
        sMessages = new SparseArray<String>();
        sInitLock = new Object();
        sChecked = false;
    }

    /**
     * Task 751. Looks up the key for reportId, makes sure the report file exists, loads it, adds a
     * header if the file is empty, adds count to the stored value and rewrites the file. Returns
     * whether the write succeeded, or false for an unknown id or any exception.
     */
    private static boolean addCount(final int reportId, final int count) {
        try {
            // A failure to prepare the crash directory is only logged, so the file steps below are
            // still attempted.
            ActivityRegistry.ensureCrashDir();
        }
        catch (final Throwable t) {
            FileUtil2.logException(t);
        }
        try {
            final String message = getMessage(reportId);
            // getMessage returns null for ids that sMessages lacks. That case skips the file
            // entirely, logs the id and ends in the false at the bottom.
            if (message != null) {
                final String reportPath = ActivityRegistry.getReportPath();
                final File file = new File(reportPath);
                try {
                    // The file is created first because readFile returns null for a missing file.
                    // Creation errors are logged and the read goes on anyway.
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                }
                catch (final Throwable t2) {
                    FileUtil2.logException(t2);
                }
                StringBuffer buffer = readFile(file);
                // An empty buffer covers both a new file and a read error, since readFile clears
                // the buffer on an exception. In either case the file is rebuilt from a fresh
                // header before the counter is added.
                if (FileUtil2.isBufferEmpty(buffer)) {
                    if (buffer == null) {
                        buffer = new StringBuffer();
                    }
                    // New file: write the header section first
                    buffer.append(decrypt_string.decrypt(new int[] { 28034, 217 }));
                    // The header section holds FeatureSwitch.getHeaderValue between the two
                    // markers, and extractSection later returns that text as the section.
                    buffer.append(FeatureSwitch.getHeaderValue());
                    buffer.append(decrypt_string.decrypt(new int[] { 34127, 18, 69 }));
                }
                // readCount gives 0 for a key not yet in the buffer, so the first report writes
                // count itself. Example: a stored 3 with count 2 becomes 5.
                writeCount(buffer, message, readCount(buffer, message) + count);
                return writeFile(file, buffer);
            }
            final String prefix = decrypt_string.decrypt(new int[] { 25053, 142, 169, 188, 169, 253, 169, 164, 173, 184, 253, 179, 178, 169, 253, 184, 165, 180, 174, 169, 174, 231, 253 });
            Logger.logError(decrypt_string.decrypt(new int[] { 36776, 203, 218, 201, 219, 192, 219, 204, 195 }), new StringBuilder(prefix).append(reportId).toString(), null);
        }
        catch (final Throwable t3) {
            FileUtil2.logException(t3);
            return false;
        }
        // Reached only when the report id has no message key.
        return false;
    }

    /**
     * Returns whatever ActivityRegistry.runLocked returns for the task. Every task id in this
     * class is sent through here.
     */
    private static boolean dispatchTask(final String path, final MessageTask messageTask) {
        return ActivityRegistry.runLocked(CrashFileManager.mLock, path, messageTask);
    }

    /**
     * Task 755. Reports every nonzero counter in the file at path through CrashCallbackRegistry, then zeroes it.
     * Returns true only if at least one counter was nonzero.
     */
    private static boolean processFileContent(final String path) {
        // Inactive because assertionsOff is true, so a null path reaches new File and throws there
        // instead.
        if (!CrashFileManager.assertionsOff && path == null) {
            throw new AssertionError();
        }
        final File file = new File(path);
        final StringBuffer content = readFile(file);
        // A missing, unreadable or empty file reports nothing and writes nothing.
        if (FileUtil2.isBufferEmpty(content)) {
            return false;
        }
        // A null or empty section skips straight to the error log near the end and returns false.
        final String section = extractSection(content);
        StringBuffer sb = null;
        if (section != null && section.length() > 0) {
            // Iterates over a clone so that the loop neither holds the sMessages lock nor sees
            // later changes to it.
            final SparseArray<String> copyMessages = copyMessages();
            final boolean debug = CrashConfig.isDebug();
            // Ends each line of the debug text. It is only appended when debug logging is on.
            final String entryEnd = decrypt_string.decrypt(new int[] { 29045, 127 });
            if (debug) {
                sb = new StringBuffer();
                sb.append(decrypt_string.decrypt(new int[] { 36673, 47, 46, 53, 40, 39, 56, 18, 53, 32, 53, 50, 5, 36, 53, 32, 40, 45, 8, 44, 49, 45, 123, 97, 49, 51, 46, 34, 36, 50, 50, 15, 32, 44, 36, 123, 97 }));
                sb.append(section + entryEnd);
            }
            int i = 0;
            boolean reported = false;
            try {
                // SparseArray keeps its keys in ascending order, so counters are reported from the
                // lowest id upward. Keys missing from the file read as 0 and are skipped.
                while (i < copyMessages.size()) {
                    final int key = copyMessages.keyAt(i);
                    final String message = copyMessages.get(key);
                    final int count = readCount(content, message);
                    if (count > 0) {
                        if (debug) {
                            sb.append(decrypt_string.decrypt(new int[] { 52213, 155, 148, 152, 144, 207, 213 }));
                            sb.append(message);
                            sb.append(decrypt_string.decrypt(new int[] { 19048, 68, 72, 3, 13, 17, 82, 72 }));
                            sb.append(key);
                            sb.append(decrypt_string.decrypt(new int[] { 31498, 38, 42, 105, 101, 127, 100, 126, 48, 42 }));
                            sb.append(count);
                            sb.append(entryEnd);
                        }
                        // The callback gets the header section, the report id and the count. The
                        // key is already in the buffer, so writeCount overwrites its value with 0
                        // in place.
                        CrashCallbackRegistry.notifyAddCrashStats(section, key, count);
                        writeCount(content, message, 0);
                        reported = true;
                    }
                    ++i;
                }
                if (debug) {
                    Logger.logDebug(sb.toString());
                }
                if (reported) {
                    // Sent once after the loop, with id 1000000 and count 0, only when at least
                    // one counter was reported.
                    CrashCallbackRegistry.notifyAddCrashStats(section, 1000000, 0);
                }
            }
            finally {
                // Persist the reset counters even if reporting failed midway
                if (reported) {
                    writeFile(file, content);
                }
            }
            // If a callback throws, the finally block still saves the counters zeroed so far, and
            // the exception then leaves the method.
            return reported;
        }
        final String tag = decrypt_string.decrypt(new int[] { 30270, 93, 76, 95, 77, 86, 77, 90, 85 });
        Logger.logError(tag, decrypt_string.decrypt(new int[] { 54433, 207, 206, 213, 200, 199, 216, 242, 213, 192, 213, 210, 229, 196, 213, 192, 200, 205, 232, 204, 209, 205, 155, 129, 209, 211, 206, 194, 196, 210, 210, 129, 207, 192, 204, 196, 129, 200, 210, 129, 200, 207, 215, 192, 205, 200, 197 }), null);
        return false;
    }

    /**
     * Task 752. Reads the file's header section, sends each positive counter to
     * NativeBridge.addStat, zeroes it and rewrites the file. It then forwards the reported counts,
     * keyed by message, through reportMap. Returns true whenever a non-empty section is found,
     * even if every counter was zero.
     */
    private static boolean processFile(final String path) {
        final File file = new File(path);
        final StringBuffer content = readFile(file);
        if (FileUtil2.isBufferEmpty(content)) {
            return false;
        }
        final String section = extractSection(content);
        StringBuffer sb = null;
        if (section != null && section.length() > 0) {
            final SparseArray<String> copyMessages = copyMessages();
            // Keyed by message key rather than report id, because appendMap writes entries by key
            // into the target file.
            final HashMap<String, Integer> reportedCounts = new HashMap<String, Integer>();
            final boolean debug = CrashConfig.isDebug();
            final String entryEnd = decrypt_string.decrypt(new int[] { 19062, 124 });
            if (debug) {
                sb = new StringBuffer();
                sb.append(decrypt_string.decrypt(new int[] { 40914, 160, 183, 162, 189, 160, 166, 145, 160, 179, 161, 186, 129, 166, 179, 166, 155, 191, 162, 190, 232, 242, 162, 160, 189, 177, 183, 161, 161, 156, 179, 191, 183, 232, 242 }));
                sb.append(section + entryEnd);
            }
            boolean reported = false;
            try {
                for (int i = 0; i < copyMessages.size(); ++i) {
                    final int key = copyMessages.keyAt(i);
                    final String message = copyMessages.get(key);
                    final int count = readCount(content, message);
                    if (count > 0) {
                        if (debug) {
                            sb.append(decrypt_string.decrypt(new int[] { 147, 253, 242, 254, 246, 169, 179 }));
                            sb.append(message);
                            sb.append(decrypt_string.decrypt(new int[] { 63122, 190, 178, 249, 247, 235, 168, 178 }));
                            sb.append(key);
                            sb.append(decrypt_string.decrypt(new int[] { 41928, 228, 232, 171, 167, 189, 166, 188, 242, 232 }));
                            sb.append(count);
                            sb.append(entryEnd);
                        }
                        // Each nonzero counter is handed to the native side with the header
                        // section and its id.
                        NativeBridge.addStat(section, key, count);
                        reportedCounts.put(message, count);
                        writeCount(content, message, 0);
                        reported = true;
                    }
                }
                if (debug) {
                    Logger.logDebug(sb.toString());
                }
            }
            finally {
                // Runs in finally, so if addStat throws partway the counters already sent are
                // still saved as zero. reportedCounts then holds only those same counters.
                if (reported) {
                    writeFile(file, content);
                    if (reportedCounts.size() > 0) {
                        // Task 754 runs against the path that stripSuffix returns, not against path
                        // itself.
                        reportMap(section, reportedCounts, ActivityRegistry.stripSuffix(path));
                    }
                }
            }
            // Unlike processFileContent, this returns true even when no counter was nonzero.
            return true;
        }
        final String tag = decrypt_string.decrypt(new int[] { 38544, 243, 226, 241, 227, 248, 227, 244, 251 });
        Logger.logError(tag, decrypt_string.decrypt(new int[] { 51359, 237, 250, 239, 240, 237, 235, 220, 237, 254, 236, 247, 204, 235, 254, 235, 214, 242, 239, 243, 165, 191, 239, 237, 240, 252, 250, 236, 236, 191, 241, 254, 242, 250, 191, 246, 236, 191, 246, 241, 233, 254, 243, 246, 251 }), null);
        return false;
    }

    /**
     * Returns the number stored after the key, or 0 when the key or separator is missing, the value
     * is not an int, or the value is negative.
     */
    private static int readCount(final StringBuffer sb, final String key) {
        // Only the first occurrence of key is used.
        final int index = sb.indexOf(key);
        int result = 0;
        if (index < 0) {
            return 0;
        }
        // The separator is searched for starting right after the key, so a separator inside the
        // key or before it is ignored.
        final int keyEnd = index + key.length();
        int valueStart = sb.indexOf(decrypt_string.decrypt(new int[] { 19540, 105 }), keyEnd);
        if (valueStart < 0) {
            Logger.logWarn(key + decrypt_string.decrypt(new int[] { 24500, 148, 216, 221, 218, 209, 148, 218, 219, 192, 148, 215, 219, 218, 192, 213, 221, 218, 148, 147, 137, 147, 149 }));
            return 0;
        }
        // The value begins one character after the position where the separator search matched.
        ++valueStart;
        // When no terminator follows, the value runs to the end of the buffer. Example: a key
        // followed by the separator, then 12 and the terminator, yields 12, while a non-numeric
        // value logs a NumberFormatException and yields 0.
        final int valueEnd = sb.indexOf(decrypt_string.decrypt(new int[] { 64176, 186 }), valueStart);
        final String value = sb.substring(valueStart, valueEnd < 0 ? sb.length() : valueEnd);
        try {
            final int parsed = Integer.parseInt(value);
            // Negative counts are treated as zero
            if (parsed >= 0) {
                result = parsed;
            }
        }
        catch (final NumberFormatException e) {
            FileUtil2.logException(e);
        }
        return result;
    }

    /**
     * Shorthand for reportWithCount with a count of 1, which queues task 751 for the report file.
     */
    public static void report(final int reportId) {
        reportWithCount(reportId, 1);
    }

    /**
     * Returns the text after the first open marker, up to the next close marker. It returns null
     * and logs an error when the buffer is null, either marker is missing, or the text between
     * them is empty.
     */
    private static String extractSection(final StringBuffer sb) {
        if (sb == null) {
            return null;
        }
        final String openMarker = decrypt_string.decrypt(new int[] { 65403, 32 });
        final int index = sb.indexOf(openMarker);
        final String tag = decrypt_string.decrypt(new int[] { 38526, 29, 12, 31, 13, 22, 13, 26, 21 });
        if (index < 0) {
            Logger.logError(tag, decrypt_string.decrypt(new int[] { 31255, 112, 114, 99, 71, 101, 120, 116, 114, 100, 100, 89, 118, 122, 114, 45, 55, 84, 118, 121, 55, 121, 120, 99, 55, 113, 120, 98, 121, 115, 55, 103, 101, 120, 116, 114, 100, 100, 55, 121, 118, 122, 114, 55, 100, 99, 118, 101, 99, 54 }), null);
            return null;
        }
        // Starts one character after the open marker. Example: with the open marker at 0 and the
        // close marker at 5, the section is characters 1 to 4.
        final int sectionStart = index + 1;
        final String closeMarker = decrypt_string.decrypt(new int[] { 42829, 16 });
        final int sectionEnd = sb.indexOf(closeMarker, sectionStart);
        if (sectionEnd < 0) {
            Logger.logError(tag, decrypt_string.decrypt(new int[] { 34604, 75, 73, 88, 124, 94, 67, 79, 73, 95, 95, 98, 77, 65, 73, 22, 12, 111, 77, 66, 12, 66, 67, 88, 12, 74, 67, 89, 66, 72, 12, 92, 94, 67, 79, 73, 95, 95, 12, 66, 77, 65, 73, 12, 73, 66, 72, 13 }), null);
            return null;
        }
        final String section = sb.substring(sectionStart, sectionEnd);
        if (section.length() <= 0) {
            Logger.logError(tag, decrypt_string.decrypt(new int[] { 7581, 250, 248, 233, 205, 239, 242, 254, 248, 238, 238, 211, 252, 240, 248, 167, 189, 237, 239, 242, 254, 248, 238, 238, 189, 243, 252, 240, 248, 189, 244, 238, 189, 248, 240, 237, 233, 228 }), null);
            return null;
        }
        return section;
    }

    // Halves the size on allocation failure and gives up below 512 chars
    private static char[] allocBuffer() {
        int size = 1024;
        char[] array = null;
        // Tries 1024 chars, then 512. If 512 also fails, size drops to 256, the loop breaks and
        // null is returned, which readFile logs and treats as unreadable.
        while (array == null && size > 0) {
            try {
                array = new char[size];
            }
            catch (Throwable t) {
                size /= 2;
                if (size < 512) {
                    break;
                }
            }
        }
        return array;
    }

    /**
     * Queues the startup counters at most once per process. The first unsynchronized read of
     * sChecked lets later callers return without taking the lock.
     */
    public static void checkOnce(final boolean sync) {
        if (CrashFileManager.sChecked) {
            return;
        }
        synchronized (CrashFileManager.sInitLock) {
            if (CrashFileManager.sChecked) {
                return;
            }
            // When shouldSkip is true, sChecked stays false, so a later call tries again.
            if (NativeBridge.shouldSkip(sync, decrypt_string.decrypt(new int[] { 5519, 236, 253, 238, 252, 231, 175, 235, 234, 251, 238, 230, 227 }))) {
                return;
            }
            boolean marked = false;
            // The two marker checks are exclusive, with type one tested first. Example: a type two
            // marker with a cached native file queues ids 101, 43, 1 and then 100.
            if (ActivityRegistry.isTypeOneMarker()) {
                reportWithCount(2, 1);
                if (ActivityRegistry.isHasNativeFileCached()) {
                    reportWithCount(42, 1);
                }
                marked = true;
            }
            else if (ActivityRegistry.isTypeTwoMarker()) {
                reportWithCount(101, 1);
                if (ActivityRegistry.isHasNativeFileCached()) {
                    reportWithCount(43, 1);
                }
                marked = true;
            }
            if (marked) {
                reportWithCount(1, 1);
            }
            // Id 100 is queued on every completed check, whichever marker was found.
            reportWithCount(100, 1);
            // Set only after all the reports are queued, inside the lock, so a concurrent caller
            // waiting on sInitLock sees true and returns.
            CrashFileManager.sChecked = true;
        }
    }

    /**
     * Posts task 700 with a 3000 ms delay, and onScheduled turns that id into checkOnce(false).
     */
    public static void scheduleCheck() {
        HandlerPool.postDelayed(1, new MessageTask(700), 3000L);
    }

    /**
     * Fills the table if needed, then returns the key for reportId, or null when the id is
     * unknown.
     */
    private static String getMessage(final int reportId) {
        initMessages();
        synchronized (CrashFileManager.sMessages) {
            return CrashFileManager.sMessages.get(reportId);
        }
    }

    /**
     * FileWriter without the append flag truncates the file, so the whole buffer replaces the old
     * contents. Returns false if opening or writing throws, and the writer is closed either way.
     */
    private static boolean writeFile(final File file, final StringBuffer sb) {
        boolean written = false;
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            final String text = sb.toString();
            fileWriter.write(text, 0, text.length());
            written = true;
        }
        catch (final Exception e) {
            FileUtil2.logException(e);
        }
        finally {
            FileUtil2.closeQuietly(fileWriter);
        }
        return written;
    }

    /**
     * Queues task 752 for the path, unless NativeBridge.shouldSkip says to skip. Returns false when
     * skipped or when the dispatch fails.
     */
    public static boolean processPath(final String path, final boolean sync) {
        // Short-circuits, so the task is built and queued only when shouldSkip returns false.
        return !NativeBridge.shouldSkip(sync, decrypt_string.decrypt(new int[] { 61493, 86, 71, 84, 70, 93, 21, 81, 80, 65, 84, 92, 89, 21, 71, 80, 69, 90, 71, 65 })) && dispatchTask(path, new MessageTask(752, new Object[] { path }));
    }

    /**
     * Rejects only a count of 0, with a warning. Negative counts are queued and addCount adds
     * them, and readCount then reads any value that ends up below 0 as 0.
     */
    public static void reportWithCount(final int reportId, final int count) {
        if (count == 0) {
            Logger.logWarn(new StringBuilder(decrypt_string.decrypt(new int[] { 30546, 19, 54, 54, 114, 33, 38, 51, 38, 114, 52, 61, 32, 114, 38, 43, 34, 55, 114 })).append(reportId).append(decrypt_string.decrypt(new int[] { 26286, 142, 217, 199, 218, 198, 142, 205, 193, 219, 192, 218, 142, 158, 143 })).toString());
            return;
        }
        dispatchTask(ActivityRegistry.getReportPath(), new MessageTask(751, new Object[] { reportId, count }));
    }

    /**
     * Sets the value after the key to value in place, or appends the key, separator, value and
     * terminator when the key is absent.
     */
    private static void writeCount(final StringBuffer sb, final String key, final int value) {
        // Only the first occurrence of key is changed, just as readCount reads only the first one.
        final int index = sb.indexOf(key);
        final String separator = decrypt_string.decrypt(new int[] { 3797, 232 });
        final String terminator = decrypt_string.decrypt(new int[] { 54629, 111 });
        if (index < 0) {
            // An absent key with a value of 0 or less is not added, so zeroing or lowering an unknown
            // key leaves the buffer unchanged.
            if (value > 0) {
                sb.append(key);
                sb.append(separator);
                sb.append(value);
                sb.append(terminator);
            }
            return;
        }
        // The terminator is searched for from the start of the key. The replaced span stops just
        // before the terminator, so the existing terminator is kept.
        final int terminatorIndex = sb.indexOf(terminator, index);
        int end;
        if (terminatorIndex >= 0) {
            end = terminatorIndex;
        }
        else {
            end = sb.length();
        }
        // Example: if the old span was the key, the separator and 12, then with a value of 5 it becomes
        // the key, the separator and 5.
        sb.replace(index, end, key + separator + String.valueOf(value));
    }

    /**
     * The emptiness check sits inside the lock, so concurrent first callers fill the table once.
     * The ids are not contiguous, and any id missing here makes addCount log an error.
     */
    private static void initMessages() {
        synchronized (CrashFileManager.sMessages) {
            if (CrashFileManager.sMessages.size() == 0) {
                CrashFileManager.sMessages.put(100, decrypt_string.decrypt(new int[] { 18664, 155, 156, 137, 154, 156, 183, 152, 158 }));
                CrashFileManager.sMessages.put(102, decrypt_string.decrypt(new int[] { 34708, 231, 224, 245, 230, 224, 203, 252, 228, 226 }));
                CrashFileManager.sMessages.put(1, decrypt_string.decrypt(new int[] { 9536, 33, 44, 44, 31, 33, 44, 44 }));
                CrashFileManager.sMessages.put(2, decrypt_string.decrypt(new int[] { 32690, 211, 222, 222, 237, 212, 213 }));
                CrashFileManager.sMessages.put(101, decrypt_string.decrypt(new int[] { 60235, 42, 39, 39, 20, 41, 44 }));
                CrashFileManager.sMessages.put(3, decrypt_string.decrypt(new int[] { 59740, 54, 61, 42, 61, 3, 58, 59 }));
                CrashFileManager.sMessages.put(4, decrypt_string.decrypt(new int[] { 59152, 122, 113, 102, 113, 79, 114, 119 }));
                CrashFileManager.sMessages.put(7, decrypt_string.decrypt(new int[] { 22971, 213, 218, 207, 210, 205, 222, 228, 221, 220 }));
                CrashFileManager.sMessages.put(8, decrypt_string.decrypt(new int[] { 24331, 101, 106, 127, 98, 125, 110, 84, 105, 108 }));
                CrashFileManager.sMessages.put(27, decrypt_string.decrypt(new int[] { 58999, 25, 22, 3, 30, 1, 18, 40, 22, 25, 5, 40, 17, 16 }));
                CrashFileManager.sMessages.put(28, decrypt_string.decrypt(new int[] { 35888, 94, 81, 68, 89, 70, 85, 111, 81, 94, 66, 111, 82, 87 }));
                CrashFileManager.sMessages.put(9, decrypt_string.decrypt(new int[] { 16534, 248, 247, 226, 255, 224, 243, 201, 249, 253 }));
                CrashFileManager.sMessages.put(10, decrypt_string.decrypt(new int[] { 57330, 135, 156, 151, 138, 130, 173, 147, 156, 128 }));
                CrashFileManager.sMessages.put(29, decrypt_string.decrypt(new int[] { 35776, 181, 174, 165, 184, 176, 159, 172, 175, 183, 173, 165, 173 }));
                CrashFileManager.sMessages.put(30, decrypt_string.decrypt(new int[] { 33989, 176, 171, 160, 189, 181, 154, 174, 172, 169, 169, 160, 161 }));
                CrashFileManager.sMessages.put(31, decrypt_string.decrypt(new int[] { 49472, 53, 46, 37, 56, 48, 31, 37, 56, 41, 52 }));
                CrashFileManager.sMessages.put(32, decrypt_string.decrypt(new int[] { 51663, 186, 161, 170, 183, 191, 144, 189, 170, 188, 187, 174, 189, 187 }));
                CrashFileManager.sMessages.put(11, decrypt_string.decrypt(new int[] { 40619, 222, 197, 206, 211, 219, 244, 205, 204 }));
                CrashFileManager.sMessages.put(12, decrypt_string.decrypt(new int[] { 22350, 59, 32, 43, 54, 62, 17, 44, 41 }));
                CrashFileManager.sMessages.put(40, decrypt_string.decrypt(new int[] { 40085, 244, 251, 231, 202, 243, 242 }));
                CrashFileManager.sMessages.put(41, decrypt_string.decrypt(new int[] { 24864, 65, 78, 82, 127, 66, 71 }));
                CrashFileManager.sMessages.put(42, decrypt_string.decrypt(new int[] { 37759, 30, 17, 13, 32, 28, 13, 32, 25, 24 }));
                CrashFileManager.sMessages.put(43, decrypt_string.decrypt(new int[] { 43263, 158, 145, 141, 160, 156, 141, 160, 157, 152 }));
                CrashFileManager.sMessages.put(13, decrypt_string.decrypt(new int[] { 26735, 3, 0, 8, 48, 26, 31, 48, 28, 26, 12, 12 }));
                CrashFileManager.sMessages.put(14, decrypt_string.decrypt(new int[] { 64929, 205, 206, 198, 254, 212, 209, 254, 199, 192, 200, 205 }));
                CrashFileManager.sMessages.put(15, decrypt_string.decrypt(new int[] { 39290, 22, 21, 29, 37, 31, 23, 10, 14, 3 }));
                CrashFileManager.sMessages.put(200, decrypt_string.decrypt(new int[] { 58870, 154, 153, 145, 169, 130, 155, 134 }));
                CrashFileManager.sMessages.put(16, decrypt_string.decrypt(new int[] { 3508, 216, 219, 211, 235, 213, 214, 208, 235, 213, 216, 216 }));
                CrashFileManager.sMessages.put(22, decrypt_string.decrypt(new int[] { 3839, 147, 144, 152, 160, 158, 157, 155, 160, 157, 138, 150, 147, 139, 150, 145 }));
                CrashFileManager.sMessages.put(23, decrypt_string.decrypt(new int[] { 62075, 23, 20, 28, 36, 26, 25, 31, 36, 24, 14, 8, 15, 20, 22 }));
                CrashFileManager.sMessages.put(17, decrypt_string.decrypt(new int[] { 59854, 162, 161, 169, 145, 162, 175, 188, 169, 171 }));
                CrashFileManager.sMessages.put(18, decrypt_string.decrypt(new int[] { 46877, 113, 114, 122, 66, 104, 109, 66, 124, 113, 113 }));
                CrashFileManager.sMessages.put(19, decrypt_string.decrypt(new int[] { 14830, 130, 129, 137, 177, 155, 158, 177, 140, 151, 154, 139, 157 }));
                CrashFileManager.sMessages.put(20, decrypt_string.decrypt(new int[] { 5290, 198, 197, 205, 245, 223, 218, 245, 201, 216, 203, 217, 194 }));
                CrashFileManager.sMessages.put(21, decrypt_string.decrypt(new int[] { 20317, 49, 50, 58, 2, 40, 45, 2, 62, 40, 46, 41, 50, 48 }));
                CrashFileManager.sMessages.put(24, decrypt_string.decrypt(new int[] { 33575, 75, 72, 64, 120, 93, 78, 87, 87, 66, 67 }));
                CrashFileManager.sMessages.put(201, decrypt_string.decrypt(new int[] { 30492, 112, 115, 123, 67, 121, 114, 127, 121, 120 }));
                CrashFileManager.sMessages.put(25, decrypt_string.decrypt(new int[] { 63798, 90, 89, 81, 105, 68, 83, 88, 87, 91, 83, 82 }));
                CrashFileManager.sMessages.put(26, decrypt_string.decrypt(new int[] { 2538, 134, 133, 141, 181, 153, 139, 140, 143, 181, 153, 129, 131, 154 }));
            }
        }
    }

    // Runs a queued task by its id
    public static boolean handleMessage(final int taskId, final Object[] array) {
        // Unknown task ids return false and do nothing.
        switch (taskId) {
            default: {
                return false;
            }
            case 751: {
                if (!CrashFileManager.assertionsOff && array == null) {
                    throw new AssertionError();
                }
                // The elements unbox from the Integers that reportWithCount packed as id and
                // count.
                return addCount((int)array[0], (int)array[1]);
            }
            case 752: {
                if (!CrashFileManager.assertionsOff && array == null) {
                    throw new AssertionError();
                }
                return processFile((String)array[0]);
            }
            case 755: {
                if (!CrashFileManager.assertionsOff && array == null) {
                    throw new AssertionError();
                }
                return processFileContent((String)array[0]);
            }
            case 756: {
                if (!CrashFileManager.assertionsOff && array == null) {
                    throw new AssertionError();
                }
                final String path = (String)array[0];
                // Tasks 756 and 753 both delete the file if it exists. They return true without
                // checking the result of delete, and false when the file is absent.
                final File file = new File(path);
                if (file.exists()) {
                    file.delete();
                    return true;
                }
                return false;
            }
            case 754: {
                if (!CrashFileManager.assertionsOff && array == null) {
                    throw new AssertionError();
                }
                // array[1] is the HashMap that processFile built, handed on by reportMap. The cast
                // is unchecked, and the task reports true even when appendMap logged an exception.
                appendMap((String)array[0], (HashMap<String, Integer>)array[1], (String)array[2]);
                return true;
            }
            case 753: {
                if (!CrashFileManager.assertionsOff && array == null) {
                    throw new AssertionError();
                }
                final String path = (String)array[0];
                final File file = new File(path);
                if (file.exists()) {
                    file.delete();
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * A blank or missing path returns false without queuing anything. Otherwise the result of
     * queuing task 755 is returned.
     */
    private static boolean tryProcessFile(final String path) {
        if (FileUtil2.isBlank(path)) {
            return false;
        }
        if (!new File(path).exists()) {
            return false;
        }
        return dispatchTask(path, new MessageTask(755, new Object[] { path }));
    }

    /**
     * Queues task 752 for each dump file and counts the dispatches that succeeded. A null file
     * list gives 0.
     */
    public static int processAll() {
        int n = 0;
        final File[] listDumpFiles = ActivityRegistry.listDumpFiles();
        if (listDumpFiles != null) {
            final File[] array = listDumpFiles;
            for (int length = array.length, i = 0; i < length; ++i) {
                final String absolutePath = array[i].getAbsolutePath();
                int n2;
                if (processPath(absolutePath, false)) {
                    n2 = n + 1;
                }
                else {
                    n2 = n;
                }
                n = n2;
            }
        }
        return n;
    }

    /**
     * Task 754. Adds each positive count in counts to the file at path, creating the file with section
     * as its header if needed. Exceptions are only logged.
     */
    private static void appendMap(final String section, final HashMap<String, Integer> counts, final String path) {
        try {
            ActivityRegistry.ensureCrashDir();
        }
        catch (final Throwable t) {
            FileUtil2.logException(t);
        }
        try {
            final File file = new File(path);
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
            }
            catch (final Throwable t2) {
                FileUtil2.logException(t2);
            }
            StringBuffer buffer = readFile(file);
            // A new or empty target file gets the forwarded section as its header, so both files
            // carry the same section text.
            if (FileUtil2.isBufferEmpty(buffer)) {
                if (buffer == null) {
                    buffer = new StringBuffer();
                }
                buffer.append(decrypt_string.decrypt(new int[] { 4997, 222 }));
                buffer.append(section);
                buffer.append(decrypt_string.decrypt(new int[] { 49786, 39, 112 }));
            }
            boolean added = false;
            for (final Map.Entry<String, Integer> entry : counts.entrySet()) {
                final int intValue = entry.getValue();
                // Non-positive counts are skipped. Example: a stored 4 plus a forwarded 3 becomes
                // 7.
                if (intValue <= 0) {
                    continue;
                }
                final String key = entry.getKey();
                writeCount(buffer, key, readCount(buffer, key) + intValue);
                added = true;
            }
            // The file is rewritten only when at least one count was added, although a newly
            // created file already exists on disk even if it stays empty.
            if (added) {
                writeFile(file, buffer);
            }
        }
        catch (final Throwable t3) {
            FileUtil2.logException(t3);
        }
    }

    /**
     * Same guards as tryProcessFile, but queues deletion task 756 instead.
     */
    private static boolean tryDeleteFile(final String path) {
        if (FileUtil2.isBlank(path)) {
            return false;
        }
        if (!new File(path).exists()) {
            return false;
        }
        return dispatchTask(path, new MessageTask(756, new Object[] { path }));
    }

    /**
     * Forwards the counts to the file at path as task 754. An empty map, a blank section or a blank path
     * stops here, and the blank cases are logged.
     */
    private static void reportMap(final String section, final HashMap<String, Integer> counts, final String path) {
        if (counts.size() <= 0) {
            return;
        }
        final String tag = decrypt_string.decrypt(new int[] { 3929, 58, 43, 56, 42, 49, 42, 61, 50 });
        if (FileUtil2.isBlank(section)) {
            Logger.logError(tag, decrypt_string.decrypt(new int[] { 37904, 115, 113, 115, 120, 117, 66, 117, 96, 127, 98, 100, 117, 116, 67, 100, 113, 100, 99, 86, 127, 98, 83, 113, 124, 124, 114, 113, 115, 123, 42, 48, 96, 98, 127, 115, 117, 99, 99, 94, 113, 125, 117, 48, 121, 99, 48, 126, 101, 124, 124 }), null);
            return;
        }
        if (FileUtil2.isBlank(path)) {
            Logger.logError(tag, decrypt_string.decrypt(new int[] { 12577, 66, 64, 66, 73, 68, 115, 68, 81, 78, 83, 85, 68, 69, 114, 85, 64, 85, 82, 103, 78, 83, 98, 64, 77, 77, 67, 64, 66, 74, 27, 1, 66, 64, 77, 77, 67, 64, 66, 74, 98, 64, 66, 73, 68, 103, 72, 77, 68, 113, 64, 85, 73, 111, 64, 76, 68, 1, 72, 82, 1, 79, 84, 77, 77 }), null);
            return;
        }
        // The same HashMap object is placed in the task, together with the section and the target
        // path.
        dispatchTask(path, new MessageTask(754, new Object[] { section, counts, path }));
    }

    /**
     * Does nothing when stat reporting is disabled or in the special process. Outside the main
     * process it only refreshes the switches and prepares NativeBridge.
     */
    public static void checkAndReport(final boolean sync) {
        if (!CrashConfig.isEnableStatReport()) {
            return;
        }
        if (ActivityRegistry.isSpecialProcess()) {
            return;
        }
        FeatureSwitch.refresh();
        if (!NativeBridge.isReady()) {
            NativeBridge.prepare(sync);
        }
        if (ActivityRegistry.isMainProcess()) {
            // checkOnce queues its 751 tasks on the report path before processPath queues task 752
            // for that same path, and NativeBridge.finish is called last.
            checkOnce(sync);
            processPath(ActivityRegistry.getReportPath(), sync);
            NativeBridge.finish(sync);
        }
    }

    /**
     * With minidumpOnly set, only the minidump path is queued for deletion. Otherwise every crash file is.
     * Returns the number of files queued.
     */
    public static int clearCurrent(final boolean minidumpOnly) {
        int n = 0;
        int queued = 0;
        if (minidumpOnly) {
            if (tryDeleteFile(ActivityRegistry.getMinidumpPath())) {
                queued = 1;
            }
            return queued;
        }
        // A null list from listCrashFiles gives 0. Otherwise n counts the files whose deletion
        // task was queued.
        final File[] listCrashFiles = ActivityRegistry.listCrashFiles();
        if (listCrashFiles != null) {
            final File[] array = listCrashFiles;
            for (int length = array.length, i = 0; i < length; ++i) {
                final String absolutePath = array[i].getAbsolutePath();
                int n2;
                if (tryDeleteFile(absolutePath)) {
                    n2 = n + 1;
                }
                else {
                    n2 = n;
                }
                n = n2;
            }
        }
        return n;
    }

    /**
     * Returns null for a missing file or when no buffer can be allocated. On a read exception it
     * returns an empty buffer, which callers treat the same as an empty file through
     * isBufferEmpty.
     */
    private static StringBuffer readFile(final File file) {
        if (!file.exists()) {
            return null;
        }
        final char[] buffer = allocBuffer();
        if (buffer == null) {
            final String tag = decrypt_string.decrypt(new int[] { 60598, 213, 196, 215, 197, 222, 197, 210, 221 });
            Logger.logError(tag, decrypt_string.decrypt(new int[] { 54117, 23, 0, 4, 1, 38, 23, 4, 22, 13, 54, 17, 4, 17, 33, 4, 17, 4, 69, 4, 9, 9, 10, 6, 69, 7, 16, 3, 3, 0, 23, 69, 3, 4, 12, 9, 0, 1, 68 }), null);
            return null;
        }
        final StringBuffer content = new StringBuffer();
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(file);
            // Reads in chunks of the buffer length, 1024 or 512 chars, until the end of the file.
            int read;
            while ((read = fileReader.read(buffer)) != -1) {
                if (read > 0) {
                    content.append(buffer, 0, read);
                }
            }
        }
        catch (Exception t) {
            content.setLength(0);
            FileUtil2.logException(t);
        }
        finally {
            FileUtil2.closeQuietly(fileReader);
        }
        return content;
    }

    /**
     * Queues deletion task 753 for each dump file through dispatchFile, which does not check
     * whether the path exists. Returns how many dispatches succeeded.
     */
    public static int clearAll() {
        int n = 0;
        final File[] listDumpFiles = ActivityRegistry.listDumpFiles();
        if (listDumpFiles != null) {
            final File[] array = listDumpFiles;
            for (int length = array.length, i = 0; i < length; ++i) {
                final String absolutePath = array[i].getAbsolutePath();
                int n2;
                if (dispatchFile(absolutePath)) {
                    n2 = n + 1;
                }
                else {
                    n2 = n;
                }
                n = n2;
            }
        }
        return n;
    }

    /**
     * With minidumpOnly set, only the minidump path is processed. Otherwise every crash file is. Returns the
     * number of task 755 dispatches that succeeded.
     */
    public static int processCurrent(final boolean minidumpOnly) {
        int queued = 0;
        if (minidumpOnly) {
            if (tryProcessFile(ActivityRegistry.getMinidumpPath())) {
                queued = 1;
            }
            return queued;
        }
        // Each crash file goes through tryProcessFile, so blank or missing paths are skipped and
        // not counted.
        final File[] listCrashFiles = ActivityRegistry.listCrashFiles();
        int n = 0;
        if (listCrashFiles != null) {
            final File[] array = listCrashFiles;
            for (int length = array.length, i = 0; i < length; ++i) {
                final String absolutePath = array[i].getAbsolutePath();
                int n2;
                if (tryProcessFile(absolutePath)) {
                    n2 = n + 1;
                }
                else {
                    n2 = n;
                }
                n = n2;
            }
        }
        return n;
    }

    /**
     * Queues task 753 for the path without checking it first.
     */
    public static boolean dispatchFile(final String path) {
        return dispatchTask(path, new MessageTask(753, new Object[] { path }));
    }

    /**
     * The clone is taken under the lock, so callers iterate a snapshot that later changes to
     * sMessages cannot affect.
     */
    private static SparseArray<String> copyMessages() {
        initMessages();
        synchronized (CrashFileManager.sMessages) {
            return CrashFileManager.sMessages.clone();
        }
    }

    /**
     * Only task id 700, the one posted by scheduleCheck, triggers anything. It runs checkOnce
     * without the sync flag.
     */
    public static void onScheduled(final int taskId) {
        if (taskId == 700) {
            checkOnce(false);
        }
    }
}
