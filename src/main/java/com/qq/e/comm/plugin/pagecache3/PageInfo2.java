/*
 * Holds one page's JSON data and its position. setTimestamp writes a long into that JSON under a
 * fixed key, does nothing when no data is set, and discards JSON errors.
 */
package com.qq.e.comm.plugin.pagecache3;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class PageInfo2 {
   private JSONObject data;
   private int position;

   public int getPosition() {
      return this.position;
   }

   public void setPosition(int position) {
      this.position = position;
   }

   /**
    * Changes the stored JSONObject in place, so anyone holding the object returned by getData sees
    * the new value.
    */
   public void setTimestamp(long timestamp) {
      if (this.data != null) {
         String key = decrypt_string.decrypt(new int[]{47090, 147, 150, 160, 151, 134, 135, 128, 156, 166, 155, 159, 151});

         try {
            this.data.put(key, timestamp);
         } catch (JSONException e) {
         }
      }

   }

   public void setData(JSONObject data) {
      this.data = data;
   }

   public JSONObject getData() {
      return this.data;
   }
}
