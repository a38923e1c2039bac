// Stand-in for the UC crash SDK's native library bridge (no native library here).
package com.uc.crashsdk;

public class JNIBridge {
    public static void set(int key, String value) {
    }

    public static void set(int key, boolean value) {
    }

    public static void set(int key, long value) {
    }

    public static long cmd(int command) {
        return 0L;
    }

    public static long nativeSet(int key, long value, String text, Object extra) {
        return 0L;
    }

    public static boolean nativeChangeState(String path, String state, boolean recreate) {
        return false;
    }

    public static int nativeOpenFile(String path) {
        return -1;
    }

    public static boolean nativeLockFile(int fd, boolean lock) {
        return false;
    }

    public static void nativeCloseFile(int fd) {
    }

    public static void nativeSetForeground(boolean foreground) {
    }

    public static void nativeLog(int priority, String tag, String msg) {
    }

    public static long nativeCmd(int command, Object arg1, Object arg2, Object arg3) {
        return 0L;
    }
}
