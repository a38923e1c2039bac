/*
 * Static helpers that send a message, and an optional throwable, to the Android log under a fixed
 * tag. The info and debug methods discard their input, and DEBUG_ENABLE is a compile-time false
 * constant.
 */
package com.qq.e.comm.util;

import android.util.Log;

import com.common.decrypt_string;

public class GDTLogger {

    public static final boolean DEBUG_ENABLE = false;

    public static void e(String s) {
        Log.e(decrypt_string.decrypt(new int[]{63246,105,106,122,81,111,106,81,99,97,108}), s);
    }

    public static void w(String s) {
        Log.e(decrypt_string.decrypt(new int[]{41243,124,127,111,68,122,127,68,118,116,121}), s);
    }

    /**
     * A null throwable takes the message-only overload; otherwise the stack trace is logged along
     * with the message.
     */
    public static void e(String s, Throwable throwable) {
        if (throwable == null) {
            Log.e(decrypt_string.decrypt(new int[]{37058,165,166,182,157,163,166,157,175,173,160}), s);
        } else {
            Log.e(decrypt_string.decrypt(new int[]{37058,165,166,182,157,163,166,157,175,173,160}), s, throwable);
        }
    }

    public static void w(String s, Throwable throwable) {
        if (throwable == null) {
            Log.w(decrypt_string.decrypt(new int[]{15744,231,228,244,223,225,228,223,237,239,226}), s);
        } else {
            Log.w(decrypt_string.decrypt(new int[]{15744,231,228,244,223,225,228,223,237,239,226}), s, throwable);
        }
    }

    public static void i(String s) {
    }

    public static void d(String msg) {
    }
}
