/*
 * Starts and stops DownloadService with explicit intents and keeps the inherited started flag in
 * step. When flag 262144 is enabled the flag is set in onServiceReady, otherwise in
 * onStartCommand, which then calls flushTasks in either case.
 */
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.AbstractDownloadService;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.DownloadService;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.utils.DownloadFlags;

public class DownloadServiceProxy extends AbstractDownloadService {
   private static final String LOG_TAG;

   static {
      LOG_TAG = "lb";
   }

   @Override
   public void startService(Context context, ServiceConnection connection) {
      // Any Throwable from startService is printed, so a failed start leaves started unchanged.
      try {
         context.startService(new Intent(context, DownloadService.class));
      } catch (Throwable e) {
         e.printStackTrace();
      }

   }

   @Override
   public void stopService(Context context, ServiceConnection connection) {
      context.stopService(new Intent(context, DownloadService.class));
      // stopService is not wrapped, so an exception from it propagates and leaves started as it
      // was.
      this.started = false;
   }

   @Override
   public void onStartCommand(Intent intent, int flags, int startId) {
      if (FileLogger.isDebugEnabled()) {
         FileLogger.debug(LOG_TAG, decrypt_string.decrypt(new int[]{24961, 238, 239, 210, 245, 224, 243, 245, 194, 238, 236, 236, 224, 239, 229}));
      }

      // With 262144 enabled, started waits for onServiceReady, though flushTasks still runs here.
      if (!DownloadFlags.isEnabled(262144)) {
         this.started = true;
      }

      this.flushTasks();
   }

   @Override
   public void onServiceReady() {
      if (DownloadFlags.isEnabled(262144)) {
         this.started = true;
         // startScheduled is cleared together with setting started, only under the same flag.
         this.startScheduled = false;
         if (FileLogger.isDebugEnabled()) {
            FileLogger.debug(LOG_TAG, decrypt_string.decrypt(new int[]{14063, 128, 129, 188, 155, 142, 157, 155, 172, 128, 130, 130, 142, 129, 139, 160, 129, 162, 142, 134, 129, 187, 135, 157, 138, 142, 139}));
         }
      }

   }
}
