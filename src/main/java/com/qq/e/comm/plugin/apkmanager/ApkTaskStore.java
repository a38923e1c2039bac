/*
 * Keeps APK download task records in a shared ApkTaskDatabase and drives their state changes. The
 * pause, cancel and start calls each set a numeric state both in the ApkStateManager singleton
 * (keyed by the task's report URL) and on the stored task. Start also launches a service intent,
 * and pause and start send status reports. Lookups take a task id, an index or a string key and
 * pass straight through to the database.
 */
package com.qq.e.comm.plugin.apkmanager;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.apkmanager.state.AdTypeChecker;
import com.qq.e.comm.plugin.apkmanager.state.ApkStateManager;
import com.qq.e.comm.plugin.apkmanager.util.ApkInstallReporter;
import com.qq.e.comm.plugin.apkmanager.util.ApkUtils;
import com.qq.e.comm.plugin.notify.NotificationHelper;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.Iterator;
import java.util.List;

public class ApkTaskStore
{
  private final ApkTaskDatabase taskStore;
  private final Context context;
  
  public ApkTaskStore(Context context)
  {
    this.context = context;
    this.taskStore = ApkTaskDatabase.getInstance(context);
  }
  
  /**
   * Writes the extra before saveTaskStatus, so the single database save stores both the extra and
   * state i.
   */
  private void updateTaskStatus(ApkDownloadTask apkDownloadTask, int i, int j)
  {
    apkDownloadTask.putIntExtra(decrypt_string.decrypt(new int[]{22483, 190, 178, 189, 166, 178, 191, 131, 178, 166, 160, 182}), j);
    saveTaskStatus(apkDownloadTask, i);
  }
  
  /**
   * Stores the byte count and progress as extras and saves through the database passed in, without
   * changing the task's state.
   */
  private void updateTaskProgress(ApkDownloadTask apkDownloadTask, ApkTaskDatabase apkTaskDatabase, int i, long l)
  {
    apkDownloadTask.putLongExtra(decrypt_string.decrypt(new int[]{55635, 39, 60, 39, 50, 63, 0, 58, 41, 54}), l);
    apkDownloadTask.putIntExtra(decrypt_string.decrypt(new int[]{11924, 228, 230, 251, 243, 230, 241, 231, 231}), i);
    apkTaskDatabase.saveTask(apkDownloadTask);
  }
  
  private void saveTaskStatus(ApkDownloadTask apkDownloadTask, int i)
  {
    apkDownloadTask.setState(i);
    this.taskStore.saveTask(apkDownloadTask);
  }
  
  public int indexOfTask(ApkDownloadTask apkDownloadTask)
  {
    return this.taskStore.insertTask(apkDownloadTask);
  }
  
  public ApkDownloadTask getTaskById(int taskId)
  {
    return this.taskStore.getTaskByTaskId(taskId);
  }
  
  public ApkDownloadTask getTaskByName(String key)
  {
    return this.taskStore.getTaskByKey(key);
  }
  
  public List<ApkDownloadTask> getAllTasks()
  {
    return this.taskStore.getAllTasks();
  }
  
  /**
   * Looks up with getTaskById, while updateProgressById uses getTaskByTaskId, so the same number
   * goes through different database lookups.
   */
  public boolean pauseTaskById(int taskId, int progress)
  {
    return pauseTask(this.taskStore.getTaskById(taskId), progress);
  }
  
  /**
   * Returns false both when no task matches and when anything throws; a throw is logged and not
   * rethrown.
   */
  public boolean updateProgressById(int taskId, int progress, long downloadSize)
  {
    try
    {
      ApkDownloadTask task = this.taskStore.getTaskByTaskId(taskId);
      if (task != null)
      {
        updateTaskProgress(task, this.taskStore, progress, downloadSize);
        return true;
      }
    }
    catch (Throwable e)
    {
      Logger2.logThrowable(decrypt_string.decrypt(new int[]{2464, 213, 208, 196, 193, 212, 197, 240, 210, 207, 199, 210, 197, 211, 211, 128, 197, 210, 210}), e);
    }
    return false;
  }
  
