/*
 * Static error-logging helpers that write to Android's error log under one fixed tag. Each message
 * is the caller's tag and text wrapped with fixed separators and a constant suffix by
 * buildMessage. Two overloads pass a throwable, so Log.e also prints its stack trace.
 */
package com.kwad.library.solder.lib;

import android.util.Log;

import com.common.decrypt_string;

public final class PluginLogger {

   public static void error(String tag, String msg) {
      String message = buildMessage(tag, msg);
      Log.e(decrypt_string.decrypt(new int[]{51428, 183, 139, 128, 136, 129, 150}), message);
   }

   private static String buildMessage(String tag, String msg) {
      return new StringBuilder(decrypt_string.decrypt(new int[]{17221, 30}))
              .append(tag).append(decrypt_string.decrypt(new int[]{40560, 45, 74, 80}))
              .append(msg).append(decrypt_string.decrypt(new int[]{37915, 59}))
              .append(getSuffix())
              .toString();
   }

   public static void error(String tag, Throwable tr) {
      // Uses a fixed message body, so only the caller's tag and the throwable's stack trace tell
      // entries apart.
      String message = buildMessage(tag, decrypt_string.decrypt(new int[]{57185}));
      Log.e(decrypt_string.decrypt(new int[]{60153, 170, 150, 157, 149, 156, 139}), message, tr);
   }

   public static void error(String tag, String msg, Throwable tr) {
      String message = buildMessage(tag, msg);
      Log.e(decrypt_string.decrypt(new int[]{30960, 163, 159, 148, 156, 149, 130}), message, tr);
   }

   private static String getSuffix() {
      return decrypt_string.decrypt(new int[]{40504});
   }
}
