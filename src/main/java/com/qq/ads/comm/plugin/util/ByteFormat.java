/*
 * Formats a byte count as a short size string, in megabytes above one mebibyte and kilobytes
 * otherwise, using a decrypted format pattern in an English locale.
 */
package com.qq.ads.comm.plugin.util;

import com.common.decrypt_string;

import java.util.Locale;

public class ByteFormat {

   public static String formatMb(long bytes) {
      Locale locale = Locale.ENGLISH;
      Object[] args = {bytes / 1.048576E06F};
      return String.format(locale, decrypt_string.decrypt(new int[]{54021, 32, 43, 55, 99, 37, 72}), args);
   }

   public static String formatSize(long bytes) {
      // Exactly 1048576 bytes is not above the limit, so it goes to formatKb and gives 1024
      // kilobytes.
      if (bytes > 1048576L) {
         return formatMb(bytes);
      }
      return formatKb(bytes);
   }

   public static String formatKb(long bytes) {
      Locale locale = Locale.ENGLISH;
      Object[] args = {bytes / 1024.0F};
      return String.format(locale, decrypt_string.decrypt(new int[]{18531, 70, 77, 81, 5, 67, 40}), args);
   }
}