  /**
   * Sets state 32 with progress i in the state manager, then stores it with i as an extra, then
   * reports code 1100908. A throw at any step is logged, returns false and leaves earlier steps
   * applied.
   */
  public boolean pauseTask(ApkDownloadTask apkDownloadTask, int i)
  {
    if (apkDownloadTask == null) {
      return false;
    }
    try
    {
      ApkStateManager.getInstance().setStateAndProgress(apkDownloadTask.getReportUrl(), 32, i);
      updateTaskStatus(apkDownloadTask, 32, i);
      ApkInstallReporter.reportTaskStatus(1100908, apkDownloadTask);
      return true;
    }
    catch (Throwable e)
    {
      Logger2.logThrowable(decrypt_string.decrypt(new int[]{62277, 53, 36, 48, 54, 32, 17, 36, 54, 46, 101, 32, 55, 55}), e);
    }
    return false;
  }
  
  /**
   * Stores state 64, then clears the task's notification using the tag and id read from its
   * extras. Files are deleted only when deleteFiles is true. Any throw returns false without
   * logging.
   */
  public boolean cancelTask(ApkDownloadTask apkDownloadTask, boolean deleteFiles)
  {
    if (apkDownloadTask == null) {
      return false;
    }
    try
    {
      ApkStateManager.getInstance().setState(apkDownloadTask.getReportUrl(), 64);
      saveTaskStatus(apkDownloadTask, 64);
      String tag = apkDownloadTask.getStringExtra(decrypt_string.decrypt(new int[]{37746, 28, 29, 6, 27, 20, 11, 38, 19, 21}));
      int notificationId = apkDownloadTask.getIntExtra(decrypt_string.decrypt(new int[]{10978, 140, 141, 150, 139, 132, 155, 171, 134}));
      NotificationManager manager = NotificationHelper.getNotificationManager(this.context);
      // A null manager skips the notification step but still counts as success.
      if (manager != null) {
        manager.cancel(tag, notificationId);
      }
      if (deleteFiles) {
        ApkUtils.deleteApkFiles(apkDownloadTask);
      }
    }
    catch (Throwable e)
    {
      return false;
    }
    return true;
  }
  
  public boolean pauseTaskByName(String key, int progress)
  {
    return pauseTask(this.taskStore.getTaskByKey(key), progress);
  }
  
  /**
   * Passes key and value to updateIntColumn and returns its result.
   */
  public int getTaskIdByName(String key, int value)
  {
    return this.taskStore.updateIntColumn(key, value);
  }
  
  /**
   * Removes entries in place from the list the database returned; a null or empty list is returned
   * as is.
   */
  public List<ApkDownloadTask> getValidTasks()
  {
    List<ApkDownloadTask> list = this.taskStore.getTasksByStatus();
    if ((list != null) && (list.size() > 0))
    {
      Iterator<ApkDownloadTask> iterator = list.iterator();
      while (iterator.hasNext())
      {
        ApkDownloadTask task = iterator.next();
        // drop tasks whose apk file is no longer present
        if (!ApkUtils.apkFileExists(task)) {
          iterator.remove();
        }
      }
    }
    return list;
  }
  
  public boolean startTaskById(int taskId)
  {
    return startTask(this.taskStore.getTaskByIndex(taskId));
  }
  
  public boolean startTask(ApkDownloadTask task)
  {
    // A task with retry count 8 is refused before any state is touched.
    if ((task == null) || (task.getRetryCount() == 8)) {
      return false;
    }
    try
    {
      // If the APK is already ready, only state 8 is stored and no service is started.
      if (AdTypeChecker.isReady(ApkStateManager.getInstance().isApkReady(this.context, task.getReportUrl())))
      {
        saveTaskStatus(task, 8);
      }
      else
      {
        // In this branch state 128 is set on the manager and on the task object, but the task is
        // not saved through taskStore here.
        ApkStateManager.getInstance().setState(task.getReportUrl(), 128);
        task.setState(128);
        Intent intent = DownloadIntents.newTaskIntent(this.context, task);
        // A null intent skips the service start, but the report is still sent and true is
        // returned.
        if (intent != null) {
          this.context.startService(intent);
        }
        ApkInstallReporter.reportTaskStatus(1100909, task);
      }
    }
    catch (Throwable e)
    {
      return false;
    }
    return true;
  }
  
  public boolean startTaskByName(String key)
  {
    return startTask(this.taskStore.getTaskByKey(key));
  }
  
  public int addTask(ApkDownloadTask task)
  {
    return this.taskStore.saveTask(task);
  }
  
  public List<ApkDownloadTask> getDownloadingTasks()
  {
    return this.taskStore.getTasksByType();
  }
  
  public List<ApkDownloadTask> getFinishedTasks()
  {
    return this.taskStore.getTasksByFlag();
  }
}
