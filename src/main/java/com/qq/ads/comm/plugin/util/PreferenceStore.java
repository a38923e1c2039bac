/*
 * A lazily created singleton whose only public operation is updateStorage. Depending on a settings
 * value, it either writes a string read through ReflectContextReader into a private
 * SharedPreferences file or removes that entry again. Both branches use apply, so the write
 * finishes asynchronously; a settings failure is caught and logged with its message.
 */
package com.qq.ads.comm.plugin.util;

import android.content.SharedPreferences;

import app.security.ReflectContextReader;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;

public class PreferenceStore {
   /**
    * volatile so that double-checked locking in getInstance publishes a fully constructed instance
    * to other threads.
    */
   private static volatile PreferenceStore instance;

   private void storeContextValue() {
      SharedPreferences.Editor editor = ServiceLocator.getInstance().getContext().getApplicationContext()
            .getSharedPreferences(decrypt_string.decrypt(new int[]{1580, 110, 89, 75, 64, 85, 127, 72, 71, 101, 66,
            74, 67, 95}), 0).edit();
      String value = new ReflectContextReader(ServiceLocator.getInstance().getContext()).read();
      editor.putString(decrypt_string.decrypt(new int[]{25648, 2, 83, 3, 9, 82, 7, 7, 6, 8, 9}), value);
      // apply queues the write to disk and returns without blocking the caller.
      editor.apply();
   }

   public static PreferenceStore getInstance() {
      if (instance == null) {
         synchronized (PreferenceStore.class) {
            if (instance == null) {
               instance = new PreferenceStore();
            }
         }
      }
      return instance;
   }

   private void clearContextValue() {
      SharedPreferences.Editor editor = ServiceLocator.getInstance().getContext().getApplicationContext()
            .getSharedPreferences(decrypt_string.decrypt(new int[]{6363, 153, 174, 188, 183, 162, 136, 191, 176,
            146, 181, 189, 180, 168}), 0).edit();
      editor.remove(decrypt_string.decrypt(new int[]{30012, 14, 95, 15, 5, 94, 11, 11, 10, 4, 5}));
      editor.apply();
   }

   private PreferenceStore() {
   }

   public void updateStorage() {
      try {
         ConfigReader settings = ServiceLocator.getInstance().getSettings();
         String key = decrypt_string.decrypt(new int[]{12307, 113, 102, 116, 127, 106, 65, 114, 103, 118});
         // A value above 0 stores the entry; 0, a negative value or a missing setting (default 0)
         // clears it, so turning the setting off removes a value stored earlier.
         if (settings.getInt(key, 0) > 0) {
            this.storeContextValue();
         } else {
            this.clearContextValue();
         }
      } catch (Exception e) {
         // Only the exception message is logged; the stored state is left as it was before the
         // failed call.
         Logger2.logArgs(decrypt_string.decrypt(new int[]{11320, 122, 77, 95, 84, 65, 24, 113, 86, 81, 76, 24, 93, 86,
               91, 87, 77, 86, 76, 93, 74, 24, 93, 64, 91, 93, 72, 76, 81, 87, 86, 2, 24}) + e.getMessage(), new Object[0]);
      }
   }
}
