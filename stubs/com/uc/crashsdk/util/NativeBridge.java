// Stand-in for the UC crash SDK's native-side stats and state bridge.
package com.uc.crashsdk.util;

public class NativeBridge {
    public static void updateRegion() {
    }

    public static void onLongBackground() {
    }

    public static boolean checkNativeTask(int taskId, Object[] args) {
        return false;
    }

    public static void dispatchNativeTask(int taskId, Object[] args) {
    }

    public static void addStat(String section, int key, int count) {
    }

    public static boolean shouldSkip(boolean sync, String what) {
        return false;
    }

    public static boolean isReady() {
        return false;
    }

    public static void prepare(boolean sync) {
    }

    public static void finish(boolean sync) {
    }

    public static byte[] getNativeKeyBytes() {
        return new byte[4];
    }

    public static void reportState(String state) {
    }

    public static void updateNativeValue(String value) {
    }
}
