/*
 * Creates the threads for an executor: each runnable goes into a PriorityRunnable thread, which is
 * named with a fixed prefix plus its thread id, marked daemon and logged when VideoSettings
 * logging is on.
 */
package com.bykv.vk.openvk.component.video.cache;

import android.util.Log;

import com.common.decrypt_string;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
   @Override
   public Thread newThread(Runnable runnable) {
      Thread thread = new PriorityRunnable(this, runnable);
      thread.setName(decrypt_string.decrypt(new int[]{43911, 228, 244, 237, 216, 241, 238, 227, 226, 232, 216, 247, 245, 226, 235, 232, 230, 227, 216}) + thread.getId());
      // Daemon threads never keep the process alive on their own.
      thread.setDaemon(true);
      if (VideoSettings.logEnabled) {
         Log.i(decrypt_string.decrypt(new int[]{52072, 60, 41, 47, 55, 56, 58, 39, 48, 49, 55, 56, 26, 13, 4, 7, 9, 12, 13, 26}), decrypt_string.decrypt(new int[]{5215, 49, 58, 40, 127, 47, 45, 58, 51, 48, 62, 59, 127, 43, 55, 58, 62, 59, 101, 127}) + thread.getName());
      }

      return thread;
   }
}
