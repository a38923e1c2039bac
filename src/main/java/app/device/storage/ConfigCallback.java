/*
 * Static logging facade. Each level method returns at once when its enabled flag is off. Otherwise
 * it builds a tag from the caller's stack frame and sends the message to the installed LogPrinter,
 * or to android.util.Log when none is set. When fileLogEnabled is on, it also appends a line under
 * logDir through writeToFile, except for debug and debugWithThrowable, which never write to the
 * file. Settings are public static fields, so a change applies to every later call.
 */
package app.device.storage;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class ConfigCallback{

    /**
     * Computed once when the class loads, from the external storage root plus a decoded folder
     * name; the trailing separator matters because writeToFile appends the file name by plain
     * concatenation.
     */
    public static final String logDir = Environment.getExternalStorageDirectory().getPath() + File.separator + decrypt_string.decrypt(new int[]{13266, 145, 133, 128, 154, 129, 150, 153}) + File.separator;


    private ConfigCallback() {}

    /**
     * All levels start enabled; clearing a flag makes the matching methods return before any tag
     * is built.
     */
    public static boolean debugEnabled = true;
    public static boolean errorEnabled = true;
    public static boolean infoEnabled = true;
    public static boolean verboseEnabled = true;
    public static boolean warnEnabled = true;
    public static boolean wtfEnabled = true;
    /**
     * Prefix for every tag; when null or empty, formatCallerInfo returns just the caller info, as
     * checked with TextUtils.isEmpty.
     */
    public static String tag = "CWRHSDK";
    /**
     * Off by default, so nothing touches external storage unless a caller turns it on.
     */
    public static boolean fileLogEnabled = false;

    /**
     * The pattern comes from decrypt_string; writeToFile uses the formatted date both in the file
     * name and at the start of every written line.
     */
    private static DateFormat dateFormat = new SimpleDateFormat(decrypt_string.decrypt(new int[]{43276, 117, 117, 117, 117, 33, 65, 65, 33, 104, 104}), Locale.SIMPLIFIED_CHINESE);

    public static void warnWithThrowable(String message, Throwable throwable) {
        if (!warnEnabled) {
            return;
        }
        // The tag must be built here, directly in the public method, so that getCallerElement's
        // fixed frame index lands on this method's caller.
        String fullTag = formatCallerInfo(getCallerElement());
        if (printer != null) {
            printer.w(fullTag, message, throwable);
        } else {
            Log.w(fullTag, message, throwable);
        }
        if (fileLogEnabled) {
            writeToFile(logDir, fullTag, message);
        }
    }

    /**
     * Keeps the class name after the last decoded separator; if the separator is absent,
     * lastIndexOf gives -1 and the +1 keeps the whole name. Class, method and line number then
     * fill a decoded format pattern.
     */
    private static String formatCallerInfo(StackTraceElement caller) {
        String callerClassName = caller.getClassName();
        callerClassName = callerClassName.substring(
                callerClassName.lastIndexOf(decrypt_string.decrypt(new int[]{22103, 121})) + 1);
        String s = String.format(decrypt_string.decrypt(new int[]{5484, 73, 31, 66, 73, 31, 68, 32, 5, 2, 9, 86, 73, 8, 69}), callerClassName, caller.getMethodName(),
                caller.getLineNumber());
        if (TextUtils.isEmpty(tag)) {
            return s;
        }
        return tag + decrypt_string.decrypt(new int[]{37843, 233}) + s;
    }

    public static void wtf(String message) {
        if (!wtfEnabled) {
            return;
        }
        String fullTag = formatCallerInfo(getCallerElement());
        if (printer != null) {
            printer.wtf(fullTag, message);
        } else {
            Log.wtf(fullTag, message);
        }
        if (fileLogEnabled) {
            writeToFile(logDir, fullTag, message);
        }
    }

    private static StackTraceElement getCallerElement() {
        // Index 4 counts fixed frames up the stack and holds only while each public logging method
        // calls this helper directly; putting a wrapper or another helper in between makes the tag
        // name the wrong caller.
        return Thread.currentThread().getStackTrace()[4];//调用日志方法的位置
    }

    /**
     * True when the storage state equals a decoded constant or, failing that, when the storage
     * root directory exists at all.
     */
    private static boolean isStorageAvailable() {
        return Environment.getExternalStorageState()
                .equals(decrypt_string.decrypt(new int[]{29390, 163, 161, 187, 160, 186, 171, 170})) || Environment.getExternalStorageDirectory().exists();
    }

    public static void errorThrowable(Throwable throwable) {
        if (!errorEnabled) {
            return;
        }
        String fullTag = formatCallerInfo(getCallerElement());
        if (printer != null) {
            // The printer gets a fixed decoded message here, while the Log branch and the file
            // line use throwable.getMessage(), which may be null.
            printer.e(fullTag, decrypt_string.decrypt(new int[]{50312, 237, 250, 250, 231, 250}), throwable);
        } else {
            Log.e(fullTag, throwable.getMessage(), throwable);
        }
        if (fileLogEnabled) {
            writeToFile(logDir, fullTag, throwable.getMessage());
        }
    }


    public static void error(String message) {
        if (!errorEnabled) {
            return;
        }
        String fullTag = formatCallerInfo(getCallerElement());
        if (printer != null) {
            printer.e(fullTag, message);
        } else {
            Log.e(fullTag, message);
        }
        if (fileLogEnabled) {
            writeToFile(logDir, fullTag, message);
        }
    }

    public static void wtfThrowable(Throwable throwable) {
        if (!wtfEnabled) {
            return;
        }
        String fullTag = formatCallerInfo(getCallerElement());
        if (printer != null) {
            printer.wtfThrowable(fullTag, throwable);
        } else {
            Log.wtf(fullTag, throwable);
        }
        if (fileLogEnabled) {
            // toString() gives the throwable's class name plus any message, so the file line is
            // not empty when getMessage() is null.
            writeToFile(logDir, fullTag, throwable.toString());
        }
    }

    public static void verboseWithThrowable(String message, Throwable throwable) {
        if (!verboseEnabled) {
            return;
        }
        String fullTag = formatCallerInfo(getCallerElement());
        if (printer != null) {
            printer.verboseWithThrowable(fullTag, message, throwable);
        } else {
            Log.v(fullTag, message, throwable);
        }
        if (fileLogEnabled) {
            writeToFile(logDir, fullTag, message);
        }
    }

    public static void debugWithThrowable(String message, Throwable throwable) {
        if (!debugEnabled) {
            return;
        }
        String fullTag = formatCallerInfo(getCallerElement());
        if (printer != null) {
            printer.debugWithThrowable(fullTag, message, throwable);
        } else {
            Log.d(fullTag, message, throwable);
        }
    }

    public static void wtfWithThrowable(String message, Throwable throwable) {
        if (!wtfEnabled) {
            return;
        }
        String fullTag = formatCallerInfo(getCallerElement());
        if (printer != null) {
            printer.wtfWithThrowable(fullTag, message, throwable);
        } else {
            Log.wtf(fullTag, message, throwable);
        }
        if (fileLogEnabled) {
            writeToFile(logDir, fullTag, message);
        }
    }

    public static void verbose(String message) {
        if (!verboseEnabled) {
            return;
        }
        String fullTag = formatCallerInfo(getCallerElement());
        if (printer != null) {
            printer.v(fullTag, message);
        } else {
            Log.v(fullTag, message);
        }
        if (fileLogEnabled) {
            writeToFile(logDir, fullTag, message);
        }
    }

    /**
     * The tag parameter shadows the static tag field, so the line carries whatever full tag the
     * caller passes. Nothing happens when isStorageAvailable returns false; I/O errors are printed
     * and swallowed.
     */
    public static void writeToFile(String dirPath, String tag, String message) {
        String split = decrypt_string.decrypt(new int[]{12418, 162});
        if (isStorageAvailable()) {
            // The current millisecond is part of the file name, so calls at times 1000 and 1001
            // create two separate files, while two calls in the same millisecond append to one.
            long l = System.currentTimeMillis();
            String day = dateFormat.format(new Date());
            String filepath = dirPath + decrypt_string.decrypt(new int[]{5206, 121, 58, 57, 49, 37, 121, 58, 57, 49, 123}) + day + decrypt_string.decrypt(new int[]{63829, 120}) + l + decrypt_string.decrypt(new int[]{65375, 113, 51, 48, 56});

            File f = new File(filepath);
            // Also creates missing parent folders, which opening a FileOutputStream would not do.
            if (!f.exists()) {
                ensureFileExists(filepath);
            }
            BufferedWriter writer = null;
            try {
                // The second argument, true, opens in append mode, so an existing file is
                // extended, not truncated.
                writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(f,
                        true)));
                // Line layout: date, separator, tag, separator, message, then a decoded
                // terminator.
                writer.write(day + split + tag + split + message +
                        decrypt_string.decrypt(new int[]{24031, 210, 213}));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }//end finally
        }
    }

    public static void debug(String message) {
        if (!debugEnabled) {
            return;
        }
        String fullTag = formatCallerInfo(getCallerElement());
        if (printer != null) {
            printer.d(fullTag, message);
        } else {
            Log.d(fullTag, message);
        }
    }

    /**
     * 字符串格式化器，每个线程各持有一份并重复使用
     **/
    public static class ReusableFormatter {
        private Formatter formatter;
        private StringBuilder builder;

        public ReusableFormatter() {
            builder = new StringBuilder();
            formatter = new Formatter(builder);
        }

        public String format(String format, Object... args) {
            formatter.format(format, args);
            String s = builder.toString();
            // Resetting the length after reading leaves the builder empty for the next call;
            // without it, output would build up across calls.
            builder.setLength(0);
            return s;
        }
    }

    /**
     * initialValue runs on each thread's first get, so no two threads ever share a builder.
     */
    private static final ThreadLocal<ReusableFormatter> formatterHolder = new ThreadLocal<ReusableFormatter>() {
        @Override
        public ReusableFormatter initialValue() {
            return new ReusableFormatter();
        }
    };


    /**
     * Same result as formatting with a new Formatter, but reuses the calling thread's builder
     * instead of allocating one per call.
     */
    public static String format(String format, Object... args) {
        return formatterHolder.get().format(format, args);
    }

    /**
     * 确保log文件及其所在目录已经创建
     **/
    public static void ensureFileExists(String filepath) {
        // The path must contain the decoded separator, otherwise lastIndexOf returns -1 and
        // substring throws. The method acts only when the file is missing: mkdirs makes the folder
        // chain, then createNewFile runs, and its failure is printed, not thrown.
        String folderPath = filepath.substring(0, filepath.lastIndexOf(decrypt_string.decrypt(new int[]{46623, 48})));
        File file = new File(filepath);
        File folder = new File(folderPath);
        if (!file.exists()) {
            folder.mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Optional replacement sink for android.util.Log; each level method calls the matching member
     * with the caller-derived tag. Implementations must supply every member, including the
     * throwable-only w and wtfThrowable that warnThrowable and wtfThrowable use.
     */
    public interface LogPrinter {

        void d(String tag, String message);

        void v(String tag, String message);

        void verboseWithThrowable(String tag, String message, Throwable throwable);

        void e(String tag, String message);

        void e(String tag, String message, Throwable throwable);

        void i(String tag, String message);

        void infoWithThrowable(String tag, String message, Throwable throwable);

        void debugWithThrowable(String tag, String message, Throwable throwable);

        void wtfWithThrowable(String tag, String message, Throwable throwable);

        void w(String tag, String message);

        void w(String tag, String message, Throwable throwable);

        void w(String tag, Throwable throwable);

        void wtf(String tag, String message);

        void wtfThrowable(String tag, Throwable throwable);

    }

    /**
     * When non-null, every level goes here instead of android.util.Log; file writing still depends
     * only on fileLogEnabled.
     */
    public static LogPrinter printer;

    public static void info(String message) {
        if (!infoEnabled) {
            return;
        }
        String fullTag = formatCallerInfo(getCallerElement());
        if (printer != null) {
            printer.i(fullTag, message);
        } else {
            Log.i(fullTag, message);
        }
        if (fileLogEnabled) {
            writeToFile(logDir, fullTag, message);
        }
    }

    public static void warnThrowable(Throwable throwable) {
        if (!warnEnabled) {
            return;
        }
        String fullTag = formatCallerInfo(getCallerElement());
        if (printer != null) {
            printer.w(fullTag, throwable);
        } else {
            Log.w(fullTag, throwable);
        }
        if (fileLogEnabled) {
            writeToFile(logDir, fullTag, throwable.toString());
        }
    }

    public static void errorWithThrowable(String message, Throwable throwable) {
        if (!errorEnabled) {
            return;
        }
        String fullTag = formatCallerInfo(getCallerElement());
        if (printer != null) {
            printer.e(fullTag, message, throwable);
        } else {
            Log.e(fullTag, message, throwable);
        }
        if (fileLogEnabled) {
            // The file line holds throwable.getMessage(), not the message argument that the
            // printer and Log receive.
            writeToFile(logDir, fullTag, throwable.getMessage());
        }
    }

    public static void warn(String message) {
        if (!warnEnabled) {
            return;
        }
        String fullTag = formatCallerInfo(getCallerElement());
        if (printer != null) {
            printer.w(fullTag, message);
        } else {
            Log.w(fullTag, message);
        }
        if (fileLogEnabled) {
            writeToFile(logDir, fullTag, message);
        }
    }

    public static void infoWithThrowable(String message, Throwable throwable) {
        if (!infoEnabled) {
            return;
        }
        String fullTag = formatCallerInfo(getCallerElement());
        if (printer != null) {
            printer.infoWithThrowable(fullTag, message, throwable);
        } else {
            Log.i(fullTag, message, throwable);
        }
        if (fileLogEnabled) {
            writeToFile(logDir, fullTag, message);
        }
    }
}
