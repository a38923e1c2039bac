/*
 * Keeps a per-position queue of JSON page items in a PageSource, fills it from a file in the
 * background, and reorders or trims it from an analytics server reply. The constructor starts
 * loadFromDisk, which reads the file, turns it into a batch with parseBatch, replaces the queue
 * contents, sets the ready flag and then runs any flushPending call that arrived before loading
 * finished. flushPending sends a snapshot of the items through EdgeAnalyticsManager with a
 * PageListUpdater. A successful reply reaches reconcileCache, which rebuilds the queue in server
 * order. The background tasks, pollNext and the final swap in reconcileCache lock on the PageCache
 * instance so queue changes do not interleave.
 */
package com.qq.e.comm.plugin.pagecache3;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config4.AdItem;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.edgeanalytics.AnalyticsRequest;
import com.qq.e.comm.plugin.edgeanalytics.EdgeAnalyticsConfig;
import com.qq.e.comm.plugin.edgeanalytics.EdgeAnalyticsManager;
import com.qq.e.comm.plugin.edgeanalytics.EdgeAnalyticsRequests;
import com.qq.e.comm.plugin.edgeanalytics.EventCallback;
import com.qq.e.comm.plugin.pagecache2.PageBatch;
import com.qq.e.comm.plugin.pagecache2.PageReporter;
import com.qq.e.comm.plugin.pref.LocalConfigStore;
import com.qq.e.comm.plugin.report.ReportContext;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ThreadPools;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageCache {
   public static final String TAG;
   /**
    * Becomes true only after the background load has replaced the queue contents; flushPending
    * refuses to send before then.
    */
   private AtomicBoolean ready = new AtomicBoolean(false);
   /**
    * Set by flushPending calls made before loading finished; the loader clears it with
    * compareAndSet, so a deferred flush runs at most once per load.
    */
   private AtomicBoolean refreshPending = new AtomicBoolean(false);
   private final String posId;
   private final AdItem2 adSetting;
   /**
    * Created in the constructor before the load starts, so every method below has a queue to work
    * on.
    */
   private PageSource queue;
   private final ReportInfo adContext;
   /**
    * Holds the callback of the most recent flush; each flush overwrites it.
    */
   private EventCallback edgeListener = null;

   /**
    * Static accessors let the anonymous Runnables and PageListUpdater reach private state.
    */
   public static String getPosId(PageCache cache) {
      return cache.posId;
   }

   /**
    * Called by PageListUpdater; requested is the snapshot the analytics request was built from.
    */
   public static void applyServerResult(PageCache cache, JSONArray results, List requested) {
      cache.reconcileCache(results, requested);
   }

   // Rebuilds the queue in the order of the server result, dropping items it did not return.
   private void reconcileCache(JSONArray results, List<JSONObject> requested) {
      // A missing result array leaves the queue unchanged.
      if (results == null) {
         return;
      }

      // Indices in the loop below pair current items with snapshot items, so if the queue size
      // changed since the request was sent, the reconcile is abandoned.
      List current = new ArrayList(this.queue.getBatch().getItems());
      if (current.size() != requested.size()) {
         Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{20602, 27, 30, 90, 22, 19, 9, 14, 90, 25, 18, 27, 20, 29, 31, 30}));
         return;
      }

      CopyOnWriteArrayList reordered = new CopyOnWriteArrayList();
      boolean orderChanged = false;
      int matched = 0;
      int resultCount = results.length();
      int currentCount = current.size();

      for(int i = 0; i < resultCount; ++i) {
         JSONObject result = results.optJSONObject(i);
         String resultKey = result.optString(decrypt_string.decrypt(new int[]{24044, 141, 133, 136}));
         String resultMatchKey = result.optString(decrypt_string.decrypt(new int[]{28522, 30, 3, 14}));

         // For each result, the queue is scanned in order, and item j's key is checked against the
         // j-th snapshot key on every pass; the first mismatch abandons the whole reconcile
         // without changes.
         for(int j = 0; j < currentCount; ++j) {
            JSONObject item = (JSONObject)current.get(j);
            String itemKey = item.optString(decrypt_string.decrypt(new int[]{58504, 235, 228}));
            String itemMatchKey = item.optString(decrypt_string.decrypt(new int[]{34737, 197, 195, 208, 210, 212, 216, 213}));
            JSONObject requestedItem = requested.get(j);
            String requestedKey = requestedItem.optString(decrypt_string.decrypt(new int[]{41674, 169, 166}));
            if (!TextUtils.equals(itemKey, requestedKey)) {
               Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{47786, 203, 206, 138, 195, 196, 138, 198, 195, 217, 222, 138, 201, 194, 203, 196, 205, 207, 206}));
               return;
            }

            // With a non-empty match key, only the first item whose match key is equal is taken
            // and the scan stops. Otherwise every item whose primary key is equal is taken and the
            // scan continues, so one result can add several items.
            if (!TextUtils.isEmpty(resultMatchKey)) {
               if (TextUtils.equals(resultMatchKey, itemMatchKey)) {
                  // Order counts as changed when an item is taken at a position other than the
                  // number taken so far. For example, results [B, A] against queue [A, B]: B
                  // matches at j=1 while matched is 0.
                  if (matched != j) {
                     orderChanged = true;
                  }

                  reordered.add(item);
                  ++matched;
                  break;
               }
            } else if (TextUtils.equals(resultKey, itemKey)) {
               if (matched != j) {
                  orderChanged = true;
               }

               reordered.add(item);
               ++matched;
            }
         }
      }

      int matchedCount = reordered.size();
      Logger2.logFormatted(TAG, decrypt_string.decrypt(new int[]{6186, 69, 88, 78, 79, 88, 105, 66, 75, 68, 77, 79, 78, 10, 15, 89, 6, 10, 89, 69, 88, 94, 79, 78, 121, 67, 80, 79, 10, 15, 78}), orderChanged, matchedCount);
      // The queue is replaced only if the order changed or items were dropped. For example, queue
      // [A, B, C] with results [A, C] takes C at j=2 while matched is 1, so it becomes [A, C] with
      // reason 2. Reason 1 means nothing matched and the queue becomes empty.
      if (orderChanged || matchedCount < current.size()) {
         int reason;
         if (matchedCount == 0) {
            reason = 1;
         } else {
            reason = 2;
         }

         EventReporter.report(1407022, this.adContext, reason);
         synchronized(this) {
            // The swap runs under the instance lock so it cannot interleave with requestNext,
            // notifyLoaded or pollNext. It passes true, as saveBatch does, whereas the disk load
            // passes false.
            this.queue.replace(new PageBatch(reordered), true);
         }
      }

   }

   public static PageSource getQueue(PageCache cache) {
      return cache.queue;
   }

   public static AtomicBoolean getReadyFlag(PageCache cache) {
      return cache.ready;
   }

   public static AtomicBoolean getRefreshFlag(PageCache cache) {
      return cache.refreshPending;
   }

   /**
    * The constructor returns before the file is read, so isReady stays false until the background
    * task finishes.
    */
   public PageCache(String posId, ReportInfo adContext, AdItem2 adSetting) {
      this.posId = posId;
      this.adSetting = adSetting;
      this.queue = new PageSourceImpl(posId, adSetting);
      this.adContext = adContext;
      this.loadFromDisk();
   }

   private void loadFromDisk() {
      Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{24693, 7, 16, 20, 17, 51, 7, 26, 24, 51, 28, 25, 16, 89, 85, 78598, 81011, 78450, 66327, 78405, 60, 58, 73418, 72318, 81781, 80318, 77499, 67417, 79685, 125838, 73574, 80685}));
      // The file read and parse run on the shared executor, under the instance lock, so page
      // requests queued meanwhile wait for the loaded contents.
      ThreadPools.executor.execute(new Runnable() {
         @Override
         public void run() {
            Logger2.logMessage(PageCache.TAG, decrypt_string.decrypt(new int[]{54571, 89, 78, 74, 79, 109, 89, 68, 70, 109, 66, 71, 78, 7, 11, 100569, 100140, 112201, 100123, 98, 100, 109460, 110368, 76327, 100907, 101600, 100662, 89854, 87708, 100093, 81962}));
            synchronized(PageCache.this) {
               Logger2.logMessage(PageCache.TAG, decrypt_string.decrypt(new int[]{13154, 16, 7, 3, 6, 36, 16, 13, 15, 36, 11, 14, 7, 78, 66, 93840, 86386, 90621, 110805, 90292, 108131}));
               // The file location is derived from posId alone.
               File file = FileUtil.getPluginHomeFile(PageCache.getPosId(PageCache.this));
               String content = FileUtil.readFileAsString(file);
               Logger2.logFormatted(PageCache.TAG, decrypt_string.decrypt(new int[]{20963, 145, 134, 130, 135, 165, 145, 140, 142, 165, 138, 143, 134, 207, 195, 121368, 66101, 77552, 68283, 78948, 73493, 198, 144, 77616, 79548, 110319, 65638, 68186, 73689, 217, 195, 198, 144}), file.getAbsolutePath(), content);
               PageBatch batch = PageCache.this.parseBatch(content);
               PageCache.getQueue(PageCache.this).replace(batch, false);
               Logger2.logMessage(PageCache.TAG, decrypt_string.decrypt(new int[]{29637, 183, 160, 164, 161, 131, 183, 170, 168, 131, 172, 169, 160, 233, 229, 77367, 70101, 74074, 123407, 71419, 124612}));
               // Ready is set only after the replace, so a flush triggered here or later sees the
               // loaded items. The deferred flush runs while the lock is still held.
               PageCache.getReadyFlag(PageCache.this).set(true);
               if (PageCache.getRefreshFlag(PageCache.this).compareAndSet(true, false)) {
                  PageCache.this.flushPending();
               }

            }
         }
      });
   }

   /**
    * Always returns a PageBatch; it is empty when the text is empty, is not valid JSON, or lacks a
    * non-empty item array. These cases report codes 1, 2 and 3 to PageReporter, and a successful
    * parse reports through PageReporter.b.
    */
   public PageBatch parseBatch(String json) {
      Object[] args = new Object[]{json};
      Logger2.logFormatted(TAG, decrypt_string.decrypt(new int[]{17094, 182, 167, 180, 181, 163, 180, 234, 230, 73158, 72461, 117541, 75094, 70467, 72063, 252, 227, 181}), args);
      PageReporter.a(this.adContext);
      CopyOnWriteArrayList items = new CopyOnWriteArrayList();
      if (TextUtils.isEmpty(json)) {
         Logger2.logWithoutThrowable(TAG, decrypt_string.decrypt(new int[]{61517, 61, 44, 63, 62, 40, 63, 97, 109, 46, 34, 35, 57, 40, 35, 57, 109, 36, 62, 109, 35, 56, 33, 33, 109, 34, 63, 109, 40, 32, 61, 57, 52}));
         PageReporter.a(this.adContext, 1);
         return new PageBatch(items);
      } else {
         JSONObject root = null;

         JSONObject parsed;
         try {
            parsed = new JSONObject(json);
            root = parsed;
         } catch (JSONException e) {
            PageReporter.a(this.adContext, 2);
            Logger2.logException(TAG, decrypt_string.decrypt(new int[]{63377, 225, 240, 227, 226, 244, 227, 189, 177, 242, 254, 255, 229, 244, 255, 229, 177, 248, 226, 177, 255, 254, 229, 177, 251, 226, 254, 255}), e);
         }

         if (root == null) {
            return new PageBatch(items);
         } else {
            // The nested object is stored as settings for this posId before items are read, so it
            // is stored even when the item array turns out to be missing.
            ServiceLocator.getInstance().getSettings().putConfig(this.posId, root.optJSONObject(decrypt_string.decrypt(new int[]{20650, 201, 222, 216, 198, 245, 201, 197, 196, 204, 195, 205})));
            JSONArray array = root.optJSONArray(decrypt_string.decrypt(new int[]{59927, 123, 126, 100, 99}));
            if (array != null) {
               int length = array.length();
               if (length > 0) {
                  Logger2.logFormatted(TAG, decrypt_string.decrypt(new int[]{64524, 124, 109, 126, 127, 105, 126, 32, 44, 105248, 104237, 96247, 110554, 110140, 44, 41, 127, 44, 105325, 104828, 106338}), length);

                  // Entries that are not JSON objects are skipped, so an array of 3 whose middle
                  // element is a string yields 2 items.
                  for(int i = 0; i < length; ++i) {
                     JSONObject entry = array.optJSONObject(i);
                     if (entry == null) {
                        Logger2.logFormatted(TAG, decrypt_string.decrypt(new int[]{19446, 134, 151, 132, 133, 147, 132, 218, 214, 78042, 214, 211, 133, 214, 76951, 77446, 75928, 67020, 78220}), i);
                     } else {
                        items.add(entry);
                     }
                  }

                  Logger2.logFormatted(TAG, decrypt_string.decrypt(new int[]{13391, 63, 46, 61, 60, 42, 61, 99, 111, 114092, 87007, 94147, 90010, 117571, 91454, 113563, 90769, 111, 106, 60, 111, 86830, 86335, 87841}), items.size());
                  PageReporter.b(this.adContext);
                  return new PageBatch(items);
               }
            }

            Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{45833, 121, 104, 123, 122, 108, 123, 37, 41, 99, 122, 102, 103, 72, 123, 123, 104, 112, 41, 96, 122, 41, 103, 124, 101, 101, 41, 102, 123, 41, 108, 100, 121, 125, 112}));
            PageReporter.a(this.adContext, 3);
            return new PageBatch(items);
         }
      }
   }

   /**
    * Synchronous counterpart of requestNext; it takes the instance lock and returns whatever the
    * queue yields.
    */
   public PageInfo2 pollNext(AdItem item) {
      synchronized(this) {
         return this.queue.next();
      }
   }

   /**
    * Reads the batch without the instance lock and returns an empty list when the queue holds no
    * batch.
    */
   public List<JSONObject> getItems() {
      PageBatch batch = this.queue.getBatch();
      return (List)(batch == null ? Collections.emptyList() : batch.getItems());
   }

   /**
    * Asynchronous: the item contributes only its hashCode, to log lines. The callback runs on the
    * executor thread while the instance lock is held, and a null callback means the page is taken
    * but nobody is told.
    */
   public void requestNext(AdItem item, PageCache.PageCallback callback) {
      final int itemHash = item.hashCode();
      Logger2.logFormatted(TAG, decrypt_string.decrypt(new int[]{22490, 150, 181, 185, 187, 182, 158, 187, 174, 187, 137, 181, 175, 168, 185, 191, 244, 189, 191, 174, 155, 190, 108758, 178, 187, 169, 178, 250, 231, 250, 255, 169, 246, 250, 66729, 68572, 67037, 79032, 67050, 250, 147, 149, 250, 76133, 77265, 119917, 66572, 75977, 68738}), itemHash);
      final PageCache.PageCallback listener = callback;
      ThreadPools.executor.execute(new Runnable() {
         @Override
         public void run() {
            Logger2.logFormatted(PageCache.TAG, decrypt_string.decrypt(new int[]{44838, 106, 73, 69, 71, 74, 98, 71, 82, 71, 117, 73, 83, 84, 69, 67, 8, 65, 67, 82, 103, 66, 10, 6, 78, 71, 85, 78, 6, 27, 6, 3, 85, 86058, 127700, 130337, 117828, 130326, 111, 105, 119193, 120109, 86058, 127803, 74995, 76945, 130288, 80423}), itemHash);
            synchronized(PageCache.this) {
               Logger2.logFormatted(PageCache.TAG, decrypt_string.decrypt(new int[]{29084, 208, 243, 255, 253, 240, 216, 253, 232, 253, 207, 243, 233, 238, 255, 249, 178, 251, 249, 232, 221, 248, 176, 188, 244, 253, 239, 244, 188, 161, 188, 185, 239, 176, 188, 70540, 74499, 127531, 74314, 124061}), itemHash);
               // The page is dereferenced without a check, so the queue's next() must return a
               // non-null PageInfo2 even when it has no data.
               PageInfo2 page = PageCache.getQueue(PageCache.this).next();
               JSONObject data = page.getData();
               if (data != null) {
                  Logger2.logFormatted(PageCache.TAG, decrypt_string.decrypt(new int[]{56586, 70, 101, 105, 107, 102, 78, 107, 126, 107, 89, 101, 127, 120, 105, 111, 36, 109, 111, 126, 75, 110, 38, 42, 98, 107, 121, 98, 42, 55, 42, 47, 121, 38, 42, 114458, 102293, 89789, 102108, 107033, 99922, 38, 42, 126, 120, 107, 105, 111, 67, 110, 42, 55, 42, 47, 121}), itemHash, data.optString(decrypt_string.decrypt(new int[]{63078, 18, 20, 7, 5, 3, 15, 2})));
                  // When a listener is given, exactly one of onNext or onEmpty is called, chosen
                  // by whether the page has data.
                  if (listener != null) {
                     listener.onNext(page);
                  }
               } else if (listener != null) {
                  Logger2.logFormatted(PageCache.TAG, decrypt_string.decrypt(new int[]{61753, 117, 86, 90, 88, 85, 125, 88, 77, 88, 106, 86, 76, 75, 90, 92, 23, 94, 92, 77, 120, 93, 21, 25, 81, 88, 74, 81, 25, 4, 25, 28, 74, 21, 25, 103955, 94862, 107247, 107273, 103497, 102999}), itemHash);
                  listener.onEmpty(page);
               }

               Logger2.logFormatted(PageCache.TAG, decrypt_string.decrypt(new int[]{21802, 102, 69, 73, 75, 70, 110, 75, 94, 75, 121, 69, 95, 88, 73, 79, 4, 77, 79, 94, 107, 78, 6, 10, 66, 75, 89, 66, 10, 23, 10, 15, 89, 6, 10, 79674, 67509, 115936, 77844, 114731}), itemHash);
            }
         }
      });
   }

   /**
    * Unlike the reconcile path, this replace runs without the instance lock.
    */
   public void saveBatch(PageBatch batch) {
      this.queue.replace(batch, true);
   }

   public void storeBatch(PageBatch batch, boolean flag) {
      this.queue.store(batch, flag);
   }

   /**
    * Runs asynchronously: it adds the page under its key, then reports the queue size after the
    * addition to the callback, all under the instance lock.
    */
   public void notifyLoaded(String key, JSONObject pageData, AdItem item, ReportContext context, PageCache.LoadCallback callback) {
      Logger2.logFormatted(TAG, decrypt_string.decrypt(new int[]{58171, 73, 94, 86, 84, 77, 94, 23, 27, 110664, 114493, 110908, 98393, 110859, 27, 114, 116, 27, 105860, 104752, 105152, 95583, 27, 79, 73, 90, 88, 94, 114, 95, 27, 6, 27, 30, 72, 27, 103871, 99915, 98389}), key);
      final String pageKey = key;
      final JSONObject pageJson = pageData;
      final PageCache.LoadCallback loadCallback = callback;
      final AdItem adItem = item;
      final ReportContext reportContext = context;
      ThreadPools.executor.execute(new Runnable() {
         @Override
         public void run() {
            Logger2.logFormatted(PageCache.TAG, decrypt_string.decrypt(new int[]{64508, 142, 153, 145, 147, 138, 153, 208, 220, 108046, 109051, 104606, 109004, 220, 181, 179, 220, 99651, 98807, 98823, 93592, 220, 136, 142, 157, 159, 153, 181, 152, 220, 193, 220, 217, 143, 220, 109004, 106124, 104594, 208, 220, 108513, 94249, 96331, 108586, 93949}), pageKey);
            synchronized(PageCache.this) {
               Logger2.logFormatted(PageCache.TAG, decrypt_string.decrypt(new int[]{24271, 189, 170, 162, 160, 185, 170, 227, 239, 75572, 116907, 239, 187, 189, 174, 172, 170, 134, 171, 239, 242, 239, 234, 188, 239, 75851, 80831, 81313, 227, 239, 122232, 68889, 117710, 81119, 68688}), pageKey);
               PageCache.getQueue(PageCache.this).addPage(pageKey, pageJson);
               if (loadCallback != null) {
                  loadCallback.onLoaded(adItem, reportContext, PageCache.getQueue(PageCache.this).size());
               }

               Logger2.logFormatted(PageCache.TAG, decrypt_string.decrypt(new int[]{43935, 237, 250, 242, 240, 233, 250, 179, 191, 119396, 81403, 191, 235, 237, 254, 252, 250, 214, 251, 191, 162, 191, 186, 236, 191, 122139, 118511, 116977, 126995, 117135, 179, 191, 117135, 129280, 80469, 118433, 81566}), pageKey);
            }
         }
      });
   }

   /**
    * Returns false for a null item or when no queue exists; otherwise it returns whatever the
    * queue's add reports.
    */
   public boolean addItem(JSONObject item) {
      return item != null && this.queue != null ? this.queue.add(item) : false;
   }

   public boolean setPagingEnabled(boolean enabled) {
      return this.queue == null ? false : this.queue.enablePaging(enabled);
   }

   /**
    * count() and size() are separate PageSource measures; getQueueSize below uses size().
    */
   public int getPageCount() {
      return this.queue.count();
   }

   /**
    * A stored counter for this app and position, defaulting to 0, chooses the path. Only the value
    * 1 queues and flushes the response at once and reports an event. Any other value, including
    * the default, leaves the response pending in the queue.
    */
   public void recordResponse(JSONObject response) {
      if (response != null) {
         if (this.queue == null) {
            return;
         }

         String appId = this.adSetting.getAppId();
         String posId = this.posId;
         if (LocalConfigStore.readCount(decrypt_string.decrypt(new int[]{15764, 253, 224, 230, 245, 224, 247, 248}), appId, posId, 0) == 1) {
            this.queue.addToQueue(response);
            this.queue.flush();
            EventReporter.report(1407024, this.adContext);
         } else {
            this.queue.addPending(response);
         }
      }

   }

   public boolean isReady() {
      return this.ready.get();
   }

   public int getQueueSize() {
      return this.queue.size();
   }

   // Sends the cached items to edge analytics; deferred until the cache has been loaded.
   public void flushPending() {
      // A call before the load completes only records the request; the loader runs it later.
      if (!this.isReady()) {
         this.refreshPending.set(true);
      } else {
         PageBatch batch = this.queue.getBatch();
         // Nothing is sent when there is no batch, the batch is empty, or no request URL can be
         // built.
         if (batch != null) {
            List items = batch.getItems();
            if (items.size() > 0) {
               String url = EdgeAnalyticsRequests.getRequestUrl(this.adSetting, this.posId);
               if (!EdgeAnalyticsRequests.isBlankResult(url)) {
                  // The snapshot is what the request carries and what reconcileCache later
                  // compares against, so later queue changes are detected by its size and key
                  // checks.
                  ArrayList snapshot = new ArrayList(items);
                  AnalyticsRequest request = EdgeAnalyticsRequests.buildReportResult(url, this.adSetting, this.posId, snapshot, this.queue.count());
                  // The null third argument selects the public constructor, which ignores that
                  // argument.
                  this.edgeListener = new PageCache.PageListUpdater(this, snapshot, null);
                  request.withListener(this.edgeListener);
                  EdgeAnalyticsManager.getInstance().track(request);
               }
            }
         }
      }
   }

   static {
      // Uses the tag of a class with the same simple name in another package, hence the fully
      // qualified name.
      TAG = com.qq.e.comm.plugin.page.cache.PageCache.TAG;
   }

   /**
    * Forwards only successful analytics replies to reconcileCache; status updates and failures are
    * ignored.
    */
   public static class PageListUpdater implements EventCallback {
      private final PageCache pageCache;
      private final List<JSONObject> items;

      private PageListUpdater(PageCache pageCache, List<JSONObject> items) {
         this.pageCache = pageCache;
         this.items = items;
      }

      @Override
      public void onStatus(int status) {
      }

      @Override
      public void onResult(boolean success, JSONObject response) {
         if (this.pageCache != null && success && this.items != null) {
            JSONArray results = EdgeAnalyticsConfig.getJsonArray(response);
            PageCache.applyServerResult(this.pageCache, results, this.items);
         }
      }

      /**
       * Delegates to the private constructor and ignores accessMarker.
       */
      public PageListUpdater(PageCache pageCache, List items, Object accessMarker) {
         this(pageCache, items);
      }
   }

   /**
    * Receives the outcome of one requestNext call on the executor thread.
    */
   public interface PageCallback {
      void onNext(PageInfo2 page);

      void onEmpty(PageInfo2 page);
   }

   /**
    * size is the queue size right after the new page was added.
    */
   public interface LoadCallback {
      void onLoaded(AdItem item, ReportContext context, int size);
   }
}
