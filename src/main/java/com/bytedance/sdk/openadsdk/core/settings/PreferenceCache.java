/*
 * Stores string values and JSON arrays of id/content records in one of two SharedPreferences
 * files, picked by an isEncrypt flag. When ConfigStore reports acceleration, reads and writes go
 * through ContentStore under a store name tied to the flag instead. update and delete read the
 * whole array, change it and write it back. fetchItems and fetchAdItems return the snapshot stored
 * last time and rebuild it from a live cache on a background task. A caller therefore sees the
 * newest data only on a later call.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.cache.TemplateCacheUtil;
import com.bytedance.sdk.component.adexpress.template.model.TemplateIndex;
import com.bytedance.sdk.component.adexpress.template.model.TemplateInfo;
import com.bytedance.sdk.component.executor.TaskRunner;
import com.bytedance.sdk.component.executor.NamedTask;
import com.bytedance.sdk.component.ln.prefs2.ContentStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheEntry;
import com.bytedance.sdk.openadsdk.core.nativeexpress.cache.ExpressAdCache;
import com.common.decrypt_string;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class PreferenceCache {
  private static volatile PreferenceCache instance;
  /**
   * Each file is opened when the singleton is built, so AdSdkContext must already hold a Context
   * by the time of the first getInstance call.
   */
  private volatile SharedPreferences plainPrefs = AdSdkContext.getContext()
      .getSharedPreferences(decrypt_string.decrypt(new int[]{6731, 56, 59, 20, 47, 50, 37, 42, 38, 34, 40, 20, 63, 38, 59, 39, 20, 40, 36, 37, 45, 34, 44}), Context.MODE_PRIVATE);
  private volatile SharedPreferences encryptedPrefs = AdSdkContext.getContext()
      .getSharedPreferences(decrypt_string.decrypt(new int[]{17605, 182, 181, 154, 161, 188, 171, 164, 168, 172, 166, 154, 177, 168, 181, 169, 154, 166, 170, 171, 163, 172, 162, 154, 179, 246}), Context.MODE_PRIVATE);

  /**
   * Double-checked locking on the volatile instance field gives one shared object across threads.
   */
  public static PreferenceCache getInstance() {
    if (instance == null) {
      synchronized (PreferenceCache.class) {
        if (instance == null) {
          instance = new PreferenceCache();
        }
      }
    }
    return instance;
  }

  public String getString(String key, String defaultValue, boolean isEncrypt) {
    try {
      SharedPreferences tempStore;
      String flush_token;
      if (isEncrypt) {
        tempStore = encryptedPrefs;
        flush_token = decrypt_string.decrypt(new int[]{2334, 109, 110, 65, 122, 103, 112, 127, 115, 119, 125, 65, 106, 115, 110, 114, 65, 125, 113, 112, 120, 119, 121, 65, 104, 45});
      } else {
        tempStore = plainPrefs;
        flush_token = decrypt_string.decrypt(new int[]{1046, 101, 102, 73, 114, 111, 120, 119, 123, 127, 117, 73, 98, 123, 102, 122, 73, 117, 121, 120, 112, 127, 113});
      }
      // With acceleration on, SharedPreferences is skipped, so values written while it was off are
      // not read through this path.
      if (ConfigStore.getInstance().accelerate()) {
        return ContentStore.getString(flush_token, key, defaultValue);
      }
      return tempStore.getString(key, defaultValue);
    } catch (Throwable e) {
      // Any failure yields defaultValue, so callers cannot tell a missing key from a read error.
      return defaultValue;
    }

  }

  public void putString(String key, String value, boolean isEncrypt) {
    try {
      SharedPreferences tempStore;
      String flush_token;
      if (isEncrypt) {
        tempStore = encryptedPrefs;
        flush_token = decrypt_string.decrypt(new int[]{56890, 73, 74, 101, 94, 67, 84, 91, 87, 83, 89, 101, 78, 87, 74, 86, 101, 89, 85, 84, 92, 83, 93, 101, 76, 9});
      } else {
        tempStore = plainPrefs;
        flush_token = decrypt_string.decrypt(new int[]{46798, 189, 190, 145, 170, 183, 160, 175, 163, 167, 173, 145, 186, 163, 190, 162, 145, 173, 161, 160, 168, 167, 169});
      }
      if (ConfigStore.getInstance().accelerate()) {
        ContentStore.putString(flush_token, key, value);
      } else {
        SharedPreferences.Editor editor = tempStore.edit();
        editor.putString(key, value);
        // apply writes to disk asynchronously, so a read that follows right away sees the value in
        // memory.
        editor.apply();
      }
    } catch (Throwable th) {
      // Write failures are dropped without notice.
      return;
    }
  }

  public void addItem(String key, TemplateIndex item) {
    update(key, item, false);
  }
  
  public void removeItem(String key, String idKey) {
    delete(key, idKey, false);
  }

  /**
   * Appends an object holding the item's id and content to the array stored under key. An existing
   * entry with the same id is not replaced, so calling this twice adds two entries. A null item or
   * id, or an empty key, does nothing.
   */
  public void update(String key, TemplateIndex item, boolean isEncrypt) {
    if (item == null || item.getId() == null || TextUtils.isEmpty(key)) {
      return;
    }
    try {
      String fetched = getString(key, null, isEncrypt);
      JSONArray arrItems = fetched == null ? new JSONArray(): new JSONArray(fetched);
      JSONObject entry = new JSONObject();
      entry.put(decrypt_string.decrypt(new int[]{23849, 64, 77}), item.getId());

      entry.put(decrypt_string.decrypt(new int[]{17026, 239, 230, 183}), item.getContent());
      arrItems.put(entry);
      putString(key, arrItems.toString(), isEncrypt);
    } catch (Exception ignored) {
    }
  }

  /**
   * Removes only the first entry whose id field equals idKey, then writes the array back. It
   * returns with no change if the key is empty, nothing is stored, the array is empty or there is
   * no match.
   */
  public void delete(String key, String idKey, boolean isEncrypt) {
    if (TextUtils.isEmpty(idKey) || TextUtils.isEmpty(key)) {
      return;
    }

    try {
      String fetched = getString(key, null, isEncrypt);
      if (TextUtils.isEmpty(fetched)) {
        return;
      }
      JSONArray arrItems = new JSONArray(fetched);
      if (arrItems.length() <= 0) {
        return;
      }
      int idx = -1;
      for (int i = 0; i < arrItems.length(); i++) {
        JSONObject itm = arrItems.optJSONObject(i);
        if (itm == null) {
          continue;
        }
        // getString throws when an entry has no id field; the catch below then ends the whole
        // delete with no change.
        if (idKey.equals(itm.getString(decrypt_string.decrypt(new int[]{64818, 91, 86})))) {
          idx = i;
          break;
        }
      }

      if (idx != -1) {
        arrItems.remove(idx);
        putString(key, arrItems.toString(), isEncrypt);
      }
    } catch (Exception ignored) {
    }
  }

  /**
   * Returns the previously saved snapshot from the encrypted store and refreshes it in the
   * background. The first call therefore returns null, and a change to the cache shows up only on
   * a later call. If ConfigStore.shouldApply rejects accConf, it queries the live cache
   * synchronously instead.
   */
  public JSONArray fetchItems(final String key, int accConf) {
    if (!ConfigStore.getInstance().shouldApply(accConf)) {
      return queryItems(key);
    }
    try {
      // Read before the task is scheduled, so the value returned and the value the task compares
      // against are the same snapshot.
      final String val = getString(key, null, true);

      String taskName = decrypt_string.decrypt(new int[]{44709, 209, 200, 213, 201, 250, 208, 213, 193, 196, 209, 192, 209, 204, 200, 192});
      TaskRunner.execute(new NamedTask(taskName) {
        @Override
        public void run() {
          try {
            Set<CacheEntry> entries = ExpressAdCache.getInstance().getCachedAds(key);
            boolean flush = false;
            JSONArray contain = new JSONArray();
            if (entries != null && entries.size() > 0) {
              flush = true;
              for (CacheEntry e : entries) {
                if (e == null) {
                  continue;
                }
                JSONObject item = new JSONObject();
                String resKey = e.getKey();
                // Only keys that split into exactly two parts are kept, and the second part
                // becomes the id; a key with one or three parts is skipped.
                String[] keySegs = resKey.split(decrypt_string.decrypt(new int[]{57072, 175}));
                if (keySegs.length != 2) {
                  continue;
                }
                item.put(decrypt_string.decrypt(new int[]{36751, 230, 235}), keySegs[1]);
                item.put(decrypt_string.decrypt(new int[]{30748, 113, 120, 41}), e.getValue());
                contain.put(item);
              }
            }
            // Writes whenever the rebuilt text differs from the stored text. When nothing was
            // stored, val is null and the text never equals it, so even an empty "[]" gets
            // written.
            if (val == null && flush || !contain.toString().equals(val)) {
              putString(key, contain.toString(), true);
            }
          } catch (Exception e1) {
            //ignore
          }
        }
      });
      if (TextUtils.isEmpty(val)) {
        return null;
      }
      return new JSONArray(val);
    } catch (Exception e) {

    }
    return null;
  }

  /**
   * Works like fetchItems, except that it uses the plain store, rebuilds from TemplateCacheUtil
   * entries that already carry an id, and falls back to the settings' stored items.
   */
  public JSONArray fetchAdItems(final String key, int accConf) {
    if (!ConfigStore.getInstance().shouldApply(accConf)) {
      return AdSdkContext.getSettings().getStoredItems(key);
    }
    try {
      final String val = getString(key, null, false);

      String taskName = decrypt_string.decrypt(new int[]{7231, 75, 82, 79, 83, 96, 74, 79, 91, 94, 75, 90, 75, 86, 82, 90});
      TaskRunner.execute(new NamedTask(taskName) {
        @Override
        public void run() {
          try {
            Set<TemplateInfo> audits = TemplateCacheUtil.loadEntries(key, false);
            boolean change = false;
            JSONArray contain = new JSONArray();
            if (audits != null && audits.size() > 0) {
              change = true;
              for (TemplateInfo a : audits) {
                if (a == null) {
                  continue;
                }
                JSONObject item = new JSONObject();
                item.put(decrypt_string.decrypt(new int[]{23552, 105, 100}), a.getTemplateId());
                item.put(decrypt_string.decrypt(new int[]{50723, 78, 71, 22}), a.getTemplateContent());
                contain.put(item);
              }
            }
            if (val == null && change || !contain.toString().equals(val)) {
              putString(key, contain.toString(), false);
            }
          } catch (Exception e1) {
            //ignore
          }
        }
      });
      if (TextUtils.isEmpty(val)) {
        return null;
      }
      return new JSONArray(val);
    } catch (Exception e) {

    }
    return null;
  }

  /**
   * Reads the express-ad cache directly, with no stored snapshot. It returns null when the cache
   * is empty or on error, and it skips entries whose key does not split into exactly two parts.
   */
  public JSONArray queryItems(final String key) {
    try {
      Set<CacheEntry> entries = ExpressAdCache.getInstance().getCachedAds(key);
      if (entries == null || entries.size() == 0) {
        return null;
      }
      JSONArray arr = new JSONArray();
      for (CacheEntry entry : entries) {
        if (entry == null) {
          continue;
        }
        JSONObject item = new JSONObject();
        String actualKey = entry.getKey();
        String[] keyArr = actualKey.split(decrypt_string.decrypt(new int[]{29620, 235}));
        if (keyArr.length != 2) {
          continue;
        }
        item.put(decrypt_string.decrypt(new int[]{45266, 187, 182}), keyArr[1]);
        item.put(decrypt_string.decrypt(new int[]{42034, 95, 86, 7}), entry.getValue());
        arr.put(item);
      }
      return arr;
    } catch (Exception e) {
      LogUtils.logError(decrypt_string.decrypt(new int[]{28852, 246, 221, 208, 251, 196, 192, 224, 217, 196, 216, 249, 213, 218, 213, 211, 209, 198}), decrypt_string.decrypt(new int[]{8907, 172, 174, 191, 158, 172, 174, 165, 155, 170, 185, 174, 165, 191, 159, 187, 167, 130, 175, 184, 241, 235}), e);
      return null;
    }
  }
}
