/*
 * Writes error and info messages to logcat under a decoded tag; info messages need
 * DebugConfig.loggingEnabled and a non-empty message.
 */
package com.iab.omid.library.kidoznet.log;

import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;
import com.iab.omid.library.kidoznet.DebugConfig;

public final class Logger2
{
  public static void logError(String message, Exception e)
  {
    // A non-null exception is logged even when logging is disabled; without one, both the flag and
    // a non-empty message are required.
    if (((DebugConfig.loggingEnabled) && (!TextUtils.isEmpty(message))) || (e != null)) {
      Log.e(decrypt_string.decrypt(new int[] { 39793, 62, 60, 56, 53, 61, 56, 51 }), message, e);
    }
  }
  
  public static void logInfo(String message)
  {
    if ((DebugConfig.loggingEnabled) && (!TextUtils.isEmpty(message))) {
      Log.i(decrypt_string.decrypt(new int[] { 41864, 199, 197, 193, 204, 196, 193, 202 }), message);
    }
  }
}
