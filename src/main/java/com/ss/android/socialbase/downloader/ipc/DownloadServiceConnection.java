/*
 * Forwards every download-query and update call to a remote IDownloadService binder and keeps a
 * small reconnect policy for when that binder dies. The constructor registers this object with
 * SqlDownloadCacheService, and the binder arrives later through onServiceConnected. That method
 * stores the proxy, then on the CPU executor registers any queued callback, releases readyLatch
 * and installs a death handler. A death handler either schedules another registration through
 * tryRebind or posts a 2-second check that reports to the listener. Until a proxy is stored,
 * queries return null or false and writes are dropped, while restoreState waits up to 5 seconds
 * for readyLatch before asking the service to clear.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.downloader.IDownloadQuery;
import com.ss.android.socialbase.downloader.downloader.SqlDownloadCacheService;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.segment.ProgressRange;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class DownloadServiceConnection implements ServiceConnection, IDownloadQuery {
    /**
     * Static, so one flag is shared by every instance: set in onServiceConnected, cleared on
     * disconnect and binder death, and read by isConnected, reconnectRunnable and tryRebind.
     */
    private static boolean connected = false;
    /**
     * Counts scheduled rebinds for the whole process and is never reset here; with the "> 5" check
     * in tryRebind at most six rebinds are ever scheduled.
     */
    private static int rebindAttempts = 0;
    /**
     * Wall-clock milliseconds of the last scheduled rebind, used to keep rebinds at least 15000 ms
     * apart.
     */
    private static long lastRebindTime = 0;
    /**
     * Told onComplete when registering the queued callback fails, or when the service is still
     * down 2 seconds after a death that tryRebind declined to handle.
     */
    private Downloader2.Settings2.Callback listener;
    /**
     * Bound to the main looper, so the delayed reconnect check and the delayed re-registration
     * both run on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds a callback given to setCallback while no proxy exists; the bind task in
     * onServiceConnected registers it once the binder arrives.
     */
    private IDownloadListener2 pendingCallback = null;
    /**
     * Posted 2000 ms after a binder death when no rebind was scheduled, and removed again if
     * onServiceConnected runs first; it reports only if the shared flag is still false.
     */
    private Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isConnected() && listener != null) {
                listener.onComplete();
            }
        }
    };
    @Nullable
    private IDownloadService remoteService;
    /**
     * Count of 1, released by the first bind task; it is never replaced, so once released every
     * later await returns at once.
     */
    private CountDownLatch readyLatch = new CountDownLatch(1);
    /**
     * Future of the most recent bind task, kept so restoreState can cancel it after a timeout.
     */
    private Future<?> bindTask;

    /**
     * Binding starts here with the application context; nothing can be forwarded until
     * onServiceConnected stores the proxy.
     */
    public DownloadServiceConnection() {
        SqlDownloadCacheService.register(Downloader2.getAppContext(), this);
    }

    public void setListener(Downloader2.Settings2.Callback listener) {
        this.listener = listener;
    }

    public ArrayList<ProgressRange> getDownloadRecords(int downloadId) {
        return null;
    }

    @Override
    public boolean saveRecords(int downloadId, Map<Long, ProgressRange> rangeMap) {
        return false;
    }

    @Override
    public Map<Long, ProgressRange> getRecordMap(int downloadId) {
        return null;
    }

    @Override
    public void clearRecords(int downloadId) {
    }

    /**
     * The field is read once into a local so the null check and the call use the same reference
     * even if onServiceDisconnected clears the field in between; a RemoteException is printed and
     * the method falls through to null. The forwarding methods below follow the same shape.
     */
    @Override
    public DownloadInfo getDownloadInfo(int downloadId) {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                return service.getDownloadInfo(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public DownloadInfo getDownloadInfoByGroup(int downloadId) {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                return service.getDownloadInfoByGroup(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public DownloadInfo getDownloadInfoById(int downloadId) {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                return service.getDownloadInfoById(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<DownloadInfo> getAllDownloadInfos() {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                return service.getAllDownloadInfos();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<DownloadChunk> getChunks(int downloadId) {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                return service.getChunks(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * False is returned both when unbound and when the remote call fails, so callers cannot tell
     * "no paused tasks" from "service unreachable".
     */
    @Override
    public boolean hasPausedTasks() {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                return service.hasPausedTasks();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Void calls like this one are simply dropped while unbound; nothing is queued for later.
     */
    @Override
    public void pauseTask(int downloadId) {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                service.pauseTask(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean hasActiveTasks() {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                return service.hasActiveTasks();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void updateProgress(int downloadId, int chunkIndex, int subIndex, int value) {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                service.updateProgress(downloadId, chunkIndex, subIndex, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateChunkProgress(int downloadId, int chunkIndex, int subIndex, long offset) {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                service.updateChunkProgress(downloadId, chunkIndex, subIndex, offset);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateChunkSize(int downloadId, int chunkIndex, long offset) {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                service.updateChunkSize(downloadId, chunkIndex, offset);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateChunks(int downloadId, List<DownloadChunk> downloadChunks) {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                service.updateChunks(downloadId, downloadChunks);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<DownloadInfo> getDownloadInfosByUrl(String url) {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                return service.getDownloadInfosByUrl(url);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<DownloadInfo> getDownloadInfosByName(String name) {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                return service.getDownloadInfosByName(name);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<DownloadInfo> getDownloadInfosByPath(String path) {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                return service.getDownloadInfosByPath(path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<DownloadInfo> getDownloadInfosByKey(String key) {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                return service.getDownloadInfosByKey(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public DownloadInfo getDownloadInfoByTypes(int downloadId, int endOffset) {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                return service.getDownloadInfoByTypes(downloadId, endOffset);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public DownloadInfo getDownloadInfoByTime(int downloadId, long startOffset) {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                return service.getDownloadInfoByTime(downloadId, startOffset);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public DownloadInfo getDownloadInfoByRange(int downloadId, long startOffset) {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                return service.getDownloadInfoByRange(downloadId, startOffset);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public DownloadInfo queryDownloadInfo(int downloadId, long endOffset, String str, String str2) {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                return service.queryDownloadInfo(downloadId, endOffset, str, str2);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public DownloadInfo getDownloadInfoBySize(int downloadId, long curSize) {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                return service.getDownloadInfoBySize(downloadId, curSize);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public DownloadInfo getDownloadInfoByPosition(int downloadId, long position) {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                return service.getDownloadInfoByPosition(downloadId, position);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean isRunning(int downloadId) {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                return service.isRunning(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Served by this class's own getDownloadRecords rather than by the remote service.
     */
    @Override
    public List getDownloadRecordList(int downloadId) {
        return getDownloadRecords(downloadId);
    }

    @Override
    public boolean hasCompleted(int downloadId) {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                return service.hasCompleted(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void clearCompleted() {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                service.clearCompleted();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean saveDownloadInfo(DownloadInfo downloadInfo) {
        try {
            IDownloadService service = remoteService;
            if (service != null) {
                return service.saveDownloadInfo(downloadInfo);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void updateDownloadInfo(DownloadInfo downloadInfo) {
        try {
            IDownloadService service = remoteService;
            if (service != null) {
                service.updateDownloadInfo(downloadInfo);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateChunk(DownloadChunk downloadChunk) {
        try {
            IDownloadService service = remoteService;
            if (service != null) {
                service.updateChunk(downloadChunk);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveChunks(int downloadId, List<DownloadChunk> downloadChunks) {
        try {
            IDownloadService service = remoteService;
            if (service != null) {
                service.saveChunks(downloadId, downloadChunks);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveChunk(DownloadChunk downloadChunk) {
        try {
            IDownloadService service = remoteService;
            if (service != null) {
                service.saveChunk(downloadChunk);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on connect and reconnect; the stored proxy makes all forwarding methods live
     * immediately, while callback registration and death linking happen afterwards on a worker
     * thread.
     */
    @Override
    public void onServiceConnected(ComponentName name, final IBinder service) {
        connected = true;
        // Cancels a pending 2-second check so the listener is not told of a failure after the
        // service has come back.
        handler.removeCallbacks(reconnectRunnable);
        try {
            // If conversion throws, the field keeps its previous value and the bind task below
            // still runs.
            remoteService = IDownloadService.Stub.asInterface(service);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Registration runs on the CPU executor instead of the main thread; the future is kept so
        // restoreState can cancel it on timeout.
        bindTask = Downloader2.getCpuExecutor().submit(new Runnable() {
            @Override
            public void run() {
                // Same lock as setCallback, so a callback queued while unbound is either seen here
                // or registered directly there, never lost between the two.
                synchronized (DownloadServiceConnection.this) {
                    try {
                        if (pendingCallback != null) {
                            if (remoteService != null)
                                remoteService.registerListener(pendingCallback);
                        }
                    } catch (final Throwable throwable) {
                        // A failed registration is logged and reported to the listener as
                        // onComplete, the same signal used when reconnection gives up.
                        FileLogger.errorWithThrowable(decrypt_string.decrypt(new int[]{60142, 189, 159, 130, 170, 129, 153, 128, 130, 129, 143, 138, 173, 143, 141, 134, 139, 175, 135, 138, 130, 185, 156, 143}), decrypt_string.decrypt(new int[]{5038, 193, 192, 253, 203, 220, 216, 199, 205, 203, 237, 193, 192, 192, 203, 205, 218, 203, 202, 142, 200, 207, 199, 194}), throwable);
                        if (listener != null) {
                            listener.onComplete();
                        }
                    } finally {
                        // Released whether registration succeeded, failed or had nothing to
                        // register, so restoreState's wait ends as soon as the connection is
                        // processed.
                        readyLatch.countDown();
                        try {
                            // Linked on the raw binder; if it is already dead linkToDeath throws,
                            // the error is swallowed here, and no death handling is installed for
                            // this connection.
                            service.linkToDeath(new IBinder.DeathRecipient() {
                                @Override
                                public void binderDied() {
                                    // Runs on a binder thread; it clears the shared flag but
                                    // leaves remoteService, which only onServiceDisconnected sets
                                    // back to null.
                                    connected = false;
                                    // When a rebind is scheduled no check is posted; otherwise,
                                    // with a listener present, the check fires after 2000 ms and
                                    // reports only if still disconnected.
                                    if (!tryRebind() && listener != null) {
                                        handler.postDelayed(reconnectRunnable, 2000);
                                    }
                                }
                            }, 0);
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        remoteService = null;
        connected = false;
    }

    /**
     * Schedules a fresh registration 1 second later and returns true, or returns false when
     * rebinding is not allowed: API 26 or higher, already connected, more than 5 earlier attempts,
     * or less than 15000 ms since the last one.
     */
    private boolean tryRebind() {
        // On API 26 and above a death never leads to a rebind, only to the 2-second listener
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) return false;
        if (connected) {
            return false;
        }
        // The counter is tested before incrementing: at 5 the test passes and it becomes 6, so the
        // seventh call is the first one refused.
        if (rebindAttempts > 5) {
            FileLogger.warn(decrypt_string.decrypt(new int[]{61471, 76, 110, 115, 91, 112, 104, 113, 115, 112, 126, 123, 92, 126, 124, 119, 122, 94, 118, 123, 115, 72, 109, 126}), decrypt_string.decrypt(new int[]{61027, 1, 10, 13, 7, 46, 2, 10, 13, 51, 17, 12, 0, 6, 16, 16, 89, 67, 1, 10, 13, 7, 67, 23, 12, 12, 67, 14, 2, 13, 26, 67, 23, 10, 14, 6, 16, 66, 66, 66, 67}));
            return false;
        }

        long now = System.currentTimeMillis();
        // Example: a death at now = 20000 with lastRebindTime = 10000 gives 10000 < 15000, so the
        // rebind is refused and the attempt counter is not touched.
        if (now - lastRebindTime < 15000) {
            FileLogger.warn(decrypt_string.decrypt(new int[]{61471, 76, 110, 115, 91, 112, 104, 113, 115, 112, 126, 123, 92, 126, 124, 119, 122, 94, 118, 123, 115, 72, 109, 126}), decrypt_string.decrypt(new int[]{7738, 88, 83, 84, 94, 119, 91, 83, 84, 106, 72, 85, 89, 95, 73, 73, 0, 26, 78, 83, 87, 95, 26, 78, 85, 85, 26, 73, 82, 85, 72, 78, 26, 73, 83, 84, 89, 95, 26, 86, 91, 73, 78, 26, 88, 83, 84, 94, 27, 27, 27, 26}));
            return false;
        }

        // Count and time are recorded when the rebind is scheduled, not when it completes.
        rebindAttempts++;
        lastRebindTime = now;
        // Re-registration is delayed 1000 ms on the main thread through the same path the
        // constructor uses.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SqlDownloadCacheService.register(Downloader2.getAppContext(), DownloadServiceConnection.this);
            }
        }, 1000);
        return true;
    }

    /**
     * Static, so it reflects the last connect, disconnect or death seen by any instance.
     */
    public static boolean isConnected() {
        return connected;
    }

    /**
     * Returns its argument unchanged so the call can be used inline.
     */
    public static boolean setConnected(boolean connectedState) {
        connected = connectedState;
        return connectedState;
    }

    @Override
    public DownloadInfo getRecentDownloadInfo(int downloadId) {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                return service.getRecentDownloadInfo(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public DownloadInfo getCompletedInfo(int downloadId) {
        try {
            IDownloadService service = remoteService;
            if (service != null)
                return service.getCompletedInfo(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Registers at once when a proxy exists, otherwise queues the callback for the bind task;
     * passing null with a proxy present forwards null to registerListener, and without one clears
     * the queued callback.
     */
    public void setCallback(IDownloadListener2 callback) {
        synchronized (DownloadServiceConnection.this) {
            IDownloadService service = remoteService;
            if (service != null) {
                try {
                    service.registerListener(callback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                this.pendingCallback = callback;
            }
        }
    }

    /**
     * Sends clearAll to the remote service; nothing happens while unbound.
     */
    public void requestRemoteRefresh() {
        try {
            IDownloadService service = remoteService;
            if (service != null) {
                service.clearAll();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the CPU executor: it installs a one-shot listener, waits up to 5 seconds for the
     * first connection, then requests clearAll; callback.onFinished comes from onRestored, or
     * directly here on timeout.
     */
    @Override
    public void restoreState(final SparseArray<DownloadInfo> actives, final SparseArray<List<DownloadChunk>> chunks, final DownloadCallback callback) {
        Downloader2.getCpuExecutor().submit(new Runnable() {
            @Override
            public void run() {
                // onRestored merges the remote maps into the caller's actives and chunks, notifies
                // the callback, then calls setCallback(null) so this one-shot listener is dropped.
                setCallback(new IDownloadListener2.Stub() {
                    @Override
                    public void onRestored(Map infoMap, Map chunkMap) {
                        DownloadNetworkUtils.mergeMap(actives, infoMap);
                        DownloadNetworkUtils.mergeMap(chunks, chunkMap);
                        callback.onFinished();
                        setCallback(null);
                    }
                });

                boolean isTimeout = false;
                try {
                    // Waits up to 5000 ms for readyLatch; an interruption is printed and counted
                    // as not timed out.
                    if (!readyLatch.await(5000, TimeUnit.MILLISECONDS)) {
                        isTimeout = true;
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }

                // Cancels the bind task with interruption only when the wait timed out.
                if (isTimeout && bindTask != null) {
                    bindTask.cancel(true);
                }

                // clearAll is requested in both outcomes, even after a timeout, and is skipped
                // only when no proxy exists.
                requestRemoteRefresh();
                // On timeout the callback is finished directly here, since onRestored may never
                // arrive.
                if (isTimeout && callback != null) {
                    callback.onFinished();
                }
            }
        });
    }
}
