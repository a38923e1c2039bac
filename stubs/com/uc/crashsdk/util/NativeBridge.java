// Stand-in for the UC crash SDK's NativeBridge.
package com.uc.crashsdk.util;

public class NativeBridge {
    public static void updateRegion() {
    }

    public static void onLongBackground() {
    }

    public static boolean checkNativeTask(int value, Object[] objects) {
        return false;
    }

    public static void dispatchNativeTask(int value, Object[] objects) {
    }

    public static void addStat(String text, int value, int value2) {
    }

    public static boolean shouldSkip(boolean flag, String text) {
        return false;
    }

    public static boolean isReady() {
        return false;
    }

    public static void prepare(boolean flag) {
    }

    public static void finish(boolean flag) {
    }

    public static String getNativeKeyBytes() {
        return null;
    }

    public static void reportState(String text) {
    }

    public static void updateNativeValue(String text) {
    }
}
