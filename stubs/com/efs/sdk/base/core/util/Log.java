// Stand-in for the EFS APM SDK's Log.
package com.efs.sdk.base.core.util;

import java.net.SocketTimeoutException;

import java.net.UnknownHostException;

public class Log {
    public static void d(String text, String text2) {
    }

    public static void i(String text, String text2) {
    }

    public static void e(String text, String text2) {
    }

    public static void e(String text, String text2, Throwable throwable) {
    }

    public static void e(String text, String text2, UnknownHostException unknownHostException) {
    }

    public static void e(String text, String text2, SocketTimeoutException socketTimeoutException) {
    }

    public static void w(String text, String text2) {
    }

    public static void w(String text, String text2, Throwable throwable) {
    }

}
