package com.iab.omid.library.kidoznet.log;

import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;
import com.iab.omid.library.kidoznet.DebugConfig;

public final class Logger2
{
  public static void logError(String paramString, Exception paramException)
  {
    // An exception is always logged, even with logging disabled; a message alone needs logging
    // enabled.
    if (((DebugConfig.loggingEnabled) && (!TextUtils.isEmpty(paramString))) || (paramException != null)) {
      Log.e(decrypt_string.decrypt(new int[] { 39793, 62, 60, 56, 53, 61, 56, 51 }), paramString, paramException);
    }
  }
  
  public static void logInfo(String paramString)
  {
    // Info lines only when logging is enabled and the message is non-empty.
    if ((DebugConfig.loggingEnabled) && (!TextUtils.isEmpty(paramString))) {
      Log.i(decrypt_string.decrypt(new int[] { 41864, 199, 197, 193, 204, 196, 193, 202 }), paramString);
    }
  }
}
