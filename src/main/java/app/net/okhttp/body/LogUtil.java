/*
 * Thin wrapper over android.util.Log that joins any number of arguments into one message. It logs
 * at info or error level while the enabled flag is set.
 */
package app.net.okhttp.body;

import android.util.Log;

import com.common.decrypt_string;

// 调试日志工具，enabled 为 false 时不打印
public class LogUtil {

    private final static String TAG = "okhttpLib";

    /**
     * Checked by every log method and never reassigned in this class, so logging stays on.
     */
    private static boolean enabled = true;

    public static void logStackTrace() {
        if (enabled) {
            Log.getStackTraceString(new Throwable());
        }
    }

    public static void logInfo(Object... msg) {
        if (enabled) {
            String message = joinArgs(msg);
            Log.i(decrypt_string.decrypt(new int[]{52747, 100, 96, 99, 127, 127, 123, 71, 98, 105}), message);
        }
    }

    public static void logError(Object... msg) {
        if (enabled) {
            String message = joinArgs(msg);
            Log.e(decrypt_string.decrypt(new int[]{25237, 250, 254, 253, 225, 225, 229, 217, 252, 247}), message);
        }
    }

    private static String joinArgs(Object... msg) {

        StringBuilder builder = new StringBuilder();
        // Arguments are joined with a fixed separator between neighbours and none after the last,
        // so three arguments give two separators. A call with no arguments logs an empty message,
        // and null arguments print as null.
        for (int i = 0; i < msg.length; i++) {
            builder.append(msg[i]);
            if (i < msg.length - 1) {
                builder.append(decrypt_string.decrypt(new int[]{65202, 146, 158, 146}));
            }
        }

        return builder.toString();
    }
}
