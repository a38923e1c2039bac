/*
 * Singleton logger over android.util.Log. Its level methods write only when the static
 * debugEnabled flag is true, each under its own encoded tag; printDebug writes whatever the flag
 * says. emitWarnings writes a repeated warning line and logBracketedWarning puts two such lines
 * before and after a message. The stack-frame helpers build a "class, method, line" string
 * prefixed with logTag.
 */
package app.login.sdk;

import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;

public class SdkLogger {

    /**
     * Static, so it switches output for every caller at once; it starts false, leaving the gated
     * methods silent until it is set.
     */
    public static boolean debugEnabled;
    /**
     * Put in front of the location string by formatLocation unless it is null or empty.
     */
    public static String logTag = "sample_Tag";

    private final String configPrefix = decrypt_string.decrypt(new int[]{6063,219,202,220,219});
    private final String configKey = decrypt_string.decrypt(new int[]{54943,220,200,205,215,204,219,212});
    private final int sentinelValue = 0x00000CC6;
    private final String configSuffix = decrypt_string.decrypt(new int[]{30184,171,191,187,172,163});
    private static SdkLogger instance = null;
    private final boolean initialFlag = false;
    /**
     * Loop counter for emitWarnings; that method resets it to 1 on exit, so each call starts
     * counting again from 1.
     */
    public int writeCount = 0x01;

    private SdkLogger() {
    }

    public static SdkLogger getInstance() {
        if (instance == null) {
            instance = new SdkLogger();
        }
        return instance;
    }

    /**
     * Index 4 assumes a fixed call depth through logCallerLocation; calling this from any other
     * depth picks another frame, and a shorter stack throws ArrayIndexOutOfBoundsException.
     */
    private static StackTraceElement callerFrame() {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        return stackTraceElements[4];
    }

    private static String formatLocation(StackTraceElement element) {
        String className = element.getClassName();
        // Keeps only the text after the last separator; when no separator is found, lastIndexOf
        // gives -1, plus 1 gives 0, and the whole name is kept.
        className = className.substring(className.lastIndexOf(decrypt_string.decrypt(new int[]{45558,216})) + 0x01);
        String methodName = element.getMethodName();
        int lineNumber = element.getLineNumber();
        String locationStr = String.format(decrypt_string.decrypt(new int[]{30509,8,94,3,8,94,5,97,68,67,72,23,8,73,4}), className, methodName, lineNumber);
        if (!TextUtils.isEmpty(logTag)) {
            return logTag + decrypt_string.decrypt(new int[]{33269,207}) + locationStr;
        }
        return locationStr;
    }

    public void logCallerLocation(int a, int b, String c) {
        StackTraceElement element = SdkLogger.callerFrame();
        SdkLogger.formatLocation(element);
    }

    public void logVerbose(String message) {
        if (isEnabled()) {
            Log.v(decrypt_string.decrypt(new int[]{43688,235,255,250,224,251,236,227}), message);
        }
    }

    public void logDebug(String message) {
        if (isEnabled()) {
            Log.d(decrypt_string.decrypt(new int[]{48100,167,179,182,172,183,160,175}), message);
        }
    }

    public boolean isEnabled() {
        return debugEnabled;
    }

    /**
     * Writes even when debugEnabled is false.
     */
    public void printDebug(String message) {
        Log.d(decrypt_string.decrypt(new int[]{38924,79,91,95,72,71}), message);
    }

    /**
     * Writes count - writeCount + 1 lines: with writeCount at 1 and count 2, two lines; a count
     * below writeCount writes none.
     */
    public void emitWarnings(int count) {
        while (writeCount <= count) {
            Log.w(decrypt_string.decrypt(new int[]{28071,228,240,245,239,244,227,236}), decrypt_string.decrypt(new int[]{6126,173,185,188,166,189,170,165,195}));
            writeCount++;
        }
        writeCount = 0x01;
    }

    public void logInfo(String message) {
        if (isEnabled()) {
            Log.i(decrypt_string.decrypt(new int[]{37843,144,132,129,155,128,151,152}), message);
        }
    }

    /**
     * The message is framed by two warning lines before and two after, for five lines in all.
     */
    public void logBracketedWarning(String message) {
        if (isEnabled()) {
            emitWarnings(0x02);
            Log.w(decrypt_string.decrypt(new int[]{47311,140,152,157,135,156,139,132}), message);
            emitWarnings(0x02);
        }
    }

    public void logError(String message) {
        if (isEnabled()) {
            Log.e(decrypt_string.decrypt(new int[]{55203,224,244,241,235,240,231,232}), message);
        }
    }

    public void logWarn(String message) {
        if (isEnabled()) {
            Log.w(decrypt_string.decrypt(new int[]{38969,122,110,107,113,106,125,114}), message);
        }
    }
}
