// Stand-in for the UC crash SDK's JNIBridge.
package com.uc.crashsdk;

public class JNIBridge {
    public static void set(int value, String text) {
    }

    public static void set(int value, boolean flag) {
    }

    public static void cmd(int value) {
    }

    public static void set(int value, int value2) {
    }

    public static void nativeSet(int value, int value2, String text, Object object) {
    }

    public static boolean nativeChangeState(String text, String text2, boolean flag) {
        return false;
    }

    public static int nativeOpenFile(String text) {
        return 0;
    }

    public static boolean nativeLockFile(int value, boolean flag) {
        return false;
    }

    public static void nativeCloseFile(int value) {
    }

    public static void nativeSetForeground(boolean flag) {
    }

    public static void nativeLog(int value, String text, String text2) {
    }
    public static void nativeCmd(int value, Object object, Object object2, Object object3) {
    }
}
