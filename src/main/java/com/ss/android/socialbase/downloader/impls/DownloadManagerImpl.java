/*
 * Keeps download records in two places: the XteaState held in cache, which answers most reads, and
 * a delegate chosen in the constructor. Writes also go to a remote handler instead of the delegate
 * when DownloadNetworkUtils.shouldUseRemoteHandler() says so and a handler is available. The
 * constructor picks the delegate and calls restoreState, which hands a snapshot of cache to
 * delegate.init. The init callback merges the loaded records back, marks the object initialized
 * and schedules recoverDownloads through a main-looper handler, while waitForInit blocks callers
 * on this object's monitor until then. Most write methods update cache first and then persist, but
 * task-data and info removals persist first, and sub-chunk offset, host index and single-chunk
 * sync skip cache entirely.
 */
package com.ss.android.socialbase.downloader.impls;

import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.constants.ReportTask;
import com.ss.android.socialbase.downloader.db.CacheInitCallback;
import com.ss.android.socialbase.downloader.db.SqlDownloadCache;
import com.ss.android.socialbase.downloader.downloader.DownloadCacheService;
import com.ss.android.socialbase.downloader.downloader.DownloadResumer;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.downloader.PersistentDownloadCache;
import com.ss.android.socialbase.downloader.downloader.RemoteDownloadHandler;
import com.ss.android.socialbase.downloader.handler.MessageHandler;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.it.DownloadMonitor;
import com.ss.android.socialbase.downloader.segment.ProgressRange;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadManagerImpl implements DownloadCacheService {
   /**
    * Target of persistent writes; it is replaced by a SqlDownloadCache if the factory-made cache
    * calls onFallback, so it can change after construction.
    */
   private PersistentDownloadCache delegate;
   /**
    * Set only by markInitialized after delegate.init reports back; volatile so waitForInit and
    * recoverDownloads can read it without holding the monitor.
    */
   private volatile boolean initialized;
   /**
    * Lets recoverDownloads run its body at most once per instance.
    */
   private volatile boolean recoveryStarted;
   /**
    * Runs on the main looper and acts only on message 1, moving recoverDownloads onto the default
    * executor; any exception there is only printed.
    */
   private MessageHandler.Callback messageCallback = new MessageHandler.Callback() {
      @Override
      public void handleMsg(Message message) {
         if (message.what == 1) {
            Downloader2.getDefaultExecutor().execute(new Runnable() {
               @Override
               public void run() {
                  try {
                     DownloadManagerImpl.this.recoverDownloads();
                  } catch (Exception e) {
                     e.printStackTrace();
                  }

               }
            });
         }

      }
   };
   private MessageHandler recoveryHandler = null;
   /**
    * Shared record store; restoreState, its init callback, recoverDownloads and addDownloadChunk
    * lock on this object, while the other calls here use it without that lock.
    */
   private final XteaState cache = new XteaState();

   public DownloadManagerImpl() {
      // The factory-made cache is used only when this setting is on, the process is not the main
      // one and a factory is registered; every other case gets a SqlDownloadCache.
      if (DownloadSettings.getDefault().isEnabled(decrypt_string.decrypt(new int[]{43181, 203, 196, 213, 242, 222, 196, 202, 207, 216, 222, 242, 201, 194, 218, 195, 193, 194, 204, 201, 200, 223, 242, 201, 207}))) {
         if (!DownloadNetworkUtils.isMainProcess() && Downloader2.hasSqlCacheFactory()) {
            // If the factory cache later gives up, onFallback swaps the delegate to a new
            // SqlDownloadCache and logs an error.
            this.delegate = Downloader2.getSqlCacheFactory().createCache(new Downloader2.SqlCacheFactory.FallbackCallback() {
               @Override
               public void onFallback() {
                  // fall back to the local SQL cache
                  DownloadManagerImpl.this.delegate = new SqlDownloadCache();
                  Log.e(decrypt_string.decrypt(new int[]{32014, 74, 107, 104, 111, 123, 98, 122, 74, 97, 121, 96, 98, 97, 111, 106, 77, 111, 109, 102, 107}), decrypt_string.decrypt(new int[]{26951, 53, 34, 37, 46, 41, 35, 103, 34, 53, 53, 40, 53, 107, 50, 52, 34, 103, 37, 38, 36, 44, 50, 55, 103, 52, 54, 43, 3, 40, 48, 41, 43, 40, 38, 35, 4, 38, 36, 47, 34}));
               }
            });
         } else {
            this.delegate = new SqlDownloadCache();
         }
      } else {
         this.delegate = new SqlDownloadCache();
      }

      this.initialized = false;
      // The handler must exist before restoreState, since delegate.init may invoke its callback
      // right away and scheduleRecovery posts through this handler.
      this.recoveryHandler = new MessageHandler(Looper.getMainLooper(), this.messageCallback);
      this.restoreState();
   }

   /**
    * Sets the flag under this object's monitor and wakes every thread parked in waitForInit.
    */
   private void markInitialized() {
      synchronized(this) {
         this.initialized = true;
         this.notifyAll();
      }
   }

   /**
    * Persists info, ignoring null. Outside remote mode it always goes to the delegate. In remote
    * mode it goes to the remote handler, or to the delegate if none is available, but only when
    * syncRemote is true; otherwise nothing is written.
    */
   private void saveInfo(DownloadInfo info, boolean syncRemote) {
      if (info != null) {
         if (DownloadNetworkUtils.shouldUseRemoteHandler()) {
            if (syncRemote) {
               RemoteDownloadHandler handler = RemoteHandlerProvider.getHandler(true);
               if (handler != null) {
                  handler.updateDownloadInfo(info);
               } else {
                  this.delegate.updateDownloadInfo(info);
               }
            }
         } else {
            this.delegate.updateDownloadInfo(info);
         }

      }
   }

   /**
    * Full persistence of info, including the remote handler in remote mode.
    */
   private void syncInfo(DownloadInfo info) {
      this.saveInfo(info, true);
   }

   @Override
   public boolean waitForInit() {
      if (this.initialized) {
         return true;
      }
      // The flag is rechecked under the lock because markInitialized may run between the first
      // check and acquiring the monitor, and notifyAll only wakes threads that are already
      // waiting.
      synchronized(this) {
         if (!this.initialized) {
            FileLogger.info(decrypt_string.decrypt(new int[]{22975, 251, 218, 217, 222, 202, 211, 203, 251, 208, 200, 209, 211, 208, 222, 219, 252, 222, 220, 215, 218}), decrypt_string.decrypt(new int[]{61637, 160, 171, 182, 176, 183, 160, 129, 170, 178, 171, 169, 170, 164, 161, 134, 164, 166, 173, 160, 150, 188, 171, 166, 150, 176, 166, 166, 160, 182, 182, 255, 229, 178, 164, 172, 177, 172, 171, 162, 229, 182, 177, 164, 183, 177, 228, 228, 228, 228}));
            // blocks for at most five seconds until the persistent cache has been loaded
            try {
               this.wait(5000L);
            } catch (InterruptedException e) {
               // An interrupt ends the wait early and is only printed.
               e.printStackTrace();
            }
            FileLogger.info(decrypt_string.decrypt(new int[]{25893, 97, 64, 67, 68, 80, 73, 81, 97, 74, 82, 75, 73, 74, 68, 65, 102, 68, 70, 77, 64}), decrypt_string.decrypt(new int[]{47694, 43, 32, 61, 59, 60, 43, 10, 33, 57, 32, 34, 33, 47, 42, 13, 47, 45, 38, 43, 29, 55, 32, 45, 29, 59, 45, 45, 43, 61, 61, 116, 110, 57, 47, 39, 58, 39, 32, 41, 110, 43, 32, 42, 111, 111, 111, 111}));
         }
      }
      return this.initialized;
   }

   @Override
   public boolean isInitialized() {
      return this.initialized;
   }

   public void scheduleRecovery() {
      // The delay is 4000 ms when the setting is on, otherwise 1000 ms on API 23 and later, else
      // 5000 ms; for example, a device on API 21 with the setting off waits 5000 ms.
      long delay = 5000L;
      if (DownloadSettings.getDefault().isEnabled(decrypt_string.decrypt(new int[]{56907, 63, 42, 56, 32, 20, 57, 46, 56, 62, 38, 46, 20, 47, 46, 39, 42, 50}))) {
         delay = 4000L;
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         delay = 1000L;
      }

      // Message 1 is the only what value that messageCallback acts on.
      Message message = this.recoveryHandler.obtainMessage(1);
      this.recoveryHandler.sendMessageDelayed(message, delay);
   }

   /**
    * Resumes cached downloads whose MIME type the registered DownloadResumer accepts. It does
    * nothing before initialization and runs its body at most once; the flag is set before the
    * main-process check, so a non-main process also uses up its one run.
    */
   public void recoverDownloads() {
      if (!this.initialized) {
         return;
      }
      if (this.recoveryStarted) {
         FileLogger.debug(decrypt_string.decrypt(new int[]{56484, 224, 193, 194, 197, 209, 200, 208, 224, 203, 211, 202, 200, 203, 197, 192, 231, 197, 199, 204, 193}), decrypt_string.decrypt(new int[]{61209, 107, 124, 106, 108, 116, 124, 76, 119, 90, 118, 116, 105, 117, 124, 109, 124, 77, 120, 106, 114, 35, 57, 113, 120, 106, 57, 107, 124, 106, 108, 116, 124, 125, 53, 57, 107, 124, 109, 108, 107, 119, 56, 56, 56}));
         return;
      }
      this.recoveryStarted = true;
      if (!DownloadNetworkUtils.isMainProcess()) {
         return;
      }
      // Without a resumer, or with an empty MIME list, resumeInfos stays null and the loop below
      // only reports to the monitor.
      DownloadResumer resumer = Downloader2.getDownloadResumer();
      List<String> mimeTypes;
      List<DownloadInfo> resumeInfos;
      if (resumer != null) {
         mimeTypes = resumer.getMimeTypes();
         if (mimeTypes != null && !mimeTypes.isEmpty()) {
            resumeInfos = new ArrayList<>();
         } else {
            resumeInfos = null;
         }
      } else {
         mimeTypes = null;
         resumeInfos = null;
      }

      // Entries are copied under the cache lock and processed after it is released, so monitor and
      // settings calls run without holding that lock; key 0 and null values are skipped.
      SparseArray<DownloadInfo> pendingInfos = new SparseArray<>();
      // This locks on cache, the same lock that restoreState and addDownloadChunk take.
      synchronized(this.cache) {
         SparseArray<DownloadInfo> cachedInfos = this.cache.getDownloadInfos();
         for (int i = 0; i < cachedInfos.size(); ++i) {
            int id = cachedInfos.keyAt(i);
            if (id != 0) {
               DownloadInfo info = cachedInfos.get(id);
               if (info != null) {
                  pendingInfos.put(id, info);
               }
            }
         }
      }

      if (pendingInfos.size() == 0) {
         return;
      }
      for (int i = 0; i < pendingInfos.size(); ++i) {
         int id = pendingInfos.keyAt(i);
         if (id != 0) {
            DownloadInfo info = pendingInfos.get(id);
            if (info != null) {
               int realStatus = info.getRealStatus();
               int statusAtDbInit = info.getStatusAtDbInit();
               // Records whose status at database init was from 1 through 11 are reported with
               // code -5, whether or not they are resumed.
               if (statusAtDbInit >= 1 && statusAtDbInit <= 11) {
                  DownloadMonitor.reportToSdkMonitor(Downloader2.getMonitorListener(), info, null, -5);
               }

               // A record is resumed when its MIME type is in the resumer's list and either the
               // per-download setting is at least 2, its real status is not -2, or
               // isPauseReserveOnWifi() is true. For example, status -2 with setting 1 and the
               // flag false is skipped, while the same record with setting 2 is added after its
               // reserve-Wi-Fi flag is cleared.
               if (mimeTypes != null && resumeInfos != null && info.getMimeType() != null && mimeTypes.contains(info.getMimeType()) && (DownloadSettings.getSettings(info.getId()).getInt(decrypt_string.decrypt(new int[]{43687, 194, 201, 198, 197, 203, 194, 248, 201, 200, 211, 206, 193, 206, 196, 198, 211, 206, 200, 201, 248, 210, 206})) >= 2 || realStatus != -2 || info.isPauseReserveOnWifi())) {
                  info.setDownloadFromReserveWifi(false);
                  resumeInfos.add(info);
               }
            }
         }
      }

      // resume is called only when at least one record was selected.
      if (resumer != null && resumeInfos != null && !resumeInfos.isEmpty()) {
         resumer.resume(resumeInfos, 1);
      }
   }

   public PersistentDownloadCache getDelegate() {
      // Returns the current delegate, which may already be the fallback SqlDownloadCache.
      return this.delegate;
   }

   public XteaState getCache() {
      return this.cache;
   }

   /**
    * Hands copies of the current cache to delegate.init. When the callback fires, it puts the
    * loaded entries back into cache, marks the object initialized, schedules recovery and reports
    * INIT_DONE. Nothing here waits for the callback.
    */
   public void restoreState() {
      Downloader2.setInitStage(ReportTask.INIT_START);
      final SparseArray<DownloadInfo> loadedInfos = new SparseArray<>();
      final SparseArray<List<DownloadChunk>> loadedChunks = new SparseArray<>();
      synchronized(this.cache) {
         SparseArray<DownloadInfo> cachedInfos = this.cache.getDownloadInfos();
         for (int i = 0; i < cachedInfos.size(); ++i) {
            int id = cachedInfos.keyAt(i);
            if (id != 0) {
               DownloadInfo info = cachedInfos.get(id);
               if (info != null) {
                  loadedInfos.put(id, info);
               }
            }
         }

         SparseArray<List<DownloadChunk>> cachedChunks = this.cache.getChunks();
         for (int i = 0; i < cachedChunks.size(); ++i) {
            int id = cachedChunks.keyAt(i);
            if (id != 0) {
               List<DownloadChunk> chunks = cachedChunks.get(id);
               if (chunks != null) {
                  // Each chunk list is copied into a new CopyOnWriteArrayList, so the lists passed
                  // to the delegate are separate from those held by cache.
                  loadedChunks.put(id, new CopyOnWriteArrayList<>(chunks));
               }
            }
         }
      }

      // Entries left in loadedInfos and loadedChunks overwrite cache entries with the same id, ids
      // only in cache are kept, and key 0 is skipped.
      this.delegate.init(loadedInfos, loadedChunks, new CacheInitCallback() {
         @Override
         public void onInitialized() {
            // merge what the persistent cache loaded back into the memory cache
            synchronized(DownloadManagerImpl.this.cache) {
               SparseArray<DownloadInfo> infoMap = DownloadManagerImpl.this.cache.getDownloadInfos();
               if (loadedInfos != null) {
                  for (int i = 0; i < loadedInfos.size(); ++i) {
                     int id = loadedInfos.keyAt(i);
                     if (id != 0) {
                        infoMap.put(id, loadedInfos.get(id));
                     }
                  }
               }

               SparseArray<List<DownloadChunk>> chunkMap = DownloadManagerImpl.this.cache.getChunks();
               if (loadedChunks != null) {
                  for (int i = 0; i < loadedChunks.size(); ++i) {
                     int id = loadedChunks.keyAt(i);
                     if (id != 0) {
                        chunkMap.put(id, loadedChunks.get(id));
                     }
                  }
               }
            }

            // The flag is set before recovery is scheduled because recoverDownloads returns at
            // once while initialized is false.
            DownloadManagerImpl.this.markInitialized();
            DownloadManagerImpl.this.scheduleRecovery();
            Downloader2.setInitStage(ReportTask.INIT_DONE);
         }
      });
   }

   @Override
   public void removeSegments(int id) {
      // Segments are dropped from cache and delegate, with no remote-handler path.
      this.cache.removeSegments(id);
      this.delegate.removeSegments(id);
   }

   @Override
   public void clearData() {
      // An SQLiteException from the cache clear is printed and the persistent clear still runs.
      try {
         this.cache.clearData();
      } catch (SQLiteException e) {
         e.printStackTrace();
      }

      if (DownloadNetworkUtils.shouldUseRemoteHandler()) {
         RemoteDownloadHandler handler = RemoteHandlerProvider.getHandler(true);
         if (handler != null) {
            handler.clearData();
         } else {
            this.delegate.clearData();
         }
      } else {
         this.delegate.clearData();
      }

   }

   @Override
   public boolean removeDownloadTaskData(int id) {
      // Persistence happens first and its SQLiteException is only printed; the return value comes
      // from cache alone.
      try {
         if (DownloadNetworkUtils.shouldUseRemoteHandler()) {
            RemoteDownloadHandler handler = RemoteHandlerProvider.getHandler(true);
            if (handler != null) {
               handler.removeDownloadTaskData(id);
            } else {
               this.delegate.removeDownloadTaskData(id);
            }
         } else {
            this.delegate.removeDownloadTaskData(id);
         }
      } catch (SQLiteException e) {
         e.printStackTrace();
      }

      return this.cache.removeDownloadTaskData(id);
   }

   @Override
   public boolean removeDownloadInfo(int id) {
      // Exceptions from persistence are not caught here, so a failure leaves the cache entry in
      // place and nothing is returned.
      if (DownloadNetworkUtils.shouldUseRemoteHandler()) {
         RemoteDownloadHandler handler = RemoteHandlerProvider.getHandler(true);
         if (handler != null) {
            handler.removeDownloadInfo(id);
         } else {
            this.delegate.removeDownloadInfo(id);
         }
      } else {
         this.delegate.removeDownloadInfo(id);
      }

      return this.cache.removeDownloadInfo(id);
   }

   @Override
   public void removeDownloadChunks(int id) {
      // Cache is cleared before persistence, the reverse of the order in removeDownloadInfo.
      this.cache.removeDownloadChunks(id);
      if (DownloadNetworkUtils.shouldUseRemoteHandler()) {
         RemoteDownloadHandler handler = RemoteHandlerProvider.getHandler(true);
         if (handler != null) {
            handler.removeDownloadChunks(id);
         } else {
            this.delegate.removeDownloadChunks(id);
         }
      } else {
         this.delegate.removeDownloadChunks(id);
      }

   }

   @Override
   public DownloadInfo markPrepare(int id) {
      // Whatever cache returns, including null, goes to syncInfo, which ignores null.
      DownloadInfo info = this.cache.markPrepare(id);
      this.syncInfo(info);
      return info;
   }

   @Override
   public Map<Long, ProgressRange> getSegmentMap(int id) {
      // A missing or empty cached map is fetched from the delegate and stored back in cache even
      // if the delegate also returns nothing, so later calls fetch again while it stays empty.
      Map<Long, ProgressRange> segments = this.cache.getSegmentMap(id);
      if (segments == null || segments.isEmpty()) {
         segments = this.delegate.getSegmentMap(id);
         this.cache.updateSegments(id, segments);
      }

      return segments;
   }

   @Override
   public DownloadInfo getDownloadInfo(int id) {
      // Reads come from cache only and do not wait for initialization; callers that need loaded
      // records call waitForInit first.
      return this.cache.getDownloadInfo(id);
   }

   @Override
   public void cacheDownloadInfo(DownloadInfo info) {
      // Cache only; nothing is persisted.
      if (info != null) {
         this.cache.updateDownloadInfo(info);
      }
   }

   @Override
   public List<DownloadInfo> getUnfinishedInfos(String key) {
      return this.cache.getUnfinishedInfos(key);
   }

   @Override
   public List<DownloadInfo> getSucceededInfos(String key) {
      return this.cache.getSucceededInfos(key);
   }

   @Override
   public List<DownloadInfo> getAllDownloadInfos() {
      return this.cache.getAllDownloadInfos();
   }

   @Override
   public List<DownloadInfo> getFailedInfos(String key) {
      return this.cache.getFailedInfos(key);
   }

   @Override
   public List<DownloadInfo> getInfosByUrl(String url) {
      return this.cache.getInfosByUrl(url);
   }

   @Override
   public boolean updateDownloadInfo(DownloadInfo info) {
      if (info == null) {
         return false;
      } else {
         // The cache result is returned, but persistence runs regardless of it.
         boolean updated = this.cache.updateDownloadInfo(info);
         this.syncInfo(info);
         return updated;
      }
   }

   @Override
   public DownloadInfo updateProgress(int id, long bytes) {
      // In remote mode saveInfo with false writes nothing at all, so progress is persisted only
      // when remote mode is off.
      DownloadInfo info = this.cache.updateProgress(id, bytes);
      // progress updates are not pushed to the remote handler
      this.saveInfo(info, false);
      return info;
   }

   @Override
   public DownloadInfo markPaused(int id, long bytes) {
      // Paused, failed and completed states are persisted through syncDownloadChunks, which saves
      // the info and all cached chunks for the id.
      DownloadInfo info = this.cache.markPaused(id, bytes);
      this.syncDownloadChunks(id, null);
      return info;
   }

   @Override
   public DownloadInfo markFailed(int id, long bytes) {
      DownloadInfo info = this.cache.markFailed(id, bytes);
      this.syncDownloadChunks(id, null);
      return info;
   }

   @Override
   public DownloadInfo markCompleted(int id, long bytes) {
      DownloadInfo info = this.cache.markCompleted(id, bytes);
      this.syncDownloadChunks(id, null);
      return info;
   }

   @Override
   public DownloadInfo updateConnectionInfo(int id, long totalBytes, String eTag, String tempName) {
      DownloadInfo info = this.cache.updateConnectionInfo(id, totalBytes, eTag, tempName);
      this.syncInfo(info);
      return info;
   }

   @Override
   public DownloadInfo markIntercepted(int id) {
      DownloadInfo info = this.cache.markIntercepted(id);
      this.syncInfo(info);
      return info;
   }

   @Override
   public DownloadInfo markCanceled(int id) {
      DownloadInfo info = this.cache.markCanceled(id);
      this.syncInfo(info);
      return info;
   }

   @Override
   public DownloadInfo markRetryDelay(int id) {
      DownloadInfo info = this.cache.markRetryDelay(id);
      this.syncInfo(info);
      return info;
   }

   @Override
   public void updateSubChunkOffset(int id, int chunkIndex, int subIndex, long offset) {
      // The offset goes only to persistence; cache is not touched here.
      if (DownloadNetworkUtils.shouldUseRemoteHandler()) {
         RemoteDownloadHandler handler = RemoteHandlerProvider.getHandler(true);
         if (handler != null) {
            handler.updateSubChunkOffset(id, chunkIndex, subIndex, offset);
         } else {
            this.delegate.updateSubChunkOffset(id, chunkIndex, subIndex, offset);
         }
      } else {
         this.delegate.updateSubChunkOffset(id, chunkIndex, subIndex, offset);
      }

   }

   @Override
   public void updateChunkHostIndex(int id, int chunkIndex, int subIndex, int hostIndex) {
      if (DownloadNetworkUtils.shouldUseRemoteHandler()) {
         RemoteDownloadHandler handler = RemoteHandlerProvider.getHandler(true);
         if (handler != null) {
            handler.updateChunkHostIndex(id, chunkIndex, subIndex, hostIndex);
         } else {
            this.delegate.updateChunkHostIndex(id, chunkIndex, subIndex, hostIndex);
         }
      } else {
         this.delegate.updateChunkHostIndex(id, chunkIndex, subIndex, hostIndex);
      }

   }

   @Override
   public List<DownloadChunk> getDownloadChunks(int id) {
      return this.cache.getDownloadChunks(id);
   }

   @Override
   public void cacheDownloadChunks(int id, List<DownloadChunk> chunks) {
      // Null or empty lists are ignored. Chunks reach the delegate only when shouldSyncChunksToDb
      // is true and never go to the remote handler.
      if (chunks != null && chunks.size() != 0) {
         this.cache.cacheDownloadChunks(id, chunks);
         if (DownloadNetworkUtils.shouldSyncChunksToDb()) {
            this.delegate.syncDownloadChunks(id, chunks);
         }

      }
   }

   @Override
   public void syncDownloadChunks(int id, List<DownloadChunk> chunks) {
      // Saves the cached info through updateDownloadInfo, which also rewrites it into cache, then
      // persists chunks, using the cached list when chunks is null; any exception, including one
      // from the remote handler, is printed and swallowed.
      try {
         this.updateDownloadInfo(this.cache.getDownloadInfo(id));
         if (chunks == null) {
            chunks = this.cache.getDownloadChunks(id);
         }

         if (DownloadNetworkUtils.shouldUseRemoteHandler()) {
            RemoteDownloadHandler handler = RemoteHandlerProvider.getHandler(true);
            if (handler != null) {
               handler.syncDownloadChunks(id, chunks);
            } else {
               this.delegate.syncDownloadChunks(id, chunks);
            }
         } else {
            this.delegate.syncDownloadChunks(id, chunks);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void syncDownloadChunk(DownloadChunk chunk) {
      // Unlike addDownloadChunk, this only persists and leaves cache unchanged.
      if (DownloadNetworkUtils.shouldUseRemoteHandler()) {
         RemoteDownloadHandler handler = RemoteHandlerProvider.getHandler(true);
         if (handler != null) {
            handler.addDownloadChunk(chunk);
         } else {
            this.delegate.addDownloadChunk(chunk);
         }
      } else {
         this.delegate.addDownloadChunk(chunk);
      }

   }

   @Override
   public void addDownloadChunk(DownloadChunk chunk) {
      synchronized(this.cache) {
         this.cache.addDownloadChunk(chunk);
      }

      if (DownloadNetworkUtils.shouldUseRemoteHandler()) {
         RemoteDownloadHandler handler = RemoteHandlerProvider.getHandler(true);
         if (handler != null) {
            handler.addDownloadChunk(chunk);
         } else {
            this.delegate.addDownloadChunk(chunk);
         }
      } else {
         this.delegate.addDownloadChunk(chunk);
      }

   }

   @Override
   public void updateChunkOffset(int id, int chunkIndex, long offset) {
      this.cache.updateChunkOffset(id, chunkIndex, offset);
      if (DownloadNetworkUtils.shouldUseRemoteHandler()) {
         RemoteDownloadHandler handler = RemoteHandlerProvider.getHandler(true);
         if (handler != null) {
            handler.updateChunkOffset(id, chunkIndex, offset);
         } else {
            this.delegate.updateChunkOffset(id, chunkIndex, offset);
         }
      } else {
         this.delegate.updateChunkOffset(id, chunkIndex, offset);
      }

   }

   @Override
   public DownloadInfo updateChunkCount(int id, int chunkCount) {
      DownloadInfo info = this.cache.updateChunkCount(id, chunkCount);
      this.syncInfo(info);
      return info;
   }

   @Override
   public boolean updateSegments(int id, Map<Long, ProgressRange> segments) {
      // Returns false even after writing both stores.
      this.cache.updateSegments(id, segments);
      this.delegate.updateSegments(id, segments);
      return false;
   }

   @Override
   public List<ProgressRange> getSegments(int id) {
      // Falls back to the delegate when cache has none, without storing the result in cache,
      // unlike getSegmentMap.
      List<ProgressRange> segments = this.cache.getSegments(id);
      return segments == null || segments.size() == 0 ? this.delegate.getSegments(id) : segments;
   }
}
