/*
 * Copies streams and builds zip archives, either from an in-memory map of named byte arrays or
 * from the files directly inside one directory. Both archive writers reuse a single 4096-byte
 * buffer per call, and any exception is printed and swallowed, which can leave a partly written
 * archive on disk.
 */
package com.bytedance.sdk.openadsdk.zip;

import com.common.decrypt_string;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils
{
  private static long copyStream(InputStream paramInputStream, OutputStream paramOutputStream)
  {
    byte[] arrayOfByte = new byte[4096];
    long l = 0L;
    try
    {
      for (;;)
      {
        int i = paramInputStream.read(arrayOfByte);
        if (-1 == i) {
          // Returns the total copied; any exception returns 0, so a failure looks like an empty
          // stream even if bytes were already written.
          return l;
        }
        paramOutputStream.write(arrayOfByte, 0, i);
        l += i;
      }
    }
    catch (Exception localException)
    {
      return 0L;
    }
  }
  
  public static int copyStreamLimited(InputStream paramInputStream, OutputStream paramOutputStream)
  {
    long l = copyStream(paramInputStream, paramOutputStream);
    // Totals above Integer.MAX_VALUE become -1, e.g. 3000000000 bytes gives -1 rather than a
    // negative int from the cast.
    if (l > 2147483647L) {
      return -1;
    }
    return (int)l;
  }
  
  public static boolean zipMap(HashMap<String, HashMap<String, byte[]>> paramHashMap, String paramString)
  {
    try
    {
      Iterator<String> localIterator1 = paramHashMap.keySet().iterator();
      ZipOutputStream localZipOutputStream = new ZipOutputStream(new FileOutputStream(paramString));
      byte[] arrayOfByte = new byte[4096];
      while (localIterator1.hasNext())
      {
        // Outer keys only group the inner maps; the archive is flat, with each inner key used as
        // the entry name and null maps or byte arrays skipped.
        HashMap<String, byte[]> localHashMap = paramHashMap.get(localIterator1.next());
        if (localHashMap != null)
        {
          Iterator<String> localIterator2 = localHashMap.keySet().iterator();
          while (localIterator2.hasNext())
          {
            String str = localIterator2.next();
            byte[] entryBytes = localHashMap.get(str);
            if (entryBytes != null)
            {
              ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(entryBytes);
              // putNextEntry closes the previous entry; a name repeated across inner maps makes
              // ZipOutputStream throw a ZipException, so the method returns false.
              localZipOutputStream.putNextEntry(new ZipEntry(str));
              for (;;)
              {
                int i = localByteArrayInputStream.read(arrayOfByte);
                if (i == -1) {
                  break;
                }
                localZipOutputStream.write(arrayOfByte, 0, i);
              }
              localByteArrayInputStream.close();
            }
          }
        }
      }
      localZipOutputStream.close();
      return true;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return false;
  }
  
  public static void zipDirectory(String paramString1, String paramString2)
  {
    try
    {
      File localFile1 = new File(paramString1);
      // A source that is not a directory returns before the output file is created.
      if (!localFile1.isDirectory()) {
        return;
      }
      String[] arrayOfString = localFile1.list();
      byte[] arrayOfByte = new byte[4096];
      ZipOutputStream localZipOutputStream = new ZipOutputStream(new FileOutputStream(paramString2));
      int j = arrayOfString.length;
      int i = 0;
      for (;;)
      {
        if (i >= j) {
          break;
        }
        File localFile2 = new File(localFile1, arrayOfString[i]);
        // Subdirectories are skipped, not recursed into, so only top-level files are archived.
        if (!localFile2.isDirectory())
        {
          String path = localFile2.getPath();
          String str = decrypt_string.decrypt(new int[] { 21409, 142 });
          // the entry name is the part of the path after the last separator
          int k = path.lastIndexOf(str);
          String entryName = path;
          // With no separator found the whole path becomes the entry name.
          if (k != -1)
          {
            if (k != path.length()) {
              entryName = path.substring(k + 1);
            }
          }
          FileInputStream localFileInputStream = new FileInputStream(localFile2);
          localZipOutputStream.putNextEntry(new ZipEntry(entryName));
          for (;;)
          {
            // k is reused here as the read count.
            k = localFileInputStream.read(arrayOfByte);
            if (k == -1) {
              break;
            }
            localZipOutputStream.write(arrayOfByte, 0, k);
          }
          localFileInputStream.close();
        }
        i += 1;
      }
      localZipOutputStream.close();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
