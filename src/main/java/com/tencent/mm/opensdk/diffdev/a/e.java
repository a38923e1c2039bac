/*
 * Fetches the body of a URL with one HTTP GET and returns it as a byte array, or null on any
 * failure. The method checks the argument, opens the connection with fixed timeouts, and rejects
 * status codes of 300 and above. It then copies the response stream into memory in fixed-size
 * chunks. A finally block releases the connection and streams whatever the outcome, so callers
 * only ever see data or null, never an exception.
 */
package com.tencent.mm.opensdk.diffdev.a;

import com.common.decrypt_string;
import com.tencent.mm.opensdk.utils.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class e
{
  public static byte[] a(String url)
  {
    String errorPrefix = decrypt_string.decrypt(new int[] { 62040, 48, 44, 44, 40, 31, 61, 44, 120, 61, 32, 98 });
    String tag = decrypt_string.decrypt(new int[] { 54667, 198, 226, 232, 249, 228, 198, 248, 236, 165, 216, 207, 192, 165, 197, 238, 255, 222, 255, 226, 231 });
    if ((url == null) || (url.length() == 0))
    {
      Log.e(tag, decrypt_string.decrypt(new int[] { 7441, 121, 101, 101, 97, 86, 116, 101, 61, 49, 100, 99, 125, 49, 120, 98, 49, 127, 100, 125, 125 }));
      return null;
    }
    HttpURLConnection connection = null;
    InputStream inputStream = null;
    ByteArrayOutputStream outputStream = null;
    try
    {
      // The cast fails for a URL whose connection is not HTTP; that ClassCastException is caught
      // by the general handler below, and the method returns null.
      connection = (HttpURLConnection)new URL(url).openConnection();
      if (connection == null)
      {
        Log.e(tag, decrypt_string.decrypt(new int[] { 60385, 142, 145, 132, 143, 193, 130, 142, 143, 143, 132, 130, 149, 136, 142, 143, 193, 135, 128, 136, 141, 132, 133, 207 }));
        return null;
      }
      connection.setRequestMethod("GET");
      // Each wait is capped at 60 seconds, and the read limit applies to each individual read
      // rather than to the whole body.
      connection.setConnectTimeout(60000);
      connection.setReadTimeout(60000);
      // Any status of 300 or above counts as failure, so 200 passes while 404 or 500 returns null.
      if (connection.getResponseCode() >= 300)
      {
        Log.e(tag, decrypt_string.decrypt(new int[] { 6322, 218, 198, 198, 194, 231, 224, 254, 241, 221, 220, 220, 215, 209, 198, 219, 221, 220, 245, 215, 198, 146, 129, 130, 130 }));
        return null;
      }
      inputStream = connection.getInputStream();
      outputStream = new ByteArrayOutputStream();
      byte[] buffer = new byte[1024];
      while (true)
      {
        // read returns up to 1024 bytes, or -1 at end of stream, and only the count actually read
        // is copied; a 2500-byte body might arrive as 1024, 1024 and 452.
        int read = inputStream.read(buffer);
        if (read == -1) {
          break;
        }
        outputStream.write(buffer, 0, read);
      }
      byte[] data = outputStream.toByteArray();
      Log.d(tag, decrypt_string.decrypt(new int[] { 50195, 123, 103, 103, 99, 84, 118, 103, 51, 118, 125, 119 }));
      return data;
    }
    catch (MalformedURLException exception)
    {
      Log.e(tag, errorPrefix + exception.getMessage());
      return null;
    }
    catch (IOException exception)
    {
      Log.e(tag, errorPrefix + exception.getMessage());
      return null;
    }
    catch (Exception exception)
    {
      Log.e(tag, errorPrefix + exception.getMessage());
      return null;
    }
    finally
    {
      // Cleanup runs on every return path, including the early returns, and each release is
      // wrapped so a failure there cannot replace the method's result.
      if (connection != null) {
        try
        {
          connection.disconnect();
        }
        catch (Throwable ignored) {}
      }
      if (inputStream != null) {
        try
        {
          inputStream.close();
        }
        catch (Throwable ignored) {}
      }
      if (outputStream != null) {
        try
        {
          outputStream.close();
        }
        catch (Throwable ignored) {}
      }
    }
  }
}
