/*
 * Reads, writes and deletes files on local storage. readFileBytes opens a file and hands it to
 * readStreamBytes, which copies it into memory through copyStreamWithBuffer and closes the stream.
 * writeStreamToFile copies a stream into a named file inside a directory it creates, then deletes
 * the result if a megabyte cap was exceeded. Failures are printed or logged and turned into null,
 * empty arrays or false rather than thrown, though deleteRecursive declares Exception.
 */
package com.bytedance.sdk.openadsdk.zip;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils
{
  private static final byte[] GIF87A_HEADER = { 71, 73, 70, 56, 55, 97 };
  private static final byte[] GIF89A_HEADER = { 71, 73, 70, 56, 57, 97 };
  private static final byte[] JPEG_HEADER = { -1, -40, -1 };
  private static final byte[] PNG_HEADER = { -119, 80, 78, 71, 13, 10, 26, 10 };
  
  public static void deleteRecursive(String paramString)
    throws Exception
  {
    File localFile = new File(paramString);
    // Only a directory is removed; a path naming a plain file or nothing is left untouched.
    if ((localFile.exists()) && (localFile.isDirectory()))
    {
      File[] arrayOfFile = localFile.listFiles();
      int j = arrayOfFile.length;
      for (int i = 0; i < j; i++)
      {
        // Children go first because File.delete fails on a non-empty directory; delete results are
        // not checked, so leftovers go unreported.
        if (arrayOfFile[i].isDirectory()) {
          deleteRecursive(arrayOfFile[i].getAbsolutePath());
        } else {
          arrayOfFile[i].delete();
        }
      }
      localFile.delete();
    }
  }
  
  public static byte[] readFileBytes(String paramString)
  {
    File localFile = new File(paramString);
    // Null means the file is missing or could not be opened; read errors after opening give an
    // empty array from readStreamBytes instead.
    if (!localFile.exists()) {
      return null;
    }
    try
    {
      return readStreamBytes(new FileInputStream(localFile));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return null;
  }
  
  public static boolean writeStreamToFile(InputStream paramInputStream, String paramString1, String paramString2, long paramLong)
  {
    if (paramInputStream == null) {
      return false;
    }
    long l1 = 0L;
    // size limit in megabytes; Integer.MIN_VALUE means a 1 TB cap
    long l2 = 1099511627776L;
    // Example: paramLong 5 gives 5 * 1048576 = 5242880 bytes, so a 6000000-byte stream is written
    // in full and then deleted.
    if (paramLong != -2147483648L) {
      l2 = 1048576L * paramLong;
    }
    FileOutputStream localFileOutputStream = null;
    File localFile2 = null;
    try
    {
      File localFile1 = new File(paramString1);
      // An existing directory is reused; if the path exists as a plain file, opening the output
      // stream throws and the method returns false.
      if ((!localFile1.exists()) && (!localFile1.mkdirs())) {
        return false;
      }
      localFile2 = new File(localFile1, paramString2);
      localFileOutputStream = new FileOutputStream(localFile2);
      byte[] arrayOfByte = new byte[1024];
      for (;;)
      {
        int i = paramInputStream.read(arrayOfByte);
        if (i == -1) {
          break;
        }
        localFileOutputStream.write(arrayOfByte, 0, i);
        l1 += i;
      }
      localFileOutputStream.flush();
      localFileOutputStream.close();
      paramInputStream.close();
      return true;
    }
    catch (Exception localException)
    {
      LogUtils.log(decrypt_string.decrypt(new int[] { 29364, 242, 221, 216, 209, 225, 192, 221, 216, 199 }), decrypt_string.decrypt(new int[] { 1500, 175, 189, 170, 185, 252, 181, 178, 172, 169, 168, 175, 168, 174, 185, 189, 177, 252, 185, 174, 174, 179, 174, 230, 252 }) + localException);
      return false;
    }
    finally
    {
      if (localFileOutputStream != null) {
        try
        {
          localFileOutputStream.close();
        }
        catch (Exception localException1)
        {
          localException1.printStackTrace();
        }
      }
      try
      {
        // The input stream is closed on every path past the null check, including the early return
        // when mkdirs fails.
        paramInputStream.close();
        // a file larger than the limit is removed after writing
        if ((paramLong != -2147483648L) && (l1 > l2) && (localFile2 != null))
        {
          localFile2.delete();
          // A return inside finally overrides the try's true, so an oversize file yields false;
          // the cap is checked only after the whole stream is copied.
          return false;
        }
      }
      catch (Exception localException2)
      {
        localException2.printStackTrace();
      }
    }
  }
  
  public static byte[] readStreamBytes(InputStream paramInputStream)
  {
    // A null stream gives an empty array, so callers cannot tell it from an empty input.
    if (paramInputStream == null) {
      return new byte[0];
    }
    BufferedInputStream localBufferedInputStream = new BufferedInputStream(paramInputStream);
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    try
    {
      copyStreamWithBuffer(localBufferedInputStream, localByteArrayOutputStream, 2048);
      return localByteArrayOutputStream.toByteArray();
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
    finally
    {
      try
      {
        localBufferedInputStream.close();
        localByteArrayOutputStream.close();
      }
      catch (Exception localException) {}
    }
    return new byte[0];
  }
  
  private static long copyStreamWithBuffer(InputStream paramInputStream, OutputStream paramOutputStream, int paramInt)
    throws IOException
  {
    byte[] arrayOfByte = new byte[paramInt];
    long l = 0L;
    // paramInt is reused: after sizing the buffer it holds each read count, and the loop ends when
    // read returns -1; the return is the total bytes copied.
    paramInt = paramInputStream.read(arrayOfByte);
    while (paramInt >= 0)
    {
      paramOutputStream.write(arrayOfByte, 0, paramInt);
      l += paramInt;
      paramInt = paramInputStream.read(arrayOfByte);
    }
    return l;
  }
}
