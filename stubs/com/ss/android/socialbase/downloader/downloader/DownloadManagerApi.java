// Stand-in for the Pangle downloader's DownloadManagerApi.
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.os.IBinder;
import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.depend.DownloadInfoHolder;
import com.ss.android.socialbase.downloader.depend.DownloadProcessListener;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.NotificationEventListener;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import java.util.List;

public interface DownloadManagerApi {
    boolean isServiceAlive();

    boolean isForeground();

    void startForeground(int id, Notification notification);

    void stopForeground(boolean foreground, boolean immediate);

    List<DownloadInfo> getCachedInfosByUrl(String key);

    List<DownloadInfo> getAllDownloads();

    void setTaskFlag(int id, boolean active);

    List<DownloadInfo> getCachedInfosByName(String keyword);

    void clearAllTasks();

    void pauseTasksByUrls(List<String> keys);

    void pauseAllTasks();

    void startService();

    boolean isDownloadSupported();

    void setNotificationEnabled(int taskId, boolean enabled);

    DownloadInfo findDownloadInfo(String url, String destPath);

    List<DownloadInfo> getDownloadInfosByTag(String tag);

    void pauseTasksList(List<String> mimeTypes);

    boolean isDownloadInfoExists(DownloadInfo info);

    List<DownloadInfo> getInfosByMimeType(String mime);

    void cancelTask(int id, boolean wait);

    List<DownloadInfo> getInfosByUrl(String url);

    DownloadInfoHolder getDownloadInfoOrDefault(int id);

    boolean hasActiveTasks();

    void addDownloadListener(int id, int index, IDownloadListener listener, ListenerType type, boolean unbind);

    int computeTaskIdByKey(String key1, String key2);

    void removeDownloadListener(int id, int index, IDownloadListener listener, ListenerType type, boolean unbind);

    void setDownloadListener(int id, int index, IDownloadListener listener, ListenerType type, boolean unbind, boolean force);

    NotificationEventListener getDownloadChunk(int taskId);

    void addDownloadListener(DownloadProcessListener listener);

    void enqueueTask(DownloadTask task);

    void removeTaskRecord(int taskId);

    void pauseTask(int index);

    void cancelDownload(int id);

    void restartDownload(int id);

    boolean isTaskActive(int taskId);

    boolean isDownloading(int taskId);

    boolean canResume(int taskId);

    IDownloadFileUriProvider getUriProvider(int id);

    boolean checkDownloadFile(DownloadInfo info);

    void updateDownloadInfo(DownloadInfo info);

    boolean isTaskCompleted(int taskId);

    void addDownloadChunks(int taskId, List<DownloadChunk> chunks);

    void startTask(DownloadTask task);

    void setDownloadChunks(int taskId, List<DownloadChunk> chunks);

    void insertDownloadChunk(DownloadChunk chunk);

    void updateProgress(int taskId, int chunkIdx, long delta);

    void setThrottleSpeed(int taskId, long speedBytes);

    void updateSegmentProgress(int taskId, int chunkIdx, int segmentIdx, long delta);

    void updateSegmentStatus(int taskId, int chunkIdx, int segmentIdx, int status);

    void notifyListeners(int status, int taskId);

    void setNotificationListener(int id, NotificationEventListener l);

    long getDownloadedBytes(int taskId);

    void releaseTask(int id);

    DownloadInfo getDownloadInfo(int taskId);

    List<DownloadChunk> getChunks(int taskId);

    int getTaskStatus(int taskId);

    int getTaskSequence(int downloadId);

    void removeTask(int taskId);

    void setWifiOnly(int type, boolean isWifiRequired);

    boolean isTaskSaved(int id);
}
