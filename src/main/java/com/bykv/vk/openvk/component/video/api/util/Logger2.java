/*
 * Static wrapper over android.util.Log, controlled by a global enabled flag (false by default) and
 * a numeric level (INFO by default). Every print method returns early when logging is disabled or
 * there is nothing to print. It then compares the level against that method's threshold, builds
 * the tag with buildTag, and calls the matching Log method. The single-argument overloads fill in
 * a default tag from decrypt_string, and the Object... overloads join their arguments with
 * joinArgs. The state is plain static fields without synchronisation.
 */
package com.bykv.vk.openvk.component.video.api.util;

import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;

public class Logger2 {

    /**
     * tag的前缀
     */
    private static String tagPrefix = "";

    /**
     * 日志等级
     */
    private static int level = Log.INFO;

    /**
     * 是否启用日志系统
     */
    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public Logger2() {}

    /**
     * 设置日志输出的等级
     *
     * @param level 日志的等级，默认INFO
     */
    public static void setLevel(int level) {
        // Changes only the threshold. Nothing prints until enableDebug has set enabled, because
        // setLevel never touches that flag.
        Logger2.level = level;
    }

    /**
     * 启用日志系统，并把日志等级设为DEBUG
     */
    public static void enableDebug() {
        // This is the only shown path that sets enabled, and it also lowers the threshold so
        // debug-level calls print.
        enabled = true;
        setLevel(Log.DEBUG);
    }

    /**
     * 打印verbose等级的日志
     *
     * @param tag 日志的TAG
     * @param msg 日志的正文，被打印的正文
     */
    public static void verbose(String tag, Object... msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (level <= Log.INFO) {
            Log.v(buildTag(tag), joinArgs(msg));
        }
    }

    /**
     * 打印verbose等级的日志
     *
     * @param tag 日志的TAG
     * @param msg 日志的正文，被打印的正文
     */
    public static void verbose2(String tag, Object... msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (level <= Log.DEBUG) {
            Log.v(buildTag(tag), joinArgs(msg));
        }
    }

    /**
     * 打印debug等级的日志
     *
     * @param msg 日志的正文，被打印的正文
     */
    public static void debug(String msg) {
        if (!enabled) {
            return;
        }
        // Delegates to the two-argument overload, which repeats the enabled and null checks.
        debug(decrypt_string.decrypt(new int[]{}), msg);
    }

    /**
     * 打印debug等级的日志
     *
     * @param tag 日志的TAG
     * @param msg 日志的正文，被打印的正文
     */
    public static void debug(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        // A message prints when the configured level is at or below the call's threshold. With the
        // default INFO (4), debug (threshold DEBUG, 3) is dropped, while info, warn and error (4,
        // 5, 6) print.
        if (level <= Log.DEBUG) {
            Log.d(buildTag(tag), msg);
        }
    }

    /**
     * 打印info等级的日志
     *
     * @param msg 日志的正文，被打印的正文
     */
    public static void info(String msg) {
        if (!enabled) {
            return;
        }
        info(decrypt_string.decrypt(new int[]{}), msg);
    }

    /**
     * 打印info等级的日志
     *
     * @param tag 日志的TAG
     * @param msg 日志的正文，被打印的正文
     */
    public static void info(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (level <= Log.INFO) {
            Log.i(buildTag(tag), msg);
        }
    }

    /**
     * 打印info等级的日志，正文由各参数拼接
     *
     * @param tag 日志的TAG
     * @param msg 日志的正文，被打印的正文
     */
    public static void info(String tag, Object... msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (level <= Log.INFO) {
            Log.i(buildTag(tag), joinArgs(msg));
        }
    }

    /**
     * 打印warn等级的日志
     *
     * @param tag 日志的TAG
     * @param msg 日志的正文，被打印的正文
     */
    public static void warn(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (level <= Log.WARN) {
            Log.w(buildTag(tag), msg);
        }
    }

    /**
     * 打印error等级的日志
     *
     * @param msg 日志的正文，被打印的正文
     */
    public static void error(String msg) {
        if (!enabled) {
            return;
        }
        error(decrypt_string.decrypt(new int[]{}), msg);
    }

    /**
     * 打印error等级的日志
     *
     * @param tag 日志的TAG
     * @param msg 日志的正文，被打印的正文
     */
    public static void error(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (level <= Log.ERROR) {
            Log.e(buildTag(tag), msg);
        }
    }

    /**
     * 打印debug等级的日志
     *
     * @param tag      日志的TAG
     * @param msg       日志的正文，被打印的正文
     * @param throwable 日志的异常，被打印的异常
     */
    public static void debug(String tag, String msg, Throwable throwable) {
        if (!enabled) {
            return;
        }
        // Prints when either the message or the throwable is present, so an exception with no text
        // is still logged.
        if (msg == null && throwable == null) {
            return;
        }
        if (level <= Log.DEBUG) {
            Log.d(buildTag(tag), msg, throwable);
        }
    }

    /**
     * 打印info等级的日志
     *
     * @param tag      日志的TAG
     * @param msg       日志的正文，被打印的正文
     * @param throwable 日志的异常，被打印的异常
     */
    public static void info(String tag, String msg, Throwable throwable) {
        if (!enabled) {
            return;
        }
        if (msg == null && throwable == null) {
            return;
        }
        if (level <= Log.INFO) {
            Log.i(buildTag(tag), msg, throwable);
        }
    }

    /**
     * 打印error等级的日志
     *
     * @param tag      日志的TAG
     * @param msg       日志的正文，被打印的正文
     * @param throwable 日志的异常，被打印的异常
     */
    public static void error(String tag, String msg, Throwable throwable) {
        if (!enabled) {
            return;
        }
        if (msg == null && throwable == null) {
            return;
        }
        if (level <= Log.ERROR) {
            Log.e(buildTag(tag), msg, throwable);
        }
    }

    /**
     * Appends each argument's toString, or a placeholder from decrypt_string for null. A separator
     * is appended after every element, including the last. A null or empty array returns a fixed
     * value instead of an empty builder.
     */
    private static String joinArgs(Object... args) {
        if (args == null || args.length == 0) {
            return decrypt_string.decrypt(new int[]{});
        }

        StringBuilder sb = new StringBuilder();

        for (Object object : args) {
            if (object != null) {
                sb.append(object.toString());
            } else {
                sb.append(decrypt_string.decrypt(new int[]{}));
            }
            sb.append(decrypt_string.decrypt(new int[]{}));
        }

        return sb.toString();
    }

    private static String buildTag(String tag) {
        // With no prefix set, the caller's tag is passed through unchanged.
        if (TextUtils.isEmpty(tagPrefix)) {
            return tag;
        }
        return joinArgs(new Object[]{});
    }
}
