/*
 * Static gzip, Base64 and zip helpers share no state. encodeBase64 feeds gzipCompress, and
 * unzipFile calls deleteRecursively to clear the destination when extraction fails. The gzip
 * helpers report failure by returning null, and unzipFile by returning false.
 */
package com.qq.ads.comm.plugin.util;

import android.util.Base64;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.charset.Constants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import yaq.gdtadv;

public class StringEncoder {

  /**
   * Passes the file to gdtadv.getJresult with arguments 382 and 1 and returns its long result as
   * is; any Throwable propagates to the caller.
   */
  public static long getFileValue(File value) throws Throwable {
    return gdtadv.getJresult(382, 1, new Object[]{value});
  }

  // 先gzip压缩，再做Base64编码
  public static String encodeBase64(String value) {
    if (value == null)
      return null;
    // NO_WRAP keeps the output free of line breaks. An empty string yields an empty string,
    // because gzipCompress hands back an empty array unchanged.
    return Base64.encodeToString(gzipCompress(value.getBytes(Constants.CHARSET)), Base64.NO_WRAP);
  }

  /**
   * Returns true only after every entry is written; on any exception it deletes the whole
   * destination directory, including anything already there, and returns false.
   */
  public static boolean unzipFile(String filePath, String destFilePath) {
    ZipInputStream zipInputStream = null;
    File destFile = null;
    try {
      zipInputStream = new ZipInputStream(new FileInputStream(filePath));
      String filterSubStr = decrypt_string.decrypt(new int[]{4875, 37, 37, 36});
      destFile = new File(destFilePath);
      if (!destFile.exists()) {
        destFile.mkdirs();
      }
      ZipEntry zipEntry = null;
      while ((zipEntry = zipInputStream.getNextEntry()) != null) {
        String entryName = zipEntry.getName();
        // 条目名包含过滤串时中止解压
        if (entryName.contains(filterSubStr)) {
          // This throw lands in the catch below, so a matching entry stops extraction and triggers
          // the cleanup.
          throw new Exception(decrypt_string.decrypt(new int[]{51005, 72, 83, 78, 92, 91, 88, 29, 71, 84, 77, 91, 84, 81, 88, 28}));
        }

        if (zipEntry.isDirectory()) {
          // Zip directory names end with a slash, so the last character is dropped; for example
          // "res/img/" becomes "res/img".
          entryName = entryName.substring(0, entryName.length() - 1);
          String tempPath = destFilePath + File.separator + entryName;
          (new File(tempPath)).mkdirs();
        } else {
          String filePath1 = destFilePath + File.separator + entryName;
          File file = new File(filePath1);
          // Parent folders are created here, so a file need not follow its directory entry.
          file.getParentFile().mkdirs();
          file.createNewFile();
          FileOutputStream fileOutputStream = new FileOutputStream(file);
          int readNum = 0;
          byte[] buffer = new byte[1024];
          // read returns bytes of the current entry only and -1 at its end, so each file gets just
          // its own data.
          while ((readNum = zipInputStream.read(buffer)) != -1) {
            fileOutputStream.write(buffer, 0, readNum);
            fileOutputStream.flush();
          }
          fileOutputStream.close();
        }
      }
      return true;
    } catch (Exception e) {
      e.printStackTrace();
      if (destFile != null) {
        if (destFile.exists()) {
          deleteRecursively(destFile);
        }
      }
    } finally {
      // Runs on both the success and failure paths; a close error is only printed and does not
      // change the returned value.
      if (zipInputStream != null) {
        try {
          zipInputStream.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    return false;
  }

  /**
   * Null or empty input comes back unchanged with no gzip header; otherwise the result is a full
   * gzip stream, or null if writing fails.
   */
  public static byte[] gzipCompress(byte[] encryString) {
    if (encryString == null || encryString.length == 0) {
      return encryString;
    }
    byte[] output = null;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    GZIPOutputStream gzip = null;
    try {
      gzip = new GZIPOutputStream(out);
      gzip.write(encryString);
      // finish() writes the remaining deflate data and the trailer, so it must come before
      // toByteArray.
      gzip.finish();
      output = out.toByteArray();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        if (gzip != null) {
          gzip.close();
        }
        out.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return output;
  }

  /**
   * Children are removed first because File.delete fails on a non-empty directory; delete results
   * are ignored.
   */
  private static void deleteRecursively(File file) {
    if (file.isDirectory()) {
      File[] files = file.listFiles();
      if (files != null) {
        for (File f : files) {
          deleteRecursively(f);
        }
      }
    }
    file.delete();
  }

  /**
   * Null or empty input is returned unchanged, and data that is not gzip or is truncated gives
   * null after the stack trace is printed.
   */
  public static byte[] gzipDecompress(byte[] compressedBytes) {
    if (compressedBytes == null || compressedBytes.length == 0) {
      return compressedBytes;
    }
    ByteArrayInputStream in = new ByteArrayInputStream(compressedBytes);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    GZIPInputStream ungzip = null;
    byte[] bytes = null;
    byte[] buffer = new byte[1024];
    int n = 0;
    try {
      ungzip = new GZIPInputStream(in);
      while ((n = ungzip.read(buffer)) != -1) {
        out.write(buffer, 0, n);
      }
      out.flush();
      bytes = out.toByteArray();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        if (ungzip != null){
          ungzip.close();
        }
        in.close();
        out.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return bytes;
  }
}
